// Stand-in for the Google Mobile Ads SDK class of this name: no ad is ever served.
package com.google.android.gms.ads;

/** Told how a banner load ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

// Stand-in for the Google Mobile Ads SDK class of this name: no ad is ever served.
package com.google.android.gms.ads;

/** Told when a full-screen ad closes or cannot be shown. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}

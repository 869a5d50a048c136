// Stand-in for the Google Mobile Ads SDK class of this name: no ad is ever served.
package com.google.android.gms.ads;

/** The error every load in this stand-in reports. */
public class LoadAdError extends AdError {
    /** The SDK's code for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The no-fill error that every load in this stand-in answers with. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill: the ads stand-in serves no ads.");
    }
}

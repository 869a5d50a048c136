// Stand-in for the Google Mobile Ads SDK class of this name: no ad is ever served.
package com.google.android.gms.ads;

/** An error code and message reported to an ad callback. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

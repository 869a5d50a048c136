// Stand-in for the Google Mobile Ads SDK class of this name: no ad is ever served.
package com.google.android.gms.ads;

/** An ad request. Nothing is ever sent, so the builder's settings are not kept. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

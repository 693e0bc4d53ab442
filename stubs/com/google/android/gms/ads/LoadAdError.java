// Stand-in for Google Mobile Ads' LoadAdError: why an ad request brought no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code of a request that the service answered with no ad to show. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The answer every request gets from this stand-in: no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }
}

/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /**
     * What every load reports when the device is offline.
     */
    public static LoadAdError networkError() {
        return new LoadAdError("Network Error");
    }
}

/*
 * Stand-in for com.facebook.ads.AdSize (Facebook Audience Network SDK, not served).
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

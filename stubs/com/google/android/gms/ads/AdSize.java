/*
 * Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The banner spans the given width; its height is 15% of the screen height, within 50 to 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 800 dp of screen gives 120, capped to 90; the width is not kept.
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        return new AdSize(Math.max(50, Math.min(90, screenHeight * 15 / 100)));
    }
}

/*
 * Stand-in for com.facebook.ads.NativeBannerAdView (Facebook Audience Network SDK, not served):
 * renders the ad's template as a blank test view of the type's height.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.AdServer;

public class NativeBannerAdView {
    /**
     * The ad is ignored; only the template's height shapes the view.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return AdServer.testAd(context, type.height);
    }

    public enum Type {
        HEIGHT_100(100), HEIGHT_120(120);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }
}

/*
 * Stand-in for com.mopub.mobileads.MoPubView (MoPub SDK, not served). A loaded banner is a blank
 * test view of the ad size's height.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdServer;

public class MoPubView extends FrameLayout {
    private MoPubAdSize adSize;
    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
    }

    /**
     * The ad unit id is ignored.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    /**
     * The listener is read when the answer comes, so one set after this call still hears it.
     */
    public void loadAd() {
        // The banner loads once and never refreshes, and clicks, expansion and collapse are never
        // reported.
        AdServer.answer(getContext(), () -> {
            removeAllViews();
            addView(AdServer.testAd(getContext(), adSize.height));
            bannerAdListener.onBannerLoaded(this);
        }, () -> bannerAdListener.onBannerFailed(this, MoPubErrorCode.NO_CONNECTION));
    }

    public enum MoPubAdSize {
        HEIGHT_50(50);

        private final int height;

        MoPubAdSize(int height) {
            this.height = height;
        }
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}

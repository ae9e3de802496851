/*
 * Loads Facebook Audience Network banner and native banner ads into containers the caller gives.
 * Every load shares ContainerListener: a success swaps the container's content for the rendered ad
 * and makes it visible, and a failure hides the container. Placement ids are read from string
 * resources.
 */
package com.lab.sharefiles.transferfiles.adsmodules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.lab.sharefiles.transferfiles.App;
import com.lab.sharefiles.transferfiles.R;

import timber.log.Timber;

/**
 * Facebook Audience Network fallback for AdMobManager. Each call fills the container it is given
 * once the ad loads; on failure the container is hidden and an itemPicker, if given, stays visible.
 */
public class AdsFacebookManger {
    private final App myApplication;
    int adPriority;

    public AdsFacebookManger(App application, int adPriority) {
        this.myApplication = application;
        this.adPriority = adPriority;
    }

    public void customNativeBanner(LinearLayout mNativeAdContainer, View itemPicker) {
        // Native banner with the fb_native_banner placement and the HEIGHT_100 template.
        loadNativeBanner(mNativeAdContainer, itemPicker, R.string.fb_native_banner, NativeBannerAdView.Type.HEIGHT_100);
    }

    public void fbBannerAdView(ViewGroup adContainerView) {
        AdView adView = new AdView(myApplication, myApplication.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // No itemPicker is passed, so a banner only ever changes its container.
        adView.setAdListener(new ContainerListener(adContainerView, null) {
            @Override
            public void onAdLoaded(Ad ad) {
                // The view is added only once the ad has loaded, so a failed banner never leaves
                // an empty ad view in the layout.
                show(adView);
            }
        });
        adView.loadAd();
    }

    public void showFbNativeAds(ViewGroup nativeAdLayout, View itemPicker) {
        // Same path as customNativeBanner, but with the fb_native placement and the taller
        // HEIGHT_120 template.
        loadNativeBanner(nativeAdLayout, itemPicker, R.string.fb_native, NativeBannerAdView.Type.HEIGHT_120);
    }

    private void loadNativeBanner(ViewGroup container, View itemPicker, int placementId, NativeBannerAdView.Type type) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(myApplication, myApplication.getString(placementId));
        nativeBannerAd.setAdListener(new ContainerListener(container, itemPicker) {
            @Override
            public void onAdLoaded(Ad ad) {
                // render builds the view from the loaded ad, which is why it runs here rather than
                // before loadAd.
                show(NativeBannerAdView.render(myApplication, nativeBannerAd, type));
            }
        });
        nativeBannerAd.loadAd();
    }

    private abstract static class ContainerListener implements NativeAdListener {
        private final ViewGroup container;
        private final View itemPicker;

        ContainerListener(ViewGroup container, View itemPicker) {
            this.container = container;
            this.itemPicker = itemPicker;
        }

        /**
         * Replaces the placeholder or an earlier ad with the loaded one and hides the itemPicker.
         */
        void show(View adView) {
            // Clearing first means a container loaded again holds only the newest ad.
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
            if (itemPicker != null) {
                itemPicker.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Timber.d("Facebook ad failed: %s", adError.getErrorMessage());
            // The itemPicker is left as it was, so whatever the layout shows in the ad's place
            // stays visible.
            container.setVisibility(View.GONE);
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}

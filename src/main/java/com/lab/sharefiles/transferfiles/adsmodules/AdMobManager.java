/*
 * Loads AdMob interstitial, adaptive banner and native template ads into containers the caller
 * supplies. When an AdMob banner or native ad fails to load, it passes the same container to
 * AdsFacebookManger. Banner and native loads first set the container height in dp with
 * getPixelFromDp and add a "loading" placeholder; a successful load clears the container and adds
 * the ad view. The interstitial is stored in a field when it loads, set to null once it is shown,
 * and loaded again after it is dismissed, all through one shared FullScreenContentCallback.
 */
package com.lab.sharefiles.transferfiles.adsmodules;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lab.sharefiles.transferfiles.App;
import com.lab.sharefiles.transferfiles.R;

public class AdMobManager {
    private final App myApplication;
    private final AdsFacebookManger adsFacebookManger;
    /**
     * Null before the first successful load, after a failed load, and from the moment the ad is
     * shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept so destroyAds can release it; each adMobAdaptiveBanner call replaces it with a new
     * AdView.
     */
    private AdView bannerAdView;
    private RewardedAd rewardedAd;
    /**
     * Passed on to AdsFacebookManger when it is constructed.
     */
    int adPriority;

    /**
     * The fallback manager is created before MobileAds.initialize; the initialisation status
     * callback does nothing.
     */
    public AdMobManager(@NonNull App application, int adPriority) {
        this.myApplication = application;
        this.adPriority = adPriority;
        adsFacebookManger = new AdsFacebookManger(myApplication, adPriority);
        MobileAds.initialize(myApplication,
                initializationStatus -> {
                });
    }

    /**
     * Returns true only when there is an active network whose type is Wi-Fi or mobile; a missing
     * ConnectivityManager, no active network, or any other network type gives false.
     */
    public boolean checkConnection() {
        ConnectivityManager cm = (ConnectivityManager) myApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Returns without doing anything when checkConnection is false, so interstitialAd keeps
     * whatever value it had.
     */
    public void loadAdMobInterstitialAd() {
        if (!checkConnection()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(myApplication, myApplication.getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                interstitialAd = mInterstitialAd;
                // Attaching the shared callback lets the show and dismiss events drive the
                // clear-then-reload cycle.
                mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("AdMobManager", loadAdError.getMessage());
                // Clearing the field means getInterstitialAd returns null instead of an earlier
                // ad.
                interstitialAd = null;
            }
        });
    }

    public void admobNativeBanner(final LinearLayout mNativeAdContainer) {
        // The container is set to 70dp before anything loads, e.g. 70 × 2.0 density + 0.5 = 140
        // px.
        mNativeAdContainer.getLayoutParams().height = AdMobManager.getPixelFromDp(myApplication, 70);
        addPlaceHolderTextView(mNativeAdContainer);
        try {
            AdLoader.Builder builder = new AdLoader.Builder(myApplication, myApplication.getResources().getString(R.string.native_advanced));
            builder.forNativeAd(
                    nativeAd -> {
                        // Show the ad.
                        ColorDrawable colorDrawable = new ColorDrawable();
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                        LayoutInflater inflater = (LayoutInflater) myApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                         // With a null root, the layout_* attributes on the inflated root view are
                         // ignored, so the container's own layout decides the final size.
                         LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_view, null);
                         TemplateView template = layout.findViewById(R.id.my_template);
                         template.setVisibility(View.VISIBLE);
                         template.setStyles(styles);
                         template.setNativeAd(nativeAd);
                         // Removing all children drops the placeholder before the native template
                         // is added.
                         mNativeAdContainer.removeAllViews();
                        mNativeAdContainer.addView(layout);
                        mNativeAdContainer.setBackgroundResource(R.drawable.native_boarder);
                        mNativeAdContainer.setVisibility(View.VISIBLE);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // The Facebook fallback gets the same container, with null as the
                            // second argument.
                            adsFacebookManger.customNativeBanner(mNativeAdContainer, null);
                        }
                    })
                    .build().loadAd(new AdRequest.Builder().build());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Width is converted to dp for the adaptive size, e.g. 1080 px / 2.625 density = 411 dp.
     */
    private AdSize getAdSize() {
        WindowManager wm = (WindowManager) myApplication.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(myApplication, adWidth);
    }

    public void adMobAdaptiveBanner(final ViewGroup adContainerView) {
        try {
            if (myApplication != null) {
                bannerAdView = new AdView(myApplication);
                bannerAdView.setAdUnitId(myApplication.getResources().getString(R.string.adaptive_banner_ad_unit_id));
                AdSize adSize = getAdSize();
                // A fixed 60dp is reserved whatever height getAdSize returns.
                adContainerView.getLayoutParams().height = AdMobManager.getPixelFromDp(myApplication, 60);
                addPlaceHolderTextView(adContainerView);
                bannerAdView.setAdSize(adSize);
                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // addView throws if the view already has a parent. Detaching first keeps a
                        // repeated onAdLoaded from crashing; the placeholder goes too.
                        if (bannerAdView.getParent() != null) {
                            ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
                        }
                        adContainerView.removeAllViews();
                        adContainerView.addView(bannerAdView);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // On failure the same container goes to the Facebook banner, and its
                        // placeholder is still in place.
                        adsFacebookManger.fbBannerAdView(adContainerView);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                // The request is asynchronous; the container shows the placeholder until one of
                // the listener methods runs.
                bannerAdView.loadAd(adRequest);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every banner and native load; the placeholder fills the container and its text
     * comes from a string resource.
     */
    private void addPlaceHolderTextView(ViewGroup bannerView) {
        TextView textView = new TextView(myApplication);
        textView.setText(R.string.ad_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        bannerView.addView(textView);
    }

    /**
     * A single instance is attached to every interstitial that loads, so its methods always act on
     * the field and not on a particular ad.
     */
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            // Make sure to set your reference to null so you don't
            // show it a second time.
            interstitialAd = null;
            Log.d("AdMobManager", "The ad was shown.");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when fullscreen content failed to show.
            Log.d("AdMobManager", "The ad failed to show.");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("AdMobManager", "The ad was dismissed.");
            // Starting the next load right after dismissal means an ad is usually ready for the
            // next show; the connectivity check in loadAdMobInterstitialAd can skip it.
            loadAdMobInterstitialAd();
        }

    };

    /**
     * When itemPicker is null the container gets a height of 180dp and a placeholder; otherwise
     * its size is left alone and itemPicker is hidden once an ad arrives.
     */
    public void customNativeAd(ViewGroup nativeAdLayout, View itemPicker) {
        if (itemPicker == null) {
            nativeAdLayout.getLayoutParams().height = AdMobManager.getPixelFromDp(myApplication, 180);
            addPlaceHolderTextView(nativeAdLayout);
        }
        AdLoader.Builder builder = new AdLoader.Builder(myApplication, myApplication.getResources().getString(R.string.native_advanced));
        builder.forNativeAd(
                nativeAd -> {
                    // Show the ad.
                    ColorDrawable colorDrawable = new ColorDrawable();
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(colorDrawable).build();
                    LayoutInflater inflater = (LayoutInflater) myApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.native_ad_layout, null);
                    TemplateView template = layout.findViewById(R.id.my_template);
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                    // The null check only protects the view changes; the template is inflated and
                    // filled before it.
                    if (nativeAdLayout != null) {
                        nativeAdLayout.removeAllViews();
                        nativeAdLayout.addView(layout);
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        nativeAdLayout.setBackgroundResource(R.drawable.native_boarder);
                        if (itemPicker != null) {
                            // The loaded ad takes the place of itemPicker on screen.
                            itemPicker.setVisibility(View.GONE);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // The fallback gets the same layout and itemPicker, so it can do the same
                        // swap.
                        adsFacebookManger.showFbNativeAds(  nativeAdLayout,  itemPicker);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only the adaptive banner is destroyed; interstitial and native ads are not kept for release
     * here.
     */
    public void destroyAds() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * Static so callers without an instance can convert sizes, e.g. 180dp at density 1.5 gives 270
     * + 0.5 = 270 px after truncation.
     */
    public static int getPixelFromDp(Application application, int dp) {
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        return (int) (dp * density + 0.5f);
    }

}

/*
 * Shows MoPub interstitial and banner ads. The constructor starts the MoPub SDK, and the rest of
 * the class assumes it has been started. loadInterstitialAd keeps one interstitial in a field and
 * loads a new one each time the previous one is dismissed. getMoPubInterstitial hands that
 * instance to callers for showing. loadBanner sets the container to 50dp, shows a placeholder, and
 * swaps in the banner once it loads or hides the container if it fails. onDestroy releases the
 * held interstitial.
 */
package com.lab.sharefiles.transferfiles.adsmodules;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lab.sharefiles.transferfiles.App;
import com.lab.sharefiles.transferfiles.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class AdMoPubManager {
    private final App myApplication;
    /**
     * Null until the first loadInterstitialAd call; afterwards it is the most recently created
     * instance, which may still be loading.
     */
    private MoPubInterstitial mMoPubInterstitial;
    /**
     * The SDK is initialised every time this class is constructed; the completion callback only
     * writes a debug log.
     */
    public AdMoPubManager(App application, int adPriority) {
        this.myApplication = application;
        final SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder("adunit");
        configBuilder.withLogLevel(MoPubLog.LogLevel.INFO);
        final SdkConfiguration sdkConfiguration = configBuilder.build();
        MoPub.initializeSdk(application, sdkConfiguration, () -> Log.d("AdMoPubManager", "MoPub.initializeSdk: "));
    }
    public void loadInterstitialAd(final Activity activity){
        // Each call destroys the held interstitial and binds a new one to the given activity.
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.destroy();
        }
        // The activity passed here is also captured by the listener below, so reloads after
        // dismissal reuse this same activity.
        mMoPubInterstitial = new MoPubInterstitial(activity, myApplication.getString(R.string.mopub_interstitial));
        mMoPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Log.d("AdMoPubManager","onMoPubInterstitialFailed: "+errorCode.toString());
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // Reloading here keeps a fresh ad on hand for the next show; the cycle runs
                // through SDK callbacks, not direct recursion.
                loadInterstitialAd(activity);
            }
        });
        // Loading is asynchronous, so a caller of getMoPubInterstitial right after this may get an
        // instance that is not ready yet.
        mMoPubInterstitial.load();
    }
    public MoPubInterstitial getMoPubInterstitial(){
        return mMoPubInterstitial;
    }
    public void loadBanner(ViewGroup bannerView){
        MoPubView moPubView = new MoPubView(myApplication);
        moPubView.setAdUnitId(myApplication.getString(R.string.mopub_banner));
        moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        moPubView.loadAd();
        // bannerView must already have layout params, because getLayoutParams() is dereferenced
        // directly to set the height.
        bannerView.getLayoutParams().height=getBannerHeightInPixel();
        addPlaceHolderTextView(bannerView);
        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                if (bannerView != null) {
                    // Clearing the container removes the placeholder text so only the banner
                    // remains.
                    bannerView.removeAllViews();
                    bannerView.addView(moPubView);
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("AdMoPubManager","onMoPubBannerFailed: "+errorCode);
                // GONE removes the view from layout, so the 50dp reserved for the banner is given
                // back.
                bannerView.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });

    }
    private int getBannerHeightInPixel(){
        WindowManager wm = (WindowManager) myApplication.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // 50dp converted to pixels
        return (int) (outMetrics.density * 50 + 0.5f);
    }
    private void addPlaceHolderTextView(ViewGroup bannerView){
        // The placeholder fills the container and centres its text until a loaded banner replaces
        // it.
        TextView textView = new TextView(myApplication);
        textView.setText("Loading Ad...");
        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        bannerView.addView(textView);
    }

    /**
     * Only the interstitial is released here; banners created by loadBanner are not kept in a
     * field.
     */
    protected void onDestroy() {
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.destroy();
        }
    }

}

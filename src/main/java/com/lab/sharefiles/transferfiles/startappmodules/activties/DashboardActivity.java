/*
 * Inflates the dashboard layout, then reads SharedPrefs once. Premium users get nothing more. Free
 * users get an adaptive banner in bannerContainer through the App's AdMob manager and, only on the
 * first start, the premium screen.
 */
package com.lab.sharefiles.transferfiles.startappmodules.activties;

import android.content.Intent;
import android.os.Bundle;

import com.lab.sharefiles.transferfiles.App;
import com.lab.sharefiles.transferfiles.activities_modules.PremiumActivity;
import com.lab.sharefiles.transferfiles.app.Activity;
import com.lab.sharefiles.transferfiles.util.SharedPrefs;
import com.ralrivex.filesharing.databinding.ActivityDashboardBinding;

/**
 * The launcher: DashboardFragment above a banner. A free user sees the banner, and on the first
 * start the paywall opens over the dashboard.
 */
public class DashboardActivity extends Activity {
    private ActivityDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPrefs prefs = new SharedPrefs(this);
        if (!prefs.isPremium()) {
            ((App) getApplication()).getAdMobManager().adMobAdaptiveBanner(binding.bannerContainer);
            if (prefs.isFirstTime()) {
                // The flag is cleared before the paywall starts, so a recreated activity, for
                // instance after rotation, does not open it a second time.
                prefs.setFirstTime(false);
                // "flag" tells the paywall that the dashboard is under it, so closing it returns here.
                startActivity(new Intent(this, PremiumActivity.class).putExtra("flag", true));
            }
        }
    }
}

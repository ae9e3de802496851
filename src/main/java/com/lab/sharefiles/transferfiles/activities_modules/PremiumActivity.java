/*
 * Shows three subscription plan cards, keeps the chosen plan's key in the shared flag field, and
 * passes the matching product id to InappBillingModule when subscribe is tapped. onCreate wires
 * the views and selects the sixMonth plan before any tap. It also reads a boolean extra that
 * decides whether leaving the screen starts DashboardActivity. Each card click restyles all three
 * cards and then calls inAppPlan, which records the key and shows only that card's marker image.
 * The billing object is given activity results first and is released in onDestroy.
 */
package com.lab.sharefiles.transferfiles.activities_modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrivex.filesharing.databinding.ActivityPremiumBinding;
import com.lab.sharefiles.transferfiles.App;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.startappmodules.activties.DashboardActivity;
import com.lab.sharefiles.transferfiles.util.InappBillingModule;
import com.lab.sharefiles.transferfiles.util.SharedPrefs;

public class PremiumActivity extends AppCompatActivity implements InappBillingModule.CallBack {
    private ActivityPremiumBinding binding;
    InappBillingModule inappBillingModule;
    SharedPrefs prefs;
    boolean root;
    /**
     * Holds the selected plan key, "oneYear", "sixMonth" or "onemonth", or empty;
     * applyForSubscription maps it to a product id.
     */
    String flag = "";
    String alreadySelectedPackage = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefs = new SharedPrefs(PremiumActivity.this);
        // Starts from the saved package, but the standardpackage() call below replaces it with
        // "sixMonth" before the screen is shown.
        alreadySelectedPackage = flag = prefs.getPackage();

        inappBillingModule = new InappBillingModule(this, this,false);

        // When true, the caller is still on the back stack, so the dashboard is not started again
        root = getIntent().getBooleanExtra("flag", false);

        // A single animation instance is shared by all three cards.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation);

        // Preselects the six-month card so flag is already non-empty and subscribe works without a
        // card tap.
        standardpackage();

        binding.btnSubscribe.setOnClickListener(v -> {
            // A failure while starting the purchase is only logged, and the user stays on this
            // screen.
            try {
                applyForSubscription();
            }catch (Exception e)
            {
                e.printStackTrace();
            }


        });


        binding.tvContinueWithAds.setOnClickListener(v -> {
            if (!root) {
                startActivity(new Intent(PremiumActivity.this, DashboardActivity.class));


            }

            // Both exit buttons share this path; the interstitial is requested after finish(),
            // using this activity as its context.
            finish();
            App.showInterstitial(PremiumActivity.this);
        });

        binding.btnclose.setOnClickListener(v -> {

            if (!root) {
                startActivity(new Intent(PremiumActivity.this, DashboardActivity.class));

            }

            finish();
            App.showInterstitial(PremiumActivity.this);
        });


        binding.cardpremium.setOnClickListener(v -> {
            binding.cardpremium.startAnimation(animation);
            premiumPackage();
        });

        binding.cardstandard.setOnClickListener(v -> {
            binding.cardstandard.startAnimation(animation);

            standardpackage();
        });

        binding.cardbasic.setOnClickListener(v -> {
            binding.cardbasic.startAnimation(animation);
            basicPackage();
        });

    }

    /**
     * Highlights the premium card's title and buy button, greys the other two, and selects the
     * "oneYear" key.
     */
    private void premiumPackage() {

        binding.premiumtitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.standardtitle.setTextColor(getResources().getColor(R.color.black_dominant));
        binding.basictitle.setTextColor(getResources().getColor(R.color.black_dominant));


        binding.txtbuygold.setBackground(getResources().getDrawable(R.drawable.buynow_bg_selector));
        binding.txtbuystandard.setBackground(getResources().getDrawable(R.drawable.buynow_bg));
        binding.txtbuybasic.setBackground(getResources().getDrawable(R.drawable.buynow_bg));

        binding.txtbuygold.setTextColor(getResources().getColor(R.color.white));
        binding.txtbuystandard.setTextColor(getResources().getColor(R.color.black_dominant));
        binding.txtbuybasic.setTextColor(getResources().getColor(R.color.black_dominant));
        // inAppPlan takes the marker visibilities in the order premium, basic, standard, so only
        // imgpremium is shown here.
        inAppPlan("oneYear", View.VISIBLE, View.GONE, View.GONE);
    }

    private void basicPackage() {

        binding.basictitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.standardtitle.setTextColor(getResources().getColor(R.color.black_dominant));
        binding.premiumtitle.setTextColor(getResources().getColor(R.color.black_dominant));


        binding.txtbuybasic.setBackground(getResources().getDrawable(R.drawable.buynow_bg_selector));
        binding.txtbuygold.setBackground(getResources().getDrawable(R.drawable.buynow_bg));
        binding.txtbuystandard.setBackground(getResources().getDrawable(R.drawable.buynow_bg));

        binding.txtbuybasic.setTextColor(getResources().getColor(R.color.white));
        binding.txtbuygold.setTextColor(getResources().getColor(R.color.black_dominant));
        binding.txtbuystandard.setTextColor(getResources().getColor(R.color.black_dominant));
        // Uses the lowercase key "onemonth", which applyForSubscription has no branch for and so
        // sends to its final one_month_id branch.
        inAppPlan("onemonth", View.GONE, View.VISIBLE, View.GONE);
    }

    private void standardpackage() {


        binding.standardtitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.premiumtitle.setTextColor(getResources().getColor(R.color.black_dominant));
        binding.basictitle.setTextColor(getResources().getColor(R.color.black_dominant));


        binding.txtbuystandard.setBackground(getResources().getDrawable(R.drawable.buynow_bg_selector));
        binding.txtbuygold.setBackground(getResources().getDrawable(R.drawable.buynow_bg));
        binding.txtbuybasic.setBackground(getResources().getDrawable(R.drawable.buynow_bg));


        binding.txtbuystandard.setTextColor(getResources().getColor(R.color.white));
        binding.txtbuygold.setTextColor(getResources().getColor(R.color.black_dominant));
        binding.txtbuybasic.setTextColor(getResources().getColor(R.color.black_dominant));
        // The third visibility argument is the standard marker, so only imgstandard is shown for
        // "sixMonth".
        inAppPlan("sixMonth", View.GONE, View.GONE, View.VISIBLE);
    }


    /**
     * Sets this.flag, which the parameter shadows, so the next subscribe tap buys this plan.
     */
    private void inAppPlan(String flag, int premium, int basic, int standard) {
        this.flag = flag;
        binding.imgpremium.setVisibility(premium);
        binding.imgbasic.setVisibility(basic);
        binding.imgstandard.setVisibility(standard);
    }

    private void applyForSubscription() {
        // An empty key means no plan is chosen, so a toast is shown and billing is not started.
        if (!flag.equals("")) {
            if (flag.equals("oneYear")) {
                inappBillingModule.applyForSubscription(PremiumActivity.this, flag, getString(R.string.one_year_id));
            } else if (flag.equals("sixMonth")) {
                inappBillingModule.applyForSubscription(PremiumActivity.this, flag, getString(R.string.six_month_id));
            } else {
                inappBillingModule.applyForSubscription(PremiumActivity.this, flag, getString(R.string.one_month_id));
            }

        } else {
            Toast.makeText(this, "Select package first", Toast.LENGTH_SHORT).show();
        }
    }

    // Back navigation is disabled; the screen is left via the close or continue buttons
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getBilling() can be null, so release is called only when a billing object exists.
        if (inappBillingModule.getBilling() != null) inappBillingModule.getBilling().release();
    }

    /**
     * Callback from InappBillingModule after a completed purchase; it always opens the dashboard,
     * whatever the root extra says.
     */
    @Override
    public void purchasedSuccess() {

        startActivity(new Intent(PremiumActivity.this, DashboardActivity.class));
        finish();

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The billing object gets the result first, and super handles it only if billing exists
        // and reports the result as not its own.
        if (inappBillingModule.getBilling() != null) {
            if (!inappBillingModule.getBilling().handleActivityResult(requestCode, resultCode, data))
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

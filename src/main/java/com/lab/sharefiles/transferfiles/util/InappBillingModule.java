/*
 * Wraps a BillingProcessor for one activity. The constructor creates and initializes it when the
 * service is available. applyForSubscription records the plan key in flag and starts the purchase.
 * The library then calls onProductPurchased, which saves premium and flag in SharedPrefs before
 * telling the CallBack; the other handler callbacks only log.
 */
package com.lab.sharefiles.transferfiles.util;

import android.app.Activity;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lab.sharefiles.transferfiles.R;

import timber.log.Timber;

/**
 * Subscriptions through the Play Store's billing service. The processor exists only where that
 * service is installed, so getBilling() may return null.
 */
public class InappBillingModule implements BillingProcessor.IBillingHandler {
    private final Activity activity;
    private final CallBack callBack;
    // Kept as the caller passes it; PremiumActivity passes false.
    private final boolean restore;
    private BillingProcessor billing;
    // The plan key of the last subscription asked for; a reported purchase is stored under it.
    private String flag = "";

    public interface CallBack {
        void purchasedSuccess();
    }

    public InappBillingModule(Activity activity, CallBack callBack, boolean restore) {
        this.activity = activity;
        this.callBack = callBack;
        this.restore = restore;
        // Without the service, billing stays null and applyForSubscription shows a toast instead
        // of subscribing.
        if (BillingProcessor.isIabServiceAvailable(activity)) {
            billing = new BillingProcessor(activity, activity.getString(R.string.licence_key), this);
            billing.initialize();
        } else {
            Timber.w("Billing service is not available");
        }
    }

    public BillingProcessor getBilling() {
        return billing;
    }

    public void applyForSubscription(Activity activity, String flag, String productId) {
        // Stored before subscribe so that onProductPurchased, called later, files the purchase
        // under this plan.
        this.flag = flag;
        // A null processor and a refused subscribe request both end in the same toast.
        if (billing == null || !billing.subscribe(activity, productId))
            Toast.makeText(activity, R.string.billing_unavailable, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Timber.i("Purchased %s", productId);
        SharedPrefs prefs = new SharedPrefs(activity);
        // The premium flag is written before the callback, so code the callback runs already sees
        // the user as premium.
        prefs.setpremium(true);
        prefs.setPackage(flag);
        callBack.purchasedSuccess();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Timber.i("Purchase history restored");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Timber.e(error, "Billing error %d", errorCode);
    }

    @Override
    public void onBillingInitialized() {
        Timber.i("Billing initialized");
    }
}

/*
 * Exercises PremiumActivity under Robolectric: plan selection and subscribing, the purchase flow
 * when billing is unavailable, and the close paths. The first test replaces Play's in-app billing
 * service with a reflective proxy inside a Binder and registers it for the billing bind intent.
 * The activity's bind then succeeds and each buy request is recorded in asked. The other tests
 * bind nothing and check the failure toast, the SharedPrefs premium state and which activity
 * starts next.
 */
package com.lab.sharefiles.transferfiles.activities_modules;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.startappmodules.activties.DashboardActivity;
import com.lab.sharefiles.transferfiles.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Product ids passed to any getBuyIntent method, in call order; the first test reads the last
     * one.
     */
    private final List<String> asked = new ArrayList<>();

    @Test
    public void cardsMarkAndSubscribeTheirPlan() {
        // Play's billing service, noting each product asked for
        Binder store = new Binder();
        store.attachInterface((IInAppBillingService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> {
            // The third argument of the getBuyIntent methods is the product id.
            if (method.getName().startsWith("getBuyIntent")) asked.add((String) args[2]);
            // int results are 0, the billing API's OK code, and Bundle results are empty; every
            // other method, asBinder included, gets the Binder itself.
            return method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == Bundle.class ? new Bundle() : store;
        }), "com.android.vending.billing.IInAppBillingService");
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // The bind intent has to resolve and then connect to store, or the activity's bindService
        // finds no service.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, new ResolveInfo());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, "Billing"), store);
        PremiumActivity activity = Robolectric.setupActivity(PremiumActivity.class);
        shadowOf(getMainLooper()).idle();

        // Columns: card, title, buy label, image, product id string.
        int[][] cards = {
                {R.id.cardpremium, R.id.premiumtitle, R.id.txtbuygold, R.id.imgpremium, R.string.one_year_id},
                {R.id.cardstandard, R.id.standardtitle, R.id.txtbuystandard, R.id.imgstandard, R.string.six_month_id},
                {R.id.cardbasic, R.id.basictitle, R.id.txtbuybasic, R.id.imgbasic, R.string.one_month_id}};
        for (int[] card : cards) {
            activity.findViewById(card[0]).performClick();
            for (int[] other : cards) {
                // Compares the row arrays by identity, so only the clicked card's row counts as
                // marked.
                boolean marked = other == card;
                assertEquals(app.getColor(marked ? R.color.colorPrimary : R.color.black_dominant), ((TextView) activity.findViewById(other[1])).getCurrentTextColor());
                assertEquals(app.getColor(marked ? R.color.white : R.color.black_dominant), ((TextView) activity.findViewById(other[2])).getCurrentTextColor());
                // A marked card has a primary-coloured title, a white buy label and a visible
                // image; the others have black_dominant text and a gone image.
                assertEquals(marked ? View.VISIBLE : View.GONE, activity.findViewById(other[3]).getVisibility());
            }
            activity.findViewById(R.id.btnSubscribe).performClick();
            assertEquals(app.getString(card[4]), asked.get(asked.size() - 1));
        }
    }

    /**
     * With no billing service registered, subscribing shows billing_unavailable and the user stays
     * unpaid until onProductPurchased is called directly. That call stores the one-year id as the
     * package "oneYear", opens the dashboard and finishes.
     */
    @Test
    public void unpaidUntilAPurchaseIsReported() {
        PremiumActivity activity = Robolectric.setupActivity(PremiumActivity.class);
        activity.findViewById(R.id.cardpremium).performClick();
        activity.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(app.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        SharedPrefs prefs = new SharedPrefs(app);
        assertFalse(prefs.isPremium());

        activity.inappBillingModule.onProductPurchased(app.getString(R.string.one_year_id), null);
        assertTrue(prefs.isPremium());
        assertEquals("oneYear", prefs.getPackage());
        assertEquals(new ComponentName(app, DashboardActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }

    /**
     * Runs four times: btnclose and tvContinueWithAds, each with the flag false and true. For
     * example, flag true with btnclose finishes and starts nothing.
     */
    @Test
    public void closingOpensDashboardUnlessUnder() {
        for (int button : new int[]{R.id.btnclose, R.id.tvContinueWithAds})
            for (boolean under : new boolean[]{false, true}) {
                PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, new Intent(app, PremiumActivity.class).putExtra("flag", under)).setup().get();
                // Back is swallowed, and the activity keeps running until a close control is
                // pressed.
                activity.onBackPressed();
                assertFalse(activity.isFinishing());
                activity.findViewById(button).performClick();
                assertTrue(activity.isFinishing());
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(under ? null : new ComponentName(app, DashboardActivity.class), next == null ? null : next.getComponent());
            }
    }
}

/*
 * Part of the stand-ins for the ad SDKs that no registry serves (Google Mobile Ads, MoPub,
 * Facebook Audience Network): answers their load requests as an ad network would, offline too.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class AdServer {
    private AdServer() {
    }

    /**
     * Posts onLoaded to the main looper while the device has an active network, else onFailed
     * (the network error every SDK reports offline).
     */
    public static void answer(Context context, Runnable onLoaded, Runnable onFailed) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(network != null && network.isConnected() ? onLoaded : onFailed);
    }

    /**
     * The blank test ad: a plain grey view of the full width and the given height in dp.
     */
    public static View testAd(Context context, int heightDp) {
        View ad = new View(context);
        ad.setBackgroundColor(0xFFE0E0E0);
        float density = context.getResources().getDisplayMetrics().density;
        ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (heightDp * density + 0.5f)));
        return ad;
    }
}

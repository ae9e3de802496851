/*
 * Stand-in for com.mopub.common.MoPub (MoPub SDK, not served).
 */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener sdkInitializationListener) {
        // Ignores the configuration and posts completion at once.
        new Handler(Looper.getMainLooper()).post(sdkInitializationListener::onInitializationFinished);
    }
}

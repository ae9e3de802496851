/*
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
 * SDK, not served). Nothing reads the adapters' states, so it holds none.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK, not served).
 * Only its type is used.
 */
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the SDK's load and show.
 */
public abstract class RewardedAd {
}

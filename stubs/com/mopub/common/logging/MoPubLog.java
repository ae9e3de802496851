/*
 * Stand-in for com.mopub.common.logging.MoPubLog (MoPub SDK, not served).
 */
package com.mopub.common.logging;

public class MoPubLog {
    /**
     * Holds only INFO of MoPub's levels.
     */
    public enum LogLevel {
        INFO
    }
}

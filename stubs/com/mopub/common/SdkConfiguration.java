/*
 * Stand-in for com.mopub.common.SdkConfiguration (MoPub SDK, not served); the stand-in SDK reads
 * no settings.
 */
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {
    /**
     * The Builder ignores the ad unit id and log level.
     */
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}

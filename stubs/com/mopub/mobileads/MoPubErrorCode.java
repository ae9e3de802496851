/*
 * Stand-in for com.mopub.mobileads.MoPubErrorCode (MoPub SDK, not served).
 */
package com.mopub.mobileads;

/**
 * Holds only NO_CONNECTION of MoPub's codes.
 */
public enum MoPubErrorCode {
    NO_CONNECTION("No internet connection detected.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

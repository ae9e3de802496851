/*
 * Plain holder filled by AppUtils.getLocalDevice; both fields are public and mutable.
 */
package com.lab.sharefiles.transferfiles.object;

/**
 * A device as the profile page shows it: its name and the app version it runs.
 */
public class NetworkDevice {
    public String nickname;
    public String versionName;
}

/*
 * Keeps three app settings in the private "connectPrefs" preferences file: a premium flag, a
 * selected package string and a first-run flag. Each setter writes through one shared editor and
 * commits at once, and each getter supplies a default.
 */
package com.lab.sharefiles.transferfiles.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private Context context;

    /**
     * With a null context, prefs and editor stay null, so isPremium and isFirstTime both return
     * false.
     */
    public SharedPrefs(Context context) {
        if (context != null) {
            this.context = context;
            prefs = context.getSharedPreferences("connectPrefs",
                    Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.apply();
        }
    }

    public void setpremium(boolean state) {
        editor.putBoolean("premium", state);
        editor.commit();
    }

    public boolean isPremium() {
        if (prefs != null) {
            return prefs.getBoolean("premium", false);
        } else {
            return false;
        }
    }

    public void setPackage(String state) {
        editor.putString("selectedPackage", state);
        editor.commit();
    }

    public String getPackage() {
        return prefs.getString("selectedPackage", "");
    }


    public void setFirstTime(boolean status) {
        editor.putBoolean("firsttime", status);
        editor.commit();
    }

    /**
     * Reads true until setFirstTime stores a value.
     */
    public boolean isFirstTime() {
        if (prefs != null) {
            return prefs.getBoolean("firsttime", true);
        } else {
            return false;
        }
    }


}

/*
 * Displays the privacy policy, an HTML file bundled with the app, in a WebView created in code
 * with no layout file.
 */
package com.lab.sharefiles.transferfiles.activities_modules;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lab.sharefiles.transferfiles.R;

/**
 * Shows the privacy policy shipped in the app's assets.
 */
public class PrivacyWebViewActivity extends AppCompatActivity {
    private static final String POLICY_URL = "file:///android_asset/privacy_policy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.text_privacy_policy);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(POLICY_URL);
    }
}

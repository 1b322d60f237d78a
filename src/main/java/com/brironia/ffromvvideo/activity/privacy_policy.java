/*
 * Shows the privacy policy page bundled in the app's assets in a WebView with JavaScript on, with
 * a back button and a banner ad set up the same way as on the video screen.
 */
package com.brironia.ffromvvideo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.PrivacyAdListener;
import app.ui.listeners.PrivacyBannerTask;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.brironia.ffromvvideo.R;

import java.util.ArrayList;
import java.util.Arrays;

public class privacy_policy extends AppCompatActivity {

    public AdView adView;
    public FrameLayout adContainer;
    public LinearLayout backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        backButton = findViewById(R.id.back);
        // The layout's back view and the action bar's home item both just call onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebView privacyPolicyWeb = findViewById(R.id.privacypolicyweb);
        privacyPolicyWeb.getSettings().setJavaScriptEnabled(true);
        privacyPolicyWeb.loadUrl("file:///android_asset/html/privacypolicy.html");

        MobileAds.initialize(this, new PrivacyAdListener(this));

        ArrayList<String> deviceIdList = new ArrayList<>(Arrays.asList("ABCDEF012345"));
        // Same one-entry device list and request configuration as on the video screen.
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIdList, null));

        adContainer = findViewById(R.id.ad_view_container);
        // Posted, so the banner task runs after onCreate has returned.
        adContainer.post(new PrivacyBannerTask(this));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns true to mark the event as handled. Every other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

/*
 * Holds one app-wide interstitial ad and keeps it loaded. onCreate stores the instance in a static
 * field so activities can reach it, starts the ads SDK, and loads the first ad. It then registers
 * a listener that flags failed loads and reloads after each ad is closed. Callers ask showAd to
 * display the ad, and it reports whether one was actually shown.
 */
package com.brironia.ffromvvideo;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.brironia.ffromvvideo.R;

public class AppController extends Application {
    /**
     * Set by the listener when a load fails and never cleared in this class, so once it is true
     * every unsuccessful showAd also requests a new load.
     */
    public boolean adFailed = false;
    public int showAttempts = 0;

    public static AppController instance;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;

    public void loadAd() {
        try {
            // The first call builds interstitialAd; later calls load it again, so the listener set
            // on it stays. Each call builds a new adRequest. onCreate must run this before
            // registering its listener.
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(this);
            }

            interstitialAd.setAdUnitId(getResources().getString(R.string.interid));
            adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception ignored) {

        }
    }

    /**
     * Counts every call, then shows the ad and returns true only if loading has finished. If the
     * ad is not loaded or any exception is thrown, it returns false and the caller must go on
     * without an ad.
     */
    public boolean showAd() {
        showAttempts++;
        try {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                return true;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        if (adFailed) loadAd();
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        loadAd();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adFailed = true;
            }

            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
    }
}

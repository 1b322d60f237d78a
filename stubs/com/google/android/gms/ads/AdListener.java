package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdListener: onAdLoaded, onAdFailedToLoad(int), onAdClosed.
 * The ad service is not rebuilt here; see InterstitialAd.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

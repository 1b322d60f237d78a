package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads SDK's InterstitialAd. The ad service is not rebuilt: no ad is ever
 * available, so isLoaded() answers false, and each load reports "no fill" to the listener that is
 * set when the answer arrives.
 */
public class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: there is never a loaded ad. */
    public void show() {
    }
}

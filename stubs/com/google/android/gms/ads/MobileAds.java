package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK's entry point: initialize, setRequestConfiguration. The ad
 * service is not rebuilt; initializing completes at once with an empty status.
 */
public class MobileAds {
    public static RequestConfiguration configuration;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }
}

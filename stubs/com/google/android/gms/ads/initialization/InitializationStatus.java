package com.google.android.gms.ads.initialization;

/** Stand-in for the mobile ads SDK's InitializationStatus: nothing was initialized. */
public class InitializationStatus {
}

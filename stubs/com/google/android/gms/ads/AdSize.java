package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's AdSize: getCurrentOrientationAnchoredAdaptiveBannerAdSize, the
 * adaptive banner size for a width.
 */
public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}

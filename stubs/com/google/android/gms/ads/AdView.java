package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the mobile ads SDK's AdView: a banner that stays empty. */
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads nothing: no ad is ever available. */
    public void loadAd(AdRequest request) {
    }
}

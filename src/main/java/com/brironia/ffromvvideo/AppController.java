package com.brironia.ffromvvideo;

import android.app.Application;

import b.h.b.b.a.e_2;
import b.h.b.b.a.l;
import b.h.b.b.a.x.b_2;
import b.h.b.b.a.x.c;

import com.brironia.ffromvvideo.R;

/**
 * adFailed is only ever set to true, so once one load has failed, every later unsuccessful show
 * also triggers a reload.
 */
public class AppController extends Application {
    public boolean adFailed = false;
    public int showAttempts = 0;

    public static AppController instance;
    public e_2 interstitialAd;
    public l adManager;

    public void loadAd() {
        try {
            // The first call builds adManager; later calls load it again, so the listener set on
            // it stays. Each call builds a new interstitialAd. onCreate must run this before
            // registering its listener.
            if (adManager == null) {
                adManager = new l(this);
            }

            adManager.d(getResources().getString(R.string.interid));
            interstitialAd = new e_2.a().a();
            adManager.b(interstitialAd);
        } catch (Exception ignored) {

        }
    }

    public boolean showAd() {
        showAttempts++;
        try {
            if (adManager.a()) {
                adManager.f();
                return true;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // A reload from here happens only after the failure callback has set adFailed. Otherwise a
        // failed show just returns false.
        if (adFailed) loadAd();
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        b.h.b.a.l1.e_2.q(this, new c() {
            @Override
            public void a(b_2 status) {

            }
        });
        loadAd();

        adManager.c(new b.h.b.b.a.c() {
            @Override
            public void y() {

            }

            @Override
            public void p(int i) {
                adFailed = true;
            }

            @Override
            public void m() {
                loadAd();
            }
        });
    }
}

// Stand-in for ExoPlayer 2.11.3's SimpleExoPlayer (renamed w0): hands each call on to the player c
// (ExoPlayerImpl), keeps the surface from the PlayerView and the fields its release reads.
package b.h.b.a;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Collections;
import java.util.List;

public class w0 {
    public final c0 c;
    /** Audio-becoming-noisy manager, audio focus manager and wake lock manager. */
    public final q n;
    public final n o = new n();
    public final y0 p = new y0();
    /** The surface video is shown on; r: whether this player made it (never: it comes from the view). */
    public Surface q;
    public boolean r;
    public b.h.b.a.g1.s y;
    /** Whether a priority task manager is registered: the app sets none. */
    public boolean D;
    public final b.h.b.a.k1.f_2 l;
    public final b.h.b.a.z0.a m;
    /** Current subtitle cues. */
    public List<Object> z = Collections.emptyList();
    private final Looper looper;
    private SurfaceHolder surfaceHolder;
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public void surfaceCreated(SurfaceHolder holder) {
            setSurface(holder.getSurface());
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            setSurface(null);
        }
    };

    /** drmSessionManager is unused: the player plays local files only. */
    public w0(Context context, z renderersFactory, b.h.b.a.i1.c trackSelector, x loadControl,
              Object drmSessionManager, b.h.b.a.k1.f_2 bandwidthMeter, b.h.b.a.z0.a analyticsCollector,
              b.h.b.a.l1.f_2 clock, Looper looper) {
        this.looper = looper;
        l = bandwidthMeter;
        m = analyticsCollector;
        n = new q(context);
        c = new c0(context, looper);
    }

    /** verifyApplicationThread: warns when called off the thread the player was built for. */
    public void m() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** prepare(mediaSource, resetPosition, resetState): the duration is known when it returns. */
    public void e(b.h.b.a.g1.s mediaSource, boolean resetPosition, boolean resetState) {
        y = mediaSource;
        c.e(mediaSource, resetPosition, resetState);
        setSurface(q);
    }

    /** seekTo(windowIndex, positionMs). */
    public void r0(int windowIndex, long positionMs) {
        c.r0(windowIndex, positionMs);
    }

    /** seekTo(positionMs) in the current window. */
    public void a(long positionMs) {
        c.r0(c.L0(), positionMs);
    }

    /** getPlayWhenReady. */
    public boolean t0() {
        return c.t0();
    }

    /** setPlayWhenReady. */
    public void m0(boolean playWhenReady) {
        c.m0(playWhenReady);
    }

    /** getCurrentPosition in ms. */
    public long O0() {
        return c.O0();
    }

    /** getCurrentWindowIndex. */
    public int L0() {
        return c.L0();
    }

    /** removeSurfaceCallbacks. */
    public void f() {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceHolder = null;
        }
    }

    /** setVideoSurfaceHolder, called by PlayerView.setPlayer: video goes to the holder's surface. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        f();
        surfaceHolder = holder;
        holder.addCallback(surfaceCallback);
        Surface surface = holder.getSurface();
        setSurface(surface != null && surface.isValid() ? surface : null);
    }

    private void setSurface(Surface surface) {
        q = surface;
        if (c.f.a != null) {
            c.f.a.setSurface(surface);
        }
    }
}

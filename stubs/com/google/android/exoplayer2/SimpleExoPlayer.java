// Stand-in for ExoPlayer 2.11.3's SimpleExoPlayer: hands each call on to its player (ExoPlayerImpl),
// keeps the surface from the PlayerView and the fields its release reads.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.util.Collections;
import java.util.List;

public class SimpleExoPlayer {
    public final ExoPlayerImpl player;
    public final AudioBecomingNoisyManager audioBecomingNoisyManager;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    /** The surface video is shown on; ownsSurface: whether this player made it (never: it comes from the view). */
    public Surface surface;
    public boolean ownsSurface;
    public MediaSource mediaSource;
    /** Whether a priority task manager is registered: the app sets none. */
    public boolean isPriorityTaskManagerRegistered;
    public final BandwidthMeter bandwidthMeter;
    public final AnalyticsCollector analyticsCollector;
    /** Current subtitle cues. */
    public List<Object> currentCues = Collections.emptyList();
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
    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory,
                           DefaultTrackSelector trackSelector, DefaultLoadControl loadControl,
                           Object drmSessionManager, BandwidthMeter bandwidthMeter,
                           AnalyticsCollector analyticsCollector, Clock clock, Looper looper) {
        this.looper = looper;
        this.bandwidthMeter = bandwidthMeter;
        this.analyticsCollector = analyticsCollector;
        audioBecomingNoisyManager = new AudioBecomingNoisyManager(context);
        player = new ExoPlayerImpl(context, looper);
    }

    /** Warns when called off the thread the player was built for. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** The duration is known when it returns. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        player.prepare(mediaSource, resetPosition, resetState);
        setSurface(surface);
    }

    public void seekTo(int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
    }

    /** Seeks in the current window. */
    public void seekTo(long positionMs) {
        player.seekTo(player.getCurrentWindowIndex(), positionMs);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /** In ms. */
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getCurrentWindowIndex() {
        return player.getCurrentWindowIndex();
    }

    public void removeSurfaceCallbacks() {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceHolder = null;
        }
    }

    /** Called by PlayerView.setPlayer: video goes to the holder's surface. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        removeSurfaceCallbacks();
        surfaceHolder = holder;
        holder.addCallback(surfaceCallback);
        Surface surface = holder.getSurface();
        setSurface(surface != null && surface.isValid() ? surface : null);
    }

    private void setSurface(Surface surface) {
        this.surface = surface;
        if (player.internalPlayer.mediaPlayer != null) {
            player.internalPlayer.mediaPlayer.setSurface(surface);
        }
    }
}

// Stand-in for ExoPlayer 2.11.3's ExoPlayerImpl (renamed c0): plays the source with an
// android.media.MediaPlayer (held by the internal player f) and tells the listeners in h, on the
// application thread, each change of playWhenReady or of playback state (1 idle, 2 buffering,
// 3 ready, 4 ended).
package b.h.b.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class c0 {
    /** C.TIME_UNSET: the duration while none is known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public final CopyOnWriteArrayList<s.a> h = new CopyOnWriteArrayList<>();
    /** Event handler on the application thread, which runs the listener calls. */
    public final Handler e;
    public final d0 f = new d0();
    /** Playback info (its state). */
    public n0 u_2 = new n0(1);
    private final Context context;
    private boolean playWhenReady;
    private int windowIndex;
    private long durationMs = TIME_UNSET;

    public c0(Context context, Looper looper) {
        this.context = context;
        e = new Handler(looper);
    }

    /**
     * prepare: opens the source in a new MediaPlayer and prepares it at once, then applies the seek
     * asked for before (r0) and playWhenReady. A source that fails goes back to idle. State changes
     * reach the listeners through the event handler e; the duration is known from the moment the
     * ready state reaches it, as in ExoPlayer, whose prepare goes on in the background.
     */
    public void e(b.h.b.a.g1.s mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            windowIndex = 0;
            f.b = 0;
        }
        setState(2);
        // After release the playback thread is gone, so nothing is prepared, as in ExoPlayer.
        if (f.x) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaSource.setDataSourceOf(mediaPlayer, context);
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            setState(1);
            return;
        }
        int duration = mediaPlayer.getDuration();
        e.post(() -> durationMs = duration < 0 ? TIME_UNSET : duration);
        mediaPlayer.setOnCompletionListener(mp -> setState(4));
        mediaPlayer.setOnSeekCompleteListener(mp -> f.c = false);
        f.a = mediaPlayer;
        if (f.b > 0) {
            f.seekTo(f.b);
        }
        setState(3);
        m0(playWhenReady);
    }

    /**
     * seekTo(windowIndex, positionMs): kept until prepare when no source is playing yet. As in
     * ExoPlayer, a seek to the current position does nothing, and any other passes through
     * buffering to ready, which also leaves the ended state.
     */
    public void r0(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        if (f.a == null) {
            f.b = positionMs;
            return;
        }
        if (positionMs == f.position()) {
            return;
        }
        f.seekTo(positionMs);
        setState(2);
        setState(3);
    }

    public boolean t0() {
        return playWhenReady;
    }

    /**
     * setPlayWhenReady: plays while ready (before prepare and after release only the flag changes);
     * a change is told to the listeners at once, with the current state, as ExoPlayer does.
     */
    public void m0(boolean playWhenReady) {
        boolean changed = this.playWhenReady != playWhenReady;
        this.playWhenReady = playWhenReady;
        MediaPlayer mediaPlayer = f.a;
        if (mediaPlayer != null) {
            if (playWhenReady && u_2.a == 3) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (changed) {
            for (s.a holder : h) {
                holder.a.f(playWhenReady, u_2.a);
            }
        }
    }

    public long O0() {
        return f.position();
    }

    public int L0() {
        return windowIndex;
    }

    /** getDuration in ms. */
    public long k0() {
        return durationMs;
    }

    /**
     * getResetPlaybackInfo(resetPosition, resetState, resetError, playbackState). The position lives
     * in the internal player here, so the info carries the state only.
     */
    public n0 c(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        return new n0(playbackState);
    }

    private void setState(int playbackState) {
        if (u_2.a == playbackState) {
            return;
        }
        u_2 = new n0(playbackState);
        boolean playWhenReady = this.playWhenReady;
        e.post(() -> {
            for (s.a holder : h) {
                holder.a.f(playWhenReady, playbackState);
            }
        });
    }
}

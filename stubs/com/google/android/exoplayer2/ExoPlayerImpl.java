// Stand-in for ExoPlayer 2.11.3's ExoPlayerImpl: plays the source with an android.media.MediaPlayer
// (held by the internal player) and tells the listeners, on the application thread, each change of
// playWhenReady or of playback state (idle, buffering, ready, ended).
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayerImpl {
    /** C.TIME_UNSET: the duration while none is known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    /** Event handler on the application thread, which runs the listener calls. */
    public final Handler eventHandler;
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal();
    public PlaybackInfo playbackInfo = new PlaybackInfo(Player.STATE_IDLE);
    private final Context context;
    private boolean playWhenReady;
    private int windowIndex;
    private long durationMs = TIME_UNSET;

    public ExoPlayerImpl(Context context, Looper looper) {
        this.context = context;
        eventHandler = new Handler(looper);
    }

    /**
     * Opens the source in a new MediaPlayer and prepares it at once, then applies the seek asked
     * for before (seekTo) and playWhenReady. A source that fails goes back to idle. State changes
     * reach the listeners through the event handler; the duration is known from the moment the
     * ready state reaches it, as in ExoPlayer, whose prepare goes on in the background.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            windowIndex = 0;
            internalPlayer.positionMs = 0;
        }
        setState(Player.STATE_BUFFERING);
        // After release the playback thread is gone, so nothing is prepared, as in ExoPlayer.
        if (internalPlayer.released) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaSource.setDataSourceOf(mediaPlayer, context);
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            setState(Player.STATE_IDLE);
            return;
        }
        int duration = mediaPlayer.getDuration();
        eventHandler.post(() -> durationMs = duration < 0 ? TIME_UNSET : duration);
        mediaPlayer.setOnCompletionListener(mp -> setState(Player.STATE_ENDED));
        mediaPlayer.setOnSeekCompleteListener(mp -> internalPlayer.seeking = false);
        internalPlayer.mediaPlayer = mediaPlayer;
        if (internalPlayer.positionMs > 0) {
            internalPlayer.seekTo(internalPlayer.positionMs);
        }
        setState(Player.STATE_READY);
        setPlayWhenReady(playWhenReady);
    }

    /**
     * Kept until prepare when no source is playing yet. As in ExoPlayer, a seek to the current
     * position does nothing, and any other passes through buffering to ready, which also leaves the
     * ended state.
     */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        if (internalPlayer.mediaPlayer == null) {
            internalPlayer.positionMs = positionMs;
            return;
        }
        if (positionMs == internalPlayer.position()) {
            return;
        }
        internalPlayer.seekTo(positionMs);
        setState(Player.STATE_BUFFERING);
        setState(Player.STATE_READY);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Plays while ready (before prepare and after release only the flag changes); a change is told
     * to the listeners at once, with the current state, as ExoPlayer does.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        boolean changed = this.playWhenReady != playWhenReady;
        this.playWhenReady = playWhenReady;
        MediaPlayer mediaPlayer = internalPlayer.mediaPlayer;
        if (mediaPlayer != null) {
            if (playWhenReady && playbackInfo.playbackState == Player.STATE_READY) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (changed) {
            for (BasePlayer.ListenerHolder holder : listeners) {
                holder.listener.onPlayerStateChanged(playWhenReady, playbackInfo.playbackState);
            }
        }
    }

    public long getCurrentPosition() {
        return internalPlayer.position();
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** In ms. */
    public long getDuration() {
        return durationMs;
    }

    /** The position lives in the internal player here, so the info carries the state only. */
    public PlaybackInfo getResetPlaybackInfo(boolean resetPosition, boolean resetState,
                                             boolean resetError, int playbackState) {
        return new PlaybackInfo(playbackState);
    }

    private void setState(int playbackState) {
        if (playbackInfo.playbackState == playbackState) {
            return;
        }
        playbackInfo = new PlaybackInfo(playbackState);
        boolean playWhenReady = this.playWhenReady;
        eventHandler.post(() -> {
            for (BasePlayer.ListenerHolder holder : listeners) {
                holder.listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        });
    }
}

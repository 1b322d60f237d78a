// Stand-in for ExoPlayer 2.11.3's ExoPlayerImplInternal: holds the MediaPlayer and the playback
// thread; message 7 (release) sent through the handler releases the MediaPlayer on that thread,
// keeps its last position, sets released and notifies whoever waits on this object.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.exoplayer2.util.HandlerWrapper;

public class ExoPlayerImplInternal implements Handler.Callback {
    public final HandlerThread internalPlaybackThread = new HandlerThread("ExoPlayerImplInternal:Handler");
    public final HandlerWrapper handler;
    public boolean released;
    /** The prepared MediaPlayer; null before prepare and after release. */
    public MediaPlayer mediaPlayer;
    /** Position in ms while mediaPlayer is null or seeking: the seek asked for, or the position at release. */
    public long positionMs;
    /** A seek is on its way, and the MediaPlayer still tells the old position. */
    public boolean seeking;

    public ExoPlayerImplInternal() {
        internalPlaybackThread.start();
        handler = new HandlerWrapper(internalPlaybackThread.getLooper(), this);
    }

    /** getCurrentPosition, as ExoPlayer tells it: a seek target counts at once. */
    public long position() {
        return mediaPlayer != null && !seeking ? mediaPlayer.getCurrentPosition() : positionMs;
    }

    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        seeking = true;
        mediaPlayer.seekTo((int) positionMs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 7) {
            return false;
        }
        synchronized (this) {
            if (mediaPlayer != null) {
                positionMs = position();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            internalPlaybackThread.quit();
            released = true;
            notifyAll();
        }
        return true;
    }
}

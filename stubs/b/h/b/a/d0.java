// Stand-in for ExoPlayer 2.11.3's ExoPlayerImplInternal (renamed d0): holds the MediaPlayer and the
// playback thread i; message 7 (release) sent through h releases the MediaPlayer on that thread,
// keeps its last position, sets x and notifies whoever waits on this object.
package b.h.b.a;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import b.h.b.a.l1.a0;

public class d0 implements Handler.Callback {
    public final HandlerThread i = new HandlerThread("ExoPlayerImplInternal:Handler");
    public final a0 h;
    /** Released. */
    public boolean x;
    /** The prepared MediaPlayer; null before prepare and after release. */
    public MediaPlayer a;
    /** Position in ms while a is null or seeking: the seek asked for, or the position at release. */
    public long b;
    /** Seeking: a seek is on its way, and the MediaPlayer still tells the old position. */
    public boolean c;

    public d0() {
        i.start();
        h = new a0(i.getLooper(), this);
    }

    /** getCurrentPosition, as ExoPlayer tells it: a seek target counts at once. */
    public long position() {
        return a != null && !c ? a.getCurrentPosition() : b;
    }

    public void seekTo(long positionMs) {
        b = positionMs;
        c = true;
        a.seekTo((int) positionMs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 7) {
            return false;
        }
        synchronized (this) {
            if (a != null) {
                b = position();
                a.release();
                a = null;
            }
            i.quit();
            x = true;
            notifyAll();
        }
        return true;
    }
}

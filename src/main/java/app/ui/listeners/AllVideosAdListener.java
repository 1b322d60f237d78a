package app.ui.listeners;

import com.brironia.ffromvvideo.activity.AllVideosActivity;

/**
 * The callback ignores its status, and the constructor keeps no activity reference.
 */
public class AllVideosAdListener implements b.h.b.b.a.x.c {
    public AllVideosAdListener(final AllVideosActivity activity) {
    }

    @Override
    public void a(b.h.b.b.a.x.b_2 status) {
    }
}

package app.ui.listeners;

import com.brironia.ffromvvideo.activity.VideoShowActivity;

/**
 * The callback ignores its status, and the constructor keeps no activity reference.
 */
public class VideoShowAdListener implements b.h.b.b.a.x.c {
    public VideoShowAdListener(final VideoShowActivity activity) {
    }

    @Override
    public void a(b.h.b.b.a.x.b_2 status) {
    }
}

package app.ui.listeners;

import com.brironia.ffromvvideo.activity.MainActivity;

/**
 * The callback ignores its status, and the constructor keeps no activity reference.
 */
public class MainAdListener implements b.h.b.b.a.x.c {
    public MainAdListener(MainActivity activity) {
    }

    @Override
    public void a(b.h.b.b.a.x.b_2 status) {

    }
}

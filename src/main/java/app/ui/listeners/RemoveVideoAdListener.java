package app.ui.listeners;

import com.brironia.ffromvvideo.activity.RemoveVideoActivity;

public class RemoveVideoAdListener implements b.h.b.b.a.x.c {
    public RemoveVideoAdListener(final RemoveVideoActivity activity) {
    }

    @Override
    public void a(b.h.b.b.a.x.b_2 status) {
    }
}

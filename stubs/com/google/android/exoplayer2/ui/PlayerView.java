// Stand-in for ExoPlayer 2.11.3's PlayerView: a FrameLayout whose SurfaceView shows the player's
// video. It has no on-screen controller (the app turns it off).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUseController(boolean useController) {
    }

    public void setPlayer(SimpleExoPlayer player) {
        player.setVideoSurfaceHolder(surfaceView.getHolder());
    }
}

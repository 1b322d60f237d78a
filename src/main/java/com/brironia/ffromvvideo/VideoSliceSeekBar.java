/*
 * Draws a gray track with a colored span between two round thumbs and lets a finger drag either
 * thumb. Values map linearly onto x between thumbRadius and width minus thumbRadius. Each move
 * turns x back into a value, clamps it through the setters and reports both values to the change
 * listener. The up listener fires when a drag ends.
 */
package com.brironia.ffromvvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range within 0..max; the thumbs never cross and keep at least
 * the minimum difference apart.
 */
public class VideoSliceSeekBar extends View {
    public interface SeekBarChangeListener {
        void SeekBarValueChanged(int leftThumb, int rightThumb);
    }

    public interface SeekBarUpListener {
        void SeekBarUpValueChanged();
    }

    private static final int NONE = 0, LEFT = 1, RIGHT = 2;

    private int maxValue = 100;
    private int leftProgress = 0;
    private int rightProgress = 100;
    private int progressMinDiff = 0;
    private int selectedThumb = NONE;
    private SeekBarChangeListener changeListener;
    private SeekBarUpListener upListener;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels. It is also the inset at each end of the track, so a thumb at 0 or at
        // max is drawn whole.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Shrinking the range pulls the right thumb in, then the left one onto it. For example,
        // left 80 and right 100 with a new max of 50 become 50 and 50.
        rightProgress = Math.min(rightProgress, maxValue);
        leftProgress = Math.min(leftProgress, rightProgress);
        invalidate();
    }

    public void setLeftProgress(int progress) {
        // Stops progressMinDiff below the right thumb and never below 0. For example, right 60
        // with diff 10 turns a request for 70 into 50.
        leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
        invalidate();
    }

    public void setRightProgress(int progress) {
        // Stays at least diff above the left thumb but never above maxValue. For example, left 20
        // with diff 10 turns a request for 15 into 30.
        rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
        invalidate();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        changeListener = listener;
    }

    public void setSeekBarUpListner(SeekBarUpListener listener) {
        upListener = listener;
    }

    private float valueToX(int value) {
        // Math.max keeps maxValue 0 from dividing by zero. With width 220, radius 10 and max 100,
        // value 50 maps to 10 + 200 * 50 / 100 = 110.
        return thumbRadius + (getWidth() - 2 * thumbRadius) * value / Math.max(maxValue, 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb; where they meet, the one on the finger's side.
                float leftX = valueToX(leftProgress);
                float rightX = valueToX(rightProgress);
                selectedThumb = x - leftX < rightX - x ? LEFT : RIGHT;
                // A touch more than two radii from the chosen thumb grabs nothing, and returning
                // false means this view gets no more events of that gesture.
                if (Math.abs(x - (selectedThumb == LEFT ? leftX : rightX)) > 2 * thumbRadius) {
                    selectedThumb = NONE;
                }
                return selectedThumb != NONE;
            case MotionEvent.ACTION_MOVE:
                if (selectedThumb == NONE) {
                    return false;
                }
                // The inverse of valueToX, rounded, with the setters clamping out-of-range x. With
                // width 220, radius 10 and max 100, x 120 gives 55.
                int value = Math.round((x - thumbRadius) / (getWidth() - 2 * thumbRadius) * maxValue);
                if (selectedThumb == LEFT) {
                    setLeftProgress(value);
                } else {
                    setRightProgress(value);
                }
                if (changeListener != null) {
                    changeListener.SeekBarValueChanged(leftProgress, rightProgress);
                }
                return true;
            default:
                // Up, cancel or any other action ends the drag.
                if (selectedThumb != NONE && upListener != null) {
                    upListener.SeekBarUpValueChanged();
                }
                selectedThumb = NONE;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float leftX = valueToX(leftProgress);
        float rightX = valueToX(rightProgress);
        // Both lines use the same stroke; the circles are drawn last so they cover the span's
        // ends.
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(0xFF1565C0);
        canvas.drawLine(leftX, y, rightX, y, paint);
        canvas.drawCircle(leftX, y, thumbRadius, paint);
        canvas.drawCircle(rightX, y, thumbRadius, paint);
    }
}

package com.brironia.ffromvvideo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.crop.CropEdge;
import app.crop.EdgePair;
import app.util2.AppUtils;

/**
 * Shows a video frame with a box over it that the user moves by its inside and resizes by its edges
 * and corners. The box stays inside the frame and at least 40 px each way (CropEdge's rules).
 */
public class CropImageView extends View {
    /** The box in view pixels, read by CropClickListener. */
    public static float leftX, rightX, topY, bottomY;

    private final float touchRadius;
    private final float snapRadius;
    private final Paint borderPaint = new Paint();
    private final Paint shadePaint = new Paint();
    private Bitmap frame;
    private Rect frameRect;
    /** What the touch drags: a corner's two edges, one edge (second null), the box (both null). */
    private EdgePair pressed;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        snapRadius = 3 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setFrameBitmap(Bitmap bitmap) {
        frame = bitmap;
        placeBox();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        placeBox();
    }

    /** A new frame area gets the box on its middle half; the same area keeps the user's box. */
    private void placeBox() {
        if (frame == null || getWidth() == 0) {
            return;
        }
        Rect rect = AppUtils.fitBitmapToView(frame, this);
        if (rect.equals(frameRect)) {
            return;
        }
        frameRect = rect;
        CropEdge.LEFT.value = rect.left + rect.width() / 4f;
        CropEdge.RIGHT.value = rect.right - rect.width() / 4f;
        CropEdge.TOP.value = rect.top + rect.height() / 4f;
        CropEdge.BOTTOM.value = rect.bottom - rect.height() / 4f;
        publish();
    }

    private void publish() {
        leftX = CropEdge.LEFT.value;
        rightX = CropEdge.RIGHT.value;
        topY = CropEdge.TOP.value;
        bottomY = CropEdge.BOTTOM.value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frameRect == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = pick(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressed == null) {
                    return false;
                }
                if (pressed.first == null) {
                    move(x - lastX, y - lastY);
                } else {
                    // Aspect 1 leaves the box free: both ways just keep at least 40 px.
                    pressed.first.clampEdge(x, y, frameRect, snapRadius, 1f);
                    if (pressed.second != null) {
                        pressed.second.clampEdge(x, y, frameRect, snapRadius, 1f);
                    }
                }
                publish();
                invalidate();
                break;
            default:
                pressed = null;
        }
        lastX = x;
        lastY = y;
        return pressed != null;
    }

    /** Corners first, then edges; a small box keeps a middle part for moving it. */
    private EdgePair pick(float x, float y) {
        float band = Math.min(touchRadius, Math.min(CropEdge.getWidth(), CropEdge.getHeight()) / 4);
        CropEdge[] horizontal = {CropEdge.TOP, CropEdge.BOTTOM};
        CropEdge[] vertical = {CropEdge.LEFT, CropEdge.RIGHT};
        for (CropEdge h : horizontal) {
            for (CropEdge v : vertical) {
                if (AppUtils.distance(x, y, v.value, h.value) <= band) {
                    return new EdgePair(h, v);
                }
            }
        }
        for (CropEdge h : horizontal) {
            if (AppUtils.isPointInHorizontalBand(x, y, CropEdge.LEFT.value, CropEdge.RIGHT.value, h.value, band)) {
                return new EdgePair(h, null);
            }
        }
        for (CropEdge v : vertical) {
            if (AppUtils.isPointInVerticalBand(x, y, v.value, CropEdge.TOP.value, CropEdge.BOTTOM.value, band)) {
                return new EdgePair(v, null);
            }
        }
        if (x > CropEdge.LEFT.value && x < CropEdge.RIGHT.value && y > CropEdge.TOP.value && y < CropEdge.BOTTOM.value) {
            return new EdgePair(null, null);
        }
        return null;
    }

    /** Moves the box; an edge at or past the frame's border snaps onto it and brings its opposite. */
    private void move(float dx, float dy) {
        CropEdge.LEFT.offset(dx);
        CropEdge.RIGHT.offset(dx);
        CropEdge.TOP.offset(dy);
        CropEdge.BOTTOM.offset(dy);
        if (CropEdge.LEFT.isNearEdge(frameRect, snapRadius)) {
            CropEdge.RIGHT.offset(CropEdge.LEFT.snapToEdge(frameRect));
        } else if (CropEdge.RIGHT.isNearEdge(frameRect, snapRadius)) {
            CropEdge.LEFT.offset(CropEdge.RIGHT.snapToEdge(frameRect));
        }
        if (CropEdge.TOP.isNearEdge(frameRect, snapRadius)) {
            CropEdge.BOTTOM.offset(CropEdge.TOP.snapToEdge(frameRect));
        } else if (CropEdge.BOTTOM.isNearEdge(frameRect, snapRadius)) {
            CropEdge.TOP.offset(CropEdge.BOTTOM.snapToEdge(frameRect));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frameRect == null) {
            return;
        }
        canvas.drawBitmap(frame, null, frameRect, null);
        Rect r = frameRect;
        canvas.drawRect(r.left, r.top, r.right, topY, shadePaint);
        canvas.drawRect(r.left, bottomY, r.right, r.bottom, shadePaint);
        canvas.drawRect(r.left, topY, leftX, bottomY, shadePaint);
        canvas.drawRect(rightX, topY, r.right, bottomY, shadePaint);
        canvas.drawRect(leftX, topY, rightX, bottomY, borderPaint);
    }
}

package app.crop;

import android.graphics.Rect;

import app.util2.AppUtils;

/**
 * Represents a single adjustable edge of the crop area.
 * The value can be dragged to move the edge,
 * or clamped to enforce crop behavior.
 */
public enum CropEdge {
    /**
     * Each constant carries its own mutable value, so the whole program shares a single crop box
     * at a time.
     */
    LEFT, TOP, RIGHT, BOTTOM;

    public float value;

    /**
     * No clamping is done here, so value can leave the media rectangle.
     */
    public void offset(float delta) {
        value += delta;
    }

    /**
     * Snaps the edge to the corresponding side of the media rectangle.
     *
     * @param mediaRect rectangle defining the displayed media area
     * @return float the amount the edge was moved
     */
    public float snapToEdge(Rect mediaRect) {
        float originalValue = value;
        switch (this) {
            case LEFT:
                value = mediaRect.left;
                break;
            case TOP:
                value = mediaRect.top;
                break;
            case RIGHT:
                value = mediaRect.right;
                break;
            case BOTTOM:
                value = mediaRect.bottom;
                break;
        }
        // Signed distance moved, e.g. LEFT at 30 snapped to a media left of 10 returns -20.
        return value - originalValue;
    }

    /**
     * Moves this edge to the dragged position. Within the threshold of the media border
     * the edge snaps to that border; otherwise it stays at least 40 units from the
     * opposite edge, also after applying the aspect ratio.
     *
     * @param startX        x coordinate the edge is dragged to
     * @param startY        y coordinate the edge is dragged to
     * @param mediaRect     displayed media bounds
     * @param proximityThreshold distance within which the edge snaps to the media border
     * @param aspectRatio   desired aspect ratio of the crop box
     */
    public void clampEdge(float startX, float startY, Rect mediaRect,
                          float proximityThreshold, float aspectRatio) {
        float newValue;

        switch (this) {
            case LEFT:
                // Also true when startX lies left of the media, so dragging past the border snaps
                // onto it.
                if (startX - mediaRect.left < proximityThreshold) {
                    newValue = mediaRect.left;
                } else {
                    // 40 is the minimum crop size along both axes.
                    float clampedByRight = startX >= RIGHT.value - 40.0F
                            ? RIGHT.value - 40.0F : Float.POSITIVE_INFINITY;

                    // Example: RIGHT 300, aspect 2, startX 250 gives height 25, which is under 40,
                    // so LEFT becomes 300 - 80 = 220 (width 80, height 40).
                    float clampedByHeight = (RIGHT.value - startX) / aspectRatio <= 40.0F
                            ? RIGHT.value - aspectRatio * 40.0F : Float.POSITIVE_INFINITY;

                    // min picks the tightest limit, and POSITIVE_INFINITY marks a limit that does
                    // not apply.
                    newValue = Math.min(startX, Math.min(clampedByRight, clampedByHeight));
                }
                break;

            case TOP:
                if (startY - mediaRect.top < proximityThreshold) {
                    newValue = mediaRect.top;
                } else {
                    float clampedByBottom = startY >= BOTTOM.value - 40.0F
                            ? BOTTOM.value - 40.0F : Float.POSITIVE_INFINITY;

                    // The width derived from the height through the aspect ratio must also reach
                    // 40.
                    float clampedByWidth = (BOTTOM.value - startY) * aspectRatio <= 40.0F
                            ? BOTTOM.value - 40.0F / aspectRatio : Float.POSITIVE_INFINITY;

                    newValue = Math.min(startY, Math.min(clampedByBottom, clampedByWidth));
                }
                break;

            case RIGHT:
                if (mediaRect.right - startX < proximityThreshold) {
                    newValue = mediaRect.right;
                } else {
                    // Mirror of LEFT: NEGATIVE_INFINITY marks an unused limit, and max picks the
                    // tightest one.
                    float clampedByLeft = startX <= LEFT.value + 40.0F
                            ? LEFT.value + 40.0F : Float.NEGATIVE_INFINITY;

                    float clampedByWidth = (startX - LEFT.value) / aspectRatio <= 40.0F
                            ? aspectRatio * 40.0F + LEFT.value : Float.NEGATIVE_INFINITY;

                    newValue = Math.max(startX, Math.max(clampedByLeft, clampedByWidth));
                }
                break;

            case BOTTOM:
                if (mediaRect.bottom - startY < proximityThreshold) {
                    newValue = mediaRect.bottom;
                } else {
                    float clampedByTop = startY <= TOP.value + 40.0F
                            ? TOP.value + 40.0F : Float.NEGATIVE_INFINITY;

                    float clampedByHeight = (startY - TOP.value) * aspectRatio <= 40.0F
                            ? 40.0F / aspectRatio + TOP.value : Float.NEGATIVE_INFINITY;

                    newValue = Math.max(startY, Math.max(clampedByHeight, clampedByTop));
                }
                break;

            default:
                // Leaves value unchanged.
                return;
        }

        value = newValue;
    }

    /**
     * Checks whether snapping the given edge to its media border, and deriving this edge
     * from the aspect ratio, would put the crop area outside the media rectangle.
     *
     * @param otherEdge  the edge that is snapped to the media border
     * @param mediaRect  the displayed media area
     * @param aspectRatio target aspect ratio
     * @return true if the crop would fall outside the media area, or if the two edges
     *         lie on the same axis; false otherwise
     */
    public boolean isOutside(CropEdge otherEdge, Rect mediaRect, float aspectRatio) {
        float otherValue = otherEdge.value;
        // BOTTOM matches no case below and keeps this default.
        float mediaMax = mediaRect.bottom;

        switch (otherEdge) {
            case LEFT:
                mediaMax = mediaRect.left;
                break;
            case TOP:
                mediaMax = mediaRect.top;
                break;
            case RIGHT:
                mediaMax = mediaRect.right;
                break;
        }

        // Distance the other edge would travel to reach its media border.
        float delta = mediaMax - otherValue;

        float newTop, newLeft, newBottom, newRight;
        switch (this) {
            case LEFT:
                if (otherEdge.equals(TOP)) {
                    newTop = mediaRect.top;
                    newBottom = BOTTOM.value - delta;
                } else if (otherEdge.equals(BOTTOM)) {
                    newBottom = mediaRect.bottom;
                    newTop = TOP.value - delta;
                } else return true;
                newRight = RIGHT.value;
                newLeft = AppUtils.subtractDividedDelta(newTop, newRight, newBottom, aspectRatio);
                break;

            case TOP:
                if (otherEdge.equals(LEFT)) {
                    newLeft = mediaRect.left;
                    newRight = RIGHT.value - delta;
                } else if (otherEdge.equals(RIGHT)) {
                    newRight = mediaRect.right;
                    newLeft = LEFT.value - delta;
                } else return true;
                newBottom = BOTTOM.value;
                newTop = AppUtils.subtractScaledDelta(newLeft, newRight, newBottom, aspectRatio);
                break;

            case RIGHT:
                if (otherEdge.equals(TOP)) {
                    newTop = mediaRect.top;
                    newBottom = BOTTOM.value - delta;
                } else if (otherEdge.equals(BOTTOM)) {
                    newBottom = mediaRect.bottom;
                    newTop = TOP.value - delta;
                } else return true;
                newLeft = LEFT.value;
                newRight = AppUtils.reverseInterpolateOffset(newLeft, newTop, newBottom, aspectRatio);
                break;

            case BOTTOM:
                if (otherEdge.equals(LEFT)) {
                    newLeft = mediaRect.left;
                    newRight = RIGHT.value - delta;
                } else if (otherEdge.equals(RIGHT)) {
                    newRight = mediaRect.right;
                    newLeft = LEFT.value - delta;
                } else return true;
                newTop = TOP.value;
                newBottom = AppUtils.interpolateOffset(newLeft, newTop, newRight, aspectRatio);
                break;

            default:
                return true;
        }

        return isOutsideRect(newTop, newLeft, newBottom, newRight, mediaRect);
    }

    public final boolean isOutsideRect (float newTop, float newLeft, float newBottom, float newRight,
                                         Rect mediaRect) {
        // Comparisons are strict, so an edge lying exactly on the border counts as inside.
        return newTop < mediaRect.top || newLeft < mediaRect.left ||
                newBottom > mediaRect.bottom || newRight > mediaRect.right;
    }

    /**
     * Recomputes this edge from the other three edges and the given aspect ratio.
     *
     * @param aspectRatio target aspect ratio
     */
    public void adjustEdge(float aspectRatio) {
        // All four values are read up front, and each case uses only the other three.
        float left = LEFT.value;
        float top = TOP.value;
        float right = RIGHT.value;
        float bottom = BOTTOM.value;

        switch (this) {
            case TOP:
                value = AppUtils.subtractScaledDelta(left, right, bottom, aspectRatio);
                break;
            case BOTTOM:
                value = AppUtils.interpolateOffset(left, top, right, aspectRatio);
                break;
            case LEFT:
                value = AppUtils.subtractDividedDelta(top, right, bottom, aspectRatio);
                break;
            case RIGHT:
                value = AppUtils.reverseInterpolateOffset(left, top, bottom, aspectRatio);
                break;
        }
    }

    /**
     * Negative if the edges have crossed.
     */
    public static float getWidth() {
        return RIGHT.value - LEFT.value;
    }

    public static float getHeight() {
        return BOTTOM.value - TOP.value;
    }

    /**
     * Checks if this edge is near the corresponding border of the media rectangle
     * within a given pixel threshold.
     *
     * @param mediaRect the displayed media area
     * @param threshold maximum pixel distance considered "near"
     * @return true if within threshold distance from respective border
     */
    public boolean isNearEdge(Rect mediaRect, float threshold) {
        switch (this) {
            // A negative distance, meaning the edge is beyond the border, also counts as near.
            case LEFT:   return value - mediaRect.left < threshold;
            case TOP:    return value - mediaRect.top < threshold;
            case RIGHT:  return mediaRect.right - value < threshold;
            case BOTTOM: return mediaRect.bottom - value < threshold;
            default:     return false;
        }
    }
}

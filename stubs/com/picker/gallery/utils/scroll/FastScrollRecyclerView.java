package com.picker.gallery.utils.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the gallery picker library's FastScrollRecyclerView: the RecyclerView of the photo
 * and video grid, without the fast-scroll thumb.
 */
public class FastScrollRecyclerView extends RecyclerView {
    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

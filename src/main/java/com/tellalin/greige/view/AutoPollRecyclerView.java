package com.tellalin.greige.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home page's offer list (a RecyclerView; the section is hidden in this app).
 */
public class AutoPollRecyclerView extends RecyclerView {

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

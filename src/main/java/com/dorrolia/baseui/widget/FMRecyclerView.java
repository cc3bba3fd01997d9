/*
 * RecyclerView base that registers its own ScrollListener while the view is attached to a window,
 * so the global after-action hook runs each time scrolling comes to rest.
 */
package com.dorrolia.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FMRecyclerView extends RecyclerView {
   /**
    * A single instance per view, so the same object is added on attach and removed on detach.
    */
   public final ScrollListener scrollListener = new ScrollListener();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairing the add on attach with the remove on detach keeps repeated attach and detach
        // cycles from stacking several registrations of this listener.
        this.addOnScrollListener(this.scrollListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removeOnScrollListener(this.scrollListener);
    }


    public FMRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

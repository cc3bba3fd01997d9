/*
 * Shows either an empty state or an error state inside a FrameLayout, creating each state's view
 * lazily. On the first showEmpty or showError call, it asks the optional factory for that view. If
 * the factory is null or returns null, it falls back to the common layout. It adds the view
 * full-size once and reuses it on later calls. Each show call hides the other state's view before
 * passing its arguments on, so only one state is left visible.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import com.dorrolia.framework.widget.status.EmptyStatusView;
import com.dorrolia.framework.widget.status.ErrorStatusView;
import com.dorrolia.framework.widget.status.StatusViewFactory;

import kotlin.Unit;

public final class FMStatusLayout extends FrameLayout {
    /**
     * May be null; then both states use the common layouts.
     */
    public final StatusViewFactory statusFactory;
    public EmptyStatusView emptyLayout;
    public ErrorStatusView errorLayout;

    public FMStatusLayout(Context context,StatusViewFactory statusFactory) {
        super(context);
        this.statusFactory = statusFactory;
    }


    public final void showEmpty(int emptyIcon,String emptyTips) {
        if (emptyLayout == null) {
            EmptyStatusView empty = null;
            if(statusFactory != null){
                empty = statusFactory.createEmptyView();
            }
            // Covers a factory that exists but supplies no custom empty view.
            if(empty == null){
                empty = new CommonEmptyLayout(getContext());
            }
            emptyLayout = empty;
            // Added only once, because emptyLayout stays non-null after this.
            addView(empty.getView(),LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Both views fill the frame, so the error view is hidden to keep it from covering the
        // empty view.
        if (errorLayout != null) {
            errorLayout.hide();
        }
        if (emptyLayout != null) {
            emptyLayout.showEmpty(emptyIcon,emptyTips);
        }
    }

    public final void showError(int resId,String errorIcon, String errorTips, int actionButtonTitle,
                                Function0<Unit> buttonClickListener) {
        if (errorLayout == null) {
            ErrorStatusView error = null;
            if(statusFactory != null){
                error = statusFactory.createErrorView();
            }
            if(error == null){
                // Same fallback as for the empty view.
                error = new CommonErrorLayout(getContext());
            }
            errorLayout = error;
            addView(error.getView(),LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Hides the empty view so only the error view is shown.
        if (emptyLayout != null) {
            emptyLayout.hide();
        }
        if (errorLayout != null) {
            errorLayout.showError(resId,errorIcon,errorTips,actionButtonTitle,buttonClickListener);
        }
    }
}

package com.dorrolia.framework.widget.status;

import android.view.View;

/**
 * An empty-state view that FMStatusLayout shows.
 */
public interface EmptyStatusView {
    /** Shows the icon resource (0 for none) and the tips (null or empty for none). */
    void showEmpty(int emptyIcon, String emptyTips);

    void hide();

    View getView();
}

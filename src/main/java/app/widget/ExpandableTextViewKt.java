/*
 * Provides two helpers for ExpandableTextView listeners: isCollapsible always returns false, and
 * bindExpanded does nothing with its arguments.
 */
package app.widget;

import android.widget.TextView;

import com.drarirel.veltania.appbase.widget.ExpandableTextView;

public final class ExpandableTextViewKt {
    public static final boolean isCollapsible(ExpandableTextView.ExpandListener listener) {
        return false;
    }

    public static final void bindExpanded(ExpandableTextView.ExpandListener listener, TextView textView, boolean expanded) {
    }
}

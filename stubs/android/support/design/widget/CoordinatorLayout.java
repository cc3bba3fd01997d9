package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the pre-AndroidX design library's CoordinatorLayout, which the served
 * SmartRefreshLayout kernel checks its content against (DesignUtil). No layout in this app uses it.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}

package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the pre-AndroidX design library's CoordinatorLayout, which the served
 * SmartRefreshLayout kernel (built against the support library, meant to be jetified) tests its
 * content against. The app uses none, so the kernel's check is always false.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}

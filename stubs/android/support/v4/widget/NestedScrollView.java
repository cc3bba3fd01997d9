package android.support.v4.widget;

import android.content.Context;

/**
 * Stand-in for the pre-AndroidX support library's NestedScrollView, which the served
 * SmartRefreshLayout kernel (built against the support library, meant to be jetified) tests views
 * against and flings: the AndroidX view under the old name.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}

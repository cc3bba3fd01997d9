package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the pre-AndroidX support library's NestedScrollingChildHelper, which the served
 * SmartRefreshLayout kernel (built against the support library, meant to be jetified) uses: the
 * AndroidX helper under the old name.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}

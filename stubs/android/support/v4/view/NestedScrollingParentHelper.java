package android.support.v4.view;

import android.view.ViewGroup;

/**
 * Stand-in for the pre-AndroidX support library's NestedScrollingParentHelper, which the served
 * SmartRefreshLayout kernel (built against the support library, meant to be jetified) uses: the
 * AndroidX helper under the old name.
 */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}

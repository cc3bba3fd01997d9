package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the pre-AndroidX support library's ViewCompat, for the member the served
 * SmartRefreshLayout kernel (built against the support library, meant to be jetified) calls.
 */
public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}

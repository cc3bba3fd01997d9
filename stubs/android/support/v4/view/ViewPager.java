package android.support.v4.view;

import android.content.Context;

/**
 * Stand-in for the pre-AndroidX support library's ViewPager, which the served SmartRefreshLayout
 * kernel (built against the support library, meant to be jetified) tests views against: the
 * AndroidX pager under the old name.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}

/*
 * Forwards each ViewPager2 page-selection event to the no-argument callback held by
 * PagerCallbackHolder, ignoring the position and doing nothing when no callback is set.
 */
package app.response;

import androidx.viewpager2.widget.ViewPager2;

import app.pager.PagerCallbackHolder;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
        Function0<Unit> callback = PagerCallbackHolder.INSTANCE.getOnPageSelected();
        if (callback != null) {
            callback.invoke();
        }
    }
}

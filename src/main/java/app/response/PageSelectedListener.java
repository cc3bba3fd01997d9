package app.response;

import androidx.viewpager2.widget.ViewPager2;

import app.pager.PagerCallbackHolder;

import dq.a_2;

import sp.g_2;

/**
 * Forwards every page selection to the shared PagerCallbackHolder callback. The position is
 * ignored, and nothing happens when no callback is set.
 */
public class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        a_2<g_2> callback = PagerCallbackHolder.INSTANCE.getOnPageSelected();
        if (callback != null) {
            callback.invoke();
        }
    }
}

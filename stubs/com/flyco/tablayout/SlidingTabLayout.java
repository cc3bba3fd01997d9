package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's FlycoTabLayout fork with ViewPager2 support (not served): a scrollable row
 * of tabs, one per page of a ViewPager2 whose adapter gives the titles ({@link TabTitleProvider}).
 * A tap on a tab turns the pager to it and the current tab follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Implemented by the pager's adapter: the title of each page's tab. */
    public interface TabTitleProvider {
        CharSequence getPageTitle(int position);
    }

    private final TabRow row;
    private ViewPager2 viewPager;
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        row = new TabRow(context);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes the tabs for {@code vp}'s pages and follows its page changes. */
    public void setViewPager(ViewPager2 vp) {
        if (viewPager != null) viewPager.unregisterOnPageChangeCallback(pageCallback);
        viewPager = vp;
        vp.registerOnPageChangeCallback(pageCallback);
        row.current = vp.getCurrentItem();
        clearTabs();
    }

    /** Drops the tabs and makes them again from the pager adapter's current pages and titles. */
    public void clearTabs() {
        List<CharSequence> titles = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = viewPager != null ? viewPager.getAdapter() : null;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                CharSequence title = adapter instanceof TabTitleProvider ? ((TabTitleProvider) adapter).getPageTitle(i) : null;
                titles.add(title != null ? title : "");
            }
        }
        row.setTitles(titles, false, position -> setCurrentTab(position));
    }

    public int getCurrentTab() {
        return row.current;
    }

    /** Makes this tab current and turns the pager to its page. */
    public void setCurrentTab(int currentTab) {
        selectTab(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) viewPager.setCurrentItem(currentTab);
    }

    private void selectTab(int position) {
        row.select(position);
        TextView title = row.titleView(position);
        if (title != null) {
            ViewGroup tab = (ViewGroup) title.getParent();
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    /** The title view of a tab, or null for no such tab. */
    public TextView getTabView(int position) {
        return row.titleView(position);
    }

    /** Shows a badge with {@code num} on a tab, or a dot when {@code num} is 0 or less. */
    public void showMsg(int position, int num) {
        row.showMsg(position, num);
    }

    public void showDot(int position) {
        row.showMsg(position, 0);
    }

    public void hideMsg(int position) {
        row.hideMsg(position);
    }

    public void setTextSelectColor(int textSelectColor) {
        row.textSelectColor = textSelectColor;
        row.refresh();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        row.textUnselectColor = textUnselectColor;
        row.refresh();
    }

    public void setIndicatorColor(int indicatorColor) {
        row.setIndicatorColor(indicatorColor);
    }

    /** Thickness of the indicator line, in dp; 0 hides it. */
    public void setIndicatorHeight(float indicatorHeight) {
        row.indicatorHeightPx = indicatorHeight * getResources().getDisplayMetrics().density;
        row.invalidate();
    }
}

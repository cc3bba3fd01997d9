package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoTabLayout (the app's fork is not served): a row of equally wide tabs made from
 * {@link CustomTabEntity} titles, telling an {@link OnTabSelectListener} of taps.
 */
public class CommonTabLayout extends FrameLayout {
    private final TabRow row;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new TabRow(context);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity tab : tabEntitys) titles.add(tab.getTabTitle());
        row.setTitles(titles, true, this::onTabClick);
    }

    private void onTabClick(int position) {
        if (position == row.current) {
            if (listener != null) listener.onTabReselect(position);
        } else {
            row.select(position);
            if (listener != null) listener.onTabSelect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return row.current;
    }

    public void setCurrentTab(int currentTab) {
        row.select(currentTab);
    }

    /** Shows a badge with {@code num} on a tab, or a dot when {@code num} is 0 or less. */
    public void showMsg(int position, int num) {
        row.showMsg(position, num);
    }

    public void hideMsg(int position) {
        row.hideMsg(position);
    }
}

/*
 * Builds each tab as a FrameLayout whose child 0 is the title and child 1 the MsgView badge;
 * titleView, showMsg, hideMsg and dispatchDraw depend on that order. current is clamped into range
 * whenever the titles are replaced, and refresh colours the titles from it.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

import java.util.List;

/**
 * Part of the FlycoTabLayout stand-in: the row of tabs both tab layouts show, each a title with a
 * badge, the current one in the selected colour over an indicator line.
 */
final class TabRow extends LinearLayout {

    interface OnTabClick {
        void onTabClick(int position);
    }

    private final Paint indicatorPaint = new Paint();
    private final float density;
    int textSelectColor = 0xFF333333;
    int textUnselectColor = 0xFF6E6E6E;
    float indicatorHeightPx;
    int current;

    TabRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        indicatorHeightPx = 2 * density;
        indicatorPaint.setColor(0xFFFF5C8A);
    }

    /** Makes one tab per title; {@code equalWidth} shares the row's width out evenly. */
    void setTitles(List<? extends CharSequence> titles, boolean equalWidth, OnTabClick onClick) {
        removeAllViews();
        int pad = (int) (12 * density);
        for (int i = 0; i < titles.size(); i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(16);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, 0, pad, 0);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            MsgView badge = new MsgView(getContext());
            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            badgeLp.topMargin = (int) (4 * density);
            tab.addView(badge, badgeLp);
            int position = i;
            tab.setOnClickListener(v -> onClick.onTabClick(position));
            addView(tab, equalWidth ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        current = Math.max(0, Math.min(current, titles.size() - 1));
        refresh();
    }

    void select(int position) {
        current = position;
        refresh();
    }

    /** Recolours the titles and moves the indicator to the current tab. */
    void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            titleView(i).setTextColor(i == current ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    TextView titleView(int position) {
        if (position < 0 || position >= getChildCount()) return null;
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(0);
    }

    void showMsg(int position, int num) {
        if (position < 0 || position >= getChildCount()) return;
        ((MsgView) ((FrameLayout) getChildAt(position)).getChildAt(1)).show(num);
    }

    void hideMsg(int position) {
        if (position < 0 || position >= getChildCount()) return;
        ((FrameLayout) getChildAt(position)).getChildAt(1).setVisibility(GONE);
    }

    void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TextView title = titleView(current);
        if (title == null || indicatorHeightPx <= 0) return;
        View tab = getChildAt(current);
        float left = tab.getLeft() + title.getLeft() + title.getPaddingLeft();
        float right = tab.getLeft() + title.getRight() - title.getPaddingRight();
        canvas.drawRect(left, getHeight() - indicatorHeightPx, right, getHeight(), indicatorPaint);
    }
}

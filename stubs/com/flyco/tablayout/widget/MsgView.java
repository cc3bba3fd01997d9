package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for FlycoTabLayout (the app's fork is not served): the red badge on a tab, a count or,
 * for a count of 0 or less, a plain dot.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFD32F2F);
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setVisibility(GONE);
    }

    /** Shows {@code num} ("99+" above 99), or a dot when it is 0 or less. */
    public void show(int num) {
        float density = getResources().getDisplayMetrics().density;
        int dot = (int) (8 * density);
        if (num <= 0) {
            setText("");
            setPadding(0, 0, 0, 0);
            setMinWidth(dot);
            setMinHeight(dot);
            getLayoutParams().width = dot;
            getLayoutParams().height = dot;
        } else {
            setText(num > 99 ? "99+" : String.valueOf(num));
            int pad = (int) (4 * density);
            setPadding(pad, 0, pad, 0);
            setMinWidth((int) (16 * density));
            getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            getLayoutParams().height = (int) (16 * density);
        }
        setVisibility(VISIBLE);
        requestLayout();
    }
}

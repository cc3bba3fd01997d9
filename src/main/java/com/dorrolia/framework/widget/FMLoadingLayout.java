package com.dorrolia.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import views.ViewUtils;

/**
 * A full-size overlay with a centred progress spinner. It takes the touches while shown, so the
 * content below cannot be used during loading.
 */
public class FMLoadingLayout extends FrameLayout {

    public FMLoadingLayout(Context context) {
        this(context, null);
    }

    public FMLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    public void show() {
        ViewUtils.show(this);
    }

    public void hide() {
        ViewUtils.hide(this);
    }
}

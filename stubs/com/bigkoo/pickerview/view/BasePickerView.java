/*
 * Shows the content only in a bottom dialog built by initDialog. The library's BasePickerView can
 * also attach the picker to the activity's decor view, with animations.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for Android-PickerView (not served): shows a picker's content view in a dialog at the
 * bottom of the screen.
 */
public class BasePickerView {
    protected final Context context;
    protected View contentView;
    private Dialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the dialog around the content view; {@code width}/{@code height} are layout sizes. */
    protected void initDialog(boolean cancelable, int width, int height, int marginHorizontal, int marginVertical) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(width, height));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
        }
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}

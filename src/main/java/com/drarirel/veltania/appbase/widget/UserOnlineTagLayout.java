/*
 * A horizontal online-status tag that inflates its child layout into itself and styles itself with
 * padding and a background drawable. The setup is the same in all constructors, so code-built and
 * XML-inflated tags match. The children are reached through the public binding.
 */
package com.drarirel.veltania.appbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.databinding.LayoutUserOnlineTagBinding;

import dimen.DimenUtil;

/**
 * 在线标签
 */
public final class UserOnlineTagLayout extends LinearLayout {

    /**
     * Binding for the inflated tag content, assigned once per constructor and never null
     * afterwards.
     */
    public final LayoutUserOnlineTagBinding binding;

    /**
     * The three constructors repeat identical styling, so any change must be copied to all of
     * them.
     */
    public UserOnlineTagLayout(Context context) {
        super(context);
        LayoutUserOnlineTagBinding view = LayoutUserOnlineTagBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 5dp on the left and 6dp on the right, with zero top and bottom padding.
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(6), 0);
        setBackgroundResource(R.drawable.shape_user_online_tag_bg);
    }

    public UserOnlineTagLayout(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        LayoutUserOnlineTagBinding view = LayoutUserOnlineTagBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(6), 0);
        setBackgroundResource(R.drawable.shape_user_online_tag_bg);
    }

    public UserOnlineTagLayout(Context context,
                               AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutUserOnlineTagBinding view = LayoutUserOnlineTagBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(6), 0);
        setBackgroundResource(R.drawable.shape_user_online_tag_bg);
    }
}

/*
 * A horizontal, pill-shaped tag view that inflates its child layout straight into itself and then
 * styles itself with fixed side padding and a background drawable. Each constructor repeats the
 * same steps, so the tag looks the same whether it is built in code or inflated from XML. Callers
 * reach the inflated children only through the public binding.
 */
package com.drarirel.veltania.appbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.databinding.LayoutUserBlackedTagBinding;

import dimen.DimenUtil;

/**
 * 已屏蔽用户标签
 */
public final class UserBlackedTagLayout  extends LinearLayout {

    /**
     * Generated binding, inflated with this view as the parent so the children attach directly to
     * it. Every constructor assigns it once, so it is never null after construction.
     */
    public final LayoutUserBlackedTagBinding binding;

    /**
     * All three constructors run the same setup. A change to styling must be made in each of them,
     * or tags built from XML and tags built in code will differ.
     */
    public UserBlackedTagLayout(Context context) {
        super(context);
        LayoutUserBlackedTagBinding view = LayoutUserBlackedTagBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 5dp of horizontal padding on both sides and none vertically. DimenUtil converts the dp
        // value to pixels for the current screen.
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(5), 0);
        // The background is set here, after inflation, so the tag's look does not depend on what
        // the caller does later.
        setBackgroundResource(R.drawable.shape_user_blacked_tag_bg);
    }

    public UserBlackedTagLayout(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
        LayoutUserBlackedTagBinding view = LayoutUserBlackedTagBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(5), 0);
        setBackgroundResource(R.drawable.shape_user_blacked_tag_bg);
    }

    public UserBlackedTagLayout(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutUserBlackedTagBinding view = LayoutUserBlackedTagBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(5), 0);
        setBackgroundResource(R.drawable.shape_user_blacked_tag_bg);
    }


}

/*
 * A small horizontal tag container that inflates fixed child views and sets its row layout,
 * horizontal padding and background in code. All three constructors repeat the same steps. The
 * attribute set and style arguments therefore reach only the LinearLayout superclass, and nothing
 * else here reads them.
 */
package com.drarirel.veltania.appbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.databinding.LayoutUserAvatarAuthTagBinding;

import kotlin.jvm.internal.Intrinsics;

import dimen.DimenUtil;

public final class UserAvatarAuthTagLayout extends LinearLayout {

    /**
     * The class has no setters of its own, so callers change the tag's content through this
     * binding.
     */
    public final LayoutUserAvatarAuthTagBinding binding;

    public UserAvatarAuthTagLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutUserAvatarAuthTagBinding viewBinding = LayoutUserAvatarAuthTagBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026agBinding::inflate, this)");
        this.binding = viewBinding;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Left and right padding come from DimenUtil.dpToPx(5), with zero top and bottom. Because
        // this runs after the superclass constructor, it replaces any padding given in XML.
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(5), 0);
        // Set after the superclass constructor, so this background replaces any background given
        // in XML.
        setBackgroundResource(R.drawable.shape_user_info_avatar_auth_bg);
    }

    public UserAvatarAuthTagLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutUserAvatarAuthTagBinding viewBinding = LayoutUserAvatarAuthTagBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026agBinding::inflate, this)");
        this.binding = viewBinding;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(5), 0);
        setBackgroundResource(R.drawable.shape_user_info_avatar_auth_bg);
    }

    /**
     * Any change to this setup must be repeated in each of the three constructors.
     */
    public UserAvatarAuthTagLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutUserAvatarAuthTagBinding viewBinding = LayoutUserAvatarAuthTagBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026agBinding::inflate, this)");
        this.binding = viewBinding;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(5), 0);
        setBackgroundResource(R.drawable.shape_user_info_avatar_auth_bg);
    }
}

/*
 * A vertical row with a title and a value. Each constructor passes through to the three-argument
 * one, which inflates the row's children into this view, sets fixed padding and a background, and
 * then applies the optional title and value attributes from XML. Callers can later replace either
 * text or recolor the value; the setters write straight to the bound text views.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserInfoItemBinding;

import dimen.DimenUtil;

public final class UserInfoItemLayout extends LinearLayout {

    public final LayoutUserInfoItemBinding binding;

    public UserInfoItemLayout(Context context) {
        this(context, null);
    }

    public UserInfoItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two-argument inflate attaches the layout's children to this view. The binding must
        // exist before bindAttributes writes into its text views.
        binding = LayoutUserInfoItemBinding.inflate(LayoutInflater.from(getContext()), this);

        // This runs after super, so any padding given to this view in XML attributes is replaced
        // with 7.5dp left and right and 5dp top and bottom.
        setPadding(
                DimenUtil.dpToPx(7.5f),
                DimenUtil.dpToPx(5f),
                DimenUtil.dpToPx(7.5f),
                DimenUtil.dpToPx(5f)
        );

        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_user_info_item_bg);

        bindAttributes(context, attrs, defStyleAttr);
    }

    public final void bindAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.UserInfoItemLayout,
                defStyleAttr,
                0
        );

        // A missing attribute returns null, and the text the inflated layout already holds is left
        // unchanged.
        String title = typedArray.getString(R.styleable.UserInfoItemLayout_title);
        if (null != title) {
            setTitle(title);
        }

        String value = typedArray.getString(R.styleable.UserInfoItemLayout_value);
        if (null != value) {
            setValueText(value);
        }

        // The TypedArray is released only after both values have been read, so any new attribute
        // read must come before this line.
        typedArray.recycle();
    }

    public final void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public final void setValueText(String content) {
        binding.valueText.setText(content);
    }

    public final void setValueText(int contentResId) {
        binding.valueText.setText(contentResId);
    }

    public final void setValueTextColor(int color) {
        binding.valueText.setTextColor(color);
    }
}

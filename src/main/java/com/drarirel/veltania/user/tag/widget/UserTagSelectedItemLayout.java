/*
 * A horizontal, centred pill that shows one selected user tag's label and reports a tap on the
 * whole item as a delete request. setData stores the tag and sets its label. A tap calls
 * mBtnDeleteClickCallback with this view and the stored tag, but only when both the tag and the
 * callback are set. Each constructor repeats the same inflation, orientation, gravity, background
 * and click wiring.
 */
package com.drarirel.veltania.user.tag.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.drarirel.veltania.appbase.biz.user.UserTagItem;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserTagSelectedItemBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UserTagSelectedItemLayout extends LinearLayout {

    public final LayoutUserTagSelectedItemBinding binding;

    /**
     * setData also updates the label, while setMData only stores the tag, so the label shown can
     * differ from the tag handed to the callback.
     */
    public UserTagItem mData;
    /**
     * Receives this view as well as the tag, so the caller knows which item view was tapped.
     */
    public Function2<? super UserTagSelectedItemLayout, ? super UserTagItem, Unit> mBtnDeleteClickCallback;


    public UserTagSelectedItemLayout(Context context) {
        super(context);
        binding = LayoutUserTagSelectedItemBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.shape_user_tag_selected_item);
        // The listener is on the whole item rather than a child view, so tapping anywhere on it
        // triggers the delete callback.
        setOnClickListener(v -> onItemClick(this, v));
    }

    public UserTagSelectedItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutUserTagSelectedItemBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.shape_user_tag_selected_item);
        setOnClickListener(v -> onItemClick(this, v));
    }

    public UserTagSelectedItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutUserTagSelectedItemBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.shape_user_tag_selected_item);
        setOnClickListener(v -> onItemClick(this, v));
    }

    /**
     * Does nothing when no tag or no callback has been set; the view argument is unused.
     */
    public static final void onItemClick(@NonNull UserTagSelectedItemLayout layout, View view) {
        UserTagItem item = layout.mData;
        if (item != null) {
            Function2<? super UserTagSelectedItemLayout, ? super UserTagItem, Unit> callback = layout.mBtnDeleteClickCallback;
            if (callback != null) {
                callback.invoke(layout, item);
            }
        }
    }

    public final Function2<UserTagSelectedItemLayout, UserTagItem, Unit> getMBtnDeleteClickCallback() {
        // Unchecked cast that narrows the wildcard type; generic types are erased, so this cast
        // never fails at runtime.
        return (Function2<UserTagSelectedItemLayout, UserTagItem, Unit>) mBtnDeleteClickCallback;
    }

    public final UserTagItem getMData() {
        return mData;
    }

    public final void setData(@NonNull UserTagItem data) {
        mData = data;
        binding.tvLabel.setText(data.getLabel());
    }

    public final void setMBtnDeleteClickCallback(
            Function2<? super UserTagSelectedItemLayout, ? super UserTagItem, Unit> deleteClickCallback) {
        this.mBtnDeleteClickCallback = deleteClickCallback;
    }

    /**
     * Unlike setData, leaves the displayed label unchanged.
     */
    public final void setMData(UserTagItem data) {
        this.mData = data;
    }
}

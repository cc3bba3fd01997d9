/*
 * A header view for a moment, wrapping a MomentItemLayout. Each constructor inflates the binding
 * into this view, lays it out vertically and sets the inner expandable text to show in full: no
 * expand/collapse animation, not collapsed, and the toggle hidden. setData forwards the moment to
 * the inner layout, and getMomentLayout exposes that layout to callers.
 */
package com.drarirel.veltania.moment.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.ui.MomentItemLayout;
import com.drarirel.veltania.moment.databinding.LayoutMomentInfoHeaderBinding;

public final class MomentInfoHeaderLayout extends LinearLayout {
    @NonNull
    public final LayoutMomentInfoHeaderBinding binding;

    public MomentInfoHeaderLayout(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutMomentInfoHeaderBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        // The same three settings are repeated in every constructor, so a change must be made in
        // all three to keep inflation paths consistent.
        binding.layoutMoment.getExpandableTextView().setSupportExpandCollapseAnim(false);
        binding.layoutMoment.getExpandableTextView().setCollapsed(false);
        binding.layoutMoment.getExpandableTextView().setHideToggleView(true);
    }

    public MomentInfoHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutMomentInfoHeaderBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        binding.layoutMoment.getExpandableTextView().setSupportExpandCollapseAnim(false);
        binding.layoutMoment.getExpandableTextView().setCollapsed(false);
        binding.layoutMoment.getExpandableTextView().setHideToggleView(true);
    }

    public MomentInfoHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutMomentInfoHeaderBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        binding.layoutMoment.getExpandableTextView().setSupportExpandCollapseAnim(false);
        binding.layoutMoment.getExpandableTextView().setCollapsed(false);
        binding.layoutMoment.getExpandableTextView().setHideToggleView(true);
    }

    /**
     * Returns the inner layout itself, so callers can configure it beyond what setData covers.
     */
    public final MomentItemLayout getMomentLayout() {
        return binding.layoutMoment;
    }

    /**
     * Forwards the moment unchanged. The expanded, non-toggling text settings from the constructor
     * still apply to the content shown.
     */
    public final void setData(Moment moment) {
        binding.layoutMoment.setData(moment);
    }
}

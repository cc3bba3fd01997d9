/*
 * Shows an empty-state message as a centred vertical LinearLayout holding an icon and a tip text.
 * The icon and text come from a view-binding layout. It implements EmptyStatusView, so a status
 * container can show it, hide it and attach its view. showEmpty first makes the whole view
 * visible, then shows or hides each child on its own.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonEmptyBinding;

import com.dorrolia.framework.widget.status.EmptyStatusView;

import views.ViewUtils;

public final class CommonEmptyLayout extends LinearLayout implements EmptyStatusView {
    /**
     * Public, so code outside this class can reach ivEmptyIcon and tvEmptyTips directly.
     */
    public final LayoutFmStatusCommonEmptyBinding binding;

    public CommonEmptyLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates the layout with this view as parent before orientation and gravity are set; the
        // other two constructors do the same.
        binding = LayoutFmStatusCommonEmptyBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutFmStatusCommonEmptyBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutFmStatusCommonEmptyBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void showEmpty(int emptyIcon, String emptyTips) {
        // FMStatusLayout hides this view when it shows an error, so showing it again starts here.
        ViewUtils.show(this);
        // An icon id of 0 means no icon, so showEmpty(0, "No data") shows only the text.
        if (emptyIcon == 0) {
            ViewUtils.hide(binding.ivEmptyIcon);
        } else {
            ViewUtils.show(binding.ivEmptyIcon);
            binding.ivEmptyIcon.setImageResource(emptyIcon);
        }
        // Both null and "" hide the text view instead of showing a blank line.
        if (emptyTips == null || emptyTips.length() == 0) {
            ViewUtils.hide(binding.tvEmptyTips);
        } else {
            ViewUtils.show(binding.tvEmptyTips);
            binding.tvEmptyTips.setText(emptyTips);
        }
    }

    @Override
    public void hide() {
        // Hides the whole view, including both children.
        ViewUtils.hide(this);
    }

    @Override
    public View getView() {
        return this;
    }
}

package com.drarirel.veltania.appbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonEmptyBinding;

import views.ViewUtils;

/**
 * An empty-list view: an icon and a line of text, centred. The counterpart of VeltaNiaErrorView.
 */
public final class VeltaNiaEmptyView extends LinearLayout {

    public final LayoutFmStatusCommonEmptyBinding binding;

    public VeltaNiaEmptyView(Context context) {
        this(context, null);
    }

    public VeltaNiaEmptyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VeltaNiaEmptyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        binding = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /** An iconRes of 0 hides the icon, and null or empty text hides the text. */
    public final void setIconAndText(int iconRes, String text) {
        if (iconRes == 0) {
            ViewUtils.hide(binding.ivEmptyIcon);
        } else {
            ViewUtils.show(binding.ivEmptyIcon);
            binding.ivEmptyIcon.setImageResource(iconRes);
        }
        ViewUtils.setVisible(binding.tvEmptyTips, text != null && text.length() > 0);
        binding.tvEmptyTips.setText(text);
    }
}

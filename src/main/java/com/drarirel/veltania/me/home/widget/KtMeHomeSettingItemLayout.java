/*
 * A settings item view that inflates its generated binding into this ConstraintLayout and then
 * fills the binding's icon and label from XML attributes. The constructor does this through
 * applyAttributes, and setLabel can later replace the label text.
 */
package com.drarirel.veltania.me.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.LayoutMeHomeSettingItemKetianBinding;

public final class KtMeHomeSettingItemLayout extends ConstraintLayout {
    public static final KtMeHomeSettingItemLayoutCompanion Companion = new KtMeHomeSettingItemLayoutCompanion();

    public final LayoutMeHomeSettingItemKetianBinding binding;

    public static final class KtMeHomeSettingItemLayoutCompanion {
        public KtMeHomeSettingItemLayoutCompanion() {
        }

    }

    public KtMeHomeSettingItemLayout(Context context) {
        this(context, null);
    }

    public KtMeHomeSettingItemLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public KtMeHomeSettingItemLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The binding is inflated and assigned before applyAttributes runs, because
        // applyAttributes writes straight into the binding's views.
        LayoutMeHomeSettingItemKetianBinding binding = LayoutMeHomeSettingItemKetianBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        applyAttributes(context, attributeSet, defStyleAttr);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.KtMeHomeSettingItemLayout, defStyleAttr, 0);
        // If the icon attribute is missing, getResourceId returns 0, and that 0 is passed to
        // setImageResource unchanged.
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.KtMeHomeSettingItemLayout_ktsil_icon_src, 0);
        // If the label attribute is missing, getString returns null, and that null goes to
        // setText.
        String string = obtainStyledAttributes.getString(R.styleable.KtMeHomeSettingItemLayout_ktsil_label_text);
        // The TypedArray is recycled before the views are updated. This is fine because both
        // values have already been copied into locals, and nothing reads the array after recycle.
        obtainStyledAttributes.recycle();
        this.binding.ivIcon.setImageResource(resourceId);
        this.binding.tvLabel.setText(string);
    }

    public final void setLabel(String label) {
        this.binding.tvLabel.setText(label);
    }
}

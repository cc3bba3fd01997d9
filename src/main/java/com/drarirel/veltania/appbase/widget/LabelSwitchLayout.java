/*
 * A horizontal row that shows a text label beside a switch image, set up from XML attributes and
 * then driven by callers. The three-argument constructor inflates the child views and seeds the on
 * and off drawable ids. It then calls applyAttributes, which reads the label style and drawables
 * and pushes them through the public setters. The image holds no checked state of its own: callers
 * pass the state to setSwitchEnable and hear taps through setSwitchClickListener, so they must
 * track the state themselves.
 */
package com.drarirel.veltania.appbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.databinding.LayoutLabelSwitchBinding;
import com.dorrolia.baseui.widget.FMTextView;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import dimen.DimenUtil;

public final class LabelSwitchLayout extends LinearLayout {

    /**
     * These resource ids are read each time setSwitchEnable runs, so changing them does not
     * repaint the image until the next setSwitchEnable call.
     */
    public int mSwitchOnDrawable;
    public int mSwitchOffDrawable;

    /**
     * Every label and switch setter writes through this binding, so it must be assigned before any
     * setter runs.
     */
    public final LayoutLabelSwitchBinding binding;

    /**
     * Both shorter constructors chain to the three-argument one, so every creation path inflates
     * the views and applies attributes.
     */
    public LabelSwitchLayout(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LabelSwitchLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The constructor calls this once the binding exists. A later call re-reads the attributes and
     * overwrites the label style and both drawable ids.
     */
    public final void applyAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With a null attribute set, as from the one-argument constructor, every lookup below
        // returns its default.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LabelSwitchLayout, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026hLayout, defStyleAttr, 0)");
        int color = obtainStyledAttributes.getColor(R.styleable.LabelSwitchLayout_ls_label_textColor, -13421773);
        float dimension = obtainStyledAttributes.getDimension(R.styleable.LabelSwitchLayout_ls_label_textSize, DimenUtil.spToPx(14));
        String string = obtainStyledAttributes.getString(R.styleable.LabelSwitchLayout_ls_label_text);
        boolean bold = obtainStyledAttributes.getBoolean(R.styleable.LabelSwitchLayout_ls_label_bold, false);
        this.mSwitchOnDrawable = obtainStyledAttributes.getResourceId(R.styleable.LabelSwitchLayout_ls_switch_on_drawable, R.drawable.app_icon_switch_on);
        this.mSwitchOffDrawable = obtainStyledAttributes.getResourceId(R.styleable.LabelSwitchLayout_ls_switch_off_drawable, R.drawable.app_icon_switch_off);
        // Every value is first copied into a local, so the typed array can be recycled before the
        // setters run.
        obtainStyledAttributes.recycle();
        setLabelTextColor(color);
        setLabelTextSize(dimension);
        // A missing or empty ls_label_text hides the label, leaving only the switch in the row.
        setLabelText(string);
        setLabelBold(bold);
    }

    public final int getMSwitchOffDrawable() {
        return this.mSwitchOffDrawable;
    }

    public final int getMSwitchOnDrawable() {
        return this.mSwitchOnDrawable;
    }

    public final void setLabelBold(boolean bold) {
        if (bold) {
            this.binding.tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            this.binding.tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public final void setLabelText(String text) {
        this.binding.tvLabel.setText(text);
        // Null and empty are treated alike: the text is still set, then the label is hidden. Any
        // non-empty string, even whitespace, shows it.
        if (text == null || text.length() == 0) {
            FMTextView label = this.binding.tvLabel;
            Intrinsics.checkNotNullExpressionValue(label, "vb.tvLabel");
            ViewUtils.hide(label);
        } else {
            FMTextView label = this.binding.tvLabel;
            Intrinsics.checkNotNullExpressionValue(label, "vb.tvLabel");
            ViewUtils.show(label);
        }
    }

    public final void setLabelTextColor(int color) {
        this.binding.tvLabel.setTextColor(color);
    }

    public final void setLabelTextSize(float size) {
        // The unit is pixels, so a pixel value from getDimension is not scaled a
        // second time.
        this.binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public final void setMSwitchOffDrawable(int drawable) {
        this.mSwitchOffDrawable = drawable;
    }

    public final void setMSwitchOnDrawable(int drawable) {
        this.mSwitchOnDrawable = drawable;
    }

    /**
     * Only taps on the switch image reach the listener, not taps on the label or the row.
     */
    public final void setSwitchClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.binding.ivSwitch.setOnClickListener(onClickListener);
    }

    /**
     * Example: true shows mSwitchOnDrawable and false shows mSwitchOffDrawable. Changing the image
     * does not fire the click listener.
     */
    public final void setSwitchEnable(boolean enable) {
        this.binding.ivSwitch.setImageResource(enable ? this.mSwitchOnDrawable : this.mSwitchOffDrawable);
    }

    public LabelSwitchLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutLabelSwitchBinding viewBinding = LayoutLabelSwitchBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026chBinding::inflate, this)");
        this.binding = viewBinding;
        this.mSwitchOnDrawable = R.drawable.app_icon_switch_on;
        this.mSwitchOffDrawable = R.drawable.app_icon_switch_off;
        applyAttributes(context, attributeSet, defStyleAttr);
    }
}

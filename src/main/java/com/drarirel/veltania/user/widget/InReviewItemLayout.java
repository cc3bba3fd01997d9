/*
 * A horizontal row with a label, a value and an in-review marker, set from XML attributes or from
 * code. The one- and two-argument constructors delegate to the three-argument one, which inflates
 * the binding before reading iril_label_text and iril_value_text, so the setters find their views
 * ready. Both text setters hide their view when given null or empty text and show it otherwise.
 * setInReviewVisible toggles the marker separately.
 */
package com.drarirel.veltania.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutInReviewItemBinding;

import views.ViewUtils;

public final class InReviewItemLayout extends LinearLayout {

    public final LayoutInReviewItemBinding vb;

    public InReviewItemLayout(Context context) {
        this(context, null);
    }

    public InReviewItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InReviewItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before initAttributes, because its setters write into vb.
        vb = LayoutInReviewItemBinding.inflate(LayoutInflater.from(getContext()), this);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With a default style resource of 0, values come only from attrs and the defStyleAttr
        // theme attribute; an attribute that is not supplied reads as null.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.InReviewItemLayout, defStyleAttr, 0);
        String labelText = attributes.getString(R.styleable.InReviewItemLayout_iril_label_text);
        String inputText = attributes.getString(R.styleable.InReviewItemLayout_iril_value_text);
        // Recycled as soon as both strings are read, since the array is not needed by the setters.
        attributes.recycle();

        setLabelText(labelText);
        setValueText(inputText);

    }

    public final void setLabelText(String text) {
        vb.labelText.setText(text);
        // A missing attribute gives null, which TextUtils.isEmpty treats as empty, so the label
        // starts hidden.
        boolean empty = TextUtils.isEmpty(text);
        if (empty) {
            ViewUtils.hide(vb.labelText);
        } else {
            ViewUtils.show(vb.labelText);
        }
    }

    public final void setInReviewVisible(boolean visible) {
        ViewUtils.setVisible(vb.inReviewText, visible);
    }

    public final void setValueText(String text) {
        vb.valueText.setText(text);
        boolean empty = TextUtils.isEmpty(text);
        if (empty) {
            ViewUtils.hide(vb.valueText);
        } else {
            ViewUtils.show(vb.valueText);
        }
    }

    public final void setValueText(@StringRes int textId) {
        // An unknown id makes getString throw Resources.NotFoundException. The text is routed
        // through the String overload so the same hide-when-empty rule applies.
        String text = getResources().getString(textId);
        setValueText(text);
    }

    public final void setValueTextColor(@ColorInt int color) {
        vb.valueText.setTextColor(color);
    }
}

/*
 * Shows a user's gender icon and age in a horizontal badge whose background and icon follow the
 * gender. The constructors only inflate the children into this view and set orientation and
 * padding; the background is set only in updateGenderAndAge, so a badge that never receives that
 * call has no background from this class. updateGenderAndAge picks the drawables and then hands
 * the number to setAge, while setAge on its own changes only the text.
 */
package com.drarirel.veltania.appbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.databinding.LayoutUserGenderAgeInfoBinding;
import com.dorrolia.auth.EGender;

import dimen.DimenUtil;

public final class UserGenderAgeInfoLayout extends LinearLayout {

    /**
     * Binding for the inflated gender icon and age text, assigned once in whichever constructor
     * runs.
     */
    public final LayoutUserGenderAgeInfoBinding binding;

    public UserGenderAgeInfoLayout(Context context) {
        super(context);
        LayoutUserGenderAgeInfoBinding view = LayoutUserGenderAgeInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is asymmetric: 5dp on the left and 6dp on the right, with no vertical padding.
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(6), 0);
    }

    public UserGenderAgeInfoLayout(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
        LayoutUserGenderAgeInfoBinding view = LayoutUserGenderAgeInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(6), 0);
    }

    public UserGenderAgeInfoLayout(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutUserGenderAgeInfoBinding view = LayoutUserGenderAgeInfoBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(5), 0, DimenUtil.dpToPx(6), 0);
    }

    /**
     * Only a value equal to EGender.MALE's value selects the male drawables. Every other int,
     * including unknown or unset codes, takes the female branch.
     */
    public final void updateGenderAndAge(int gender,
                                         int age) {
        if (gender == EGender.MALE.getValue()) {
            setBackgroundResource(R.drawable.shape_user_info_gender_bg_male);
            binding.ivGender.setImageResource(R.drawable.user_info_icon_male);
        } else {
            setBackgroundResource(R.drawable.shape_user_info_gender_bg_female);
            binding.ivGender.setImageResource(R.drawable.user_info_icon_female);

        }
        // The age text is refreshed on every call, so one call updates both the gender styling and
        // the number.
        setAge(age);
    }

    /**
     * The age is shown as its plain decimal string with no range check: 0 shows "0" and -1 shows
     * "-1".
     */
    public final void setAge(int age) {
        binding.tvAge.setText(String.valueOf(age));
    }

}

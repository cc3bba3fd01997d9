/*
 * Gives typed access to the gender icon and age text of the gender/age info layout. inflate
 * attaches the layout into the given parent and binds the parent, so rootView is the parent. bind
 * looks up ivGender and then tvAge, and throws when either one is absent.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserGenderAgeInfoBinding {

    public final View rootView;

    public final FMImageView ivGender;

    public final FMTextView tvAge;

    public LayoutUserGenderAgeInfoBinding(View rootView, FMImageView ivGender, FMTextView tvAge) {
        this.rootView = rootView;
        this.ivGender = ivGender;
        this.tvAge = tvAge;
    }

    public static LayoutUserGenderAgeInfoBinding bind(View view) {
        // id tracks the lookup in progress, so if ivGender is missing, tvAge is never searched and
        // the message names ivGender.
        int id = R.id.ivGender;
        FMImageView ivGender = (FMImageView) ViewBindings.findChildViewById(view, id);
        if (ivGender != null) {
            id = R.id.tvAge;
            FMTextView tvAge = (FMTextView) ViewBindings.findChildViewById(view, id);
            if (tvAge != null) {
                return new LayoutUserGenderAgeInfoBinding(view, ivGender, tvAge);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutUserGenderAgeInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is rejected up front, because the layout is attached to it and then bound
        // from it.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_user_gender_age_info, viewGroup);
        return bind(viewGroup);
    }
}

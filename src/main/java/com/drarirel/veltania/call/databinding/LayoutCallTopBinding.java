/*
 * Inflates the call top bar layout into a given parent and exposes its disconnect, next and
 * put-away images, the recharge container and the diamond text. inflate attaches the views to the
 * parent and calls bind on it. bind returns a binding only when all five views are found, and
 * otherwise throws a NullPointerException naming the missing one.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallTopBinding {
    public final View rootView;
    public final FMImageView ivBtnDisconnect;
    public final FMImageView ivBtnNext;
    public final FMImageView ivPutAway;
    public final LinearLayout layoutRecharge;
    public final FMTextView tvDiamond;

    public LayoutCallTopBinding(View rootView, FMImageView ivBtnDisconnect, FMImageView ivBtnNext, FMImageView ivPutAway, LinearLayout layoutRecharge, FMTextView tvDiamond) {
        this.rootView = rootView;
        this.ivBtnDisconnect = ivBtnDisconnect;
        this.ivBtnNext = ivBtnNext;
        this.ivPutAway = ivPutAway;
        this.layoutRecharge = layoutRecharge;
        this.tvDiamond = tvDiamond;
    }

    public static LayoutCallTopBinding bind(View rootView) {
        // Five nested checks run in field order. id is overwritten before each lookup, so it
        // always names the view being searched for when one comes back null. For example, it names
        // ivPutAway when both button images exist but ivPutAway does not.
        int id = R.id.ivBtnDisconnect;
        FMImageView ivBtnDisconnect = (FMImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBtnDisconnect != null) {
            id = R.id.ivBtnNext;
            FMImageView ivBtnNext = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBtnNext != null) {
                id = R.id.ivPutAway;
                FMImageView ivPutAway = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivPutAway != null) {
                    id = R.id.layoutRecharge;
                    LinearLayout layoutRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutRecharge != null) {
                        id = R.id.tvDiamond;
                        FMTextView tvDiamond = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvDiamond != null) {
                            // All five lookups succeeded, so every field of the returned binding
                            // holds a non-null view.
                            return new LayoutCallTopBinding(rootView, ivBtnDisconnect, ivBtnNext, ivPutAway, layoutRecharge, tvDiamond);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutCallTopBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked first so that a null parent fails with the message parent instead of failing
        // inside the inflater.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_call_top, parent);
        return bind(parent);
    }
}

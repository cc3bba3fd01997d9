/*
 * Inflates the discount call window layout into a given parent and exposes eleven of its views:
 * the rounded avatar, the diamond icon, four containers and five texts. inflate attaches the views
 * to the parent and calls bind, which checks each id in field order. bind returns a binding only
 * when every view is present, and otherwise throws a NullPointerException naming the first id not
 * found.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutDiscountCallWindowBinding {
    public final View rootView;
    /**
     * ivAvatar is typed as RoundedImageView rather than FMImageView. The layout element for this
     * id must be that class or a subclass for the cast in bind to pass.
     */
    public final RoundedImageView ivAvatar;
    public final FMImageView ivDiamondIcon;
    /**
     * layoutBtnCall and layoutCard are FrameLayouts, layoutButton is a LinearLayout and
     * layoutContent is a ConstraintLayout. Each field's class is what bind casts to.
     */
    public final FrameLayout layoutBtnCall;
    public final LinearLayout layoutButton;
    public final FrameLayout layoutCard;
    public final ConstraintLayout layoutContent;
    public final FMTextView tvBtnCall;
    public final FMTextView tvBtnIgnore;
    public final FMTextView tvBtnSetting;
    public final FMTextView tvExpense;
    public final FMTextView tvOnline;

    /**
     * Stores the eleven views in parameter order without checks. Instances from bind have every
     * field non-null.
     */
    public LayoutDiscountCallWindowBinding(View rootView, RoundedImageView ivAvatar, FMImageView ivDiamondIcon, FrameLayout layoutBtnCall, LinearLayout layoutButton, FrameLayout layoutCard, ConstraintLayout layoutContent, FMTextView tvBtnCall, FMTextView tvBtnIgnore, FMTextView tvBtnSetting, FMTextView tvExpense, FMTextView tvOnline) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivDiamondIcon = ivDiamondIcon;
        this.layoutBtnCall = layoutBtnCall;
        this.layoutButton = layoutButton;
        this.layoutCard = layoutCard;
        this.layoutContent = layoutContent;
        this.tvBtnCall = tvBtnCall;
        this.tvBtnIgnore = tvBtnIgnore;
        this.tvBtnSetting = tvBtnSetting;
        this.tvExpense = tvExpense;
        this.tvOnline = tvOnline;
    }

    /**
     * id starts at ivAvatar and is replaced before each of the next ten lookups, so the throw at
     * the end always reports the view that returned null.
     */
    public static LayoutDiscountCallWindowBinding bind(View rootView) {
        int id = R.id.ivAvatar;
        RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar != null) {
            id = R.id.ivDiamondIcon;
            FMImageView ivDiamondIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDiamondIcon != null) {
                id = R.id.layoutBtnCall;
                FrameLayout layoutBtnCall = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutBtnCall != null) {
                    id = R.id.layoutButton;
                    LinearLayout layoutButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutButton != null) {
                        id = R.id.layoutCard;
                        FrameLayout layoutCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        // Example: with the avatar, icon, call button frame and button row present
                        // but layoutCard absent, the chain stops here and the message names
                        // layoutCard. The six later lookups never run.
                        if (layoutCard != null) {
                            id = R.id.layoutContent;
                            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutContent != null) {
                                id = R.id.tvBtnCall;
                                FMTextView tvBtnCall = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvBtnCall != null) {
                                    id = R.id.tvBtnIgnore;
                                    FMTextView tvBtnIgnore = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvBtnIgnore != null) {
                                        id = R.id.tvBtnSetting;
                                        FMTextView tvBtnSetting = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvBtnSetting != null) {
                                            id = R.id.tvExpense;
                                            // Only the last two texts remain; reaching this line
                                            // means nine of the eleven views were found.
                                            FMTextView tvExpense = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvExpense != null) {
                                                id = R.id.tvOnline;
                                                FMTextView tvOnline = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvOnline != null) {
                                                    return new LayoutDiscountCallWindowBinding(rootView, ivAvatar, ivDiamondIcon, layoutBtnCall, layoutButton, layoutCard, layoutContent, tvBtnCall, tvBtnIgnore, tvBtnSetting, tvExpense, tvOnline);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the failed id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutDiscountCallWindowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected before inflating. Otherwise the views are attached to parent,
        // and parent becomes rootView.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_discount_call_window, parent);
        return bind(parent);
    }
}

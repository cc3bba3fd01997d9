/*
 * Binds a reward item view made of an icon, a title frame, and name, num and tag texts. bind looks
 * up R.id.ivIcon, R.id.layoutTitle, R.id.tvName, R.id.tvNum and R.id.tvTag in that order. It stops
 * at the first one that is absent and throws with its resource name. inflate attaches
 * layout_first_recharge_reward_item to the given parent and binds that parent.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutGarteViaRewardItemBinding {

    public final FMImageView iconImage;

    public final FMTextView nameText;

    public final FMTextView numText;

    public final View rootView;

    /**
     * Named titleLayout but typed FrameLayout, matching the cast bind applies to R.id.layoutTitle.
     */
    public final FrameLayout titleLayout;

    public final FMTextView tagText;

    /**
     * Argument order matches bind's lookup order, not the field declaration order. All five views
     * are stored as given.
     */
    public LayoutGarteViaRewardItemBinding(View view, FMImageView iconImage, FrameLayout frameLayout, FMTextView nameText, FMTextView numText, FMTextView tagText) {
        this.rootView = view;
        this.iconImage = iconImage;
        this.titleLayout = frameLayout;
        this.nameText = nameText;
        this.numText = numText;
        this.tagText = tagText;
    }

    public static LayoutGarteViaRewardItemBinding bind(View view) {
        int viewId = R.id.ivIcon;
        FMImageView iconImage = (FMImageView) ViewBindings.findChildViewById(view, viewId);
        if (iconImage != null) {
            viewId = R.id.layoutTitle;
            // Here R.id.layoutTitle must be a FrameLayout. A LinearLayout under this id would fail
            // the cast with a ClassCastException.
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (frameLayout != null) {
                viewId = R.id.tvName;
                FMTextView nameText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                if (nameText != null) {
                    viewId = R.id.tvNum;
                    FMTextView numText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                    if (numText != null) {
                        viewId = R.id.tvTag;
                        FMTextView tagText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                        if (tagText != null) {
                            return new LayoutGarteViaRewardItemBinding(view, iconImage, frameLayout, nameText, numText, tagText);
                        }
                    }
                }
            }
        }
        // For example, with the icon and title frame present but R.id.tvName missing, viewId was
        // last set to tvName and the message names it. The later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutGarteViaRewardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_first_recharge_reward_item, viewGroup);
        return bind(viewGroup);
    }
}

/*
 * Binds the reward panel of layout_first_recharge_reward: a background image, two title icons, a
 * reward row, a title row, a tips text and two title texts. bind walks eight ids from R.id.ivBg to
 * R.id.tvTitle, nesting each lookup inside the success of the previous one. It builds the binding
 * only when all eight are present. inflate attaches the layout to the given parent and binds
 * against that parent, which becomes rootView.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of layout_first_recharge_reward. titleText and subTitleText are image views
 * bound from R.id.ivTitleIconLeft and R.id.ivTitleIconRight. The text views come from R.id.tvTitle
 * and R.id.tvSubTitle.
 */
public final class LayoutGarteViaRewardBinding {

    public final FMImageView backgroundImage;

    public final LinearLayout rewardLayout;

    public final FMTextView rewardTipsText;

    public final View rootView;

    public final FMImageView subTitleText;

    public final LinearLayout titleLayout;

    public final FMImageView titleText;

    /**
     * Holds the view bound from R.id.tvTitle.
     */
    public final FMTextView titleTextView;

    /**
     * Holds the view bound from R.id.tvSubTitle, not a second title view.
     */
    public final FMTextView titleTextView2;

    /**
     * The last two parameters take the subtitle text before the title text, the reverse of how the
     * fields are declared. bind passes tvSubTitle's view and then tvTitle's view, so swapping the
     * two arguments would put the subtitle view in titleTextView with no error.
     */
    public LayoutGarteViaRewardBinding(View view, FMImageView backgroundImage, FMImageView titleText, FMImageView subTitleText, LinearLayout linearLayout, LinearLayout linearLayout2, FMTextView rewardTipsText, FMTextView titleTextView2, FMTextView titleTextView) {
        this.rootView = view;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.rewardLayout = linearLayout;
        this.titleLayout = linearLayout2;
        this.rewardTipsText = rewardTipsText;
        this.titleTextView = titleTextView;
        this.titleTextView2 = titleTextView2;
    }

    public static LayoutGarteViaRewardBinding bind(View view) {
        // The lookup order here fixes which id a failure reports. For example, with both
        // tvSubTitle and tvTitle absent, the message names tvSubTitle, because tvTitle is never
        // searched.
        int viewId = R.id.ivBg;
        FMImageView backgroundImage = (FMImageView) ViewBindings.findChildViewById(view, viewId);
        if (backgroundImage != null) {
            viewId = R.id.ivTitleIconLeft;
            FMImageView titleText = (FMImageView) ViewBindings.findChildViewById(view, viewId);
            if (titleText != null) {
                viewId = R.id.ivTitleIconRight;
                FMImageView subTitleText = (FMImageView) ViewBindings.findChildViewById(view, viewId);
                if (subTitleText != null) {
                    viewId = R.id.layoutReward;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (linearLayout != null) {
                        viewId = R.id.layoutTitle;
                        // R.id.layoutTitle is cast to LinearLayout here, but
                        // LayoutGarteViaRewardItemBinding casts the same id to FrameLayout.
                        // The type is set per layout.
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                        if (linearLayout2 != null) {
                            viewId = R.id.tvRewardTips;
                            FMTextView rewardTipsText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                            if (rewardTipsText != null) {
                                viewId = R.id.tvSubTitle;
                                FMTextView titleTextView2 = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                if (titleTextView2 != null) {
                                    viewId = R.id.tvTitle;
                                    FMTextView titleTextView = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                    if (titleTextView != null) {
                                        return new LayoutGarteViaRewardBinding(view, backgroundImage, titleText, subTitleText, linearLayout, linearLayout2, rewardTipsText, titleTextView2, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. The message appends the resource name of that one id,
        // not a list of every missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutGarteViaRewardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate with a non-null parent attaches the inflated views to it, which
        // is why bind can find them by searching the parent.
        layoutInflater.inflate(R.layout.layout_first_recharge_reward, viewGroup);
        return bind(viewGroup);
    }
}

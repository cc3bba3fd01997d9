/*
 * A reward item view that inflates its layout into itself and shows one GarteViaReward as an icon,
 * a name, a count and an optional tag. GarteViaRewardLayout builds one of these for each reward
 * and fills it with setData; setIconSize only changes the icon's size and leaves the content
 * alone.
 */
package com.drarirel.veltania.pay.garteVia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.GarteViaReward;
import com.drarirel.veltania.pay.databinding.LayoutGarteViaRewardItemBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import views.ViewUtils;

import image.ImageLoader;

public final class GarteViaRewardItemLayout extends ConstraintLayout {

    public final LayoutGarteViaRewardItemBinding binding;

    public GarteViaRewardItemLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaRewardItemBinding viewBinding = LayoutGarteViaRewardItemBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    public GarteViaRewardItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaRewardItemBinding viewBinding = LayoutGarteViaRewardItemBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    public GarteViaRewardItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaRewardItemBinding viewBinding = LayoutGarteViaRewardItemBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    /**
     * Writes the width and height, in pixels, into the icon's current layout params object rather
     * than assigning a new params object.
     */
    public final void setIconSize(int width, int height) {
        binding.iconImage.getLayoutParams().width = width;
        binding.iconImage.getLayoutParams().height = height;
    }

    public final void setData(GarteViaReward garteViaReward) {
        FMImageView iconView = binding.iconImage;
        ImageLoader.loadImage(iconView, garteViaReward.getIcon());
        binding.nameText.setText(garteViaReward.getName());
        // The count is prefixed with a plus sign, so a num of 5 shows as +5.
        binding.numText.setText("+" + garteViaReward.getNum());
        // The tag text is always set, even when empty; the visibility call below then shows the
        // tag view only when the tag is non-null and non-empty.
        binding.tagText.setText(garteViaReward.getTag());
        FMTextView tagView = binding.tagText;
        CharSequence tag = garteViaReward.getTag();
        ViewUtils.setVisible(tagView, tag != null && tag.length() > 0);
    }
}

/*
 * A goods card view that shows the title, subtitle, reward tips and background image of one
 * DiamondGoods and lays its rewards out in a row. bindGoods clears that row and rebuilds it,
 * creating one GarteViaRewardItemLayout per reward through createRewardView and inserting spacer
 * views between them. Every call starts from an empty row, so the card can be bound again to other
 * goods without leftover reward views.
 */
package com.drarirel.veltania.pay.garteVia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.appbase.biz.pay.pojo.GarteViaReward;
import com.drarirel.veltania.pay.databinding.LayoutGarteViaRewardBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import views.TextViewUtils;

import dimen.DimenUtil;

import image.ImageLoader;

public final class GarteViaRewardLayout extends ConstraintLayout {

    public final LayoutGarteViaRewardBinding binding;

    public GarteViaRewardLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaRewardBinding viewBinding = LayoutGarteViaRewardBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    public GarteViaRewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaRewardBinding viewBinding = LayoutGarteViaRewardBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    public GarteViaRewardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaRewardBinding viewBinding = LayoutGarteViaRewardBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    /**
     * Builds a fresh item view on each call; nothing is reused between rewards or between
     * bindings.
     */
    public final View createRewardView(GarteViaReward garteViaReward) {
        Context context = getContext();
        GarteViaRewardItemLayout garteViaRewardItemLayout = new GarteViaRewardItemLayout(context);
        garteViaRewardItemLayout.setData(garteViaReward);
        return garteViaRewardItemLayout;
    }

    public final void bindGoods(int position, DiamondGoods goods) {
        binding.titleTextView.setText(goods.getTitle());
        FMTextView subTitleView = binding.titleTextView2;
        String subTitle = goods.getSubTitle();
        // A null subtitle is passed on as an empty string.
        TextViewUtils.setText(subTitleView, subTitle == null ? "" : subTitle);
        binding.rewardTipsText.setText(goods.getRewardTips());
        FMImageView backgroundView = binding.backgroundImage;
        ImageLoader.loadImage(backgroundView, goods.getBackground());
        // Clearing first is what lets bindGoods run again on the same view; without it the old
        // rewards and spacers would stay in the row ahead of the new ones.
        binding.rewardLayout.removeAllViews();
        int index = 0;
        for (Object obj : goods.getRewardList()) {
            int nextIndex = index + 1;
            GarteViaReward garteViaReward = (GarteViaReward) obj;
            // Each reward item is a 77 dp square, converted to pixels for its layout params.
            int dpToPx = DimenUtil.dpToPx(77.0f);
            View createRewardView = createRewardView(garteViaReward);
            binding.rewardLayout.addView(createRewardView, new LinearLayout.LayoutParams(dpToPx, dpToPx));
            // More than two rewards share the row evenly; otherwise they are separated by a fixed gap
            if (goods.getRewardList().size() > 2) {
                // Spacers go only after items that are not last, so 3 rewards give item, spacer,
                // item, spacer, item, and the two weight-1 spacers split the leftover width
                // equally.
                if (index < goods.getRewardList().size() - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 1);
                    layoutParams.weight = 1.0f;
                    binding.rewardLayout.addView(new View(getContext()), layoutParams);
                }
            } else if (index < goods.getRewardList().size() - 1) {
                // With two rewards the fixed 20 dp gap gives item, gap, item; a single reward gets
                // no spacer at all.
                LinearLayout.LayoutParams gapParams = new LinearLayout.LayoutParams(DimenUtil.dpToPx(20), 1);
                binding.rewardLayout.addView(new View(getContext()), gapParams);
            }
            index = nextIndex;
        }
    }
}

/*
 * Shows a horizontal list of rewards and hides itself when there are none. setData decides
 * visibility from the list and, when there is data, puts a fresh GarteViaRewardAdapter on the
 * recycler view on each call. Each constructor sets the horizontal layout manager once.
 */
package com.drarirel.veltania.pay.diamondpurchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.appbase.biz.pay.pojo.GarteViaReward;
import com.drarirel.veltania.pay.databinding.AdapterDiamondRewardListBinding;

import gartevia.GarteViaRewardAdapter;

import java.util.List;

import views.ViewUtils;

public final class DiamondPurchaseRewardDetailLayout extends ConstraintLayout {

    public final AdapterDiamondRewardListBinding binding;

    public DiamondPurchaseRewardDetailLayout(Context context) {
        super(context);
        // The third argument attaches the inflated views to this layout straight away.
        binding = AdapterDiamondRewardListBinding.inflate(LayoutInflater.from(getContext()), this, true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

    }

    public DiamondPurchaseRewardDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AdapterDiamondRewardListBinding.inflate(LayoutInflater.from(getContext()), this, true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

    }

    public DiamondPurchaseRewardDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AdapterDiamondRewardListBinding.inflate(LayoutInflater.from(getContext()), this, true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

    }



    /**
     * A null or empty list hides the whole layout and leaves the previous adapter in place; a
     * non-empty list shows the layout and replaces the adapter rather than updating the old one.
     */
    public final void setData(List<GarteViaReward> list) {
        if (list != null && !list.isEmpty()) {
            ViewUtils.show(this);
            final GarteViaRewardAdapter adapter = new GarteViaRewardAdapter();
            adapter.setNewData(list);
            binding.recyclerView.setAdapter(adapter);
        } else {
            ViewUtils.hide(this);
        }
    }
}

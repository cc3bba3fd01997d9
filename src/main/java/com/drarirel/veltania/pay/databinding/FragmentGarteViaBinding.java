/*
 * Binds the fragment_first_recharge layout into a holder of its ConstraintLayout root, a close
 * icon, content and goods containers, a purchase-button layout, a reward layout and a title row.
 * inflate creates the tree and hands it to bind, which resolves the six id-based children in order
 * and throws on the first missing one. rootLayout has no lookup of its own: it is the root view,
 * so it and rootView refer to the same object.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseButtonLayout;
import com.drarirel.veltania.pay.garteVia.widget.GarteViaRewardLayout;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentGarteViaBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivBtnClose;

  public final ConstraintLayout layoutContent;

  public final LinearLayout layoutGoods;

  public final ConstraintLayout rootLayout;

  public final DiamondPurchaseButtonLayout layoutPurchaseButton;

  public final GarteViaRewardLayout layoutReward;

  public final LinearLayout layoutTitle;

  public FragmentGarteViaBinding(ConstraintLayout rootView,
      FMImageView ivBtnClose, ConstraintLayout layoutContent,
      LinearLayout layoutGoods, ConstraintLayout rootLayout,
      DiamondPurchaseButtonLayout layoutPurchaseButton,
      GarteViaRewardLayout layoutReward, LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.layoutContent = layoutContent;
    this.layoutGoods = layoutGoods;
    this.rootLayout = rootLayout;
    this.layoutPurchaseButton = layoutPurchaseButton;
    this.layoutReward = layoutReward;
    this.layoutTitle = layoutTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only after inflation and only if attachToParent is true, in which
   * case parent must be non-null.
   */
  public static FragmentGarteViaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGarteViaBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.ivBtnClose;
      FMImageView ivBtnClose = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutGoods;
      LinearLayout layoutGoods = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      // rootLayout is the root cast to ConstraintLayout rather than a looked-up child, so it
      // cannot be missing; a root of another type throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.layoutPurchaseButton;
      // The custom layout classes must match the layout file: a view of another class under
      // layoutPurchaseButton or layoutReward fails these casts.
      DiamondPurchaseButtonLayout layoutPurchaseButton = (DiamondPurchaseButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseButton == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      GarteViaRewardLayout layoutReward = (GarteViaRewardLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as rootLayout, so both
      // fields are equal.
      return new FragmentGarteViaBinding((ConstraintLayout) rootView, ivBtnClose, layoutContent,
          layoutGoods, rootLayout, layoutPurchaseButton, layoutReward, layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

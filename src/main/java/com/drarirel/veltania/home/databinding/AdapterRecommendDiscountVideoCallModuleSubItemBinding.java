/*
 * Wraps one inflated sub-item layout and keeps typed references to the root and its five child
 * views, so callers use fields instead of repeated lookups. inflate builds the view tree and
 * always hands it to bind. bind can also be called alone on a view that was inflated elsewhere.
 * All fields are final and set once in the constructor, and bind throws instead of returning a
 * holder if any required child is absent.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterRecommendDiscountVideoCallModuleSubItemBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView ivIcon;

  public final FMImageView ivOnlineTag;

  public final FMImageView tvDiamondIcon;

  public final FMTextView tvFree;

  public final FMTextView tvPrice;

  public AdapterRecommendDiscountVideoCallModuleSubItemBinding(
      ConstraintLayout rootView, RoundedImageView ivIcon,
      FMImageView ivOnlineTag, FMImageView tvDiamondIcon,
      FMTextView tvFree, FMTextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivOnlineTag = ivOnlineTag;
    this.tvDiamondIcon = tvDiamondIcon;
    this.tvFree = tvFree;
    this.tvPrice = tvPrice;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterRecommendDiscountVideoCallModuleSubItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the item's own root while still
    // using parent to create its layout params; attaching happens separately below, so the
    // returned view is always the item and never the parent.
    View root = inflater.inflate(R.layout.adapter_recommend_discount_video_call_module_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterRecommendDiscountVideoCallModuleSubItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the child just
    // tried; for example, if ivIcon and ivOnlineTag are found but tvDiamondIcon is null, id equals
    // R.id.tvDiamondIcon and the message names it.
    missingId: {
      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivOnlineTag;
      FMImageView ivOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineTag == null) {
        break missingId;
      }

      id = R.id.tvDiamondIcon;
      FMImageView tvDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondIcon == null) {
        break missingId;
      }

      id = R.id.tvFree;
      FMTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      FMTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new AdapterRecommendDiscountVideoCallModuleSubItemBinding((ConstraintLayout) rootView,
          ivIcon, ivOnlineTag, tvDiamondIcon, tvFree, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

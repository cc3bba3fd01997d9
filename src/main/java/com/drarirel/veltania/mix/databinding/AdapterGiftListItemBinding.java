/*
 * Binds one gift list item, a ConstraintLayout holding two images, name and price text views and a
 * plain View named vLimitLayout. Callers get an instance through inflate or through bind on a view
 * that is already inflated. bind performs five lookups in order, and the first one that returns
 * null decides which id the exception reports.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterGiftListItemBinding {
  public final ConstraintLayout root;

  public final FMImageView ivGiftTag;

  public final FMImageView ivIcon;

  public final FMTextView tvName;

  public final FMTextView tvPrice;

  public final View vLimitLayout;

  public AdapterGiftListItemBinding(ConstraintLayout rootView,
      FMImageView ivGiftTag, FMImageView ivIcon, FMTextView tvName,
      FMTextView tvPrice, View vLimitLayout) {
    this.root = rootView;
    this.ivGiftTag = ivGiftTag;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.vLimitLayout = vLimitLayout;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static AdapterGiftListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_gift_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if both ivIcon and tvPrice are missing, the block breaks at ivIcon. id still holds
   * R.id.ivIcon, so only that name appears in the message, and tvPrice is never looked up.
   */
  public static AdapterGiftListItemBinding bind(View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivGiftTag;
      // Each cast to the expected widget type throws ClassCastException if the layout gives this
      // id to a view of another class.
      FMImageView ivGiftTag = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTag == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      FMImageView ivIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      FMTextView tvPrice = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vLimitLayout;
      View vLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLimitLayout == null) {
        break missingId;
      }

      return new AdapterGiftListItemBinding((ConstraintLayout) rootView, ivGiftTag, ivIcon, tvName,
          tvPrice, vLimitLayout);
    }
    // getResourceName turns the numeric id into a full resource name of the form
    // package:type/entry, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a user-list item layout made of a ConstraintLayout root and eight
 * children: two images, a location container, an avatar and four text views. inflate produces the
 * tree and always delegates to bind, which resolves the eight children in a fixed order. A holder
 * is built only when all eight are present. Callers that already have an inflated root, such as a
 * reused row, can call bind directly.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterUserListDiscountItemBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivDiamondIcon;

  public final FMImageView ivVideoCallTag;

  public final LinearLayout layoutLocation;

  public final RoundedImageView rivAvatar;

  public final FMTextView tvLocation;

  public final FMTextView tvName;

  public final FMTextView tvOnline;

  public final FMTextView tvPrice;

  public AdapterUserListDiscountItemBinding(ConstraintLayout rootView,
      FMImageView ivDiamondIcon, FMImageView ivVideoCallTag,
      LinearLayout layoutLocation, RoundedImageView rivAvatar,
      FMTextView tvLocation, FMTextView tvName, FMTextView tvOnline,
      FMTextView tvPrice) {
    this.rootView = rootView;
    this.ivDiamondIcon = ivDiamondIcon;
    this.ivVideoCallTag = ivVideoCallTag;
    this.layoutLocation = layoutLocation;
    this.rivAvatar = rivAvatar;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvPrice = tvPrice;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterUserListDiscountItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while parent still supplies
    // its layout params; the optional addView then attaches it, so the bound view is always the
    // item and never the parent.
    View root = inflater.inflate(R.layout.adapter_user_list_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUserListDiscountItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id set to the
    // lookup that failed; for example, if ivDiamondIcon is found but ivVideoCallTag is not, the
    // error names ivVideoCallTag, and the six later children are never searched.
    missingId: {
      id = R.id.ivDiamondIcon;
      FMImageView ivDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoCallTag;
      FMImageView ivVideoCallTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallTag == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      FMTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      FMTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      FMTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all eight children were found.
      return new AdapterUserListDiscountItemBinding((ConstraintLayout) rootView, ivDiamondIcon,
          ivVideoCallTag, layoutLocation, rivAvatar, tvLocation, tvName, tvOnline, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

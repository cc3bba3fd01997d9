/*
 * Binds the views of one discount list item: an avatar, a video-call tag, a location row with its
 * text, and name, online and price texts under a ConstraintLayout root. inflate creates the item
 * view and optionally attaches it, then bind resolves each child by id in a fixed order. A binding
 * is returned only when all seven children are found; otherwise bind throws with the name of the
 * first missing one.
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

public final class KtAdapterUserListDiscountItemBinding {

  public final ConstraintLayout rootView;

  public final FMImageView ivVideoCallTag;

  /**
   * Container for the location row; tvLocation is resolved separately, from the item root like
   * every other field.
   */
  public final LinearLayout layoutLocation;

  public final RoundedImageView rivAvatar;

  public final FMTextView tvLocation;

  public final FMTextView tvName;

  public final FMTextView tvOnline;

  public final FMTextView tvPrice;

  public KtAdapterUserListDiscountItemBinding(ConstraintLayout rootView,
      FMImageView ivVideoCallTag, LinearLayout layoutLocation, RoundedImageView rivAvatar,
      FMTextView tvLocation, FMTextView tvName, FMTextView tvOnline, FMTextView tvPrice) {
    this.rootView = rootView;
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

  public static KtAdapterUserListDiscountItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view gets the parent's layout params but is left unattached,
    // so the caller can add it to the list itself.
    View root = inflater.inflate(R.layout.kt_adapter_user_list_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KtAdapterUserListDiscountItemBinding bind(View rootView) {
    int id;
    // Seven lookups in order; id is set before each so the error after the block names the first
    // view that came back null, e.g. rivAvatar if the tag and location row exist but the avatar
    // does not.
    missingId: {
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

      return new KtAdapterUserListDiscountItemBinding((ConstraintLayout) rootView, ivVideoCallTag,
          layoutLocation, rivAvatar, tvLocation, tvName, tvOnline, tvPrice);
    }
    // Converts the failing id to its readable package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

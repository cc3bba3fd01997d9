/*
 * Holds typed references to a user-list item layout: the root ConstraintLayout and seven children
 * found by id. inflate creates the view tree and passes it to bind. bind can also be used on a
 * root inflated some other way, such as a recycled item view. bind checks the seven children in a
 * fixed order and throws on the first one missing, so an instance returned by bind has no null
 * field.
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

public final class AdapterUserListBeautyItemBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivBtnGreeting;

  public final LinearLayout layoutLocation;

  public final RoundedImageView rivAvatar;

  public final FMTextView tvInfo;

  public final FMTextView tvLocation;

  public final FMTextView tvName;

  public final FMTextView tvOnline;

  public AdapterUserListBeautyItemBinding(ConstraintLayout rootView,
      FMImageView ivBtnGreeting, LinearLayout layoutLocation,
      RoundedImageView rivAvatar, FMTextView tvInfo,
      FMTextView tvLocation, FMTextView tvName, FMTextView tvOnline) {
    this.rootView = rootView;
    this.ivBtnGreeting = ivBtnGreeting;
    this.layoutLocation = layoutLocation;
    this.rivAvatar = rivAvatar;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterUserListBeautyItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root and still lets parent create its layout
    // params; when attachment is requested it goes through addView, so bind always receives the
    // item view rather than the parent.
    View root = inflater.inflate(R.layout.adapter_user_list_beauty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUserListBeautyItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks here and control falls to the throw below, with id still holding
    // the id just tried; if tvName is missing, the five lookups before it succeeded and id equals
    // R.id.tvName when the message is built.
    missingId: {
      id = R.id.ivBtnGreeting;
      FMImageView ivBtnGreeting = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGreeting == null) {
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

      id = R.id.tvInfo;
      FMTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; a different root type passed to
      // bind ends in ClassCastException here rather than in a missing-view error.
      return new AdapterUserListBeautyItemBinding((ConstraintLayout) rootView, ivBtnGreeting,
          layoutLocation, rivAvatar, tvInfo, tvLocation, tvName, tvOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

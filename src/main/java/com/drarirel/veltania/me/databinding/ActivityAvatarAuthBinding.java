/*
 * Binds the avatar-auth layout. inflate builds R.layout.activity_avatar_auth without attaching it,
 * adds it to parent only on request, then bind resolves six child views by id into final fields
 * next to the ConstraintLayout root. bind either returns a complete binding or throws. Beyond
 * these references there is no state, and each instance refers to one inflated tree only.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAvatarAuthBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView ivAvatar;

  /**
   * Holds the view with id ivBtnBack; authButtonText holds tvBtnAuth and titleText holds tvTitle.
   */
  public final FMImageView backButton;

  public final LinearLayout layoutRealPeople;

  public final FMTextView authButtonText;

  public final FMTextView tvSamePeopleTips;

  /**
   * Typed as a plain TextView, unlike the FMTextView fields, so the tvTitle entry in the layout
   * must be a TextView or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  public final TextView titleText;

  public ActivityAvatarAuthBinding(ConstraintLayout rootView,
      RoundedImageView ivAvatar, FMImageView ivBtnBack,
      LinearLayout layoutRealPeople, FMTextView tvBtnAuth,
      FMTextView tvSamePeopleTips, TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.backButton = ivBtnBack;
    this.layoutRealPeople = layoutRealPeople;
    this.authButtonText = tvBtnAuth;
    this.tvSamePeopleTips = tvSamePeopleTips;
    this.titleText = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAvatarAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it even when the root is
    // not attached.
    View root = inflater.inflate(R.layout.activity_avatar_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAvatarAuthBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only the first missing id in this order is reported; with tvBtnAuth and tvTitle both
      // absent, the message names tvBtnAuth.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBtnBack;
      FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.layoutRealPeople;
      LinearLayout layoutRealPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealPeople == null) {
        break missingId;
      }

      id = R.id.tvBtnAuth;
      FMTextView tvBtnAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAuth == null) {
        break missingId;
      }

      id = R.id.tvSamePeopleTips;
      FMTextView tvSamePeopleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSamePeopleTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAvatarAuthBinding((ConstraintLayout) rootView, ivAvatar, ivBtnBack,
          layoutRealPeople, tvBtnAuth, tvSamePeopleTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

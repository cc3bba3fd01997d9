/*
 * Binds the root and ten child views of the activity_intimacy_privilege_level_info layout, among
 * them two avatar images, an animation view, a nested ConstraintLayout and a list. inflate builds
 * the layout without attaching it, optionally adds it to the parent, then hands the root to bind.
 * bind looks up every child in a fixed order. It either returns a binding with every field set or
 * throws an exception naming the first id it could not find.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityIntimacyPrivilegeLevelInfoBinding {
  public final ConstraintLayout rootView;

  public final FMImageView backButton;

  public final FMImageView intimacyCenterImage;

  public final LottieAnimationView intimacyAnimation;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView. Both have the same type, so
   * getRoot, not this field, gives the top of the layout.
   */
  public final ConstraintLayout intimacyLayout;

  public final RoundedImageView avatarMe;

  public final RoundedImageView avatarUser;

  public final FMRecyclerView recyclerView;

  public final FMTextView intimacyText;

  public final FMTextView intimacyLabel;

  public final FMTextView tipsText;

  public ActivityIntimacyPrivilegeLevelInfoBinding(ConstraintLayout rootView,
      FMImageView backButton, FMImageView intimacyCenterImage,
      LottieAnimationView intimacyAnimation, ConstraintLayout intimacyLayout,
      RoundedImageView avatarMe, RoundedImageView avatarUser,
      FMRecyclerView recyclerView, FMTextView intimacyText,
      FMTextView intimacyLabel, FMTextView tipsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.intimacyCenterImage = intimacyCenterImage;
    this.intimacyAnimation = intimacyAnimation;
    this.intimacyLayout = intimacyLayout;
    this.avatarMe = avatarMe;
    this.avatarUser = avatarUser;
    this.recyclerView = recyclerView;
    this.intimacyText = intimacyText;
    this.intimacyLabel = intimacyLabel;
    this.tipsText = tipsText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityIntimacyPrivilegeLevelInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView, since the root is
    // created detached and added afterwards.
    View root = inflater.inflate(R.layout.activity_intimacy_privilege_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntimacyPrivilegeLevelInfoBinding bind(View rootView) {
    int id;
    // Each lookup below either breaks out of this labelled block or falls through to the next.
    // Only when all ten succeed does control reach the return, so no binding is built with a null
    // field.
    missingId: {
      id = R.id.ivBack;
      FMImageView backButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivIntimacyCenter;
      FMImageView intimacyCenterImage = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (intimacyCenterImage == null) {
        break missingId;
      }

      id = R.id.lavIntimacy;
      // Each cast assumes the layout declares the id with this class or a subclass. A mismatch
      // throws ClassCastException here, not the missing-view exception.
      LottieAnimationView intimacyAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (intimacyAnimation == null) {
        break missingId;
      }

      id = R.id.layoutIntimacy;
      ConstraintLayout intimacyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (intimacyLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatarMe;
      RoundedImageView avatarMe = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarMe == null) {
        break missingId;
      }

      id = R.id.rivAvatarUser;
      RoundedImageView avatarUser = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarUser == null) {
        break missingId;
      }

      id = R.id.rv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      FMTextView intimacyText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (intimacyText == null) {
        break missingId;
      }

      id = R.id.tvIntimacyLabel;
      FMTextView intimacyLabel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (intimacyLabel == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FMTextView tipsText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, because the view handed to bind is itself the
      // layout's top view.
      return new ActivityIntimacyPrivilegeLevelInfoBinding((ConstraintLayout) rootView, backButton,
          intimacyCenterImage, intimacyAnimation, intimacyLayout, avatarMe, avatarUser, recyclerView,
          intimacyText, intimacyLabel, tipsText);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the full
    // resource name, which ends in id/tvTips when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

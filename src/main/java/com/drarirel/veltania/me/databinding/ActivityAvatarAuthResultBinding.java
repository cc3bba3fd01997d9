/*
 * Binds the avatar-auth-result layout. inflate creates R.layout.activity_avatar_auth_result and
 * attaches it on request, and bind finds ten required children: the current and new avatar images,
 * the result icon and texts, two layouts and two labels. It stores them in final fields next to
 * the ConstraintLayout root. Any absent id stops bind with a NullPointerException naming that id,
 * so adding or removing a view in the layout means editing the fields, the constructor and bind
 * together.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAvatarAuthResultBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivAuthResult;

  /**
   * ivCurrAvatar and ivNewAvatar share the RoundedImageView type, so swapping their ids in the
   * layout would still bind and would show each avatar in the other's place.
   */
  public final RoundedImageView ivCurrAvatar;

  public final RoundedImageView ivNewAvatar;

  public final LinearLayout layoutRealPeople;

  public final LinearLayout layoutResult;

  /**
   * authReasonText, authResultText and authButtonText hold the views with ids tvAuthReason,
   * tvAuthResult and tvBtnAuth; the other fields keep their id names.
   */
  public final FMTextView authReasonText;

  public final FMTextView authResultText;

  public final FMTextView authButtonText;

  public final FMTextView tvCurrAvatarLabel;

  public final FMTextView tvNewAvatarLabel;

  /**
   * Takes the views in the same order as bind looks them up and stores each one without checks, so
   * calling it directly with nulls gives a binding that bind itself would never return.
   */
  public ActivityAvatarAuthResultBinding(ConstraintLayout rootView,
      FMImageView ivAuthResult, RoundedImageView ivCurrAvatar,
      RoundedImageView ivNewAvatar, LinearLayout layoutRealPeople,
      LinearLayout layoutResult, FMTextView tvAuthReason,
      FMTextView tvAuthResult, FMTextView tvBtnAuth,
      FMTextView tvCurrAvatarLabel, FMTextView tvNewAvatarLabel) {
    this.rootView = rootView;
    this.ivAuthResult = ivAuthResult;
    this.ivCurrAvatar = ivCurrAvatar;
    this.ivNewAvatar = ivNewAvatar;
    this.layoutRealPeople = layoutRealPeople;
    this.layoutResult = layoutResult;
    this.authReasonText = tvAuthReason;
    this.authResultText = tvAuthResult;
    this.authButtonText = tvBtnAuth;
    this.tvCurrAvatarLabel = tvCurrAvatarLabel;
    this.tvNewAvatarLabel = tvNewAvatarLabel;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAvatarAuthResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_avatar_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAvatarAuthResultBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ten lookups in this order; with layoutResult and tvAuthReason both absent, the break
      // happens at layoutResult and only that id is named.
      id = R.id.ivAuthResult;
      FMImageView ivAuthResult = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthResult == null) {
        break missingId;
      }

      id = R.id.ivCurrAvatar;
      RoundedImageView ivCurrAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrAvatar == null) {
        break missingId;
      }

      id = R.id.ivNewAvatar;
      RoundedImageView ivNewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNewAvatar == null) {
        break missingId;
      }

      id = R.id.layoutRealPeople;
      LinearLayout layoutRealPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealPeople == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.tvAuthReason;
      FMTextView tvAuthReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthReason == null) {
        break missingId;
      }

      id = R.id.tvAuthResult;
      FMTextView tvAuthResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthResult == null) {
        break missingId;
      }

      id = R.id.tvBtnAuth;
      FMTextView tvBtnAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAuth == null) {
        break missingId;
      }

      id = R.id.tvCurrAvatarLabel;
      FMTextView tvCurrAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrAvatarLabel == null) {
        break missingId;
      }

      id = R.id.tvNewAvatarLabel;
      FMTextView tvNewAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAvatarLabel == null) {
        break missingId;
      }

      return new ActivityAvatarAuthResultBinding((ConstraintLayout) rootView, ivAuthResult,
          ivCurrAvatar, ivNewAvatar, layoutRealPeople, layoutResult, tvAuthReason, tvAuthResult,
          tvBtnAuth, tvCurrAvatarLabel, tvNewAvatarLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

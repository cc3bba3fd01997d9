/*
 * Binds the invite-info layout. inflate creates R.layout.activity_invite_info under a FrameLayout
 * root, and bind finds two image views, a content LinearLayout and three custom invite layouts by
 * id. The custom layouts come from the invite.info.widget package, and the layout entries must be
 * of those types for the typed lookups to succeed. Any missing id ends bind with a
 * NullPointerException naming it.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.invite.info.widget.InviteActivityInfoLayout;
import com.drarirel.veltania.me.invite.info.widget.InviteFriendsInfoLayout;
import com.drarirel.veltania.me.invite.info.widget.InviteMyRewardLayout;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityInviteInfoBinding {
  public final FrameLayout rootView;

  /**
   * Holds the view with id ivBack; ruleImage holds ivRule, and the layout fields drop the layout
   * prefix, so friendsInfoLayout is layoutFriendsInfo.
   */
  public final FMImageView backImage;

  public final InviteActivityInfoLayout activityInfoLayout;

  public final LinearLayout contentLayout;

  public final InviteFriendsInfoLayout friendsInfoLayout;

  public final InviteMyRewardLayout myRewardInfoLayout;

  public final FMImageView ruleImage;

  /**
   * The parameter order puts ruleImage second, while in the field order it comes last; bind passes
   * arguments in this parameter order, and the compiler cannot catch a swap of the two FMImageView
   * arguments.
   */
  public ActivityInviteInfoBinding(FrameLayout rootView,
      FMImageView backImage, FMImageView ruleImage,
      InviteActivityInfoLayout activityInfoLayout,
      LinearLayout contentLayout, InviteFriendsInfoLayout friendsInfoLayout,
      InviteMyRewardLayout myRewardInfoLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.activityInfoLayout = activityInfoLayout;
    this.contentLayout = contentLayout;
    this.friendsInfoLayout = friendsInfoLayout;
    this.myRewardInfoLayout = myRewardInfoLayout;
    this.ruleImage = ruleImage;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityInviteInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInviteInfoBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor order, ivBack and ivRule first, and stop at the first null.
      id = R.id.ivBack;
      FMImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivRule;
      FMImageView ruleImage = ViewBindings.findChildViewById(rootView, id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.layoutActivityInfo;
      InviteActivityInfoLayout activityInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layoutFriendsInfo;
      InviteFriendsInfoLayout friendsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutMyRewardInfo;
      InviteMyRewardLayout myRewardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (myRewardInfoLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ActivityInviteInfoBinding((FrameLayout) rootView, backImage, ruleImage, activityInfoLayout,
          contentLayout, friendsInfoLayout, myRewardInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the invite-info layout so callers reach them as typed final fields instead of
 * repeated lookups. inflate adds the layout's views into a required, non-null parent and then
 * hands that parent to bind, so the binding's root is the parent itself rather than a new view.
 * bind resolves ten required children by id in a fixed order and either builds the binding from
 * all of them or throws naming the first one that is absent.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMeInviteInfoBinding {
  /**
   * Whatever view bind searched; after inflate this is the caller's parent, which may also hold
   * views unrelated to this layout.
   */
  public final View rootView;

  public final FMImageView detailArrow;

  public final FMTextView btnInvite;

  public final FMTextView detail;

  public final FMTextView inviteFriendsTitle;

  public final FMTextView inviteTips;

  public final FMTextView inviteFriendsNum;

  public final FMTextView inviteFriendsNumLabel;

  public final FMTextView todayReward;

  public final FMTextView todayRewardLabel;

  public final View divider;

  /**
   * Stores its arguments without checks, so only the bind path guarantees that every field is
   * non-null.
   */
  public LayoutMeInviteInfoBinding(View rootView, FMImageView detailArrow,
      FMTextView btnInvite, FMTextView detail,
      FMTextView inviteFriendsTitle, FMTextView inviteTips,
      FMTextView inviteFriendsNum, FMTextView inviteFriendsNumLabel,
      FMTextView todayReward, FMTextView todayRewardLabel,
      View divider) {
    this.rootView = rootView;
    this.detailArrow = detailArrow;
    this.btnInvite = btnInvite;
    this.detail = detail;
    this.inviteFriendsTitle = inviteFriendsTitle;
    this.inviteTips = inviteTips;
    this.inviteFriendsNum = inviteFriendsNum;
    this.inviteFriendsNumLabel = inviteFriendsNumLabel;
    this.todayReward = todayReward;
    this.todayRewardLabel = todayRewardLabel;
    this.divider = divider;
  }

  public static LayoutMeInviteInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and then looked up under
    // it; null fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_me_invite_info, parent);
    return bind(parent);
  }

  public static LayoutMeInviteInfoBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it wanted,
    // so later lookups are skipped; for example, if tvDetail is absent, lookups stop after the
    // third id and the message names tvDetail.
    missingId: {
      id = R.id.ivDetailArrow;
      // The lookup searches the children of rootView and their descendants, not rootView itself,
      // and casts the match to the declared type.
      FMImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }
      id = R.id.tvBtnInvite;
      FMTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }
      id = R.id.tvDetail;
      FMTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      id = R.id.tvInviteFriendsTitle;
      FMTextView inviteFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsTitle == null) {
        break missingId;
      }
      id = R.id.tvInviteTips;
      FMTextView inviteTips = ViewBindings.findChildViewById(rootView, id);
      if (inviteTips == null) {
        break missingId;
      }
      id = R.id.tvMeInviteFriendsNum;
      FMTextView inviteFriendsNum = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsNum == null) {
        break missingId;
      }
      id = R.id.tvMeInviteFriendsNumLabel;
      FMTextView inviteFriendsNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsNumLabel == null) {
        break missingId;
      }
      id = R.id.tvMeTodayReward;
      FMTextView todayReward = ViewBindings.findChildViewById(rootView, id);
      if (todayReward == null) {
        break missingId;
      }
      id = R.id.tvMeTodayRewardLabel;
      FMTextView todayRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayRewardLabel == null) {
        break missingId;
      }
      id = R.id.vMeInviteInfoDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayoutMeInviteInfoBinding(rootView, detailArrow, btnInvite, detail,
          inviteFriendsTitle, inviteTips, inviteFriendsNum, inviteFriendsNumLabel, todayReward,
          todayRewardLabel, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

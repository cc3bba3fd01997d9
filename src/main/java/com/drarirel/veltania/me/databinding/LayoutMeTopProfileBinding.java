/*
 * Gives typed access to the sixteen required views of the top profile layout, among them a nested
 * MeInviteInfoLayout, plain TextViews and FMTextViews. inflate attaches the layout to a non-null
 * parent and binds under that parent. bind looks up each view by id in a fixed order and returns a
 * binding only when all are found; otherwise it throws, naming the first missing id. The
 * constructor wires the fields from bind's positional arguments.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.home.widget.MeInviteInfoLayout;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMeTopProfileBinding {
  public final View rootView;

  public final LinearLayout layoutAvatarAuth;

  public final LinearLayout layoutDiamondEntrance;

  /**
   * Held as the custom layout class, so the view with this id must be that class or a subclass.
   */
  public final MeInviteInfoLayout layoutMeInviteInfo;

  public final LinearLayout layoutPointsEntrance;

  public final RoundedImageView rivAvatar;

  public final FMTextView avatarAuth;

  public final FMTextView btnEdit;

  /**
   * Typed as plain TextView, not FMTextView, matching how bind looks it up; a change to the
   * layout's widget class keeps working only while it stays a TextView.
   */
  public final TextView btnExchange;

  public final TextView btnRecharge;

  public final FMTextView desc;

  public final TextView diamond;

  public final FMTextView tvFansNum;

  public final FMTextView tvFollowersNum;

  public final FMTextView nickname;

  public final TextView points;

  public final FMTextView tvUserId;

  /**
   * Takes sixteen views positionally, many sharing a type, so swapping two same-typed arguments in
   * bind's call would compile yet put views in the wrong fields; several parameter names also
   * differ from their fields, for example avatar fills rivAvatar and userId fills tvUserId.
   */
  public LayoutMeTopProfileBinding(View rootView,
      LinearLayout layoutAvatarAuth, LinearLayout layoutDiamondEntrance,
      MeInviteInfoLayout layoutMeInviteInfo,
      LinearLayout layoutPointsEntrance, RoundedImageView avatar,
      FMTextView avatarAuth, FMTextView btnEdit, TextView btnExchange,
      TextView btnRecharge, FMTextView desc, TextView diamond,
      FMTextView fansNum, FMTextView followersNum, FMTextView nickname,
      TextView points, FMTextView userId) {
    this.rootView = rootView;
    this.layoutAvatarAuth = layoutAvatarAuth;
    this.layoutDiamondEntrance = layoutDiamondEntrance;
    this.layoutMeInviteInfo = layoutMeInviteInfo;
    this.layoutPointsEntrance = layoutPointsEntrance;
    this.rivAvatar = avatar;
    this.avatarAuth = avatarAuth;
    this.btnEdit = btnEdit;
    this.btnExchange = btnExchange;
    this.btnRecharge = btnRecharge;
    this.desc = desc;
    this.diamond = diamond;
    this.tvFansNum = fansNum;
    this.tvFollowersNum = followersNum;
    this.nickname = nickname;
    this.points = points;
    this.tvUserId = userId;
  }

  public static LayoutMeTopProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Without a parent the inflated views would have nowhere to attach and bind would have no root
    // to search, so null is rejected with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_me_top_profile, parent);
    return bind(parent);
  }

  public static LayoutMeTopProfileBinding bind(View rootView) {
    int id;
    // Lookups go in the order below; a break leaves id at the view that failed, so if rivAvatar
    // and tvNickname were both absent, only rivAvatar would be reported.
    missingId: {
      id = R.id.layoutAvatarAuth;
      LinearLayout layoutAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarAuth == null) {
        break missingId;
      }
      id = R.id.layoutDiamondEntrance;
      LinearLayout layoutDiamondEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiamondEntrance == null) {
        break missingId;
      }
      id = R.id.layoutMeInviteInfo;
      // The generic lookup casts to the assigned type, so a view with this id that is not a
      // MeInviteInfoLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      MeInviteInfoLayout layoutMeInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeInviteInfo == null) {
        break missingId;
      }
      id = R.id.layoutPointsEntrance;
      LinearLayout layoutPointsEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointsEntrance == null) {
        break missingId;
      }
      id = R.id.rivAvatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.tvAvatarAuth;
      FMTextView avatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuth == null) {
        break missingId;
      }
      id = R.id.tvBtnEdit;
      FMTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }
      id = R.id.tvBtnExchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }
      id = R.id.tvBtnRecharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      FMTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }
      id = R.id.tvDiamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }
      id = R.id.tvFansNum;
      FMTextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }
      id = R.id.tvFollowersNum;
      FMTextView followersNum = ViewBindings.findChildViewById(rootView, id);
      if (followersNum == null) {
        break missingId;
      }
      id = R.id.tvNickname;
      FMTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      id = R.id.tvPoints;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }
      id = R.id.tvUserId;
      FMTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      return new LayoutMeTopProfileBinding(rootView, layoutAvatarAuth, layoutDiamondEntrance,
          layoutMeInviteInfo, layoutPointsEntrance, avatar, avatarAuth, btnEdit, btnExchange,
          btnRecharge, desc, diamond, fansNum, followersNum, nickname, points, userId);
    }
    // Reached only after a break; the resource name of the failed id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

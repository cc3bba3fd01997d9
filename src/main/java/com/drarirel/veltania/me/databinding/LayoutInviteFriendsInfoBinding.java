/*
 * Binds the invite friends info layout: two section layouts for today's and total invites, their
 * number and label texts, a friend-detail text and a title. bind looks up all eight children by id
 * and stops at the first missing one to throw an exception with its resource name. Only a full set
 * reaches the constructor. inflate adds the layout's views into the supplied parent, then binds
 * with that parent as rootView.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutInviteFriendsInfoBinding {
  public final View rootView;

  public final LinearLayout todayInviteLayout;

  public final LinearLayout totalInviteLayout;

  public final FMTextView tvFriendDetail;

  public final FMTextView myFriendsTitle;

  public final FMTextView todayInviteNum;

  public final FMTextView todayInviteNumLabel;

  public final FMTextView totalInviteNum;

  public final FMTextView totalInviteNumLabel;

  /**
   * Each argument is stored in the field of matching position; friendDetail is kept as
   * tvFriendDetail. bind calls this only after all eight lookups succeed.
   */
  public LayoutInviteFriendsInfoBinding(View rootView, LinearLayout todayInviteLayout,
      LinearLayout totalInviteLayout, FMTextView friendDetail, FMTextView myFriendsTitle,
      FMTextView todayInviteNum, FMTextView todayInviteNumLabel, FMTextView totalInviteNum,
      FMTextView totalInviteNumLabel) {
    this.rootView = rootView;
    this.todayInviteLayout = todayInviteLayout;
    this.totalInviteLayout = totalInviteLayout;
    this.tvFriendDetail = friendDetail;
    this.myFriendsTitle = myFriendsTitle;
    this.todayInviteNum = todayInviteNum;
    this.todayInviteNumLabel = todayInviteNumLabel;
    this.totalInviteNum = totalInviteNum;
    this.totalInviteNumLabel = totalInviteNumLabel;
  }

  /**
   * The id variable is reassigned before each lookup so the error path can name the failed one.
   * With tvTodayInviteNum missing, the message names tvTodayInviteNum and the last three ids are
   * not checked.
   */
  public static LayoutInviteFriendsInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTodayInvite;
      LinearLayout todayInviteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (todayInviteLayout == null) {
        break missingId;
      }

      id = R.id.layoutTotalInvite;
      LinearLayout totalInviteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalInviteLayout == null) {
        break missingId;
      }

      id = R.id.tvFriendDetail;
      FMTextView friendDetail = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (friendDetail == null) {
        break missingId;
      }

      // tv_my_friends_title fills the myFriendsTitle field.
      id = R.id.tv_my_friends_title;
      FMTextView myFriendsTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (myFriendsTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayInviteNum;
      FMTextView todayInviteNum = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (todayInviteNum == null) {
        break missingId;
      }

      id = R.id.tvTodayInviteNumLabel;
      FMTextView todayInviteNumLabel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (todayInviteNumLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalInviteNum;
      FMTextView totalInviteNum = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalInviteNum == null) {
        break missingId;
      }

      id = R.id.tvTotalInviteNumLabel;
      FMTextView totalInviteNumLabel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalInviteNumLabel == null) {
        break missingId;
      }

      return new LayoutInviteFriendsInfoBinding(rootView, todayInviteLayout, totalInviteLayout,
          friendDetail, myFriendsTitle, todayInviteNum, todayInviteNumLabel, totalInviteNum,
          totalInviteNumLabel);
    }
    // The break lands here with id unchanged since the failed lookup. getResourceName turns it
    // into the resource name used in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutInviteFriendsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is required because the views are inflated straight into it and it becomes
    // rootView. Calling inflate again on the same parent adds the views a second time.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_invite_friends_info, parent);
    return bind(parent);
  }
}

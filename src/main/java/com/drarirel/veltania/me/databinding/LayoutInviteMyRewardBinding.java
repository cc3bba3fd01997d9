/*
 * Holds typed references to the twenty views of layout_invite_my_reward: four LinearLayout
 * containers and sixteen FMTextView texts. inflate() attaches the layout's views to a required
 * parent and passes that parent to bind(). bind() looks up each view by id in a fixed order and
 * hands them all to the constructor. If any lookup finds nothing, bind() stops at that view and
 * throws a NullPointerException naming its resource id, so bind() returns a binding only when
 * every view was found.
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

public final class LayoutInviteMyRewardBinding {
  /**
   * The view the lookups were run against. Through inflate() this is the caller's parent rather
   * than a view of the layout, because the two-argument inflate attaches the layout to the parent
   * and the parent is what gets bound.
   */
  public final View rootView;

  public final LinearLayout layoutIncomingPointsEarning;

  public final LinearLayout layoutRechargePointsEarning;

  public final LinearLayout layoutRegisterPointsEarning;

  public final LinearLayout layoutType;

  public final FMTextView tvDataUpdateTips;

  public final FMTextView tvIncomeSharingEarning;

  public final FMTextView tvIncomeSharingEarningLabel;

  public final FMTextView tvInviteRewardDetail;

  public final FMTextView tvMyRewardTitle;

  public final FMTextView tvRechargeEarning;

  public final FMTextView tvRechargeEarningLabel;

  public final FMTextView tvRegisterEarning;

  public final FMTextView tvRegisterEarningLabel;

  public final FMTextView tvTotalPoints;

  public final FMTextView tvTotalPointsLabel;

  public final FMTextView tvTypeLastWeek;

  public final FMTextView tvTypeThisWeek;

  public final FMTextView tvTypeToday;

  public final FMTextView tvTypeTotal;

  public final FMTextView tvTypeYesterday;

  /**
   * Only stores the given references and does no null checks, so a binding built here directly,
   * instead of through bind(), may hold nulls.
   */
  public LayoutInviteMyRewardBinding(View rootView, LinearLayout layoutIncomingPointsEarning,
      LinearLayout layoutRechargePointsEarning, LinearLayout layoutRegisterPointsEarning,
      LinearLayout layoutType, FMTextView tvDataUpdateTips, FMTextView tvIncomeSharingEarning,
      FMTextView tvIncomeSharingEarningLabel, FMTextView tvInviteRewardDetail,
      FMTextView tvMyRewardTitle, FMTextView tvRechargeEarning,
      FMTextView tvRechargeEarningLabel, FMTextView tvRegisterEarning,
      FMTextView tvRegisterEarningLabel, FMTextView tvTotalPoints, FMTextView tvTotalPointsLabel,
      FMTextView tvTypeLastWeek, FMTextView tvTypeThisWeek, FMTextView tvTypeToday,
      FMTextView tvTypeTotal, FMTextView tvTypeYesterday) {
    this.rootView = rootView;
    this.layoutIncomingPointsEarning = layoutIncomingPointsEarning;
    this.layoutRechargePointsEarning = layoutRechargePointsEarning;
    this.layoutRegisterPointsEarning = layoutRegisterPointsEarning;
    this.layoutType = layoutType;
    this.tvDataUpdateTips = tvDataUpdateTips;
    this.tvIncomeSharingEarning = tvIncomeSharingEarning;
    this.tvIncomeSharingEarningLabel = tvIncomeSharingEarningLabel;
    this.tvInviteRewardDetail = tvInviteRewardDetail;
    this.tvMyRewardTitle = tvMyRewardTitle;
    this.tvRechargeEarning = tvRechargeEarning;
    this.tvRechargeEarningLabel = tvRechargeEarningLabel;
    this.tvRegisterEarning = tvRegisterEarning;
    this.tvRegisterEarningLabel = tvRegisterEarningLabel;
    this.tvTotalPoints = tvTotalPoints;
    this.tvTotalPointsLabel = tvTotalPointsLabel;
    this.tvTypeLastWeek = tvTypeLastWeek;
    this.tvTypeThisWeek = tvTypeThisWeek;
    this.tvTypeToday = tvTypeToday;
    this.tvTypeTotal = tvTypeTotal;
    this.tvTypeYesterday = tvTypeYesterday;
  }

  /**
   * Calling this twice on the same parent adds a second copy of the views. bind() may then return
   * views from the first copy, since each lookup takes the first match it meets under the parent.
   */
  public static LayoutInviteMyRewardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_invite_my_reward, parent);
    return bind(parent);
  }

  /**
   * findChildViewById infers its return type from the assignment. A view that has the right id but
   * a class other than the field's type therefore fails with a ClassCastException instead of the
   * missing-view error.
   */
  public static LayoutInviteMyRewardBinding bind(View rootView) {
    // Always set to the id of the lookup being tried, so after a break it still names the view
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below, so
    // all twenty checks share one error path.
    missingId: {
      id = R.id.layoutIncomingPointsEarning;
      LinearLayout layoutIncomingPointsEarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomingPointsEarning == null) {
        break missingId;
      }

      id = R.id.layoutRechargePointsEarning;
      LinearLayout layoutRechargePointsEarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechargePointsEarning == null) {
        break missingId;
      }

      id = R.id.layoutRegisterPointsEarning;
      LinearLayout layoutRegisterPointsEarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterPointsEarning == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tvDataUpdateTips;
      FMTextView tvDataUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUpdateTips == null) {
        break missingId;
      }

      id = R.id.tvIncomeSharingEarning;
      FMTextView tvIncomeSharingEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeSharingEarning == null) {
        break missingId;
      }

      id = R.id.tvIncomeSharingEarningLabel;
      FMTextView tvIncomeSharingEarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeSharingEarningLabel == null) {
        break missingId;
      }

      id = R.id.tvInviteRewardDetail;
      FMTextView tvInviteRewardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRewardDetail == null) {
        break missingId;
      }

      // Uses the snake-case id tv_my_reward_title, unlike the other lookups; renaming that id in
      // the layout must be matched here, and the error message shows this name if it is absent.
      id = R.id.tv_my_reward_title;
      FMTextView tvMyRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvRechargeEarning;
      FMTextView tvRechargeEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeEarning == null) {
        break missingId;
      }

      id = R.id.tvRechargeEarningLabel;
      FMTextView tvRechargeEarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeEarningLabel == null) {
        break missingId;
      }

      id = R.id.tvRegisterEarning;
      FMTextView tvRegisterEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterEarning == null) {
        break missingId;
      }

      id = R.id.tvRegisterEarningLabel;
      FMTextView tvRegisterEarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterEarningLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      FMTextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tvTotalPointsLabel;
      FMTextView tvTotalPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPointsLabel == null) {
        break missingId;
      }

      id = R.id.tvTypeLastWeek;
      FMTextView tvTypeLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLastWeek == null) {
        break missingId;
      }

      id = R.id.tvTypeThisWeek;
      FMTextView tvTypeThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeThisWeek == null) {
        break missingId;
      }

      id = R.id.tvTypeToday;
      FMTextView tvTypeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeToday == null) {
        break missingId;
      }

      id = R.id.tvTypeTotal;
      FMTextView tvTypeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTotal == null) {
        break missingId;
      }

      id = R.id.tvTypeYesterday;
      FMTextView tvTypeYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeYesterday == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; rootView is kept as passed, without
      // a cast.
      return new LayoutInviteMyRewardBinding(rootView, layoutIncomingPointsEarning,
          layoutRechargePointsEarning, layoutRegisterPointsEarning, layoutType, tvDataUpdateTips,
          tvIncomeSharingEarning, tvIncomeSharingEarningLabel, tvInviteRewardDetail,
          tvMyRewardTitle, tvRechargeEarning, tvRechargeEarningLabel, tvRegisterEarning,
          tvRegisterEarningLabel, tvTotalPoints, tvTotalPointsLabel, tvTypeLastWeek, tvTypeThisWeek,
          tvTypeToday, tvTypeTotal, tvTypeYesterday);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // If tvTypeThisWeek and tvTypeToday are both absent, the message names only tvTypeThisWeek,
    // because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

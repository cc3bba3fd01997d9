/*
 * Holds the fifteen views of the invite activity info layout: copy and top icons, five section
 * layouts, two share buttons, and six text fields for rates, invite code, points and title. bind
 * resolves them by id in declaration order and builds the binding only after every lookup
 * succeeds; any miss stops the walk and throws with that resource's name. inflate puts the
 * layout's views into the supplied parent and binds against it, so rootView is that parent rather
 * than a separate layout root.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutInviteActivityInfoBinding {
  public final View rootView;

  public final FMImageView ivCopy;

  public final FMImageView topButton;

  public final LinearLayout incomingSharingLayout;

  public final LinearLayout inviteLayout;

  public final LinearLayout myInviteCodeLayout;

  public final LinearLayout rechargeSharingLayout;

  public final LinearLayout registerEarningsLayout;

  public final FMTextView shareImageButton;

  public final FMTextView shareWebButton;

  public final FMTextView incomingSharingRate;

  public final FMTextView myInviteCode;

  public final FMTextView tvPoints;

  public final FMTextView pointsAward;

  public final FMTextView rechargeSharingRate;

  public final FMTextView title;

  /**
   * Takes sixteen parameters in a fixed order, rootView first. bind passes them positionally, so
   * adding or reordering a view means changing this signature and the call in bind together.
   * Nothing is checked here.
   */
  public LayoutInviteActivityInfoBinding(View rootView, FMImageView copyButton,
      FMImageView topButton, LinearLayout incomingSharingLayout, LinearLayout inviteLayout,
      LinearLayout myInviteCodeLayout, LinearLayout rechargeSharingLayout,
      LinearLayout registerEarningsLayout, FMTextView shareImageButton, FMTextView shareWebButton,
      FMTextView incomingSharingRate, FMTextView myInviteCode, FMTextView points,
      FMTextView pointsAward, FMTextView rechargeSharingRate, FMTextView title) {
    this.rootView = rootView;
    this.ivCopy = copyButton;
    this.topButton = topButton;
    this.incomingSharingLayout = incomingSharingLayout;
    this.inviteLayout = inviteLayout;
    this.myInviteCodeLayout = myInviteCodeLayout;
    this.rechargeSharingLayout = rechargeSharingLayout;
    this.registerEarningsLayout = registerEarningsLayout;
    this.shareImageButton = shareImageButton;
    this.shareWebButton = shareWebButton;
    this.incomingSharingRate = incomingSharingRate;
    this.myInviteCode = myInviteCode;
    this.tvPoints = points;
    this.pointsAward = pointsAward;
    this.rechargeSharingRate = rechargeSharingRate;
    this.title = title;
  }

  /**
   * Fifteen lookups share one id variable, which always holds the id being searched, and a break
   * at any step leaves that id for the error message. For example, if ivCopy and ivTop are found
   * but layoutIncomingSharing is not, the message names layoutIncomingSharing and the remaining
   * twelve views are never searched.
   */
  public static LayoutInviteActivityInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCopy;
      FMImageView copyButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The view with id ivTop is stored in the topButton field.
      id = R.id.ivTop;
      FMImageView topButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.layoutIncomingSharing;
      LinearLayout incomingSharingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (incomingSharingLayout == null) {
        break missingId;
      }

      id = R.id.layoutInvite;
      LinearLayout inviteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.layoutMyInviteCode;
      LinearLayout myInviteCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myInviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.layoutRechargeSharing;
      LinearLayout rechargeSharingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rechargeSharingLayout == null) {
        break missingId;
      }

      id = R.id.layoutRegisterEarnings;
      LinearLayout registerEarningsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerEarningsLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnShareImage;
      FMTextView shareImageButton = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      id = R.id.tvBtnShareWeb;
      FMTextView shareWebButton = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareWebButton == null) {
        break missingId;
      }

      id = R.id.tvIncomingSharingRate;
      FMTextView incomingSharingRate = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (incomingSharingRate == null) {
        break missingId;
      }

      id = R.id.tvMyInviteCode;
      FMTextView myInviteCode = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (myInviteCode == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      FMTextView points = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.tvPointsAward;
      FMTextView pointsAward = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsAward == null) {
        break missingId;
      }

      id = R.id.tvRechargeSharingRate;
      FMTextView rechargeSharingRate = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeSharingRate == null) {
        break missingId;
      }

      // The id tv_title fills the title field.
      id = R.id.tv_title;
      FMTextView title = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutInviteActivityInfoBinding(rootView, copyButton, topButton,
          incomingSharingLayout, inviteLayout, myInviteCodeLayout, rechargeSharingLayout,
          registerEarningsLayout, shareImageButton, shareWebButton, incomingSharingRate, myInviteCode,
          points, pointsAward, rechargeSharingRate, title);
    }
    // Reached only through a break. getResourceName converts the saved id into its resource name,
    // and the NullPointerException carries it, so a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutInviteActivityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent must be non-null: the layout is inflated and attached to it in one call, and the
    // parent then becomes rootView for the lookups. A second call on the same parent would attach
    // another copy of the layout's views.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_invite_activity_info, parent);
    return bind(parent);
  }
}

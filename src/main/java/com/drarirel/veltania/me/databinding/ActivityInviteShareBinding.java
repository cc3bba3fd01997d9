/*
 * Holds typed references to the views of the activity_invite_share layout, so callers can reach
 * them without doing their own lookups. inflate builds the view tree from that layout and hands it
 * to bind. bind finds each required child by id, casts it to its widget type and passes them all
 * to the constructor in one call. A call to bind either returns a complete binding or throws, so
 * every field of a returned instance is non-null. The instance keeps no other state and does no
 * work after construction.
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
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class ActivityInviteShareBinding {
  /**
   * The root of the inflated tree; bind casts whatever view it receives to ConstraintLayout, and
   * getRoot returns this same object.
   */
  public final ConstraintLayout rootView;

  public final FMImageView ivClose;

  public final FMImageView ivWebClose;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutInviteTips;

  /**
   * Holds the same object as rootView: bind takes it from the root itself rather than from a child
   * lookup, because findChildViewById only searches below the root.
   */
  public final ConstraintLayout layoutRoot;

  public final LinearLayout layoutShareTitle;

  public final ConstraintLayout layoutTypeImage;

  public final ConstraintLayout layoutWeb;

  public final FMTextView tvShareLink;

  public final FMTextView tvShareSave;

  public final FMTextView tvShareWeChatSession;

  public final FMTextView tvShareWeChatTimeLine;

  public final FMTextView tvShareWebCopy;

  public final FMTextView tvShareWebPoster;

  public final FMTextView tvShareWebWeChatSession;

  public final FMTextView tvShareWebWeChatTimeLine;

  public final Banner vBanner;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures none is null, so a
   * caller that uses this constructor directly takes on that rule itself.
   */
  public ActivityInviteShareBinding(ConstraintLayout rootView, FMImageView ivClose,
      FMImageView ivWebClose, LinearLayout layoutBottom,
      LinearLayout layoutInviteTips, ConstraintLayout layoutRoot,
      LinearLayout layoutShareTitle, ConstraintLayout layoutTypeImage,
      ConstraintLayout layoutWeb, FMTextView tvShareLink,
      FMTextView tvShareSave, FMTextView tvShareWeChatSession,
      FMTextView tvShareWeChatTimeLine, FMTextView tvShareWebCopy,
      FMTextView tvShareWebPoster, FMTextView tvShareWebWeChatSession,
      FMTextView tvShareWebWeChatTimeLine, Banner vBanner) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWebClose = ivWebClose;
    this.layoutBottom = layoutBottom;
    this.layoutInviteTips = layoutInviteTips;
    this.layoutRoot = layoutRoot;
    this.layoutShareTitle = layoutShareTitle;
    this.layoutTypeImage = layoutTypeImage;
    this.layoutWeb = layoutWeb;
    this.tvShareLink = tvShareLink;
    this.tvShareSave = tvShareSave;
    this.tvShareWeChatSession = tvShareWeChatSession;
    this.tvShareWeChatTimeLine = tvShareWeChatTimeLine;
    this.tvShareWebCopy = tvShareWebCopy;
    this.tvShareWebPoster = tvShareWebPoster;
    this.tvShareWebWeChatSession = tvShareWebWeChatSession;
    this.tvShareWebWeChatTimeLine = tvShareWebWeChatTimeLine;
    this.vBanner = vBanner;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityInviteShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the layout's root take layout parameters from
    // parent while it stays detached; any attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_invite_share, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Runs the id lookups on the fresh tree, so a layout missing any required id fails here with
    // the exception from bind.
    return bind(root);
  }

  public static ActivityInviteShareBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the failing resource; only a run that passes every check reaches the return
    // inside.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the first missing one in
      // this sequence is reported; with both ivClose and vBanner absent, for example, the message
      // names ivClose.
      id = R.id.ivClose;
      // findChildViewById returns null for a root that is not a ViewGroup, which makes this first
      // id the one reported; a view of another widget type under this id raises ClassCastException
      // instead of the missing-view error.
      FMImageView ivClose = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWebClose;
      FMImageView ivWebClose = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWebClose == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutInviteTips;
      LinearLayout layoutInviteTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteTips == null) {
        break missingId;
      }

      // The root is cast here rather than looked up; if it is not a ConstraintLayout, a
      // ClassCastException is raised at this point, after the first four lookups have already
      // succeeded.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutShareTitle;
      LinearLayout layoutShareTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareTitle == null) {
        break missingId;
      }

      id = R.id.layoutTypeImage;
      ConstraintLayout layoutTypeImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeImage == null) {
        break missingId;
      }

      id = R.id.layoutWeb;
      ConstraintLayout layoutWeb = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      FMTextView tvShareLink = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tvShareSave;
      FMTextView tvShareSave = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tvShareWeChatSession;
      FMTextView tvShareWeChatSession = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeChatSession == null) {
        break missingId;
      }

      id = R.id.tvShareWeChatTimeLine;
      FMTextView tvShareWeChatTimeLine = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeChatTimeLine == null) {
        break missingId;
      }

      id = R.id.tvShareWebCopy;
      FMTextView tvShareWebCopy = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWebCopy == null) {
        break missingId;
      }

      id = R.id.tvShareWebPoster;
      FMTextView tvShareWebPoster = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWebPoster == null) {
        break missingId;
      }

      id = R.id.tvShareWebWeChatSession;
      FMTextView tvShareWebWeChatSession = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWebWeChatSession == null) {
        break missingId;
      }

      id = R.id.tvShareWebWeChatTimeLine;
      FMTextView tvShareWebWeChatTimeLine = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWebWeChatTimeLine == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner vBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have found a view; the root is cast again for the
      // rootView argument, so the constructor receives the same object twice.
      return new ActivityInviteShareBinding((ConstraintLayout) rootView, ivClose, ivWebClose,
          layoutBottom, layoutInviteTips, layoutRoot, layoutShareTitle, layoutTypeImage, layoutWeb,
          tvShareLink, tvShareSave, tvShareWeChatSession, tvShareWeChatTimeLine, tvShareWebCopy,
          tvShareWebPoster, tvShareWebWeChatSession, tvShareWebWeChatTimeLine, vBanner);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_message_list_item layout, giving typed access to its ConstraintLayout root and
 * seventeen children: a Barrier, a UserBlackedTagLayout, a LinearLayout, a RoundedImageView,
 * eleven FMTextViews and two plain Views. inflate creates the tree and hands its root to bind.
 * bind resolves each child by id in field order and builds the holder only after every lookup
 * succeeds. The first id not found ends the search and is reported in a NullPointerException, so
 * no partly filled holder is ever built.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that positions siblings from the edge of the views it
   * references. It is still a View with an id, so it is looked up and required like the rest.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final UserBlackedTagLayout layoutBlackedTag;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final FMTextView tvIntimacy;

  @NonNull
  public final FMTextView tvLocation;

  @NonNull
  public final FMTextView tvMsg;

  @NonNull
  public final FMTextView tvName;

  @NonNull
  public final FMTextView tvOfficialChatTag;

  @NonNull
  public final FMTextView tvRead;

  @NonNull
  public final FMTextView tvRecentlyChatTag;

  @NonNull
  public final FMTextView tvTagActiveRecently;

  @NonNull
  public final FMTextView tvTagCallable;

  @NonNull
  public final FMTextView tvTime;

  @NonNull
  public final FMTextView tvUnread;

  /**
   * Typed only as View, so callers get the base View API unless they cast.
   */
  @NonNull
  public final View vOnlineTag;

  @NonNull
  public final View vUnreadPoint;

  /**
   * Parameters follow the field order and are stored unchanged. With eighteen views of overlapping
   * types, swapping two FMTextView arguments would still compile and bind the wrong widgets, so
   * keep this order matched with the call in bind.
   */
  public AdapterMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull UserBlackedTagLayout layoutBlackedTag,
      @NonNull LinearLayout layoutLocation, @NonNull RoundedImageView rivAvatar,
      @NonNull FMTextView tvIntimacy, @NonNull FMTextView tvLocation, @NonNull FMTextView tvMsg,
      @NonNull FMTextView tvName, @NonNull FMTextView tvOfficialChatTag,
      @NonNull FMTextView tvRead, @NonNull FMTextView tvRecentlyChatTag,
      @NonNull FMTextView tvTagActiveRecently, @NonNull FMTextView tvTagCallable,
      @NonNull FMTextView tvTime, @NonNull FMTextView tvUnread, @NonNull View vOnlineTag,
      @NonNull View vUnreadPoint) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.layoutBlackedTag = layoutBlackedTag;
    this.layoutLocation = layoutLocation;
    this.rivAvatar = rivAvatar;
    this.tvIntimacy = tvIntimacy;
    this.tvLocation = tvLocation;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvOfficialChatTag = tvOfficialChatTag;
    this.tvRead = tvRead;
    this.tvRecentlyChatTag = tvRecentlyChatTag;
    this.tvTagActiveRecently = tvTagActiveRecently;
    this.tvTagCallable = tvTagCallable;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.vOnlineTag = vOnlineTag;
    this.vUnreadPoint = vUnreadPoint;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The explicit addView below
    // attaches the root once when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all seventeen ids. The first id not found, in the order
   * below, produces the NullPointerException, and a root that is not a ConstraintLayout produces a
   * ClassCastException at construction.
   */
  @NonNull
  public static AdapterMessageListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block with id left at the failing lookup. For example, if
    // tvRead is absent, id equals R.id.tvRead after the break and the later lookups never run.
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout layoutBlackedTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackedTag == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      FMTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      FMTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      FMTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOfficialChatTag;
      FMTextView tvOfficialChatTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialChatTag == null) {
        break missingId;
      }

      id = R.id.tvRead;
      FMTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvRecentlyChatTag;
      FMTextView tvRecentlyChatTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyChatTag == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      FMTextView tvTagActiveRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvTagActiveRecently == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      FMTextView tvTagCallable = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCallable == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      FMTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // vOnlineTag and vUnreadPoint are looked up as plain View, so any view type carrying these
      // ids satisfies them.
      id = R.id.vOnlineTag;
      View vOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineTag == null) {
        break missingId;
      }

      id = R.id.vUnreadPoint;
      View vUnreadPoint = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadPoint == null) {
        break missingId;
      }

      // Only reached when every lookup above returned non-null.
      return new AdapterMessageListItemBinding((ConstraintLayout) rootView, barrierEnd,
          layoutBlackedTag, layoutLocation, rivAvatar, tvIntimacy, tvLocation, tvMsg, tvName,
          tvOfficialChatTag, tvRead, tvRecentlyChatTag, tvTagActiveRecently, tvTagCallable, tvTime,
          tvUnread, vOnlineTag, vUnreadPoint);
    }
    // Resolves the stored id to its resource name, so the exception message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nine children of the layout_moment_comment layout: a RoundedImageView, an FMImageView,
 * a LinearLayout, four FMTextViews and two TextViews. inflate adds the layout's views straight
 * into the given parent and binds against that parent, so rootView is the parent rather than a
 * view created by inflation. bind can also be used on any view whose subtree already holds all
 * nine ids. No getRoot accessor is offered, so callers read rootView directly.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarirel.veltania.moment.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCyviLixBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final FMImageView ivLike;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final FMTextView tvContent;

  @NonNull
  public final FMTextView tvLikeNum;

  @NonNull
  public final FMTextView tvNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyNickname;

  @NonNull
  public final FMTextView tvTime;

  public LayoutCyviLixBinding(@NonNull View rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull FMImageView ivLike, @NonNull LinearLayout layoutNickname,
      @NonNull FMTextView tvContent, @NonNull FMTextView tvLikeNum, @NonNull FMTextView tvNickname,
      @NonNull TextView tvReply, @NonNull TextView tvReplyNickname, @NonNull FMTextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.layoutNickname = layoutNickname;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.tvReplyNickname = tvReplyNickname;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutCyviLixBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check throws a
    // NullPointerException naming parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // so afterwards the nine ids can be found beneath it. The return value is not needed because
    // bind searches from parent.
    inflater.inflate(R.layout.layout_moment_comment, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCyviLixBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups go from ivAvatar through tvTime in field order. The first null exits the block with
    // id set to that view, so a tree missing both tvReply and tvTime reports tvReply.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLike;
      FMImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layoutNickname;
      LinearLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FMTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      FMTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FMTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyNickname;
      TextView tvReplyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // No cast is needed here, because rootView is kept as a plain View and any root type is
      // accepted.
      return new LayoutCyviLixBinding(rootView, ivAvatar, ivLike, layoutNickname, tvContent,
          tvLikeNum, tvNickname, tvReply, tvReplyNickname, tvTime);
    }
    // Reached only via break. The resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the chat_vh_video_chat_invite layout, a ConstraintLayout with a background image, an
 * expense text and a title text. inflate builds the tree and passes the root to bind, which
 * resolves the three children by id in that order. The first absent child stops binding, and its
 * id, still held in the id variable, is reported in the thrown message.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhVideoChatInviteBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivTipsBg;

  public final FMTextView tvExpense;

  public final FMTextView tvTitle;

  public ChatVhVideoChatInviteBinding(ConstraintLayout rootView, FMImageView ivTipsBg,
      FMTextView tvExpense, FMTextView tvTitle) {
    this.rootView = rootView;
    this.ivTipsBg = ivTipsBg;
    this.tvExpense = tvExpense;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatVhVideoChatInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from parent but is attached only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_video_chat_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhVideoChatInviteBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTipsBg;
      FMImageView ivTipsBg = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      FMTextView tvExpense = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ChatVhVideoChatInviteBinding((ConstraintLayout) rootView, ivTipsBg, tvExpense,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of one adapter_chat_official_item row and its seven children: a CardView, an
 * avatar, a tip icon and four text views for title, content, time and tvSee. inflate builds the
 * row detached, adds it to parent only when asked, and calls bind. bind looks up each child in
 * order and either returns a complete binding or throws an exception naming the first missing id.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterChatOfficialItemBinding {
  public final ConstraintLayout rootView;

  public final CardView cardView;

  public final RoundedImageView avatar;

  public final FMImageView tipIcon;

  public final FMTextView contentText;

  public final FMTextView seeText;

  public final FMTextView timeText;

  public final FMTextView titleText;

  public AdapterChatOfficialItemBinding(ConstraintLayout rootView,
      CardView cardView, RoundedImageView avatar, FMImageView tipIcon,
      FMTextView contentText, FMTextView seeText, FMTextView timeText,
      FMTextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.avatar = avatar;
    this.tipIcon = tipIcon;
    this.contentText = contentText;
    this.seeText = seeText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterChatOfficialItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added by addView
    // after inflation.
    View root = inflater.inflate(R.layout.adapter_chat_official_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterChatOfficialItemBinding bind(View rootView) {
    int id;
    missingId: {
      // cardView is the first lookup, so a row layout missing every child reports cardView.
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivTip;
      FMImageView tipIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FMTextView contentText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvSee;
      FMTextView seeText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (seeText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView timeText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView titleText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The four FMTextView arguments share a type, so only their order against the constructor's
      // parameters ties each one to the right field.
      return new AdapterChatOfficialItemBinding((ConstraintLayout) rootView, cardView, avatar,
          tipIcon, contentText, seeText, timeText, titleText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, which
    // concat appends to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

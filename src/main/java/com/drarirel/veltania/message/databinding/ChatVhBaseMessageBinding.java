/*
 * Binds the common message row layout to one object holding its 21 looked-up child views plus the
 * root. These are two avatar layouts, read and status icons, content and body containers, two
 * guidelines, two progress bars, several text labels including the voice-to-text pieces, and an
 * unread tag. inflate builds the row from its resource and optionally attaches it. bind then looks
 * up each child by id in a fixed order and returns only when every one is found. The root
 * ConstraintLayout appears twice, as rootView and as root.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.chat.widget.ChatUserAvatarLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhBaseMessageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatUserAvatarLayout avatarMine;

  /**
   * Same ConstraintLayout as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ChatUserAvatarLayout fromAvatar;

  /**
   * Bound from ivRemoteRead. Several fields rename their id (ivStatus to status, layoutTextOfVoice
   * to voiceTextLayout, llyMessage to messageLayout, from_avatar to fromAvatar), so search the
   * layout by id, not by field name.
   */
  @NonNull
  public final FMImageView remoteRead;

  @NonNull
  public final FMImageView status;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final FrameLayout voiceTextLayout;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * The guidelines carry ids in the hierarchy, so they are resolved and required like any other
   * child. A missing guideline aborts the whole bind.
   */
  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final ConstraintLayout messageBody;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final ProgressBar messageSending;

  @NonNull
  public final FrameLayout messageStatus;

  @NonNull
  public final ProgressBar pbAudioTrans;

  @NonNull
  public final FMTextView tvBtnVoiceToText;

  @NonNull
  public final FMTextView tvName;

  @NonNull
  public final FMTextView tvPointStatus;

  @NonNull
  public final FMTextView tvReply;

  @NonNull
  public final FMTextView tvTextOfVoice;

  @NonNull
  public final FMTextView tvTime;

  /**
   * Typed as a plain View, so bind stores whatever view carries the id without a cast.
   */
  @NonNull
  public final View vUnreadTag;

  /**
   * Takes every view in the order bind resolves them, with the root cast passed twice as rootView
   * and root.
   */
  public ChatVhBaseMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatUserAvatarLayout avatarMine, @NonNull ConstraintLayout root,
      @NonNull ChatUserAvatarLayout fromAvatar, @NonNull FMImageView remoteRead,
      @NonNull FMImageView status, @NonNull LinearLayout messageContent,
      @NonNull FrameLayout voiceTextLayout, @NonNull LinearLayout messageLayout,
      @NonNull Guideline marginEnd, @NonNull Guideline marginStart,
      @NonNull ConstraintLayout messageBody, @NonNull FrameLayout messageContainer,
      @NonNull ProgressBar messageSending, @NonNull FrameLayout messageStatus,
      @NonNull ProgressBar pbAudioTrans, @NonNull FMTextView tvBtnVoiceToText,
      @NonNull FMTextView tvName, @NonNull FMTextView tvPointStatus, @NonNull FMTextView tvReply,
      @NonNull FMTextView tvTextOfVoice, @NonNull FMTextView tvTime, @NonNull View vUnreadTag) {
    this.rootView = rootView;
    this.avatarMine = avatarMine;
    this.root = root;
    this.fromAvatar = fromAvatar;
    this.remoteRead = remoteRead;
    this.status = status;
    this.messageContent = messageContent;
    this.voiceTextLayout = voiceTextLayout;
    this.messageLayout = messageLayout;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.messageBody = messageBody;
    this.messageContainer = messageContainer;
    this.messageSending = messageSending;
    this.messageStatus = messageStatus;
    this.pbAudioTrans = pbAudioTrans;
    this.tvBtnVoiceToText = tvBtnVoiceToText;
    this.tvName = tvName;
    this.tvPointStatus = tvPointStatus;
    this.tvReply = tvReply;
    this.tvTextOfVoice = tvTextOfVoice;
    this.tvTime = tvTime;
    this.vUnreadTag = vUnreadTag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVhBaseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind always receives the row
    // itself, not the parent. attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.chat_vh_base_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhBaseMessageBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Each step overwrites id before its search, so the failure message names the first id
      // missing in this order. If avatarMine is present but from_avatar is absent, the message
      // names from_avatar whatever the later ids.
      id = R.id.avatarMine;
      ChatUserAvatarLayout avatarMine = (ChatUserAvatarLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarMine == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, only after avatarMine has been found, and before any later
      // missing view is reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.from_avatar;
      ChatUserAvatarLayout fromAvatar = (ChatUserAvatarLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromAvatar == null) {
        break missingId;
      }

      id = R.id.ivRemoteRead;
      FMImageView remoteRead = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (remoteRead == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      FMImageView status = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.layoutMessageContent;
      LinearLayout messageContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.layoutTextOfVoice;
      FrameLayout voiceTextLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceTextLayout == null) {
        break missingId;
      }

      id = R.id.llyMessage;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      Guideline marginEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.marginStart;
      Guideline marginStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginStart == null) {
        break missingId;
      }

      id = R.id.messageBody;
      ConstraintLayout messageBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageSending;
      ProgressBar messageSending = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (messageSending == null) {
        break missingId;
      }

      id = R.id.messageStatus;
      FrameLayout messageStatus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.pbAudioTrans;
      ProgressBar pbAudioTrans = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbAudioTrans == null) {
        break missingId;
      }

      id = R.id.tvBtnVoiceToText;
      FMTextView tvBtnVoiceToText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnVoiceToText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FMTextView tvName = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPointStatus;
      FMTextView tvPointStatus = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointStatus == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      FMTextView tvReply = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTextOfVoice;
      FMTextView tvTextOfVoice = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextOfVoice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView tvTime = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vUnreadTag;
      View vUnreadTag = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadTag == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly. remoteRead and status share
      // FMImageView, and the seven text fields share FMTextView, so a swap among them would still
      // compile but wire views to the wrong fields.
      return new ChatVhBaseMessageBinding((ConstraintLayout) rootView, avatarMine, root, fromAvatar,
          remoteRead, status, messageContent, voiceTextLayout, messageLayout, marginEnd,
          marginStart, messageBody, messageContainer, messageSending, messageStatus, pbAudioTrans,
          tvBtnVoiceToText, tvName, tvPointStatus, tvReply, tvTextOfVoice, tvTime, vUnreadTag);
    }
    // Only reached via break, with id naming the absent view; getResourceName formats it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

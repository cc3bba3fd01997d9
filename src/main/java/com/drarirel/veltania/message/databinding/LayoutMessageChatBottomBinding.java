/*
 * Holds the views of a chat message bottom bar: actions panel pager, edit-input group, emoji
 * picker, input container, EditText, record view, voice tip, several icons, chat action row, input
 * frame, say-hi and reply rows, and the reply and send texts. Unlike the other holders here, its
 * inflate builds the layout with its own root, optionally adds it to parent, and binds that root.
 * That root must be a ConstraintLayout. bind resolves seventeen ids in a fixed order, throws a
 * NullPointerException naming the first absent one, and only after all lookups casts the root.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.appbase.biz.im.emoji.EmojiPickerView;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.chat.ui.input.ChatActionLayout;
import com.drarirel.veltania.message.chat.ui.input.RecordView;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageChatBottomBinding {
  /**
   * Typed as ConstraintLayout rather than View, so the root handed to bind must be that class.
   */
  public final ConstraintLayout rootView;

  public final ViewPager2 chatMessageActionsPanel;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * containing them.
   */
  public final Group chatMessageEditInput;

  public final EmojiPickerView chatMessageEmojiView;

  public final FrameLayout chatMessageInputContainer;

  public final EditText chatMessageInputEt;

  public final LinearLayout chatMessageInputLayout;

  public final RecordView chatMessageRecordView;

  public final FMTextView chatMessageVoiceInTip;

  public final FMImageView ivEmoji;

  public final FMImageView ivRecord;

  public final FMImageView ivReplyClose;

  public final ChatActionLayout layoutChatAction;

  public final FrameLayout layoutInput;

  public final LinearLayout laySayHi;

  public final LinearLayout llyReply;

  public final FMTextView tvReplyContent;

  public final FMTextView tvSend;

  /**
   * Receives views already resolved by bind and stores them unchecked; the order of the eighteen
   * parameters must match the call at the end of bind.
   */
  public LayoutMessageChatBottomBinding(ConstraintLayout rootView,
      ViewPager2 chatMessageActionsPanel, Group chatMessageEditInput,
      EmojiPickerView chatMessageEmojiView, FrameLayout chatMessageInputContainer,
      EditText chatMessageInputEt, LinearLayout chatMessageInputLayout,
      RecordView chatMessageRecordView, FMTextView chatMessageVoiceInTip, FMImageView ivEmoji,
      FMImageView ivRecord, FMImageView ivReplyClose, ChatActionLayout layoutChatAction,
      FrameLayout layoutInput, LinearLayout laySayHi, LinearLayout llyReply,
      FMTextView tvReplyContent, FMTextView tvSend) {
    this.rootView = rootView;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.ivEmoji = ivEmoji;
    this.ivRecord = ivRecord;
    this.ivReplyClose = ivReplyClose;
    this.layoutChatAction = layoutChatAction;
    this.layoutInput = layoutInput;
    this.laySayHi = laySayHi;
    this.llyReply = llyReply;
    this.tvReplyContent = tvReplyContent;
    this.tvSend = tvSend;
  }

  /**
   * Takes a plain View even though the holder keeps a ConstraintLayout; the narrower type is
   * enforced only by the cast at the end, after every lookup has succeeded.
   */
  public static LayoutMessageChatBottomBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      // Some ids are snake case and some camelCase, while all fields are camelCase; the id
      // constant, not the field name, decides which view is found.
      id = R.id.chat_message_actions_panel;
      ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      Group chatMessageEditInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chatMessageInputEt;
      EditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      LinearLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_record_view;
      RecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      FMTextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      FMImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      FMImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      FMImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.layoutChatAction;
      ChatActionLayout layoutChatAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatAction == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      FrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // The id here is layoutSayHi while the field it fills is named laySayHi.
      id = R.id.layoutSayHi;
      LinearLayout laySayHi = ViewBindings.findChildViewById(rootView, id);
      if (laySayHi == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      FMTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvSend;
      FMTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All seventeen views are present at this point. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout, which is a different failure from the missing-id error.
      return new LayoutMessageChatBottomBinding((ConstraintLayout) rootView, chatMessageActionsPanel,
          chatMessageEditInput, chatMessageEmojiView, chatMessageInputContainer, chatMessageInputEt,
          chatMessageInputLayout, chatMessageRecordView, chatMessageVoiceInTip, ivEmoji, ivRecord,
          ivReplyClose, layoutChatAction, layoutInput, laySayHi, llyReply, tvReplyContent, tvSend);
    }
    // For example, if every lookup up to ivRecord succeeds but iv_reply_close is absent, id is
    // R.id.iv_reply_close and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutMessageChatBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, but returns the
    // layout's own root, which bind then searches instead of parent.
    android.view.View root = inflater.inflate(R.layout.layout_message_chat_bottom, parent, false);
    if (attachToParent) {
      // Added only on request. With attachToParent true, parent must be non-null or addView
      // throws; with false, a null parent is accepted by inflate.
      parent.addView(root);
    }
    // root is the inflated view itself, so the holder's rootView is that view whether or not it
    // was added to parent.
    return bind(root);
  }
}

/*
 * Binds the user chat layout's message list and notification text to typed fields. inflate expands
 * the layout into the given parent and binds against that parent. bind returns a binding only when
 * both views are found and throws otherwise.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.chat.ui.message.ChatMessageListView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageUserChatBinding {

  /**
   * This is the parent passed to inflate, or whatever view bind was given; this class does not
   * create it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final FMTextView tvNotification;

  public LayoutMessageUserChatBinding(@NonNull View rootView,
      @NonNull ChatMessageListView messageView, @NonNull FMTextView tvNotification) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.tvNotification = tvNotification;
  }

  @NonNull
  public static LayoutMessageUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_message_user_chat, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMessageUserChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // messageView is looked up before tvNotification, so if both are absent the error names
    // messageView.
    missingId: {
      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      FMTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      return new LayoutMessageUserChatBinding(rootView, messageView, tvNotification);
    }
    // Runs only after a break, when id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

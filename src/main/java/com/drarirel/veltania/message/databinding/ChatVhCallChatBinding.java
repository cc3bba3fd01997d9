/*
 * Gives typed access to the call message view, a LinearLayout holding a call-type icon and a
 * message text. inflate creates the layout, attaches it to a parent only on request, and passes it
 * to bind. bind requires both children and throws naming the first one it cannot find.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhCallChatBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id ivCallType.
   */
  @NonNull
  public final FMImageView callTypeIcon;

  @NonNull
  public final FMTextView messageText;

  public ChatVhCallChatBinding(@NonNull LinearLayout rootView, @NonNull FMImageView callTypeIcon,
      @NonNull FMTextView messageText) {
    this.rootView = rootView;
    this.callTypeIcon = callTypeIcon;
    this.messageText = messageText;
  }

  @NonNull
  public static ChatVhCallChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_vh_call_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhCallChatBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // If ivCallType is missing, id stays at ivCallType and messageText is never searched.
      id = R.id.ivCallType;
      FMImageView callTypeIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (callTypeIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      FMTextView messageText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ChatVhCallChatBinding((LinearLayout) rootView, callTypeIcon, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

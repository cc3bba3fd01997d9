/*
 * Holds the LinearLayout root of chat_message_revoked_view and its two FMTextViews, messageText
 * and tvAction. inflate builds the layout, adds it to a parent on request, and passes the root to
 * bind. bind looks both views up by id and throws a NullPointerException naming the first one not
 * found.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageRevokedViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FMTextView messageText;

  /**
   * Filled from the id R.id.tv_action, so in the layout this id is spelled with an underscore,
   * unlike the field name.
   */
  @NonNull
  public final FMTextView tvAction;

  public ChatMessageRevokedViewBinding(@NonNull LinearLayout rootView,
      @NonNull FMTextView messageText, @NonNull FMTextView tvAction) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tvAction = tvAction;
  }

  @NonNull
  public static ChatMessageRevokedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; the root is added
    // only by the explicit call below.
    View root = inflater.inflate(R.layout.chat_message_revoked_view, parent, false);
    // A true attachToParent runs parent.addView, so parent must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageRevokedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageText;
      FMTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_action;
      FMTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ChatMessageRevokedViewBinding((LinearLayout) rootView, messageText, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

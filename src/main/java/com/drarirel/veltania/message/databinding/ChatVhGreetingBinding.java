/*
 * Wraps the greeting message layout in a binding with typed fields and getRoot: a FrameLayout with
 * two text views for the message text and the system content. Callers get one through inflate,
 * which builds the layout and attaches it if asked. They can also pass an inflated view to bind,
 * which rejects a view tree missing either text view.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhGreetingBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FMTextView messageText;

  /**
   * Bound from the id tvSystemContent.
   */
  @NonNull
  public final FMTextView systemContent;

  public ChatVhGreetingBinding(@NonNull FrameLayout rootView, @NonNull FMTextView messageText,
      @NonNull FMTextView systemContent) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.systemContent = systemContent;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVhGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView attaches the layout when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.chat_vh_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhGreetingBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // messageText is checked first, so a tree missing both views reports messageText.
      id = R.id.messageText;
      FMTextView messageText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvSystemContent;
      FMTextView systemContent = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed.
      return new ChatVhGreetingBinding((FrameLayout) rootView, messageText, systemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

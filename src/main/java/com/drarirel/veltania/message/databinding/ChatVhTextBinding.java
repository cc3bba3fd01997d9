/*
 * Wraps the chat_vh_text layout, a FrameLayout with one message text view. inflate builds the tree
 * and hands the root to bind, which finds messageText by id. It returns a binding whose getRoot
 * gives back the same FrameLayout, or throws with the id's resource name if the child is absent.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhTextBinding {
  public final FrameLayout rootView;

  public final FMTextView messageText;

  public ChatVhTextBinding(FrameLayout rootView, FMTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ChatVhTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but passing false keeps the parent-based layout params without
    // attaching; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhTextBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messageText;
      FMTextView messageText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ChatVhTextBinding((FrameLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

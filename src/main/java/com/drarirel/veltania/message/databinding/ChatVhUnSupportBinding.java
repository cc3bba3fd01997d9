/*
 * Wraps the chat_vh_un_support layout, a LinearLayout with a message text and a time text. inflate
 * builds the tree and passes the root to bind, which looks up messageText and then tvTime. It
 * stops at the first one absent, so a returned binding always holds both views.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhUnSupportBinding {
  public final LinearLayout rootView;

  public final FMTextView messageText;

  public final FMTextView tvTime;

  public ChatVhUnSupportBinding(LinearLayout rootView, FMTextView messageText,
      FMTextView tvTime) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tvTime = tvTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatVhUnSupportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here; attaching is done below when requested, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_un_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhUnSupportBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messageText;
      FMTextView messageText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView tvTime = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ChatVhUnSupportBinding((LinearLayout) rootView, messageText, tvTime);
    }
    // If messageText is found but tvTime is not, id still holds R.id.tvTime, so the message names
    // tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

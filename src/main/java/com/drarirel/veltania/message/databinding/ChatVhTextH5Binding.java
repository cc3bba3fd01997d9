/*
 * Wraps the chat_vh_text_h5 layout, a FrameLayout holding one content text view. inflate creates
 * the tree and delegates to bind, which requires the tvContent child and builds the binding from
 * it and the root.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhTextH5Binding {
  public final FrameLayout rootView;

  public final FMTextView tvContent;

  public ChatVhTextH5Binding(FrameLayout rootView, FMTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  public static ChatVhTextH5Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_vh_text_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhTextH5Binding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches beneath the root, so an id placed on the root itself would not
      // be found.
      id = R.id.tvContent;
      FMTextView tvContent = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ChatVhTextH5Binding((FrameLayout) rootView, tvContent);
    }
    // getResourceName yields the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

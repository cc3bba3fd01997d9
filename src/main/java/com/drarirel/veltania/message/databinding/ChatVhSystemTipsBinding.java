/*
 * Wraps the chat_vh_system_tips layout, a FrameLayout holding one text view for system content.
 * inflate builds the tree and calls bind, which requires that text child and otherwise throws with
 * its resource name. Callers reach the root through the public rootView field.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhSystemTipsBinding {
  public final FrameLayout rootView;

  public final FMTextView tvSystemContent;

  public ChatVhSystemTipsBinding(FrameLayout rootView, FMTextView tvSystemContent) {
    this.rootView = rootView;
    this.tvSystemContent = tvSystemContent;
  }

  public static ChatVhSystemTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with parent's layout params but left detached; addView attaches it only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_system_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhSystemTipsBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvSystemContent;
      FMTextView tvSystemContent = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemContent == null) {
        break missingId;
      }

      // This cast fails if the layout root is not a FrameLayout.
      return new ChatVhSystemTipsBinding((FrameLayout) rootView, tvSystemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the chat_vh_image layout: inflate builds the view tree and passes its root to bind, which
 * finds the thumbnail child by id and stores it beside the root. A missing id ends binding with an
 * exception that names it.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhImageBinding {
  public final FrameLayout rootView;

  public final RoundedImageView ivThumbnail;

  public ChatVhImageBinding(FrameLayout rootView, RoundedImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  public static ChatVhImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while false defers attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_vh_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhImageBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws.
      return new ChatVhImageBinding((FrameLayout) rootView, ivThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

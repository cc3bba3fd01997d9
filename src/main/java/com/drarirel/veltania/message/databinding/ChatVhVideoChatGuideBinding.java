/*
 * Wraps the chat_vh_video_chat_guide layout, a RelativeLayout with one background image. inflate
 * builds the tree and hands it to bind, which requires the ivTipsBg child and returns a binding
 * whose getRoot returns that RelativeLayout.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhVideoChatGuideBinding {
  public final RelativeLayout rootView;

  public final FMImageView ivTipsBg;

  public ChatVhVideoChatGuideBinding(RelativeLayout rootView, FMImageView ivTipsBg) {
    this.rootView = rootView;
    this.ivTipsBg = ivTipsBg;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChatVhVideoChatGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets parent-derived layout
    // params; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_video_chat_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhVideoChatGuideBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTipsBg;
      FMImageView ivTipsBg = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails at this cast.
      return new ChatVhVideoChatGuideBinding((RelativeLayout) rootView, ivTipsBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

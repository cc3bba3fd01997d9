/*
 * Binds the icon and label of a video-call action layout. inflate attaches the layout under a
 * required parent, and bind looks up ivIcon then tvLabel, returning a holder or throwing with the
 * name of the first id not found.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatActionVideoCallBinding {
  public final android.view.View rootView;

  public final FMImageView ivIcon;

  public final FMTextView tvLabel;

  public LayoutChatActionVideoCallBinding(android.view.View rootView, FMImageView ivIcon,
      FMTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  /**
   * With only two lookups, the failure message names ivIcon when it is absent and otherwise
   * tvLabel. For example, an icon present with the label absent gives the tvLabel resource name.
   */
  public static LayoutChatActionVideoCallBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      FMImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      FMTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutChatActionVideoCallBinding(rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutChatActionVideoCallBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The result of inflate is ignored because the views land inside parent, which bind then uses
    // as its root.
    inflater.inflate(R.layout.layout_chat_action_video_call, parent);
    return bind(parent);
  }
}

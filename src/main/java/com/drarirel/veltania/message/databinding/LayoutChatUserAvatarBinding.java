/*
 * Holds the RoundedImageView of a chat avatar layout, found by the id ivAvatar. inflate adds the
 * layout to a non-null parent and binds against that parent. bind throws with the id's resource
 * name when the avatar view is not there.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatUserAvatarBinding {
  public final android.view.View rootView;

  public final RoundedImageView ivAvatar;

  public LayoutChatUserAvatarBinding(android.view.View rootView, RoundedImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  public static LayoutChatUserAvatarBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      return new LayoutChatUserAvatarBinding(rootView, ivAvatar);
    }
    // Only the ivAvatar lookup can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutChatUserAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_chat_user_avatar, parent);
    return bind(parent);
  }
}

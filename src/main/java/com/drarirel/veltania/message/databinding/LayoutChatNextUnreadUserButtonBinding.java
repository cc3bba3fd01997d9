/*
 * Wraps the single text view of a next-unread-user button layout. bind fails fast with a
 * NullPointerException naming tvNextUnreadUser if that view is absent. inflate attaches the layout
 * to a required parent and then binds against that parent.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.veltania.message.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatNextUnreadUserButtonBinding {
  public final android.view.View rootView;

  public final TextView tvNextUnreadUser;

  public LayoutChatNextUnreadUserButtonBinding(android.view.View rootView,
      TextView tvNextUnreadUser) {
    this.rootView = rootView;
    this.tvNextUnreadUser = tvNextUnreadUser;
  }

  public static LayoutChatNextUnreadUserButtonBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.tvNextUnreadUser;
      // The text view is looked up beneath rootView, so rootView must be the container that holds
      // it, such as the parent passed to inflate.
      TextView tvNextUnreadUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUnreadUser == null) {
        break missingId;
      }

      return new LayoutChatNextUnreadUserButtonBinding(rootView, tvNextUnreadUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutChatNextUnreadUserButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_chat_next_unread_user_button, parent);
    return bind(parent);
  }
}

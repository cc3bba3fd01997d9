/*
 * Binds the photo-preview edit layout's two text-view buttons, delete and update-avatar, into
 * final fields. inflate attaches the layout to a required parent and binds that parent. bind looks
 * up tvBtnDelete and then tvBtnUpdateAvatar, and throws naming the first missing id.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.veltania.user.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserPhotoPreviewEditBinding {
  public final View rootView;

  public final TextView tvBtnDelete;

  public final TextView tvBtnUpdateAvatar;

  public LayoutUserPhotoPreviewEditBinding(View rootView,
      TextView tvBtnDelete, TextView tvBtnUpdateAvatar) {
    this.rootView = rootView;
    this.tvBtnDelete = tvBtnDelete;
    this.tvBtnUpdateAvatar = tvBtnUpdateAvatar;
  }

  public static LayoutUserPhotoPreviewEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected because the inflated views must be attached to a view that bind
    // can search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_photo_preview_edit, parent);
    return bind(parent);
  }

  public static LayoutUserPhotoPreviewEditBinding bind(View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvBtnDelete;
      TextView tvBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDelete == null) {
        break missingId;
      }

      id = R.id.tvBtnUpdateAvatar;
      TextView tvBtnUpdateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUpdateAvatar == null) {
        break missingId;
      }

      // Both lookups succeeded. On a break this return is skipped and control falls through to the
      // throw.
      return new LayoutUserPhotoPreviewEditBinding(rootView, tvBtnDelete, tvBtnUpdateAvatar);
    }
    // If both children are missing, only tvBtnDelete is named, since the lookups stop at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

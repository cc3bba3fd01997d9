/*
 * Binds the adapter_user_info_photo_wall_item layout, whose RelativeLayout root holds a single
 * required RoundedImageView. inflate creates and optionally attaches the tree, then calls bind.
 * bind returns the binding or throws NullPointerException naming ivPhoto if it is absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterUserInfoPhotoWallItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  public AdapterUserInfoPhotoWallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  /**
   * Returns the RelativeLayout root given to bind.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserInfoPhotoWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the flag below alone controls whether parent receives
    // it. With a null parent, that flag must be false.
    View root = inflater.inflate(R.layout.adapter_user_info_photo_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserInfoPhotoWallItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    missingId: {
      // Only ivPhoto is required, so this is the sole ID that can appear in the error.
      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new AdapterUserInfoPhotoWallItemBinding((RelativeLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

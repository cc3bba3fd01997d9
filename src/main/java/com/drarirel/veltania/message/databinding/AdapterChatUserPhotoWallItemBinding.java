/*
 * Binds the root RelativeLayout of adapter_chat_user_photo_wall_item to an image under ivPhoto and
 * a text under tvLoadMore. inflate builds the item detached, adds it to parent when asked, and
 * calls bind, which returns a binding only when both children exist.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterChatUserPhotoWallItemBinding {
  public final RelativeLayout rootView;

  public final RoundedImageView photo;

  public final FMTextView loadMoreText;

  public AdapterChatUserPhotoWallItemBinding(RelativeLayout rootView,
      RoundedImageView photo, FMTextView loadMoreText) {
    this.rootView = rootView;
    this.photo = photo;
    this.loadMoreText = loadMoreText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AdapterChatUserPhotoWallItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_user_photo_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterChatUserPhotoWallItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Looked up before tvLoadMore, so if both are missing, the exception names ivPhoto.
      id = R.id.ivPhoto;
      RoundedImageView photo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      FMTextView loadMoreText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails here with ClassCastException.
      return new AdapterChatUserPhotoWallItemBinding((RelativeLayout) rootView, photo,
          loadMoreText);
    }
    // Reached only via break, with id holding whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

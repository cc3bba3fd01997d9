/*
 * Holds the RelativeLayout root of adapter_message_banner_sub_item and its single FMImageView,
 * found by id in bind. inflate builds the layout and passes its root to bind. bind throws a
 * NullPointerException naming the id if the image view is absent.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageBannerSubItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FMImageView ivImage;

  public AdapterMessageBannerSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FMImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageBannerSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is added at most once, by the
    // explicit call below.
    View root = inflater.inflate(R.layout.adapter_message_banner_sub_item, parent, false);
    // A true attachToParent calls parent.addView, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageBannerSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      FMImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AdapterMessageBannerSubItemBinding((RelativeLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a recommendation list item: a RelativeLayout root with a rounded avatar image and a text
 * view for user info. inflate and bind follow the same path as the other bindings here, with bind
 * checking the avatar first and the text view second.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterRecommendFemaleListItemBinding {
  public final RelativeLayout root;

  public final RoundedImageView ivAvatar;

  public final TextView tvUserInfo;

  public AdapterRecommendFemaleListItemBinding(RelativeLayout rootView,
      RoundedImageView ivAvatar, TextView tvUserInfo) {
    this.root = rootView;
    this.ivAvatar = ivAvatar;
    this.tvUserInfo = tvUserInfo;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static AdapterRecommendFemaleListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_recommend_female_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView. An id placed on the root RelativeLayout itself
   * would not be found and would be reported as missing.
   */
  public static AdapterRecommendFemaleListItemBinding bind(View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the root is cast last, after all children
      // are checked.
      return new AdapterRecommendFemaleListItemBinding((RelativeLayout) rootView, ivAvatar, tvUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the icon and label of layout_me_home_setting_item_ketian. inflate() attaches the layout to
 * a required parent and binds that parent, so the parent becomes rootView and both lookups search
 * beneath it.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMeHomeSettingItemKetianBinding {
  public final View rootView;

  public final FMImageView ivIcon;

  public final FMTextView tvLabel;

  public LayoutMeHomeSettingItemKetianBinding(View rootView, FMImageView ivIcon,
      FMTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  public static LayoutMeHomeSettingItemKetianBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected here before inflation, since the views are attached to the parent
    // and the parent is what bind() receives.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_me_home_setting_item_ketian, parent);
    return bind(parent);
  }

  public static LayoutMeHomeSettingItemKetianBinding bind(View rootView) {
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

      return new LayoutMeHomeSettingItemKetianBinding(rootView, ivIcon, tvLabel);
    }
    // If both views are absent, id still holds R.id.ivIcon when the block is left, so the message
    // names only ivIcon. tvLabel is reported only once ivIcon is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the adapter_message_banner_item layout. inflate creates the layout, and bind finds its
 * index LinearLayout and Banner child by id, returning a holder only when both exist. Otherwise
 * bind throws a NullPointerException naming the first id it checked and did not find.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageBannerItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutIndex;

  @NonNull
  public final Banner vBanner;

  public AdapterMessageBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutIndex, @NonNull Banner vBanner) {
    this.rootView = rootView;
    this.layoutIndex = layoutIndex;
    this.vBanner = vBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends layout params; attaching happens below when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_message_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutIndex;
      LinearLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // were found.
      return new AdapterMessageBannerItemBinding((ConstraintLayout) rootView, layoutIndex, vBanner);
    }
    // id holds whichever lookup broke out, and layoutIndex is checked before vBanner, so if both
    // are absent layoutIndex is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

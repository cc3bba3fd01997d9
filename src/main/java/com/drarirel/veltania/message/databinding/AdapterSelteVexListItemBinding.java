/*
 * Binds three views found by id under a given root: an avatar RoundedImageView and two
 * FMTextViews. Unlike the other holders in this package, inflate puts adapter_tv_wall_list_item
 * straight into a required parent and then binds that parent. As a result, rootView is the
 * caller's container rather than a newly inflated view.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class AdapterSelteVexListItemBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent container itself, and no
   * cast is applied.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final FMTextView tvContent;

  @NonNull
  public final FMTextView tvSelteVexTips;

  public AdapterSelteVexListItemBinding(@NonNull View rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull FMTextView tvContent,
      @NonNull FMTextView tvSelteVexTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvSelteVexTips = tvSelteVexTips;
  }

  // Inflates the layout straight into the parent and binds the parent's children.
  @NonNull
  public static AdapterSelteVexListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument overload with a non-null root attaches the inflated views to parent, so
    // each call adds the layout's content to parent again.
    inflater.inflate(R.layout.adapter_tv_wall_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static AdapterSelteVexListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FMTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSelteVexTips;
      FMTextView tvSelteVexTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelteVexTips == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View.
      return new AdapterSelteVexListItemBinding(rootView, ivAvatar, tvContent, tvSelteVexTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

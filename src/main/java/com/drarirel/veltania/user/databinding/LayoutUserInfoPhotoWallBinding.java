/*
 * Binds the views of the layout_user_info_photo_wall resource: a LinearLayout under layoutIndex, a
 * recycler under mRv and a Banner under vBanner. inflate() attaches the layout to a required
 * parent and binds against it. bind() looks up the three IDs in that order and throws, naming the
 * first one missing.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.youth.banner.Banner;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoPhotoWallBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout indexLayout;

  @NonNull
  public final FMRecyclerView photoList;

  @NonNull
  public final Banner banner;

  public LayoutUserInfoPhotoWallBinding(@NonNull View rootView,
      @NonNull LinearLayout indexLayout, @NonNull FMRecyclerView photoList,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.indexLayout = indexLayout;
    this.photoList = photoList;
    this.banner = banner;
  }

  @NonNull
  public static LayoutUserInfoPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException("parent") when no container is given, since inflation attaches
    // into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_info_photo_wall, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoPhotoWallBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the most recently assigned id to the throw. For example, when layoutIndex is
    // present but mRv is not, the message names mRv and vBanner is never searched.
    missingId: {
      id = R.id.layoutIndex;
      LinearLayout indexLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLayout == null) {
        break missingId;
      }

      id = R.id.mRv;
      FMRecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new LayoutUserInfoPhotoWallBinding(rootView, indexLayout, photoList, banner);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

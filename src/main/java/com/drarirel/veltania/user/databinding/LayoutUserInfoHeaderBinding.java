/*
 * Gives typed access to the views that the layout_user_info_header resource places under a
 * container, including two custom layout classes from this module's info.widget package. inflate()
 * attaches the layout to a required parent and then calls bind() on that parent. bind() finds five
 * IDs in order and throws on the first one that is absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.info.widget.UserInfoTopLayout;
import com.drarirel.veltania.user.info.widget.UserMoreInfoLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoHeaderBinding {
  /**
   * The container the views were inflated into, or the view passed to bind(); all other fields
   * live beneath it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView postMomentIcon;

  @NonNull
  public final UserMoreInfoLayout moreInfoLayout;

  @NonNull
  public final UserInfoTopLayout topLayout;

  @NonNull
  public final FMTextView momentTitle;

  @NonNull
  public final FMTextView postMomentText;

  /**
   * Assigns each argument unchanged; callers that skip bind() get no check that the views exist.
   */
  public LayoutUserInfoHeaderBinding(@NonNull View rootView, @NonNull FMImageView postMomentIcon,
      @NonNull UserMoreInfoLayout moreInfoLayout, @NonNull UserInfoTopLayout topLayout,
      @NonNull FMTextView momentTitle, @NonNull FMTextView postMomentText) {
    this.rootView = rootView;
    this.postMomentIcon = postMomentIcon;
    this.moreInfoLayout = moreInfoLayout;
    this.topLayout = topLayout;
    this.momentTitle = momentTitle;
    this.postMomentText = postMomentText;
  }

  @NonNull
  public static LayoutUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once with the message "parent", because the layout has nowhere to
    // attach and bind() would have nothing to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_info_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the shared throw below report exactly which lookup
    // failed. For example, a layout lacking layoutTop reports layoutTop, even though ivPostMoment
    // and layoutMoreInfo were found first.
    missingId: {
      id = R.id.ivPostMoment;
      FMImageView postMomentIcon = ViewBindings.findChildViewById(rootView, id);
      if (postMomentIcon == null) {
        break missingId;
      }

      id = R.id.layoutMoreInfo;
      UserMoreInfoLayout moreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // The lookup is typed by assignment, so a view under this ID that is not a UserInfoTopLayout
      // would fail with a ClassCastException rather than break out.
      UserInfoTopLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvMomentTitle;
      FMTextView momentTitle = ViewBindings.findChildViewById(rootView, id);
      if (momentTitle == null) {
        break missingId;
      }

      id = R.id.tvPostMoment;
      FMTextView postMomentText = ViewBindings.findChildViewById(rootView, id);
      if (postMomentText == null) {
        break missingId;
      }

      return new LayoutUserInfoHeaderBinding(rootView, postMomentIcon, moreInfoLayout, topLayout,
          momentTitle, postMomentText);
    }
    // Only a break out of the block gets here; the message carries the resource name of the
    // missing ID.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

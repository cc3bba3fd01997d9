/*
 * Binds the layout_moment_info_header layout, whose single required child is a MomentItemLayout.
 * inflate adds the layout into the supplied parent and binds against that parent, so rootView ends
 * up being the parent. Calling bind alone needs only the one id to be present.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.api.ui.MomentItemLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutMomentInfoHeaderBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MomentItemLayout layoutMoment;

  public LayoutMomentInfoHeaderBinding(@NonNull View rootView,
      @NonNull MomentItemLayout layoutMoment) {
    this.rootView = rootView;
    this.layoutMoment = layoutMoment;
  }

  @NonNull
  public static LayoutMomentInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with an exception
    // that names it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_moment_info_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentInfoHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // With one lookup, the labelled block has a single exit path: a null layoutMoment always
    // reports R.id.layoutMoment.
    missingId: {
      id = R.id.layoutMoment;
      MomentItemLayout layoutMoment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoment == null) {
        break missingId;
      }

      return new LayoutMomentInfoHeaderBinding(rootView, layoutMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single UserInfoMomentListLayout found under layoutMomentList in the
 * layout_user_info_quai resource. inflate() attaches the layout to a required parent and binds
 * with that parent as rootView, and bind() throws, naming layoutMomentList, if the view is absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.info.quai.UserInfoMomentListLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoQuaiBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UserInfoMomentListLayout momentListLayout;

  public LayoutUserInfoQuaiBinding(@NonNull View rootView,
      @NonNull UserInfoMomentListLayout momentListLayout) {
    this.rootView = rootView;
    this.momentListLayout = momentListLayout;
  }

  @NonNull
  public static LayoutUserInfoQuaiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_info_quai, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoQuaiBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break means layoutMomentList was not found beneath rootView.
    missingId: {
      id = R.id.layoutMomentList;
      UserInfoMomentListLayout momentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentListLayout == null) {
        break missingId;
      }

      return new LayoutUserInfoQuaiBinding(rootView, momentListLayout);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

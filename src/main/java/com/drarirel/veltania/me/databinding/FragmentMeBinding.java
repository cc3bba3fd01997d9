/*
 * Binds the fragment_me layout: a FrameLayout root containing a top background image, a profile
 * section, a settings section, a custom scroller and a status view. inflate builds the tree from
 * the layout and passes it to bind. bind resolves the five children by id in a fixed order and
 * throws on the first one that is absent, naming its id. Every field is final and set once in the
 * constructor.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.home.widget.MeHomeSettingLayout;
import com.drarirel.veltania.me.home.widget.MeProfileLayout;
import com.drarirel.veltania.me.home.widget.MeScrollerView;
import com.dorrolia.baseui.widget.FMImageView;

public final class FragmentMeBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FMImageView topBackgroundIcon;

  @NonNull
  public final MeProfileLayout profileLayout;

  @NonNull
  public final MeHomeSettingLayout settingLayout;

  @NonNull
  public final MeScrollerView scrollerView;

  /**
   * Typed as plain View, so bind checks only that a view with id vStatus exists, not what class it
   * is.
   */
  @NonNull
  public final View statusView;

  public FragmentMeBinding(@NonNull FrameLayout rootView,
      @NonNull FMImageView topBackgroundIcon, @NonNull MeProfileLayout profileLayout,
      @NonNull MeHomeSettingLayout settingLayout, @NonNull MeScrollerView scrollerView,
      @NonNull View statusView) {
    this.rootView = rootView;
    this.topBackgroundIcon = topBackgroundIcon;
    this.profileLayout = profileLayout;
    this.settingLayout = settingLayout;
    this.scrollerView = scrollerView;
    this.statusView = statusView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching. Attaching through addView happens
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, reported below.
    int id;
    // The checks run in the order ivTopBg, layoutProfile, layoutSetting, sv, vStatus. For example,
    // a layout missing both sv and vStatus reports sv.
    missingId: {
      id = R.id.ivTopBg;
      FMImageView topBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      MeProfileLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      MeHomeSettingLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      // The lookup result is cast to the declared MeScrollerView type. A view with this id but of
      // another class raises ClassCastException here rather than the missing-view exception.
      MeScrollerView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new FragmentMeBinding((FrameLayout) rootView, topBackgroundIcon, profileLayout,
          settingLayout, scrollerView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

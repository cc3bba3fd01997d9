package com.drarirel.veltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.R;
import com.drarirel.veltania.mainactivity.MainActivityLayout;

/**
 * Binds the main screen layout: its root is the MainActivityLayout that hosts the tab pages and
 * the avatar-auth guide banner.
 */
public final class ActivityMainBinding {
  @NonNull
  public final MainActivityLayout rootView;

  public ActivityMainBinding(@NonNull MainActivityLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public MainActivityLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a MainActivityLayout.
    return new ActivityMainBinding((MainActivityLayout) rootView);
  }
}

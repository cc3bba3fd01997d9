/*
 * Wraps a layout whose root is a FrameLayout with no child views to look up; bind returns a holder
 * whose two fields reference the same root.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.veltania.home.R;

public final class FragmentRecommendBottomActivityBinding {
  public final FrameLayout rootView;

  public final FrameLayout rootLayout;

  public FragmentRecommendBottomActivityBinding(FrameLayout rootView,
      FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRecommendBottomActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_bottom_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecommendBottomActivityBinding bind(View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only input rejected
    // with a named NullPointerException; a root that is not a FrameLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootLayout = (FrameLayout) rootView;

    return new FragmentRecommendBottomActivityBinding((FrameLayout) rootView, rootLayout);
  }
}

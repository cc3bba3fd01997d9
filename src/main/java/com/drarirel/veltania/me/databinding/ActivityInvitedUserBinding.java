/*
 * Binds the two views of the activity_invited_user layout, a SlidingTabLayout and a ViewPager2,
 * into final fields. inflate creates the tree and passes it to bind, which either returns a
 * binding with both fields set or throws an exception naming the missing id.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.me.R;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityInvitedUserBinding {
  public final ConstraintLayout rootView;

  public final SlidingTabLayout tabLayout;

  /**
   * Looked up through R.id.vp, an id that does not match the field name, so a missing pager is
   * reported under vp.
   */
  public final ViewPager2 viewPager;

  public ActivityInvitedUserBinding(ConstraintLayout rootView,
      SlidingTabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityInvitedUserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invited_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInvitedUserBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityInvitedUserBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

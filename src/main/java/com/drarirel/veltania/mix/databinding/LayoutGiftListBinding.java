/*
 * Binds a gift list layout that is inflated straight into a parent the caller supplies, exposing
 * an empty-state container, an index container and a ViewPager2. It has no getRoot, and its root
 * is typed as a plain View because inflate passes the parent itself to bind.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.mix.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutGiftListBinding {
  public final View root;

  public final LinearLayout layoutEmpty;

  public final LinearLayout layoutIndex;

  public final ViewPager2 viewPager;

  public LayoutGiftListBinding(View rootView, LinearLayout layoutEmpty,
      LinearLayout layoutIndex, ViewPager2 viewPager) {
    this.root = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutIndex = layoutIndex;
    this.viewPager = viewPager;
  }

  public static LayoutGiftListBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the layout is added straight into it; the check fails with
    // the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_gift_list, parent);
    // The two-argument inflate with a non-null parent attaches the views to it, so bind searches
    // the parent and root ends up being the parent itself.
    return bind(parent);
  }

  public static LayoutGiftListBinding bind(View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutIndex;
      LinearLayout layoutIndex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      // The pager's layout id is vp, so that is the name reported if it is missing.
      id = R.id.vp;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutGiftListBinding(rootView, layoutEmpty, layoutIndex, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

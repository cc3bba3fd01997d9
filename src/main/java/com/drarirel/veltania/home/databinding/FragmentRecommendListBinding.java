/*
 * Wraps the view tree of the recommend-list fragment layout in one object whose final fields hold
 * typed references to its app bar, image buttons, search view, content layout, barrier, sliding
 * tabs, tips text and ViewPager2. Callers either use inflate, which builds the tree from the
 * layout and then passes it to bind, or call bind directly on a tree they already have. bind looks
 * up each child by id in a fixed order and either returns a filled-in binding or throws, naming
 * the first id it could not find.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.home.R;
import com.drarirel.veltania.recommend.widget.RecommendSearchView;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentRecommendListBinding {

  public final FrameLayout rootView;

  public final AppBarLayout appBarLayout;

  public final FMImageView ivBtnBatchGreet;

  public final FMImageView ivBtnDrataNex;

  public final FMImageView ivFilter;

  public final RecommendSearchView ivSearch;

  public final ConstraintLayout layoutContent;

  /**
   * Same object as rootView: bind fills it by casting the passed root view, not by looking up an
   * id.
   */
  public final FrameLayout root;

  public final Barrier tabBarrier;

  public final SlidingTabLayout tabLayout;

  public final FMTextView tvDiscountTips;

  public final ViewPager2 vp;

  public FragmentRecommendListBinding(FrameLayout rootView, AppBarLayout appBarLayout,
      FMImageView ivBtnBatchGreet, FMImageView ivBtnDrataNex, FMImageView ivFilter,
      RecommendSearchView ivSearch, ConstraintLayout layoutContent, FrameLayout root,
      Barrier tabBarrier, SlidingTabLayout tabLayout, FMTextView tvDiscountTips,
      ViewPager2 vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBtnBatchGreet = ivBtnBatchGreet;
    this.ivBtnDrataNex = ivBtnDrataNex;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.layoutContent = layoutContent;
    this.root = root;
    this.tabBarrier = tabBarrier;
    this.tabLayout = tabLayout;
    this.tvDiscountTips = tvDiscountTips;
    this.vp = vp;
  }

  /**
   * Returns the top-level FrameLayout, which is the view a caller hands back as the fragment's
   * content.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRecommendListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // while attaching is left to the explicit addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so a break out of the labeled block leaves id holding the
   * first view that came back null; later views are not checked.
   */
  public static FragmentRecommendListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBtnBatchGreet;
      FMImageView ivBtnBatchGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBatchGreet == null) {
        break missingId;
      }

      id = R.id.ivBtnDrataNex;
      FMImageView ivBtnDrataNex = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDrataNex == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      FMImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      RecommendSearchView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup here: root is rootView itself, so this cast throws ClassCastException if the
      // passed view is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tabBarrier;
      Barrier tabBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tabBarrier == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscountTips;
      FMTextView tvDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTips == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentRecommendListBinding((FrameLayout) rootView, appBarLayout,
          ivBtnBatchGreet, ivBtnDrataNex, ivFilter, ivSearch, layoutContent, root, tabBarrier,
          tabLayout, tvDiscountTips, vp);
    }
    // Turns the numeric id into its resource name, so that when tabLayout is the first view not
    // found the message ends in id/tabLayout instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

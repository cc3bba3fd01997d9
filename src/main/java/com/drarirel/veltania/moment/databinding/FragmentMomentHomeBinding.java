/*
 * Binds the fragment_moment_home layout: seven required children under a ConstraintLayout root,
 * namely two FMImageViews, a MomentPostingLayout, an SVGAImageView, a SlidingTabLayout, an
 * FMTextView and a ViewPager2. inflate inflates the tree and calls bind. bind resolves the
 * children in a fixed order and fails fast on the first missing one. The resulting instance
 * exposes every view as a final public field and the root through getRoot.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.list.MomentPostingLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMomentHomeBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivNotification;

  public final FMImageView ivTopBg;

  public final MomentPostingLayout layoutMomentPosting;

  public final SVGAImageView svgaBtnPost;

  public final SlidingTabLayout tabLayout;

  public final FMTextView tvUnread;

  public final ViewPager2 vp;

  public FragmentMomentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivNotification, @NonNull FMImageView ivTopBg,
      @NonNull MomentPostingLayout layoutMomentPosting, @NonNull SVGAImageView svgaBtnPost,
      @NonNull SlidingTabLayout tabLayout, @NonNull FMTextView tvUnread, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.ivTopBg = ivTopBg;
    this.layoutMomentPosting = layoutMomentPosting;
    this.svgaBtnPost = svgaBtnPost;
    this.tabLayout = tabLayout;
    this.tvUnread = tvUnread;
    this.vp = vp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate with attach true returns the parent, not the new view. Inflating
    // detached keeps the new root in hand for bind, and addView then attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_moment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The seven lookups follow field order: ivNotification, ivTopBg, layoutMomentPosting,
    // svgaBtnPost, tabLayout, tvUnread, vp. If, say, both svgaBtnPost and vp are missing, the
    // exception names svgaBtnPost, because the block exits at the first null.
    missingId: {
      id = R.id.ivNotification;
      FMImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      FMImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutMomentPosting;
      MomentPostingLayout layoutMomentPosting = ViewBindings.findChildViewById(rootView, id);
      if (layoutMomentPosting == null) {
        break missingId;
      }

      id = R.id.svgaBtnPost;
      SVGAImageView svgaBtnPost = ViewBindings.findChildViewById(rootView, id);
      if (svgaBtnPost == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      FMTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups return non-null. The cast requires the
      // inflated root to be a ConstraintLayout; otherwise a ClassCastException escapes instead of
      // the missing-view error.
      return new FragmentMomentHomeBinding((ConstraintLayout) rootView, ivNotification, ivTopBg,
          layoutMomentPosting, svgaBtnPost, tabLayout, tvUnread, vp);
    }
    // This runs only after a break, with id still holding the failed lookup. getResourceName
    // resolves that id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

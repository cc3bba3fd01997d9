/*
 * Holds typed references to the views of the activity_points_exchange layout, so callers do not
 * look ids up one by one. A caller either calls inflate, which builds the view tree and passes it
 * to bind, or calls bind on a tree that is already inflated. bind resolves eight child ids in a
 * fixed order and builds the holder, or throws as soon as one is absent. Every field is final and
 * set once in the constructor, so the holder does not change after bind returns, and getRoot
 * returns the NestedScrollView at the top of the tree.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.pay.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityBrisaRexBinding {
  /**
   * Top of the bound tree. bind casts the view it was given to NestedScrollView rather than
   * looking it up, so this is the same object the caller passed in.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FMImageView ivDiamondIcon;

  @NonNull
  public final FMImageView ivExchangeBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final FMTextView tvPayBalance;

  @NonNull
  public final FMTextView tvPendingPoints;

  @NonNull
  public final FMTextView tvPointsBalance;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stores the views as given, without checks. bind is the path that makes sure each one is
   * non-null before calling this.
   */
  public ActivityBrisaRexBinding(@NonNull NestedScrollView rootView,
      @NonNull FMImageView ivDiamondIcon, @NonNull FMImageView ivExchangeBg,
      @NonNull LinearLayout layoutContent, @NonNull SlidingTabLayout tabLayout,
      @NonNull FMTextView tvPayBalance, @NonNull FMTextView tvPendingPoints,
      @NonNull FMTextView tvPointsBalance, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivDiamondIcon = ivDiamondIcon;
    this.ivExchangeBg = ivExchangeBg;
    this.layoutContent = layoutContent;
    this.tabLayout = tabLayout;
    this.tvPayBalance = tvPayBalance;
    this.tvPendingPoints = tvPendingPoints;
    this.tvPointsBalance = tvPointsBalance;
    this.vp = vp;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrisaRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attachToRoot false makes the
    // call return the new root instead of the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_points_exchange, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrisaRexBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if tabLayout is absent, the three lookups before it succeed and id stays
    // R.id.tabLayout when control leaves the block.
    missingId: {
      id = R.id.ivDiamondIcon;
      FMImageView ivDiamondIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondIcon == null) {
        break missingId;
      }

      id = R.id.ivExchangeBg;
      FMImageView ivExchangeBg = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeBg == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvPayBalance;
      FMTextView tvPayBalance = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayBalance == null) {
        break missingId;
      }

      id = R.id.tvPendingPoints;
      FMTextView tvPendingPoints = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsBalance;
      FMTextView tvPointsBalance = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointsBalance == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. The cast throws ClassCastException if
      // the root passed in is not a NestedScrollView.
      return new ActivityBrisaRexBinding((NestedScrollView) rootView, ivDiamondIcon, ivExchangeBg,
          layoutContent, tabLayout, tvPayBalance, tvPendingPoints, tvPointsBalance, vp);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view,
    // for example one ending in id/tabLayout, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

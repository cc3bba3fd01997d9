/*
 * Binds the activity_diamond_purchase layout to typed fields so callers reach its views directly.
 * inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind looks up
 * eight required children by id in declaration order and either returns a filled holder or throws,
 * naming the first id it could not find. The root here is a FrameLayout, and the nsv scroll
 * container is a child found by id rather than the root itself.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseBottomLayout;
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseToastLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityDiamondPurchaseBinding {
  /**
   * Always the exact view handed to bind, cast to FrameLayout. It is not found by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FMImageView ivDiamondIcon;

  @NonNull
  public final FMImageView ivExchangeBg;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final DiamondPurchaseToastLayout layoutToast;

  @NonNull
  public final DiamondPurchaseBottomLayout mLayoutButton;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FMTextView tvPayBalance;

  @NonNull
  public final FMTextView tvPointsBalance;

  /**
   * Assigns the nine references as given, with no null checks of its own. Callers going through
   * bind only reach it once every lookup has succeeded.
   */
  public ActivityDiamondPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull FMImageView ivDiamondIcon, @NonNull FMImageView ivExchangeBg,
      @NonNull FrameLayout layoutContent, @NonNull DiamondPurchaseToastLayout layoutToast,
      @NonNull DiamondPurchaseBottomLayout mLayoutButton, @NonNull NestedScrollView nsv,
      @NonNull FMTextView tvPayBalance, @NonNull FMTextView tvPointsBalance) {
    this.rootView = rootView;
    this.ivDiamondIcon = ivDiamondIcon;
    this.ivExchangeBg = ivExchangeBg;
    this.layoutContent = layoutContent;
    this.layoutToast = layoutToast;
    this.mLayoutButton = mLayoutButton;
    this.nsv = nsv;
    this.tvPayBalance = tvPayBalance;
    this.tvPointsBalance = tvPointsBalance;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root its layout params and returns
    // the root itself. Attaching through the parent would return the parent instead.
    View root = inflater.inflate(R.layout.activity_diamond_purchase, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // id is reassigned before every lookup, and a null result breaks out of the labeled block. The
    // code after the block therefore always sees the id that failed. For example, a missing
    // mLayoutButton leaves id equal to R.id.mLayoutButton.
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
      FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutToast;
      DiamondPurchaseToastLayout layoutToast = (DiamondPurchaseToastLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToast == null) {
        break missingId;
      }

      id = R.id.mLayoutButton;
      // The result is cast to the widget class declared for this field. A view with this id but of
      // another class fails here with ClassCastException, not with the missing-view error.
      DiamondPurchaseBottomLayout mLayoutButton = (DiamondPurchaseBottomLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLayoutButton == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tvPayBalance;
      FMTextView tvPayBalance = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayBalance == null) {
        break missingId;
      }

      id = R.id.tvPointsBalance;
      FMTextView tvPointsBalance = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointsBalance == null) {
        break missingId;
      }

      // Runs only after all eight lookups are non-null. The cast of rootView requires the tree's
      // top view to be a FrameLayout.
      return new ActivityDiamondPurchaseBinding((FrameLayout) rootView, ivDiamondIcon, ivExchangeBg,
          layoutContent, layoutToast, mLayoutButton, nsv, tvPayBalance, tvPointsBalance);
    }
    // Converts the failing int id into its resource name so the thrown message is readable. It is
    // reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

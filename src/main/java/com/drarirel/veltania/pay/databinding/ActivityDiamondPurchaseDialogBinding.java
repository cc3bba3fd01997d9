/*
 * Binds the activity_diamond_purchase_dialog layout to typed fields. inflate creates the tree and
 * passes it to bind, which resolves nine child ids in a set order and throws at the first one that
 * is absent. One extra field, rootFrame, is not looked up: bind takes it by casting the root
 * itself, so rootView and rootFrame always refer to the same object. The constructor only stores
 * what it is given, so bind is where the non-null guarantee on every field comes from.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseBottomLayout;
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseToastLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityDiamondPurchaseDialogBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FMImageView ivBtnClose;

  @NonNull
  public final FMImageView ivDiamond;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Same object as rootView. bind sets it from the cast root rather than from an id lookup, so no
   * missing-view error can come from this field.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final DiamondPurchaseToastLayout layoutToast;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final DiamondPurchaseBottomLayout mLayoutButton;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FMTextView tvPayBalance;

  public ActivityDiamondPurchaseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FMImageView ivBtnClose, @NonNull FMImageView ivDiamond,
      @NonNull FrameLayout layoutContent, @NonNull RelativeLayout layoutMain,
      @NonNull FrameLayout rootFrame, @NonNull DiamondPurchaseToastLayout layoutToast,
      @NonNull RelativeLayout layoutTop, @NonNull DiamondPurchaseBottomLayout mLayoutButton,
      @NonNull NestedScrollView nsv, @NonNull FMTextView tvPayBalance) {
    // Stores all eleven references without checks. Since rootView and rootFrame are both filled
    // from the root in bind, changing one call site without the other breaks that equality.
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivDiamond = ivDiamond;
    this.layoutContent = layoutContent;
    this.layoutMain = layoutMain;
    this.rootFrame = rootFrame;
    this.layoutToast = layoutToast;
    this.layoutTop = layoutTop;
    this.mLayoutButton = mLayoutButton;
    this.nsv = nsv;
    this.tvPayBalance = tvPayBalance;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog root, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_diamond_purchase_dialog, parent, false);
    // addView is called on parent directly, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondPurchaseDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found. For
    // example, if layoutMain is absent, ivBtnClose, ivDiamond and layoutContent were found and id
    // equals R.id.layoutMain.
    missingId: {
      id = R.id.ivBtnClose;
      FMImageView ivBtnClose = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ivDiamond;
      FMImageView ivDiamond = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. It sits between the layoutMain and layoutToast
      // checks but leaves id unchanged, and the cast throws ClassCastException if the root is not
      // a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.layoutToast;
      DiamondPurchaseToastLayout layoutToast = (DiamondPurchaseToastLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToast == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mLayoutButton;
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

      // Reached only after all nine lookups succeed. rootView is cast again here, which gives the
      // same object already held in rootFrame.
      return new ActivityDiamondPurchaseDialogBinding((FrameLayout) rootView, ivBtnClose, ivDiamond,
          layoutContent, layoutMain, rootFrame, layoutToast, layoutTop, mLayoutButton, nsv,
          tvPayBalance);
    }
    // Resolves the int id left by the failing step to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

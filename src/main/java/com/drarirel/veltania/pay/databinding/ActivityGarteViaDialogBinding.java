/*
 * Binds the activity_first_recharge_dialog layout, a FrameLayout root with two required children,
 * to typed fields. inflate creates the tree and hands it to bind, which checks layoutContent and
 * then layoutToast and throws naming whichever is missing first.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseToastLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityGarteViaDialogBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final DiamondPurchaseToastLayout layoutToast;

  public ActivityGarteViaDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull DiamondPurchaseToastLayout layoutToast) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutToast = layoutToast;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarteViaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_first_recharge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarteViaDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Only two ids are checked. If both are absent, id still holds R.id.layoutContent, because the
    // first failure breaks out before the second lookup.
    missingId: {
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

      // The cast requires the layout's top view to be a FrameLayout.
      return new ActivityGarteViaDialogBinding((FrameLayout) rootView, layoutContent,
          layoutToast);
    }
    // Reached only by a break, with id naming the missing child, which is turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the adapter_diamond_goods_item layout to typed fields. inflate takes an
 * optional parent and passes the new tree to bind. bind resolves six child ids in a fixed order
 * and returns the holder, or throws naming the first id that is absent. Because the fields are
 * final, a holder built once keeps pointing at the same row views for its whole life.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterDiamondGoodsItemBinding {
  /**
   * The row's top view, taken from the argument to bind by cast rather than by lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FMImageView ivSelectTag;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FMTextView tvFee;

  @NonNull
  public final FMTextView tvGive;

  @NonNull
  public final FMTextView tvTag;

  @NonNull
  public final FMTextView tvUnits;

  public AdapterDiamondGoodsItemBinding(@NonNull FrameLayout rootView,
      @NonNull FMImageView ivSelectTag, @NonNull FrameLayout layoutContent,
      @NonNull FMTextView tvFee, @NonNull FMTextView tvGive, @NonNull FMTextView tvTag,
      @NonNull FMTextView tvUnits) {
    this.rootView = rootView;
    this.ivSelectTag = ivSelectTag;
    this.layoutContent = layoutContent;
    this.tvFee = tvFee;
    this.tvGive = tvGive;
    this.tvTag = tvTag;
    this.tvUnits = tvUnits;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDiamondGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from the parent and still
    // returns the row itself.
    View root = inflater.inflate(R.layout.adapter_diamond_goods_item, parent, false);
    // addView is called on parent directly, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDiamondGoodsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it on the view that failed. For example, if
    // tvGive is missing, ivSelectTag, layoutContent and tvFee were found and id equals
    // R.id.tvGive.
    missingId: {
      id = R.id.ivSelectTag;
      FMImageView ivSelectTag = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvFee;
      FMTextView tvFee = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvGive;
      FMTextView tvGive = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvTag;
      FMTextView tvTag = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvUnits;
      FMTextView tvUnits = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnits == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a FrameLayout or the cast
      // throws.
      return new AdapterDiamondGoodsItemBinding((FrameLayout) rootView, ivSelectTag, layoutContent,
          tvFee, tvGive, tvTag, tvUnits);
    }
    // Turns the failing int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

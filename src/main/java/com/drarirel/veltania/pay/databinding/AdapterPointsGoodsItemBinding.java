/*
 * Collects the seven required child views of the adapter_points_goods_item layout, plus its
 * FrameLayout root, into one holder. inflate produces the view tree and passes the root to bind.
 * bind looks the children up one after another and throws if any is missing, so it never returns a
 * holder with an unset view. Here layoutContent is a ConstraintLayout, while the diamond goods
 * item binds the same id as a LinearLayout.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterPointsGoodsItemBinding {
  public final FrameLayout rootView;

  public final FMImageView ivSelectTag;

  public final ConstraintLayout layoutContent;

  public final LinearLayout layoutFee;

  public final LinearLayout layoutPoint;

  public final FMTextView tvFee;

  public final FMTextView tvPoints;

  public final FMTextView tvTag;

  public AdapterPointsGoodsItemBinding(FrameLayout rootView,
      FMImageView ivSelectTag, ConstraintLayout layoutContent,
      LinearLayout layoutFee, LinearLayout layoutPoint,
      FMTextView tvFee, FMTextView tvPoints, FMTextView tvTag) {
    this.rootView = rootView;
    this.ivSelectTag = ivSelectTag;
    this.layoutContent = layoutContent;
    this.layoutFee = layoutFee;
    this.layoutPoint = layoutPoint;
    this.tvFee = tvFee;
    this.tvPoints = tvPoints;
    this.tvTag = tvTag;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is false, parent may be null and the returned root stays detached until
   * the caller adds it.
   */
  public static AdapterPointsGoodsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_points_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterPointsGoodsItemBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    // The lookup order decides which id is named on failure: with both layoutFee and tvTag
    // missing, the message names layoutFee, because the block is left at the first null.
    missingId: {
      id = R.id.ivSelectTag;
      FMImageView ivSelectTag = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // The cast must match the layout: if layoutContent is declared as a LinearLayout in the XML,
      // this line throws ClassCastException.
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutFee;
      LinearLayout layoutFee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFee == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.tvFee;
      FMTextView tvFee = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      FMTextView tvPoints = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTag;
      FMTextView tvTag = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new AdapterPointsGoodsItemBinding((FrameLayout) rootView, ivSelectTag, layoutContent,
          layoutFee, layoutPoint, tvFee, tvPoints, tvTag);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

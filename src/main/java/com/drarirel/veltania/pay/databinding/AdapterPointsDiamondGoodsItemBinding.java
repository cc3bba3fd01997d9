/*
 * Binds the four required child views of the adapter_points_diamond_goods_item layout to final
 * fields of one holder. inflate inflates the layout detached, optionally attaches it, and defers
 * to bind. bind checks ivSelectTag, layoutContent, tvDiamond and tvGive in that order and throws
 * at the first absent one, so a holder it returns has every view field set.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterPointsDiamondGoodsItemBinding {
  public final FrameLayout rootView;

  public final FMImageView ivSelectTag;

  public final LinearLayout layoutContent;

  public final FMTextView tvDiamond;

  public final FMTextView tvGive;

  public AdapterPointsDiamondGoodsItemBinding(FrameLayout rootView,
      FMImageView ivSelectTag, LinearLayout layoutContent,
      FMTextView tvDiamond, FMTextView tvGive) {
    this.rootView = rootView;
    this.ivSelectTag = ivSelectTag;
    this.layoutContent = layoutContent;
    this.tvDiamond = tvDiamond;
    this.tvGive = tvGive;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater and then calling addView gives the same attached result while
   * still letting parent supply layout parameters; parent must be non-null when attachToParent is
   * true.
   */
  public static AdapterPointsDiamondGoodsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_points_diamond_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterPointsDiamondGoodsItemBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.ivSelectTag;
      // A view found under this id but of another class fails the cast with ClassCastException
      // rather than reaching the null check.
      FMImageView ivSelectTag = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      FMTextView tvDiamond = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvGive;
      FMTextView tvGive = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast happens only after all four lookups succeed.
      return new AdapterPointsDiamondGoodsItemBinding((FrameLayout) rootView, ivSelectTag,
          layoutContent, tvDiamond, tvGive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

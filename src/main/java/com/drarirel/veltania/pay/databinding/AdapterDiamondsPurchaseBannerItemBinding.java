/*
 * Holds the single image view of the adapter_diamonds_purchase_banner_item layout, created either
 * by inflate, which inflates the layout and then calls bind, or by bind on an existing root. bind
 * needs a RelativeLayout root containing a RoundedImageView with id ivPhoto; otherwise it throws.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterDiamondsPurchaseBannerItemBinding {
  public final RelativeLayout rootView;

  public final RoundedImageView ivPhoto;

  public AdapterDiamondsPurchaseBannerItemBinding(RelativeLayout rootView,
      RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only after inflation, so attachToParent true with a null parent
   * fails at addView.
   */
  public static AdapterDiamondsPurchaseBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_diamonds_purchase_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterDiamondsPurchaseBannerItemBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new AdapterDiamondsPurchaseBannerItemBinding((RelativeLayout) rootView, ivPhoto);
    }
    // Only a failed lookup gets here, with id left at R.id.ivPhoto, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

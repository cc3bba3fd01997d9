/*
 * Binds a report photo item whose RelativeLayout root holds a delete button image and a rounded
 * photo. bind requires both views, checks the delete button first, and throws with the resource
 * name of whichever is missing. inflate only creates the layout and passes its root to bind.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterReportImageItemBinding {
  public final RelativeLayout root;

  public final FMImageView ivBtnDel;

  public final RoundedImageView ivPhoto;

  public AdapterReportImageItemBinding(RelativeLayout rootView,
      FMImageView ivBtnDel, RoundedImageView ivPhoto) {
    this.root = rootView;
    this.ivBtnDel = ivBtnDel;
    this.ivPhoto = ivPhoto;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static AdapterReportImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView with a
    // NullPointerException, after inflation has already run.
    View root = inflater.inflate(R.layout.adapter_report_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterReportImageItemBinding bind(View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If both views are absent, only ivBtnDel is named, since the block exits at the first null.
      id = R.id.ivBtnDel;
      FMImageView ivBtnDel = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDel == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new AdapterReportImageItemBinding((RelativeLayout) rootView, ivBtnDel, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

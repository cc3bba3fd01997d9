/*
 * Binds a row layout's icon, label, value and arrow views to typed fields. inflate attaches the
 * layout to a non-null parent and then looks up the four children under that parent by id. If any
 * one child is missing, bind throws instead of returning a partial binding.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMeItemBinding {
  public final View rootView;

  public final FMImageView ivArrow;

  public final FMImageView ivIcon;

  public final FMTextView tvLabel;

  public final FMTextView tvValue;

  public LayoutMeItemBinding(View rootView, FMImageView arrow,
      FMImageView icon, FMTextView label, FMTextView value) {
    this.rootView = rootView;
    this.ivArrow = arrow;
    this.ivIcon = icon;
    this.tvLabel = label;
    this.tvValue = value;
  }

  public static LayoutMeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_me_item, parent);
    return bind(parent);
  }

  public static LayoutMeItemBinding bind(View rootView) {
    int id;
    // Lookups run arrow, icon, label, value; the first null leaves id on that view, so a row
    // missing both tv_label and tv_value reports only tv_label.
    missingId: {
      id = R.id.iv_arrow;
      FMImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      FMImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.tv_label;
      FMTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.tv_value;
      FMTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new LayoutMeItemBinding(rootView, arrow, icon, label, value);
    }
    // Turns the numeric id into its resource name for the message; this needs the id to exist in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

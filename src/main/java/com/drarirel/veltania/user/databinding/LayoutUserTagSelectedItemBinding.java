/*
 * Binds the selected-tag item layout, holding a delete image view and a label text view in final
 * fields. inflate attaches the layout to a required parent and binds that parent. bind finds
 * ivDelete and then tvLabel by id, and throws naming the first missing id if either is absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserTagSelectedItemBinding {
  public final View rootView;

  public final FMImageView ivDelete;

  public final FMTextView tvLabel;

  public LayoutUserTagSelectedItemBinding(View rootView,
      FMImageView ivDelete, FMTextView tvLabel) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvLabel = tvLabel;
  }

  public static LayoutUserTagSelectedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent must be non-null, because the inflated views are attached to it and it becomes
    // rootView.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_tag_selected_item, parent);
    return bind(parent);
  }

  public static LayoutUserTagSelectedItemBinding bind(View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivDelete;
      FMImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Reached only once ivDelete was found. If this lookup fails, id is R.id.tvLabel and the
      // message names it.
      id = R.id.tvLabel;
      FMTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutUserTagSelectedItemBinding(rootView, ivDelete, tvLabel);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

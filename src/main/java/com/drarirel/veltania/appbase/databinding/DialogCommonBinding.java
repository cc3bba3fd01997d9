/*
 * Holds direct references to the views of the common dialog layout, so callers need not look them
 * up by id. Either inflate builds the layout and hands it to bind, or bind is given an already
 * inflated view. bind checks that every required child exists and throws on the first one missing,
 * so a binding returned by bind never has a null view field.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogCommonBinding {
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the view it receives to LinearLayout and passes it
   * in both positions.
   */
  public final LinearLayout root;

  public final FMTextView tvMessage;

  public final FMTextView tvNegativeButton;

  public final FMTextView tvPositiveButton;

  public final FMTextView tvTitle;

  public final View vBtnDivider;

  public DialogCommonBinding(LinearLayout rootView, LinearLayout root, FMTextView tvMessage,
      FMTextView tvNegativeButton, FMTextView tvPositiveButton, FMTextView tvTitle, View vBtnDivider) {
    this.rootView = rootView;
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCommonBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order and id always holds the one being checked, so breaking out of
    // this block leaves the id of the first missing child for the error message below.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.tvMessage;
      FMTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      FMTextView tvNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      FMTextView tvPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBtnDivider;
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      return new DialogCommonBinding((LinearLayout) rootView, root, tvMessage, tvNegativeButton,
          tvPositiveButton, tvTitle, vBtnDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflating with attach set to false lets parent supply layout params without adding the view.
   * The view is added only when attachToParent is true, and that case needs a non-null parent.
   */
  public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

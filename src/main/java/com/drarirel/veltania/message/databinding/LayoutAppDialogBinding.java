/*
 * Holds references to the title, message, content container, both button text views and divider of
 * one dialog layout, so callers reach them without repeated lookups. inflate attaches the layout
 * to a required parent and passes that parent to bind. bind finds each child by id in a fixed
 * order, then either builds the holder or throws a NullPointerException that names the first id it
 * could not find.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppDialogBinding {
  public final android.view.View rootView;

  public final LinearLayout layoutContent;

  public final FMTextView tvMessage;

  public final FMTextView tvNegativeButton;

  public final FMTextView tvPositiveButton;

  public final FMTextView tvTitle;

  public final android.view.View vBtnDivider;

  /**
   * Stores the references as given, without checks; bind is the path that makes sure each one is
   * non-null.
   */
  public LayoutAppDialogBinding(android.view.View rootView, LinearLayout layoutContent,
      FMTextView tvMessage, FMTextView tvNegativeButton, FMTextView tvPositiveButton,
      FMTextView tvTitle, android.view.View vBtnDivider) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvMessage = tvMessage;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
  }

  public static LayoutAppDialogBinding bind(android.view.View rootView) {
    // Assigned before every lookup, so when the labeled block is left early it still holds the id
    // that failed, which the error message needs.
    int id;
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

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
      android.view.View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      return new LayoutAppDialogBinding(rootView, layoutContent, tvMessage, tvNegativeButton,
          tvPositiveButton, tvTitle, vBtnDivider);
    }
    // Reached only by a break. For example, if tvTitle is missing after four successful lookups,
    // id is R.id.tvTitle and the message ends with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutAppDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the layout's views to parent, so
    // parent becomes the root passed to bind and the returned view is not needed.
    inflater.inflate(R.layout.layout_app_dialog, parent);
    return bind(parent);
  }
}

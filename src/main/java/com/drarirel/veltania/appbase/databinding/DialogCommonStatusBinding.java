/*
 * Binds the status dialog layout, whose ConstraintLayout root holds an icon, a content container,
 * a message, a title and two buttons. inflate creates the view tree and calls bind. bind looks up
 * each child by id in the order ivDialogIcon, layoutContent, tvMessage, tvNegativeButton,
 * tvPositiveButton, tvTitle and stops at the first one that is absent. Success yields a binding
 * whose fields all hold non-null views, and failure throws before any binding exists.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogCommonStatusBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivDialogIcon;

  public final LinearLayout layoutContent;

  public final FMTextView tvMessage;

  public final FMTextView tvNegativeButton;

  public final FMTextView tvPositiveButton;

  public final FMTextView tvTitle;

  public DialogCommonStatusBinding(ConstraintLayout rootView,
      FMImageView ivDialogIcon, LinearLayout layoutContent, FMTextView tvMessage,
      FMTextView tvNegativeButton, FMTextView tvPositiveButton, FMTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogIcon = ivDialogIcon;
    this.layoutContent = layoutContent;
    this.tvMessage = tvMessage;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No separate root field is kept here, unlike the LinearLayout-rooted bindings. The cast to
   * ConstraintLayout happens only at the constructor call, so a root of the wrong type fails only
   * after all six child lookups succeed.
   */
  public static DialogCommonStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivDialogIcon;
      FMImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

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

      return new DialogCommonStatusBinding((ConstraintLayout) rootView, ivDialogIcon, layoutContent,
          tvMessage, tvNegativeButton, tvPositiveButton, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the exception names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogCommonStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; with attach set to false, the addView below is the
    // one place where the view joins the parent.
    View root = inflater.inflate(R.layout.dialog_common_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

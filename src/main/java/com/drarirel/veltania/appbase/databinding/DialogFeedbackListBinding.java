/*
 * Binds the feedback list dialog, a LinearLayout holding a menu container, close and commit
 * buttons and a title. bind looks up layoutMenu, tvBtnClose, tvBtnCommit and tvTitle in that order
 * and throws on the first absent id. inflate builds the layout, optionally attaches it to parent,
 * then binds it.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackListBinding {
  public final LinearLayout rootView;

  /**
   * findChildViewById is generic, so a view of another type under this id fails with
   * ClassCastException at this assignment rather than with the missing-view error.
   */
  public final LinearLayout layoutMenu;

  public final FMTextView tvBtnClose;

  public final FMTextView tvBtnCommit;

  public final FMTextView tvTitle;

  public DialogFeedbackListBinding(LinearLayout rootView, LinearLayout layoutMenu,
      FMTextView tvBtnClose, FMTextView tvBtnCommit, FMTextView tvTitle) {
    this.rootView = rootView;
    this.layoutMenu = layoutMenu;
    this.tvBtnClose = tvBtnClose;
    this.tvBtnCommit = tvBtnCommit;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFeedbackListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutMenu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.tvBtnClose;
      FMTextView tvBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnClose == null) {
        break missingId;
      }

      id = R.id.tvBtnCommit;
      FMTextView tvBtnCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCommit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFeedbackListBinding((LinearLayout) rootView, layoutMenu, tvBtnClose,
          tvBtnCommit, tvTitle);
    }
    // Reached only through a break, so id names the child whose lookup returned null, for example
    // tvBtnCommit when the close button exists but the commit button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogFeedbackListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the report reason dialog: a ConstraintLayout root, a cancel text view and a list. Callers
 * reach bind through inflate or call it directly. bind checks cancel and then rvList, and returns
 * a binding only when both exist, otherwise throwing with the missing view's resource name.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogReportReasonBinding {
  public final ConstraintLayout root;

  public final FMTextView cancel;

  public final FMRecyclerView rvList;

  public DialogReportReasonBinding(ConstraintLayout rootView, FMTextView cancel,
      FMRecyclerView rvList) {
    this.root = rootView;
    this.cancel = cancel;
    this.rvList = rvList;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogReportReasonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The new root is attached only on request. The returned binding's root is this inflated view
    // in both cases, never the parent.
    View root = inflater.inflate(R.layout.dialog_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReportReasonBinding bind(View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      FMTextView cancel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // If cancel was found but rvList is missing, id has already moved on to R.id.rvList, so the
      // message names the list.
      id = R.id.rvList;
      FMRecyclerView rvList = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new DialogReportReasonBinding((ConstraintLayout) rootView, cancel, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

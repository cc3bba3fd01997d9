/*
 * Binds a single-line report reason item: a ConstraintLayout root and one text view. With only one
 * required view, bind skips the labeled block used elsewhere and checks that view directly.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterReportReasonItemBinding {
  public final ConstraintLayout root;

  public final FMTextView tvReason;

  public AdapterReportReasonItemBinding(ConstraintLayout rootView,
      FMTextView tvReason) {
    this.root = rootView;
    this.tvReason = tvReason;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static AdapterReportReasonItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_report_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterReportReasonItemBinding bind(View rootView) {
    // The id is kept in a variable so the same value feeds both the lookup and the resource name
    // in the error message.
    int id = R.id.tvReason;
    FMTextView tvReason = (FMTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvReason == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException for a root that is not a ConstraintLayout.
    return new AdapterReportReasonItemBinding((ConstraintLayout) rootView, tvReason);
  }
}

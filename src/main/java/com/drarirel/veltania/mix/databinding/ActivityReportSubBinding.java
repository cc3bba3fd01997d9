/*
 * Binds the report form layout rooted at a FrameLayout, exposing two text inputs, a list, a submit
 * text view and a plain View named vOutside. inflate builds the layout and hands its root to bind.
 * bind resolves each child in a fixed order and either returns a binding with every field filled
 * or throws, so no field of a returned instance is null.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityReportSubBinding {
  public final FrameLayout root;

  public final EditText etContent;

  public final EditText etPhoneInput;

  public final FMRecyclerView recyclerView;

  public final FMTextView tvSubmit;

  public final View vOutside;

  public ActivityReportSubBinding(FrameLayout rootView, EditText etContent,
      EditText etPhoneInput, FMRecyclerView recyclerView,
      FMTextView tvSubmit, View vOutside) {
    this.root = rootView;
    this.etContent = etContent;
    this.etPhoneInput = etPhoneInput;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
    this.vOutside = vOutside;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityReportSubBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflation rather than by the inflater, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_report_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReportSubBinding bind(View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etPhoneInput;
      EditText etPhoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      // Unlike ActivityReportBinding, this layout's list id is rv, and a missing list is reported
      // under that name.
      id = R.id.rv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      FMTextView tvSubmit = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vOutside;
      View vOutside = ViewBindings.findChildViewById(rootView, id);
      if (vOutside == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a FrameLayout, even when every
      // child was found.
      return new ActivityReportSubBinding((FrameLayout) rootView, etContent, etPhoneInput,
          recyclerView, tvSubmit, vOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

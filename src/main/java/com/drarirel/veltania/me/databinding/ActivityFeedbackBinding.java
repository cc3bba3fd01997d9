/*
 * Binds the feedback form layout. inflate creates R.layout.activity_feedback, and bind resolves
 * two text inputs and a submit view by id, returning them with the LinearLayout root or throwing
 * NullPointerException for the first id it cannot find.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding {
  public final LinearLayout rootView;

  /**
   * Holds the EditText with id etContentInput; phoneInput holds etPhoneInput and submitButton
   * holds tvBtnSubmit.
   */
  public final EditText contentInput;

  public final EditText phoneInput;

  public final FMTextView submitButton;

  public ActivityFeedbackBinding(LinearLayout rootView, EditText etContentInput,
      EditText etPhoneInput, FMTextView tvBtnSubmit) {
    this.rootView = rootView;
    this.contentInput = etContentInput;
    this.phoneInput = etPhoneInput;
    this.submitButton = tvBtnSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeedbackBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked in the order content, phone, submit; a layout lacking etPhoneInput fails at the
      // second lookup, and tvBtnSubmit is never searched.
      id = R.id.etContentInput;
      EditText etContentInput = ViewBindings.findChildViewById(rootView, id);
      if (etContentInput == null) {
        break missingId;
      }

      id = R.id.etPhoneInput;
      EditText etPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      FMTextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      // The root cast means the top element of the layout must be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContentInput, etPhoneInput,
          tvBtnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds two EditText inputs and three FMTextView labels from the activity_name_auth layout, rooted
 * at a LinearLayout. inflate creates the tree and passes it to bind. bind checks each id in order
 * and throws a NullPointerException naming the first one that is absent, so callers never hold a
 * binding with a null field.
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

public final class ActivityNameAuthBinding {
  public final LinearLayout rootView;

  public final EditText etIdInput;

  public final EditText etNameInput;

  public final FMTextView tvBtnNext;

  public final FMTextView tvTips;

  public final FMTextView tvZfbInstallTips;

  public ActivityNameAuthBinding(LinearLayout rootView, EditText etIdInput,
      EditText etNameInput, FMTextView tvBtnNext, FMTextView tvTips,
      FMTextView tvZfbInstallTips) {
    this.rootView = rootView;
    this.etIdInput = etIdInput;
    this.etNameInput = etNameInput;
    this.tvBtnNext = tvBtnNext;
    this.tvTips = tvTips;
    this.tvZfbInstallTips = tvZfbInstallTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNameAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply parent's layout parameters to the
    // root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNameAuthBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Five lookups run in the order below; if, say, both etNameInput and tvTips are absent, only
    // etNameInput is reported, because the block is left at the first null.
    missingId: {
      id = R.id.etIdInput;
      // The cast assumes the view is an EditText; a different widget type under this id throws
      // ClassCastException instead of the missing-view error.
      EditText etIdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etIdInput == null) {
        break missingId;
      }

      id = R.id.etNameInput;
      EditText etNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNameInput == null) {
        break missingId;
      }

      id = R.id.tvBtnNext;
      FMTextView tvBtnNext = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FMTextView tvTips = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvZfbInstallTips;
      FMTextView tvZfbInstallTips = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZfbInstallTips == null) {
        break missingId;
      }

      return new ActivityNameAuthBinding((LinearLayout) rootView, etIdInput, etNameInput, tvBtnNext,
          tvTips, tvZfbInstallTips);
    }
    // id still holds the failed lookup, which getResourceName expands into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

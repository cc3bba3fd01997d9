/*
 * Binds the upgrade progress dialog, a LinearLayout with a progress bar, a negative button and a
 * title. bind first casts the root, then looks up pb, tvNegativeButton and tvTitle in order,
 * throwing on the first missing id. inflate builds the layout and optionally attaches it before
 * binding it.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogUpgradeProgressBinding {
  public final LinearLayout rootView;

  public final LinearLayout root;

  /**
   * A framework ProgressBar, unlike the FM widgets in the other fields, so its progress is driven
   * through the standard ProgressBar methods.
   */
  public final ProgressBar pb;

  public final FMTextView tvNegativeButton;

  public final FMTextView tvTitle;

  public DialogUpgradeProgressBinding(LinearLayout rootView, LinearLayout root, ProgressBar pb,
      FMTextView tvNegativeButton, FMTextView tvTitle) {
    this.rootView = rootView;
    this.root = root;
    this.pb = pb;
    this.tvNegativeButton = tvNegativeButton;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUpgradeProgressBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // even when all children are present.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      FMTextView tvNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpgradeProgressBinding((LinearLayout) rootView, root, pb, tvNegativeButton,
          tvTitle);
    }
    // id still holds the failing lookup, for example R.id.pb when the bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogUpgradeProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

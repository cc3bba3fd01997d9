/*
 * Maps the dialog_pay_failed layout to a holder with its LinearLayout root, the layoutMenu row and
 * two text views, tvBtnClose and tvBtnCommit. inflate builds the tree and delegates to bind. bind
 * checks the three children in that order and throws on the first one missing, so a holder from
 * bind has every view field set.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogPayFailedBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutMenu;

  public final FMTextView tvBtnClose;

  public final FMTextView tvBtnCommit;

  public DialogPayFailedBinding(LinearLayout rootView,
      LinearLayout layoutMenu, FMTextView tvBtnClose,
      FMTextView tvBtnCommit) {
    this.rootView = rootView;
    this.layoutMenu = layoutMenu;
    this.tvBtnClose = tvBtnClose;
    this.tvBtnCommit = tvBtnCommit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it after inflating.
   */
  public static DialogPayFailedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPayFailedBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      // If layoutMenu is absent, neither text view is looked up and the exception names
      // layoutMenu.
      id = R.id.layoutMenu;
      LinearLayout layoutMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.tvBtnClose;
      FMTextView tvBtnClose = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnClose == null) {
        break missingId;
      }

      id = R.id.tvBtnCommit;
      FMTextView tvBtnCommit = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCommit == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces as ClassCastException only after
      // all three children were found.
      return new DialogPayFailedBinding((LinearLayout) rootView, layoutMenu, tvBtnClose,
          tvBtnCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

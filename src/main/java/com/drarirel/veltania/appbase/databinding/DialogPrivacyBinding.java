/*
 * Binds the privacy dialog, a ConstraintLayout with agree and disagree buttons, a message and a
 * title. inflate creates the view tree from the dialog_privacy layout and passes it to bind. bind
 * resolves the four children in declaration order and throws a NullPointerException naming the
 * first one not found, so every field of a binding it returns refers to a view.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyBinding {
  public final ConstraintLayout rootView;

  public final FMTextView tvBtnAgree;

  public final FMTextView tvBtnDisagree;

  public final FMTextView tvMessage;

  public final FMTextView tvTitle;

  public DialogPrivacyBinding(ConstraintLayout rootView, FMTextView tvBtnAgree,
      FMTextView tvBtnDisagree, FMTextView tvMessage, FMTextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnAgree = tvBtnAgree;
    this.tvBtnDisagree = tvBtnDisagree;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The search covers only rootView's descendants, so passing a view other than the inflated
   * layout root fails on the first id not under it, which is tvBtnAgree if none match.
   */
  public static DialogPrivacyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvBtnAgree;
      FMTextView tvBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tvBtnDisagree;
      FMTextView tvBtnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDisagree == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      FMTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((ConstraintLayout) rootView, tvBtnAgree, tvBtnDisagree,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the binding for the new view whether or not it was attached, since attachment does not
   * change which children bind finds.
   */
  public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

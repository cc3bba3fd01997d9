/*
 * Wraps the dialog_anti_fraud_warn layout, a RelativeLayout with an icon image and two plain views
 * named vClose and vDetail. inflate builds the tree and defers to bind, which looks up the icon,
 * then vClose, then vDetail. It throws with the resource name of the first one missing.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class DialogAntiFraudWarnBinding {
  public final RelativeLayout rootView;

  public final FMImageView ivIcon;

  public final View vClose;

  public final View vDetail;

  public DialogAntiFraudWarnBinding(RelativeLayout rootView, FMImageView ivIcon, View vClose,
      View vDetail) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.vClose = vClose;
    this.vDetail = vDetail;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogAntiFraudWarnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent shapes the root's layout params without attaching it; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_anti_fraud_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAntiFraudWarnBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      FMImageView ivIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.vClose;
      // No cast is applied here, so any view type carrying this id is accepted.
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vDetail;
      View vDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDetail == null) {
        break missingId;
      }

      return new DialogAntiFraudWarnBinding((RelativeLayout) rootView, ivIcon, vClose, vDetail);
    }
    // For example, if vClose is absent, id still holds R.id.vClose and the message ends in
    // id/vClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

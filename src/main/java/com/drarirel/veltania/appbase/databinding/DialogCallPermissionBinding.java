/*
 * Holds typed references to the dialog_call_permission layout: an SVGA animation view, the button
 * row, and its cancel and ok views. inflate creates the tree unattached, adds it to parent if
 * asked, then calls bind. bind looks up the four children in a fixed order and builds the binding
 * only when every one is found.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.appbase.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View references for the dialog_call_permission layout.
 */
public final class DialogCallPermissionBinding {
  public final FrameLayout rootView;

  public final SVGAImageView svga;

  public final LinearLayout layoutButton;

  public final View vBtnCancel;

  public final View vBtnOk;

  public DialogCallPermissionBinding(FrameLayout rootView, SVGAImageView svga,
      LinearLayout layoutButton, View vBtnCancel, View vBtnOk) {
    this.rootView = rootView;
    this.svga = svga;
    this.layoutButton = layoutButton;
    this.vBtnCancel = vBtnCancel;
    this.vBtnOk = vBtnOk;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogCallPermissionBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the first view that is missing.
    int id;
    // Each failed lookup breaks out to the single throw below. For example, if svga is found but
    // layoutButton is not, id is still R.id.layoutButton, and the message names that view.
    missingId: {
      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }
      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }
      id = R.id.vBtnCancel;
      View vBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (vBtnCancel == null) {
        break missingId;
      }
      id = R.id.vBtnOk;
      View vBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (vBtnOk == null) {
        break missingId;
      }
      // Reached only when all four views exist; the layout's root must be a FrameLayout.
      return new DialogCallPermissionBinding((FrameLayout) rootView, svga, layoutButton, vBtnCancel, vBtnOk);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }

  public static DialogCallPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_permission, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

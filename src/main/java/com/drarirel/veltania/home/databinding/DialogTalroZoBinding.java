/*
 * Holds typed references for a dialog layout whose ConstraintLayout root contains an inner
 * ConstraintLayout, a recycler view, two images and two text views. inflate creates the tree from
 * the dialog_new_user_reward layout and passes it to bind. bind looks up six children by id and
 * also exposes the root a second time as rootLayout. Any missing child aborts construction with an
 * error naming that child.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogTalroZoBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivBtnClose;

  public final FMImageView ivTopIcon;

  public final ConstraintLayout layoutDialog;

  public final ConstraintLayout rootLayout;

  public final FMRecyclerView recyclerView;

  public final FMTextView tvBtn;

  public final FMTextView tvTips;

  public DialogTalroZoBinding(ConstraintLayout rootView,
      FMImageView ivBtnClose, FMImageView ivTopIcon,
      ConstraintLayout layoutDialog, ConstraintLayout rootLayout,
      FMRecyclerView recyclerView, FMTextView tvBtn, FMTextView tvTips) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivTopIcon = ivTopIcon;
    this.layoutDialog = layoutDialog;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvBtn = tvBtn;
    this.tvTips = tvTips;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogTalroZoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned with parent's layout params but not attached; addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTalroZoBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBtnClose;
      FMImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      FMImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // rootLayout is not looked up by id: bind casts the root itself, so it passes the same
      // object as both rootView and rootLayout, and rootLayout can never cause a missing-view
      // error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The recyclerView field is resolved from R.id.rv.
      id = R.id.rv;
      FMRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      FMTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FMTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast for rootLayout above has already thrown
      // ClassCastException before this return.
      return new DialogTalroZoBinding((ConstraintLayout) rootView, ivBtnClose, ivTopIcon,
          layoutDialog, rootLayout, recyclerView, tvBtn, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

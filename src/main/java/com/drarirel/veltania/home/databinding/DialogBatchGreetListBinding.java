/*
 * Binds a dialog layout that is inflated straight into a container supplied by the caller rather
 * than kept under a root of its own, then resolves seven children inside that container. The
 * container itself becomes rootView, so the class has no getRoot. inflate needs a non-null parent
 * and must run before bind on that parent, because bind only finds children that inflation has
 * already added.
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

public final class DialogBatchGreetListBinding {
  public final View rootView;

  public final FMTextView btnStartGreet;

  public final ConstraintLayout contentLayout;

  public final FMImageView ivBtnClose;

  public final FMImageView ivTitle;

  public final FMRecyclerView recyclerView;

  public final FMTextView tvTag;

  public final FMTextView tvTips;

  public DialogBatchGreetListBinding(View rootView, FMTextView btnStartGreet,
      ConstraintLayout contentLayout, FMImageView ivBtnClose,
      FMImageView ivTitle, FMRecyclerView recyclerView, FMTextView tvTag,
      FMTextView tvTips) {
    this.rootView = rootView;
    this.btnStartGreet = btnStartGreet;
    this.contentLayout = contentLayout;
    this.ivBtnClose = ivBtnClose;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.tvTag = tvTag;
    this.tvTips = tvTips;
  }

  public static DialogBatchGreetListBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected first with a NullPointerException naming the argument, since the
    // layout has nowhere else to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent, so parent, not
    // the inflated root, is what gets bound next.
    inflater.inflate(R.layout.dialog_batch_greet_list, parent);
    return bind(parent);
  }

  public static DialogBatchGreetListBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnStartGreet;
      FMTextView btnStartGreet = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGreet == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      FMImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      FMImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The recyclerView field is resolved from R.id.rv, so the field name and the id differ.
      id = R.id.rv;
      FMRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTag;
      FMTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FMTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogBatchGreetListBinding(rootView, btnStartGreet, contentLayout, ivBtnClose,
          ivTitle, recyclerView, tvTag, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

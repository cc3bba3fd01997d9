/*
 * Binds a back icon, a recycler, a cancel text and a background view that the dialog_cash_log_type
 * layout places directly inside a caller-supplied parent. Unlike the other bindings here, inflate
 * attaches into parent and then binds parent itself. The binding's root is therefore that parent,
 * and the fields are found among its children.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogDordaNorTypeBinding {
  public final View rootView;

  public final FMImageView ivBack;

  public final FMRecyclerView recyclerView;

  public final FMTextView tvCancel;

  public final View viewBg;

  public DialogDordaNorTypeBinding(View rootView, FMImageView ivBack,
      FMRecyclerView recyclerView, FMTextView tvCancel,
      View viewBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.viewBg = viewBg;
  }

  public View getRoot() {
    return rootView;
  }

  public static DialogDordaNorTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the views are inflated into it and it becomes the root; a null
    // parent throws before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dialog_cash_log_type, parent);
    return bind(parent);
  }

  public static DialogDordaNorTypeBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.ivBack;
      FMImageView ivBack = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The recycler comes from id mRv and must be an FMRecyclerView; viewBg below is kept as a
      // plain View, so any view type is accepted for it.
      id = R.id.mRv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      FMTextView tvCancel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogDordaNorTypeBinding(rootView, ivBack, recyclerView, tvCancel, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

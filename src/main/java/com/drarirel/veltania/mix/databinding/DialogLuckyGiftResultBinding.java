/*
 * Binds a lucky gift result dialog layout rooted at a ConstraintLayout, with a result list, a
 * button text view and a title. inflate creates the view tree and can attach it before bind
 * resolves the three children. bind returns only when all three exist; otherwise it throws, naming
 * the first missing id in lookup order.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogLuckyGiftResultBinding {
  public final ConstraintLayout root;

  public final FMRecyclerView rvResult;

  public final FMTextView tvBtn;

  public final FMTextView tvTitle;

  public DialogLuckyGiftResultBinding(ConstraintLayout rootView,
      FMRecyclerView rvResult, FMTextView tvBtn, FMTextView tvTitle) {
    this.root = rootView;
    this.rvResult = rvResult;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogLuckyGiftResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the return value of inflate as the
    // new root, so bind never receives the parent by mistake.
    View root = inflater.inflate(R.layout.dialog_lucky_gift_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLuckyGiftResultBinding bind(View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvResult;
      FMRecyclerView rvResult = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      FMTextView tvBtn = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here is non-null because each lookup above exits the block on null.
      return new DialogLuckyGiftResultBinding((ConstraintLayout) rootView, rvResult, tvBtn,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

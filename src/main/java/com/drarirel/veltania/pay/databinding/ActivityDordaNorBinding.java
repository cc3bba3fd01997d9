/*
 * Binds the activity_cash_log layout, whose top view is a ConstraintLayout, to typed fields.
 * inflate builds the tree and passes it to bind. bind finds six required children by id in a fixed
 * order and returns the holder, or throws naming the first one it cannot find. getRoot returns the
 * ConstraintLayout, and the fields do not change after construction.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.dordanor.DordaNorTypeLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityDordaNorBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DordaNorTypeLayout dordaNorTypeLayout;

  @NonNull
  public final FMImageView ivBack;

  /**
   * Held as a plain View, with no widget type. bind assigns the lookup result without a cast, so
   * any view class with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FMRecyclerView mRv;

  @NonNull
  public final FMTextView tvEndTitle;

  @NonNull
  public final FMTextView tvTitle;

  public ActivityDordaNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DordaNorTypeLayout dordaNorTypeLayout, @NonNull FMImageView ivBack,
      @NonNull View line, @NonNull FMRecyclerView mRv, @NonNull FMTextView tvEndTitle,
      @NonNull FMTextView tvTitle) {
    this.rootView = rootView;
    this.dordaNorTypeLayout = dordaNorTypeLayout;
    this.ivBack = ivBack;
    this.line = line;
    this.mRv = mRv;
    this.tvEndTitle = tvEndTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDordaNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_cash_log, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDordaNorBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Each lookup first records its id, so leaving the block by break keeps the failing id. For
    // example, if mRv is absent, id holds R.id.mRv after the first three succeed.
    missingId: {
      id = R.id.dordaNorTypeLayout;
      DordaNorTypeLayout dordaNorTypeLayout = (DordaNorTypeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dordaNorTypeLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FMImageView ivBack = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, unlike the other lookups, because the field type is View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRv;
      FMRecyclerView mRv = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.tvEndTitle;
      FMTextView tvEndTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null. The root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityDordaNorBinding((ConstraintLayout) rootView, dordaNorTypeLayout, ivBack,
          line, mRv, tvEndTitle, tvTitle);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_check_in_history layout, which holds a FlexboxLayout, a top icon, an inner
 * dialog ConstraintLayout and three text views. inflate creates the tree unattached, optionally
 * attaches it, and calls bind. bind finds six children in order, reusing the root for rootLayout,
 * and either returns the binding or throws NullPointerException naming the first missing ID.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBindings;

/**
 * rootView and rootLayout refer to the same ConstraintLayout, while layoutDialog is a separate
 * child found by ID.
 */
public final class DialogCheckInHistoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flCheckInHistory;

  @NonNull
  public final FMImageView ivTopIcon;

  @NonNull
  public final ConstraintLayout layoutDialog;

  /**
   * Same object as rootView, because bind assigns the root cast instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FMTextView tvBtnCheckIn;

  @NonNull
  public final FMTextView tvCheckInTips;

  @NonNull
  public final FMTextView tvClose;

  /**
   * Stores arguments without checks. Passing distinct views for rootView and rootLayout would
   * break the sameness that bind sets up.
   */
  public DialogCheckInHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flCheckInHistory, @NonNull FMImageView ivTopIcon,
      @NonNull ConstraintLayout layoutDialog, @NonNull ConstraintLayout rootLayout,
      @NonNull FMTextView tvBtnCheckIn, @NonNull FMTextView tvCheckInTips,
      @NonNull FMTextView tvClose) {
    this.rootView = rootView;
    this.flCheckInHistory = flCheckInHistory;
    this.ivTopIcon = ivTopIcon;
    this.layoutDialog = layoutDialog;
    this.rootLayout = rootLayout;
    this.tvBtnCheckIn = tvBtnCheckIn;
    this.tvCheckInTips = tvCheckInTips;
    this.tvClose = tvClose;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_check_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInHistoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    // After a break, id names the failing lookup. For example, if both ivTopIcon and tvClose are
    // missing, the error reports ivTopIcon, the second check.
    missingId: {
      id = R.id.flCheckInHistory;
      FlexboxLayout flCheckInHistory = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCheckInHistory == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      FMImageView ivTopIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // No lookup or id change happens here. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException before tvBtnCheckIn is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvBtnCheckIn;
      FMTextView tvBtnCheckIn = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckInTips;
      FMTextView tvCheckInTips = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTips == null) {
        break missingId;
      }

      id = R.id.tvClose;
      FMTextView tvClose = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The same rootLayout object is passed twice, filling both rootView and rootLayout.
      return new DialogCheckInHistoryBinding(rootLayout, flCheckInHistory,
          ivTopIcon, layoutDialog, rootLayout, tvBtnCheckIn, tvCheckInTips, tvClose);
    }
    // Runs only after a break, turning the saved integer ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

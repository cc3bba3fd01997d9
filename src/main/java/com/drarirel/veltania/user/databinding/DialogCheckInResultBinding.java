/*
 * Binds the dialog_check_in_result layout, a ConstraintLayout root with a result icon, a confirm
 * button text and a message text. inflate builds the tree unattached, adds it to the parent only
 * on request, and calls bind. bind looks up the three children in order and returns the binding,
 * or throws NullPointerException naming the first ID it could not find.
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

import androidx.viewbinding.ViewBindings;

/**
 * All four fields are non-null once bind returns and are never reassigned.
 */
public final class DialogCheckInResultBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivResultIcon;

  @NonNull
  public final FMTextView tvBtnConfirm;

  @NonNull
  public final FMTextView tvResultMessage;

  public DialogCheckInResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivResultIcon, @NonNull FMTextView tvBtnConfirm,
      @NonNull FMTextView tvResultMessage) {
    this.rootView = rootView;
    this.ivResultIcon = ivResultIcon;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvResultMessage = tvResultMessage;
  }

  /**
   * Returns the ConstraintLayout root handed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. A true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_check_in_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    // id changes before each lookup and so holds the failing one after a break. If tvBtnConfirm
    // and tvResultMessage are both missing, the message names tvBtnConfirm.
    missingId: {
      id = R.id.ivResultIcon;
      // A child with this ID that is not an FMImageView fails the cast with ClassCastException
      // instead of reaching the missing-ID error.
      FMImageView ivResultIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.tvBtnConfirm;
      FMTextView tvBtnConfirm = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tvResultMessage;
      FMTextView tvResultMessage = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new DialogCheckInResultBinding((ConstraintLayout) rootView, ivResultIcon,
          tvBtnConfirm, tvResultMessage);
    }
    // getResourceName produces the readable resource name that is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

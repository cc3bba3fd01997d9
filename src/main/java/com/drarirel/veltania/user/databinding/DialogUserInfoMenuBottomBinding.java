/*
 * Binds the dialog_user_info_menu_bottom layout, a LinearLayout root holding four menu item texts
 * for black, cancel, remarks and report. inflate creates the tree without attaching it, adds it to
 * the parent only when asked, and calls bind. bind looks up the four items in the order shown and
 * either returns a binding holding them with the root, or throws NullPointerException naming the
 * first absent ID.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

/**
 * All five fields are final and non-null after bind, so listeners can be set on them without null
 * checks.
 */
public final class DialogUserInfoMenuBottomBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FMTextView tvItemBlack;

  @NonNull
  public final FMTextView tvItemCancel;

  @NonNull
  public final FMTextView tvItemRemarks;

  @NonNull
  public final FMTextView tvItemReport;

  /**
   * Copies its arguments without any lookup or check, so only bind ensures the views come from the
   * layout.
   */
  public DialogUserInfoMenuBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FMTextView tvItemBlack, @NonNull FMTextView tvItemCancel,
      @NonNull FMTextView tvItemRemarks, @NonNull FMTextView tvItemReport) {
    this.rootView = rootView;
    this.tvItemBlack = tvItemBlack;
    this.tvItemCancel = tvItemCancel;
    this.tvItemRemarks = tvItemRemarks;
    this.tvItemReport = tvItemReport;
  }

  /**
   * Returns the LinearLayout root passed to bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_info_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoMenuBottomBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    // Each step overwrites id, so after a break it names the failing item. If both tvItemCancel
    // and tvItemReport are missing, the message reports tvItemCancel, the second check.
    missingId: {
      id = R.id.tvItemBlack;
      // A view with this ID but another class throws ClassCastException here rather than the
      // missing-view error.
      FMTextView tvItemBlack = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBlack == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      FMTextView tvItemCancel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvItemRemarks;
      FMTextView tvItemRemarks = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemarks == null) {
        break missingId;
      }

      id = R.id.tvItemReport;
      FMTextView tvItemReport = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemReport == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new DialogUserInfoMenuBottomBinding((LinearLayout) rootView, tvItemBlack, tvItemCancel,
          tvItemRemarks, tvItemReport);
    }
    // Reached only through a break, this turns the saved ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_occupation_select layout, a LinearLayout root holding a list view, a title and
 * cancel and OK texts. inflate builds the tree unattached, optionally attaches it, and calls bind.
 * bind finds four children in order and returns the binding, or throws NullPointerException naming
 * the first missing ID. The list field is called recyclerView, but it is found under the ID mRv.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is non-null once bind returns. recyclerView holds the view with ID mRv.
 */
public final class DialogOccupationSelectBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FMRecyclerView recyclerView;

  @NonNull
  public final FMTextView tvBtnCancel;

  @NonNull
  public final FMTextView tvBtnOK;

  @NonNull
  public final FMTextView tvTitle;

  public DialogOccupationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FMRecyclerView recyclerView, @NonNull FMTextView tvBtnCancel,
      @NonNull FMTextView tvBtnOK, @NonNull FMTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnOK = tvBtnOK;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout root that bind received.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOccupationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_occupation_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOccupationSelectBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    // After a break, id holds the failed lookup. With mRv and tvTitle both absent, the message
    // names mRv, since it is checked first.
    missingId: {
      // Field and ID names differ here, so the error reports mRv when the list view is missing,
      // not recyclerView.
      id = R.id.mRv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBtnCancel;
      FMTextView tvBtnCancel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tvBtnOK;
      FMTextView tvBtnOK = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogOccupationSelectBinding((LinearLayout) rootView, recyclerView, tvBtnCancel,
          tvBtnOK, tvTitle);
    }
    // Converts the saved integer ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

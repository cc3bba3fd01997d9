/*
 * Binds the adapter_user_occupation_grid_item layout, whose root is itself an FMTextView. Both
 * fields therefore refer to that one view, and bind performs no child lookups.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;

/**
 * rootView and text are the same object, so a change made through either field is visible through
 * the other.
 */
public final class AdapterUserOccupationGridItemBinding {
  @NonNull
  public final FMTextView rootView;

  @NonNull
  public final FMTextView text;

  public AdapterUserOccupationGridItemBinding(@NonNull FMTextView rootView,
      @NonNull FMTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public FMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserOccupationGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the view without attaching it. A true attachToParent then requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.adapter_user_occupation_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserOccupationGridItemBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the lookup-based missing-view error, because there are no
    // children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly throws ClassCastException if the layout's top element is not an
    // FMTextView.
    FMTextView text = (FMTextView) rootView;

    return new AdapterUserOccupationGridItemBinding((FMTextView) rootView, text);
  }
}

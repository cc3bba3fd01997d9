/*
 * Holds a typed reference to the one required FMRecyclerView in the activity_user_active_info
 * layout, under a LinearLayout root. inflate builds the tree and bind either finds that child or
 * throws, naming its resource id.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityUserActiveInfoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FMRecyclerView rv;

  public ActivityUserActiveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FMRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserActiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_active_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserActiveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so that the error path below can report which view was
      // absent.
      id = R.id.rv;
      FMRecyclerView rv = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with ClassCastException.
      return new ActivityUserActiveInfoBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

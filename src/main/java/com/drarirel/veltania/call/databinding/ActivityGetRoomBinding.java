/*
 * Wraps the activity_get_room layout, whose root must be a ConstraintLayout, with no child views
 * bound. inflate builds it detached, optionally adds it to parent, and passes it to bind, which
 * only checks for null and casts.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.call.R;

public final class ActivityGetRoomBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityGetRoomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetRoomBinding bind(@NonNull View rootView) {
    // A null argument throws with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new ActivityGetRoomBinding((ConstraintLayout) rootView);
  }
}

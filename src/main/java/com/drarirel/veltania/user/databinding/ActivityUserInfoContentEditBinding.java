/*
 * Holds typed references to the text input and the FMTextView of the
 * activity_user_info_content_edit layout, under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind finds both children or throws, naming the first missing id.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoContentEditBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContentInput;

  @NonNull
  public final FMTextView tvInputIndex;

  public ActivityUserInfoContentEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentInput, @NonNull FMTextView tvInputIndex) {
    this.rootView = rootView;
    this.etContentInput = etContentInput;
    this.tvInputIndex = tvInputIndex;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added afterwards, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info_content_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoContentEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etContentInput is checked first, so if both views are absent only its id appears in the
      // message.
      id = R.id.etContentInput;
      // The view under this id must be an EditText or a subclass of it, or the cast throws
      // ClassCastException.
      EditText etContentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContentInput == null) {
        break missingId;
      }

      id = R.id.tvInputIndex;
      FMTextView tvInputIndex = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputIndex == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new ActivityUserInfoContentEditBinding((LinearLayout) rootView, etContentInput,
          tvInputIndex);
    }
    // The message ends with the package:id/name form of the id that failed, for example
    // id/tvInputIndex when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

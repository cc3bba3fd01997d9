/*
 * Ties the root LinearLayout of activity_message_history to the single list under id mRv. inflate
 * builds the layout detached, adds it to parent when asked, and calls bind, which finds the list
 * or throws.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMessageHistoryBinding {
  public final LinearLayout rootView;

  public final FMRecyclerView recyclerView;

  public ActivityMessageHistoryBinding(LinearLayout rootView,
      FMRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMessageHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMessageHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      // With one lookup, the only id the missing-view exception can name is mRv.
      id = R.id.mRv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view has
      // another type.
      return new ActivityMessageHistoryBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root LinearLayout and the mRv list of the activity_visit_me layout, which is the
 * resource inflate builds. inflate adds the root to parent only when attachToParent is true, then
 * bind finds the list or throws.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityTorroToBinding {
  public final LinearLayout rootView;

  public final FMRecyclerView recyclerView;

  public ActivityTorroToBinding(LinearLayout rootView,
      FMRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTorroToBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is activity_visit_me, so a change to that resource changes what
    // this binding finds.
    View root = inflater.inflate(R.layout.activity_visit_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTorroToBinding bind(View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent, control goes to the missing-view exception
      // below.
      id = R.id.mRv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTorroToBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

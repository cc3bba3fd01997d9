/*
 * Binds the root LinearLayout of activity_chat_official to a plain view with id line and a list
 * under id mRv. inflate builds the layout and passes its root to bind, which finds both children
 * and throws if either is absent.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityChatOfficialBinding {
  public final LinearLayout rootView;

  public final View line;

  public final FMRecyclerView recyclerView;

  public ActivityChatOfficialBinding(LinearLayout rootView, View line,
      FMRecyclerView recyclerView) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChatOfficialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatOfficialBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing, the exception names line rather than mRv.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityChatOfficialBinding((LinearLayout) rootView, line, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

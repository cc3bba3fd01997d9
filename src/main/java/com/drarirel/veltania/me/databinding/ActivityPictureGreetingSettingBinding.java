/*
 * Binds the activity_picture_greeting_setting layout, whose root must be a LinearLayout, to its
 * single FMRecyclerView child mRv; bind throws a NullPointerException when mRv is missing.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPictureGreetingSettingBinding {

  public final LinearLayout rootView;

  public final FMRecyclerView mRv;

  public ActivityPictureGreetingSettingBinding(LinearLayout rootView, FMRecyclerView mRv) {
    this.rootView = rootView;
    this.mRv = mRv;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPictureGreetingSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_greeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPictureGreetingSettingBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.mRv;
      FMRecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      return new ActivityPictureGreetingSettingBinding((LinearLayout) rootView, mRv);
    }
    // id can only hold R.id.mRv here, since that is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

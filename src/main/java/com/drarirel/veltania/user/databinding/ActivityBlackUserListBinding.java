/*
 * Holds typed references to the views of the activity_black_user_list layout: the FrameLayout
 * root, a SmartRefreshLayout and an FMRecyclerView. inflate builds the view tree and passes it to
 * bind, which looks up each child by id in a fixed order. bind either returns a filled instance or
 * throws, naming the first id it could not find.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityBlackUserListBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutSrl;

  @NonNull
  public final FMRecyclerView rv;

  public ActivityBlackUserListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout layoutSrl, @NonNull FMRecyclerView rv) {
    this.rootView = rootView;
    this.layoutSrl = layoutSrl;
    this.rv = rv;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root gets layout params that suit it, while attaching
    // is left to the next step; passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_black_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was
    // absent. For example, a layout without rv produces a message ending in id/rv.
    missingId: {
      id = R.id.layoutSrl;
      SmartRefreshLayout layoutSrl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSrl == null) {
        break missingId;
      }

      id = R.id.rv;
      FMRecyclerView rv = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException instead of the
      // missing-id error.
      return new ActivityBlackUserListBinding((FrameLayout) rootView, layoutSrl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

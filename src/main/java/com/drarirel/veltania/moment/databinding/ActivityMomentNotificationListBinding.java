/*
 * Binds the activity_moment_notification_list layout, whose ConstraintLayout root holds a
 * SmartRefreshLayout and an FMRecyclerView. inflate builds the tree and defers to bind, which
 * finds both children by id and either returns the binding or throws an exception naming the
 * missing id.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.moment.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMomentNotificationListBinding {
  public final ConstraintLayout rootView;

  public final SmartRefreshLayout layoutSrl;

  public final FMRecyclerView rv;

  public ActivityMomentNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout layoutSrl, @NonNull FMRecyclerView rv) {
    this.rootView = rootView;
    this.layoutSrl = layoutSrl;
    this.rv = rv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root gets no layout params from it. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_moment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentNotificationListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // There are two lookups, layoutSrl then rv. If both views are absent, the message names
    // layoutSrl, because the first null exits the block.
    missingId: {
      id = R.id.layoutSrl;
      SmartRefreshLayout layoutSrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrl == null) {
        break missingId;
      }

      id = R.id.rv;
      FMRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityMomentNotificationListBinding((ConstraintLayout) rootView, layoutSrl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the empty-status layout, SmartRefreshLayout and RecyclerView of the
 * user-list fragment layout, under a ConstraintLayout root. inflate builds the tree and hands it
 * to bind, which looks up the three children by id and either returns the binding or throws,
 * naming the first one missing.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.ListEmptyStatusLayout;
import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserListBinding {

  public final ConstraintLayout rootView;

  public final ListEmptyStatusLayout layoutEmptyStatus;

  public final SmartRefreshLayout layoutSrl;

  public final RecyclerViewAtViewPager2 mRv;

  public FragmentUserListBinding(ConstraintLayout rootView,
      ListEmptyStatusLayout layoutEmptyStatus, SmartRefreshLayout layoutSrl,
      RecyclerViewAtViewPager2 mRv) {
    this.rootView = rootView;
    this.layoutEmptyStatus = layoutEmptyStatus;
    this.layoutSrl = layoutSrl;
    this.mRv = mRv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentUserListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserListBinding bind(View rootView) {
    int id;
    // The three lookups run in order, and a null result breaks out with id still naming that view,
    // so with layoutSrl absent the error names layoutSrl even if mRv is also missing.
    missingId: {
      id = R.id.layoutEmptyStatus;
      ListEmptyStatusLayout layoutEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyStatus == null) {
        break missingId;
      }

      id = R.id.layoutSrl;
      SmartRefreshLayout layoutSrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrl == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerViewAtViewPager2 mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentUserListBinding((ConstraintLayout) rootView, layoutEmptyStatus, layoutSrl,
          mRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_moment_list layout, a ConstraintLayout root with a ListEmptyStatusLayout, a
 * SmartRefreshLayout and a RecyclerViewAtViewPager2. inflate produces the tree, and bind looks up
 * the three children by id. bind then returns a binding that holds them, or throws when one is
 * absent.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.ListEmptyStatusLayout;
import com.drarirel.veltania.moment.R;
import com.dorrolia.baseui.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentMomentListBinding {
  public final ConstraintLayout rootView;

  public final ListEmptyStatusLayout layoutEmptyStatus;

  public final SmartRefreshLayout layoutSrl;

  public final RecyclerViewAtViewPager2 rv;

  public FragmentMomentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListEmptyStatusLayout layoutEmptyStatus, @NonNull SmartRefreshLayout layoutSrl,
      @NonNull RecyclerViewAtViewPager2 rv) {
    this.rootView = rootView;
    this.layoutEmptyStatus = layoutEmptyStatus;
    this.layoutSrl = layoutSrl;
    this.rv = rv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must return the new root rather than the parent for bind to work on it.
    // Attachment is therefore done separately, through addView, when requested.
    View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // layoutEmptyStatus is checked first, then layoutSrl, then rv. A layout missing only rv passes
    // two lookups and breaks on the third, leaving id equal to R.id.rv.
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

      id = R.id.rv;
      RecyclerViewAtViewPager2 rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // getRoot returns this root cast to ConstraintLayout, so a root of another type fails here
      // with a ClassCastException.
      return new FragmentMomentListBinding((ConstraintLayout) rootView, layoutEmptyStatus,
          layoutSrl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

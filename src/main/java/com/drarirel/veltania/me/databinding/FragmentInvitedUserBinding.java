/*
 * Binds the invited-user fragment layout: a ConstraintLayout root with an empty-state view, a
 * SmartRefreshLayout and a RecyclerViewAtViewPager2. inflate creates the tree, and bind finds the
 * three children by id. The instance is built only when all three are present; otherwise the first
 * absent id is named in a NullPointerException.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.appbase.widget.VeltaNiaEmptyView;
import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInvitedUserBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is named layoutEmpty after the id, while the constructor and bind call the same view
   * emptyView.
   */
  @NonNull
  public final VeltaNiaEmptyView layoutEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  public FragmentInvitedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull VeltaNiaEmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerViewAtViewPager2 recyclerView) {
    this.rootView = rootView;
    this.layoutEmpty = emptyView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the view stays unattached. addView then attaches it only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invited_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitedUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      VeltaNiaEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The refresh layout is found under the id layoutSrl and the list under rv. Each lookup
      // searches the descendants of rootView on its own, whatever the nesting between them.
      id = R.id.layoutSrl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentInvitedUserBinding((ConstraintLayout) rootView, emptyView, refreshLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

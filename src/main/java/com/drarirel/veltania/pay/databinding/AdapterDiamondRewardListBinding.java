/*
 * Gives typed access to the views of the adapter_diamond_reward_list layout. inflate builds the
 * view tree and passes its root to bind. bind finds each required child by id and returns a holder
 * whose final fields are set once. If any child is absent, bind throws instead of returning a
 * partly filled holder.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.BetterRecyclerView;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterDiamondRewardListBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivTitleIconLeft;

  public final FMImageView ivTitleIconRight;

  public final LinearLayout layoutTitle;

  public final BetterRecyclerView recyclerView;

  public final FMTextView tvTitle;

  public AdapterDiamondRewardListBinding(ConstraintLayout rootView,
      FMImageView ivTitleIconLeft, FMImageView ivTitleIconRight,
      LinearLayout layoutTitle, BetterRecyclerView recyclerView,
      FMTextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleIconLeft = ivTitleIconLeft;
    this.ivTitleIconRight = ivTitleIconRight;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so parent only lends layout parameters, then adds the root
   * itself; parent may be null only when attachToParent is false, as addView would otherwise
   * throw.
   */
  public static AdapterDiamondRewardListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_diamond_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterDiamondRewardListBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    // Any null lookup breaks out of this block to the throw below, so the first missing view in
    // this order is the one reported; for example, ivTitleIconLeft is named even if tvTitle is
    // also absent.
    missingId: {
      id = R.id.ivTitleIconLeft;
      FMImageView ivTitleIconLeft = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIconLeft == null) {
        break missingId;
      }

      id = R.id.ivTitleIconRight;
      FMImageView ivTitleIconRight = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIconRight == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The recyclerView field is filled from the id mRv, so the layout must use that id for the
      // list.
      id = R.id.mRv;
      BetterRecyclerView recyclerView = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, and this
      // happens only after all five lookups succeeded.
      return new AdapterDiamondRewardListBinding((ConstraintLayout) rootView, ivTitleIconLeft,
          ivTitleIconRight, layoutTitle, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

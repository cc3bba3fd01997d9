/*
 * Holds the recycler and confirm button of the fragment_points_exchange_diamond layout. inflate
 * creates the tree and passes its root to bind, which requires both children and a LinearLayout
 * root before building the holder.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentBrisaRexDiamondBinding {
  public final LinearLayout rootView;

  public final FMRecyclerView recyclerView;

  public final FMTextView tvBtnConfirm;

  public FragmentBrisaRexDiamondBinding(LinearLayout rootView,
      FMRecyclerView recyclerView, FMTextView tvBtnConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBrisaRexDiamondBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets parent give layout parameters
    // without the inflater attaching; a null parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_points_exchange_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBrisaRexDiamondBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      // mRv is looked up first, so it is the one reported when tvBtnConfirm is missing too.
      id = R.id.mRv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBtnConfirm;
      FMTextView tvBtnConfirm = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      return new FragmentBrisaRexDiamondBinding((LinearLayout) rootView, recyclerView,
          tvBtnConfirm);
    }
    // Reached only by a break out of the labeled block; a completed lookup sequence returns before
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

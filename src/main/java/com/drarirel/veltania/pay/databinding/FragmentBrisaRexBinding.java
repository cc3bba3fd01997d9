/*
 * Binds the fragment_points_exchange layout: a LinearLayout root holding a recycler, a confirm
 * text and a purchase-agreement text. inflate inflates it detached, adds it to parent if asked,
 * and calls bind. bind resolves each child by id or throws with the missing id's resource name.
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

public final class FragmentBrisaRexBinding {
  public final LinearLayout rootView;

  public final FMRecyclerView recyclerView;

  public final FMTextView tvBtnConfirm;

  public final FMTextView tvPurchaseAgreement;

  public FragmentBrisaRexBinding(LinearLayout rootView,
      FMRecyclerView recyclerView, FMTextView tvBtnConfirm,
      FMTextView tvPurchaseAgreement) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvPurchaseAgreement = tvPurchaseAgreement;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  public static FragmentBrisaRexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_points_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBrisaRexBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      // The recyclerView field is taken from the id mRv; a view with that id that is not an
      // FMRecyclerView fails the cast with ClassCastException.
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

      id = R.id.tvPurchaseAgreement;
      FMTextView tvPurchaseAgreement = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAgreement == null) {
        break missingId;
      }

      return new FragmentBrisaRexBinding((LinearLayout) rootView, recyclerView, tvBtnConfirm,
          tvPurchaseAgreement);
    }
    // With mRv present but tvBtnConfirm absent, id is R.id.tvBtnConfirm when the block is left, so
    // the message names tvBtnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the root of the dialog_pay_channel_select layout, its layoutPayChannelList container and
 * its tvItemCancel text as typed fields. inflate inflates the layout and hands the root to bind,
 * which finds both children or throws naming the first one absent.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogPayChannelSelectBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutPayChannelList;

  public final FMTextView tvItemCancel;

  public DialogPayChannelSelectBinding(LinearLayout rootView,
      LinearLayout layoutPayChannelList, FMTextView tvItemCancel) {
    this.rootView = rootView;
    this.layoutPayChannelList = layoutPayChannelList;
    this.tvItemCancel = tvItemCancel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached and added to parent only on request, so a null parent is
   * allowed only with attachToParent false.
   */
  public static DialogPayChannelSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_channel_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPayChannelSelectBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.layoutPayChannelList;
      LinearLayout layoutPayChannelList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPayChannelList == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      FMTextView tvItemCancel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      // Both children were found by now; the root must still be a LinearLayout or the cast throws.
      return new DialogPayChannelSelectBinding((LinearLayout) rootView, layoutPayChannelList,
          tvItemCancel);
    }
    // id is R.id.tvItemCancel here only if layoutPayChannelList was found, since the list
    // container is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four views of the greeting settings bottom layout: complete and delete
 * buttons, a recycler view and a title label. bind resolves them by id in order and fails with an
 * exception naming the first id not found. inflate places the layout's views into the given parent
 * and binds against that parent.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutGreetingSettingBottomBinding {
  public final View rootView;

  public final FMTextView mBtnComplete;

  public final FMTextView mBtnDelete;

  public final FMRecyclerView recyclerView;

  public final FMTextView titleLabel;

  public LayoutGreetingSettingBottomBinding(View rootView, FMTextView completeButton,
      FMTextView deleteButton, FMRecyclerView recyclerView, FMTextView titleLabel) {
    this.rootView = rootView;
    this.mBtnComplete = completeButton;
    this.mBtnDelete = deleteButton;
    this.recyclerView = recyclerView;
    this.titleLabel = titleLabel;
  }

  /**
   * The labeled block exits early on the first null lookup, leaving id at that view's resource id.
   * The recyclerView field is bound from R.id.mRv.
   */
  public static LayoutGreetingSettingBottomBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mBtnComplete;
      FMTextView completeButton = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.mBtnDelete;
      FMTextView deleteButton = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.mRv;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      FMTextView titleLabel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new LayoutGreetingSettingBottomBinding(rootView, completeButton, deleteButton,
          recyclerView, titleLabel);
    }
    // Only a break reaches here. The saved id is turned into its resource name so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutGreetingSettingBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // There is no detached root here: the parent must exist, receives the inflated views, and is
    // itself stored as rootView.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_greeting_setting_bottom, parent);
    return bind(parent);
  }
}

/*
 * Binds one row of the adapter_cash_log_list_item layout, a ConstraintLayout with four required
 * text views, to typed fields. inflate builds the row and passes it to bind. bind looks up
 * tvBalance, tvTime, tvTitle and tvValue in that order and throws at the first one that is absent.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterDordaNorListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMTextView tvBalance;

  @NonNull
  public final FMTextView tvTime;

  @NonNull
  public final FMTextView tvTitle;

  @NonNull
  public final FMTextView tvValue;

  public AdapterDordaNorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMTextView tvBalance, @NonNull FMTextView tvTime, @NonNull FMTextView tvTitle,
      @NonNull FMTextView tvValue) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDordaNorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row root while still taking layout params from
    // parent.
    View root = inflater.inflate(R.layout.adapter_cash_log_list_item, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDordaNorListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Each step sets id first, so a break leaves id on the missing view. For example, if tvTitle
    // is absent, id equals R.id.tvTitle and tvValue is never looked up.
    missingId: {
      id = R.id.tvBalance;
      FMTextView tvBalance = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView tvTime = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      FMTextView tvValue = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast requires the row root to be a
      // ConstraintLayout.
      return new AdapterDordaNorListItemBinding((ConstraintLayout) rootView, tvBalance, tvTime,
          tvTitle, tvValue);
    }
    // Converts the failing id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

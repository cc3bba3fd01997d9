/*
 * Binds the adapter_cash_log_type layout, a LinearLayout root holding a single required TextView,
 * to typed fields. inflate builds the tree and calls bind, which looks up tvContent and either
 * returns the holder or throws naming that id.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.pay.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterDordaNorTypeBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain TextView, so bind casts the lookup result to TextView.
   */
  @NonNull
  public final TextView tvContent;

  public AdapterDordaNorTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDordaNorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root itself.
    View root = inflater.inflate(R.layout.adapter_cash_log_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDordaNorTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Only one id is checked, so a break always leaves id equal to R.id.tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new AdapterDordaNorTypeBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two text views of the layout_user_info_item resource, found under tvTitle and tvValue.
 * inflate() attaches the layout to a required parent and binds against that parent, and bind()
 * throws, naming the missing ID, if either view is absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMTextView titleText;

  @NonNull
  public final FMTextView valueText;

  public LayoutUserInfoItemBinding(@NonNull View rootView, @NonNull FMTextView titleText,
      @NonNull FMTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static LayoutUserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException("parent") before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // If tvTitle is missing, id still holds tvTitle when the block breaks, so the message names it
    // and tvValue is never searched.
    missingId: {
      id = R.id.tvTitle;
      FMTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvValue;
      FMTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LayoutUserInfoItemBinding(rootView, titleText, valueText);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds the countdown layout, whose children are inflated straight into a given parent, so
 * rootView is that parent and not a new view. bind needs countdown_text under rootView; if it is
 * absent, bind throws NullPointerException with the id's resource name.
 */
package com.drarirel.veltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutCountdownBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMTextView countdownText;

  public LayoutCountdownBinding(@NonNull View rootView, @NonNull FMTextView countdownText) {
    this.rootView = rootView;
    this.countdownText = countdownText;
  }

  @NonNull
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the children to parent and returns parent, so parent is
    // also what bind searches.
    inflater.inflate(R.layout.layout_countdown, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCountdownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.countdown_text;
      FMTextView countdownText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      return new LayoutCountdownBinding(rootView, countdownText);
    }
    // getResourceName turns the stored id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

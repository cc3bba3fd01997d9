/*
 * Binds the quick-send gift layout. inflate adds the layout's views into a given parent, then bind
 * finds the three required children by ID under it and builds a binding holding them, throwing if
 * any one is absent.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.appbase.widget.ProgressView;
import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutGiftQuickSendBinding {
  /**
   * The group the lookups ran under; through inflate this is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView ivGift;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final FMTextView tvQuickSendLabel;

  public LayoutGiftQuickSendBinding(@NonNull View rootView, @NonNull FMImageView ivGift,
      @NonNull ProgressView progress, @NonNull FMTextView tvQuickSendLabel) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.progress = progress;
    this.tvQuickSendLabel = tvQuickSendLabel;
  }

  @NonNull
  public static LayoutGiftQuickSendBinding bind(@NonNull View rootView) {
    int id;
    // Checks run ivGift, progress, tvQuickSendLabel in that order; the first null breaks out to
    // the throw with id still naming that view.
    missingId: {
      id = R.id.ivGift;
      FMImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvQuickSendLabel;
      FMTextView tvQuickSendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSendLabel == null) {
        break missingId;
      }

      return new LayoutGiftQuickSendBinding(rootView, ivGift, progress, tvQuickSendLabel);
    }
    // Reached only via a break; resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutGiftQuickSendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the views to parent because root is non-null, so bind then searches parent.
    inflater.inflate(R.layout.layout_gift_quick_send, parent);
    return bind(parent);
  }
}

/*
 * Binds the notification layout: a logo, a content container, title and message text, and a button
 * text view. inflate expands the layout into the given parent and then binds against that parent,
 * so the parent becomes rootView. bind looks the five views up in order and throws on the first
 * one it cannot find, naming its id.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationLayoutBinding {

  /**
   * This is either the parent passed to inflate or the view given to bind; the class only holds
   * the reference.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FMTextView tvButton;

  @NonNull
  public final FMTextView tvMessage;

  @NonNull
  public final FMTextView tvTitle;

  public LayoutNotificationLayoutBinding(@NonNull View rootView,
      @NonNull RoundedImageView ivLogo, @NonNull ConstraintLayout layoutContent,
      @NonNull FMTextView tvButton, @NonNull FMTextView tvMessage, @NonNull FMTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.tvButton = tvButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_notification_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // ivLogo is tried first and tvTitle last, so the exception reports the earliest missing id in
    // this order.
    missingId: {
      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvButton;
      FMTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      FMTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNotificationLayoutBinding(rootView, ivLogo, layoutContent, tvButton,
          tvMessage, tvTitle);
    }
    // Reached only through a break. Resolving the name needs rootView's resources, and the message
    // then reads like package:id/name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

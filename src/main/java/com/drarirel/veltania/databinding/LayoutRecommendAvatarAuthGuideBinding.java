/*
 * Binds the avatar auth guide layout, which is inflated straight into a given parent, so the
 * binding's rootView is that parent. bind looks up title_text and then action_text. The first one
 * that is missing stops the search, and its resource name goes into the thrown
 * NullPointerException.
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

public final class LayoutRecommendAvatarAuthGuideBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMTextView titleText;

  @NonNull
  public final FMTextView actionText;

  public LayoutRecommendAvatarAuthGuideBinding(@NonNull View rootView,
      @NonNull FMTextView titleText, @NonNull FMTextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @NonNull
  public static LayoutRecommendAvatarAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, because the inflated children are attached to it and it becomes the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_recommend_avatar_auth_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRecommendAvatarAuthGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Example: if title_text is present but action_text is absent, id holds R.id.action_text when
    // the block is left, so the message names action_text.
    missingId: {
      id = R.id.title_text;
      FMTextView titleText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      FMTextView actionText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new LayoutRecommendAvatarAuthGuideBinding(rootView, titleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

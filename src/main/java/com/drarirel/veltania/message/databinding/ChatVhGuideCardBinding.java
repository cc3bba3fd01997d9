/*
 * Maps the guide card layout onto typed fields: a background image and three text views for
 * button, content and subtitle, under a ConstraintLayout root returned by getRoot. inflate builds
 * the card from its resource and optionally attaches it. bind, called by inflate or directly on an
 * existing view, looks up the four children in order and throws naming the first absent id.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhGuideCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from ivBg. The card shares the ivBg, tvButton and tvSubTitle ids with the balance
   * recharge guide binding, but has tvContent where that one has tvTitle.
   */
  @NonNull
  public final FMImageView background;

  @NonNull
  public final FMTextView button;

  @NonNull
  public final FMTextView content;

  @NonNull
  public final FMTextView subTitle;

  public ChatVhGuideCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView background, @NonNull FMTextView button, @NonNull FMTextView content,
      @NonNull FMTextView subTitle) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.content = content;
    this.subTitle = subTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVhGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated card, not the parent, is passed to bind. addView
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhGuideCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.ivBg;
      FMImageView background = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tvButton;
      FMTextView button = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FMTextView content = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      FMTextView subTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a wrong root type gives ClassCastException
      // rather than the missing-view message.
      return new ChatVhGuideCardBinding((ConstraintLayout) rootView, background, button, content,
          subTitle);
    }
    // Reached only through break. With ivBg and tvButton found but tvContent missing, the message
    // names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

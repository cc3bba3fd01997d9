/*
 * Wraps the chat_vh_lucky_gift_guide layout, a ConstraintLayout holding a background image, a
 * content text and a guideline. inflate builds the tree and defers to bind, which looks the three
 * children up by id in a fixed order and fails on the first absent one. A binding is therefore
 * only returned with every view present.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhLuckyGiftGuideBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivTipsBg;

  public final FMTextView tvLuckyGiftGuideContent;

  public final Guideline vGl;

  public ChatVhLuckyGiftGuideBinding(ConstraintLayout rootView, FMImageView ivTipsBg,
      FMTextView tvLuckyGiftGuideContent, Guideline vGl) {
    this.rootView = rootView;
    this.ivTipsBg = ivTipsBg;
    this.tvLuckyGiftGuideContent = tvLuckyGiftGuideContent;
    this.vGl = vGl;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatVhLuckyGiftGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent;
    // addView then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_lucky_gift_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatVhLuckyGiftGuideBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTipsBg;
      FMImageView ivTipsBg = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftGuideContent;
      FMTextView tvLuckyGiftGuideContent = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftGuideContent == null) {
        break missingId;
      }

      // The guideline is required like the visible views, so a layout that drops it fails here.
      id = R.id.vGl;
      Guideline vGl = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (vGl == null) {
        break missingId;
      }

      return new ChatVhLuckyGiftGuideBinding((ConstraintLayout) rootView, ivTipsBg,
          tvLuckyGiftGuideContent, vGl);
    }
    // For example, with ivTipsBg found but tvLuckyGiftGuideContent absent, id still holds
    // R.id.tvLuckyGiftGuideContent and the message ends in id/tvLuckyGiftGuideContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

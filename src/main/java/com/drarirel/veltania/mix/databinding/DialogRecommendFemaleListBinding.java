/*
 * Binds the recommendation dialog layout: a ConstraintLayout root with a banner view, a close
 * image, a call button container and its label. inflate creates the layout, attaches it to parent
 * only when asked, and always finishes through bind. bind performs four lookups in order and
 * throws a NullPointerException carrying the resource name of the first absent view.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class DialogRecommendFemaleListBinding {
  public final ConstraintLayout root;

  public final Banner banner;

  public final FMImageView ivBtnClose;

  public final LinearLayout layoutBtnCall;

  public final FMTextView tvBtnLabel;

  public DialogRecommendFemaleListBinding(ConstraintLayout rootView,
      Banner banner, FMImageView ivBtnClose, LinearLayout layoutBtnCall,
      FMTextView tvBtnLabel) {
    this.root = rootView;
    this.banner = banner;
    this.ivBtnClose = ivBtnClose;
    this.layoutBtnCall = layoutBtnCall;
    this.tvBtnLabel = tvBtnLabel;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogRecommendFemaleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recommend_female_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRecommendFemaleListBinding bind(View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The banner is looked up first, so a layout missing several views reports the banner before
      // any button.
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      FMImageView ivBtnClose = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.layoutBtnCall;
      // layoutBtnCall is typed as a LinearLayout. If the layout declares this id on another view
      // class, the cast throws ClassCastException instead of reporting the view as missing.
      LinearLayout layoutBtnCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCall == null) {
        break missingId;
      }

      id = R.id.tvBtnLabel;
      FMTextView tvBtnLabel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLabel == null) {
        break missingId;
      }

      return new DialogRecommendFemaleListBinding((ConstraintLayout) rootView, banner, ivBtnClose,
          layoutBtnCall, tvBtnLabel);
    }
    // The message shows the full resource name, in a form such as package:id/tvBtnLabel, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

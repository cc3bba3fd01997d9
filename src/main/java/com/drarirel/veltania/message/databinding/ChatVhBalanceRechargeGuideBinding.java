/*
 * Maps the balance recharge guide layout onto final fields: a ConstraintLayout with a background
 * image and three text views for title, subtitle and button. Views come either from inflate, which
 * builds the layout and may attach it, or from bind on an existing view. bind looks up the four
 * children by id in turn and throws if one is absent, so a returned binding never holds a null
 * field.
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

public final class ChatVhBalanceRechargeGuideBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by ivBg, not by a name matching the field; button, subTitle and title likewise come
   * from tvButton, tvSubTitle and tvTitle.
   */
  @NonNull
  public final FMImageView background;

  @NonNull
  public final FMTextView button;

  @NonNull
  public final FMTextView subTitle;

  @NonNull
  public final FMTextView title;

  public ChatVhBalanceRechargeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView background, @NonNull FMTextView button, @NonNull FMTextView subTitle,
      @NonNull FMTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVhBalanceRechargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, bind always gets the inflated layout. addView attaches it only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_vh_balance_recharge_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhBalanceRechargeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // The lookup order fixes which id is reported. With ivBg present but tvButton missing, the
      // message names tvButton even if tvSubTitle and tvTitle are missing too.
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

      id = R.id.tvSubTitle;
      FMTextView subTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView title = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new ChatVhBalanceRechargeGuideBinding((ConstraintLayout) rootView, background, button,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

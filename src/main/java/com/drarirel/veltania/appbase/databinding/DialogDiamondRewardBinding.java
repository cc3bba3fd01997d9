/*
 * Binds the diamond reward dialog: inflate creates the layout, and bind resolves the icon, button,
 * diamond count and title views by id, in that order. A missing child stops the search at once and
 * raises an exception naming its resource, so callers receive either a fully populated binding or
 * none.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogDiamondRewardBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivDialogIcon;

  public final FMTextView tvButton;

  public final FMTextView tvDiamondNum;

  public final FMTextView tvTitle;

  public DialogDiamondRewardBinding(ConstraintLayout rootView,
      FMImageView ivDialogIcon, FMTextView tvButton, FMTextView tvDiamondNum, FMTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogIcon = ivDialogIcon;
    this.tvButton = tvButton;
    this.tvDiamondNum = tvDiamondNum;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root itself is never looked up; it is cast to ConstraintLayout at the return, so a root of
   * another type raises ClassCastException only after all four children were found.
   */
  public static DialogDiamondRewardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivDialogIcon;
      FMImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.tvButton;
      FMTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvDiamondNum;
      FMTextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDiamondRewardBinding((ConstraintLayout) rootView, ivDialogIcon,
          tvButton, tvDiamondNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is false, parent may be null and the returned view is not attached to
   * anything.
   */
  public static DialogDiamondRewardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diamond_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the task completion reward dialog: a ConstraintLayout with close and icon images plus
 * button, reward, subtitle and title texts. bind resolves ivBtnClose, ivIcon, tvBtn, tvReward,
 * tvSubtitle and tvTitle by id in that order and throws on the first absent one. inflate creates
 * the tree and delegates to bind. The layout root is stored twice, as rootView and as root.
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

public final class DialogRewardTaskCompleteBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivBtnClose;

  public final FMImageView ivIcon;

  /**
   * Same instance as rootView; both are filled from the one view passed to bind.
   */
  public final ConstraintLayout root;

  public final FMTextView tvBtn;

  public final FMTextView tvReward;

  public final FMTextView tvSubtitle;

  public final FMTextView tvTitle;

  public DialogRewardTaskCompleteBinding(ConstraintLayout rootView, FMImageView ivBtnClose,
      FMImageView ivIcon, ConstraintLayout root, FMTextView tvBtn, FMTextView tvReward,
      FMTextView tvSubtitle, FMTextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvBtn = tvBtn;
    this.tvReward = tvReward;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRewardTaskCompleteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivBtnClose;
      FMImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      FMImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast sits after two lookups, so a root that is not a ConstraintLayout still reports a
      // missing close button or icon first. It fails with ClassCastException only once both of
      // those views exist.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.tvBtn;
      FMTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvReward;
      FMTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      FMTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRewardTaskCompleteBinding((ConstraintLayout) rootView, ivBtnClose, ivIcon,
          root, tvBtn, tvReward, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each call inflates a fresh view tree, so every binding stays tied to the one tree it was built
   * from.
   */
  public static DialogRewardTaskCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

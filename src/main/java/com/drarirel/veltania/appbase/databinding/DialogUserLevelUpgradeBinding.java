/*
 * Binds the level-up dialog, whose ConstraintLayout root contains a guideline, level and top
 * icons, an inner dialog container, a confirm button, and content and new-level texts. bind looks
 * up the seven children by id in a fixed order and throws a NullPointerException naming the first
 * one missing. inflate creates the tree, optionally attaches it to parent and binds it. A binding
 * returned by bind has no null fields.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogUserLevelUpgradeBinding {
  public final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind requires it like the
   * other children, so removing it from the layout makes bind throw.
   */
  public final Guideline guideLine;

  public final FMImageView ivLevelIcon;

  public final FMImageView ivTopIcon;

  /**
   * Inner container distinct from the outer root: layoutDialog is found by id, while root is the
   * view that bind receives.
   */
  public final ConstraintLayout layoutDialog;

  public final ConstraintLayout root;

  public final FMTextView tvBtnConfirm;

  public final FMTextView tvContent;

  public final FMTextView tvNewLevel;

  public DialogUserLevelUpgradeBinding(ConstraintLayout rootView, Guideline guideLine,
      FMImageView ivLevelIcon, FMImageView ivTopIcon, ConstraintLayout layoutDialog,
      ConstraintLayout root, FMTextView tvBtnConfirm, FMTextView tvContent, FMTextView tvNewLevel) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivLevelIcon = ivLevelIcon;
    this.ivTopIcon = ivTopIcon;
    this.layoutDialog = layoutDialog;
    this.root = root;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvContent = tvContent;
    this.tvNewLevel = tvNewLevel;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUserLevelUpgradeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivLevelIcon;
      FMImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      FMImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a wrong root type surfaces only if guideLine,
      // ivLevelIcon, ivTopIcon and layoutDialog are all found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.tvBtnConfirm;
      FMTextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FMTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNewLevel;
      FMTextView tvNewLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLevel == null) {
        break missingId;
      }

      return new DialogUserLevelUpgradeBinding((ConstraintLayout) rootView, guideLine, ivLevelIcon,
          ivTopIcon, layoutDialog, root, tvBtnConfirm, tvContent, tvNewLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  public static DialogUserLevelUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

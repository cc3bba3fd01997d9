/*
 * Gives typed access to a filter dialog layout: a ConstraintLayout root holding an age range bar,
 * a constraint Group and seven text views used as labels and buttons. inflate produces the tree
 * and delegates to bind. bind looks up the nine children in a fixed order and builds the holder
 * only when all nine are present. Callers that inflate the dialog themselves can skip inflate and
 * call bind on the resulting root.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.drarirel.veltania.home.R;
import com.drarirel.veltania.recommend.widget.bar.DoubleHeadedDragonBar;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogRecommendFilterBinding {
  public final ConstraintLayout rootView;

  public final DoubleHeadedDragonBar ageBar;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility and elevation to the views
   * it references; it lives in the tree like any child, so bind finds it by id.
   */
  public final Group groupFilterType;

  public final FMTextView tvAgeLabel;

  public final FMTextView tvBtnCancel;

  public final FMTextView tvBtnSave;

  public final FMTextView tvButtonFilterAll;

  public final FMTextView tvButtonFilterUnSayHi;

  public final FMTextView tvCurrAge;

  public final FMTextView tvFilterTypeLabel;

  public DialogRecommendFilterBinding(ConstraintLayout rootView,
      DoubleHeadedDragonBar ageBar, Group groupFilterType,
      FMTextView tvAgeLabel, FMTextView tvBtnCancel, FMTextView tvBtnSave,
      FMTextView tvButtonFilterAll, FMTextView tvButtonFilterUnSayHi,
      FMTextView tvCurrAge, FMTextView tvFilterTypeLabel) {
    this.rootView = rootView;
    this.ageBar = ageBar;
    this.groupFilterType = groupFilterType;
    this.tvAgeLabel = tvAgeLabel;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnSave = tvBtnSave;
    this.tvButtonFilterAll = tvButtonFilterAll;
    this.tvButtonFilterUnSayHi = tvButtonFilterUnSayHi;
    this.tvCurrAge = tvCurrAge;
    this.tvFilterTypeLabel = tvFilterTypeLabel;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRecommendFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog's own root with layout params from parent; attachment,
    // if asked for, happens through addView, so bind always receives that root.
    View root = inflater.inflate(R.layout.dialog_recommend_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRecommendFilterBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block to the throw, with id holding the failed id; if
    // tvBtnSave is missing, the ageBar, Group and first two labels were found, and the message
    // reports tvBtnSave without checking the four views after it.
    missingId: {
      id = R.id.ageBar;
      DoubleHeadedDragonBar ageBar = ViewBindings.findChildViewById(rootView, id);
      if (ageBar == null) {
        break missingId;
      }

      id = R.id.groupFilterType;
      Group groupFilterType = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterType == null) {
        break missingId;
      }

      id = R.id.tvAgeLabel;
      FMTextView tvAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tvBtnCancel;
      FMTextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tvBtnSave;
      FMTextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      id = R.id.tvButtonFilterAll;
      FMTextView tvButtonFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonFilterAll == null) {
        break missingId;
      }

      id = R.id.tvButtonFilterUnSayHi;
      FMTextView tvButtonFilterUnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonFilterUnSayHi == null) {
        break missingId;
      }

      id = R.id.tvCurrAge;
      FMTextView tvCurrAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrAge == null) {
        break missingId;
      }

      id = R.id.tvFilterTypeLabel;
      FMTextView tvFilterTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTypeLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing bind a root that is not a
      // ConstraintLayout throws ClassCastException here after every child lookup has succeeded.
      return new DialogRecommendFilterBinding((ConstraintLayout) rootView, ageBar,
          groupFilterType, tvAgeLabel, tvBtnCancel, tvBtnSave, tvButtonFilterAll,
          tvButtonFilterUnSayHi, tvCurrAge, tvFilterTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

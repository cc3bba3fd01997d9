/*
 * Binds one greeting text row: a delete icon, the content text and an examine-status label under a
 * ConstraintLayout root. inflate builds the row detached, optionally adds it to the parent, and
 * then calls bind. bind looks up the three children in order and throws on the first missing id.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutGreetingTextItemBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivDel;

  public final FMTextView content;

  public final TextView tvExamineStatus;

  public LayoutGreetingTextItemBinding(ConstraintLayout rootView, FMImageView deleteButton,
      FMTextView content, TextView examineStatus) {
    this.rootView = rootView;
    this.ivDel = deleteButton;
    this.content = content;
    this.tvExamineStatus = examineStatus;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only after every child is found. A root of another type
   * therefore fails with a ClassCastException rather than the missing-view message.
   */
  public static LayoutGreetingTextItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivDel;
      FMImageView deleteButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FMTextView content = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvExamineStatus;
      TextView examineStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (examineStatus == null) {
        break missingId;
      }

      return new LayoutGreetingTextItemBinding((ConstraintLayout) rootView, deleteButton, content,
          examineStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutGreetingTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the row with parent's layout params,
    // while the addView below decides attachment. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_greeting_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

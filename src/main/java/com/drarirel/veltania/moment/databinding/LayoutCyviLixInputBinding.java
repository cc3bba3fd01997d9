/*
 * Binds the six children of the layout_moment_comment_input layout: an EditText, an FMImageView,
 * an EmojiPickerView, an FMTextView and two plain Views. inflate attaches the layout into the
 * given parent and then binds on that parent, so both rootView and getRoot return the parent
 * itself. bind alone works on any view whose subtree contains all six ids, and throws for the
 * first id it cannot find.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.drarirel.veltania.appbase.biz.im.emoji.EmojiPickerView;
import com.drarirel.veltania.moment.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCyviLixInputBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final FMImageView ivEmoji;

  @NonNull
  public final EmojiPickerView layoutEmojiKeyboard;

  @NonNull
  public final FMTextView tvSend;

  @NonNull
  public final View vFilling;

  @NonNull
  public final View vKeyboardOutside;

  public LayoutCyviLixInputBinding(@NonNull View rootView,
      @NonNull EditText etCommentInput, @NonNull FMImageView ivEmoji,
      @NonNull EmojiPickerView layoutEmojiKeyboard, @NonNull FMTextView tvSend,
      @NonNull View vFilling, @NonNull View vKeyboardOutside) {
    this.rootView = rootView;
    this.etCommentInput = etCommentInput;
    this.ivEmoji = ivEmoji;
    this.layoutEmojiKeyboard = layoutEmojiKeyboard;
    this.tvSend = tvSend;
    this.vFilling = vFilling;
    this.vKeyboardOutside = vKeyboardOutside;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCyviLixInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check gives a clear NullPointerException naming
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is dropped, since bind
    // searches from parent anyway.
    inflater.inflate(R.layout.layout_moment_comment_input, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCyviLixInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is etCommentInput, ivEmoji, layoutEmojiKeyboard, tvSend, vFilling,
    // vKeyboardOutside. Each step assigns id first, so a break leaves the failing id behind for
    // the message.
    missingId: {
      id = R.id.etCommentInput;
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      FMImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.layoutEmojiKeyboard;
      EmojiPickerView layoutEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojiKeyboard == null) {
        break missingId;
      }

      id = R.id.tvSend;
      FMTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.vFilling;
      View vFilling = ViewBindings.findChildViewById(rootView, id);
      if (vFilling == null) {
        break missingId;
      }

      id = R.id.vKeyboardOutside;
      View vKeyboardOutside = ViewBindings.findChildViewById(rootView, id);
      if (vKeyboardOutside == null) {
        break missingId;
      }

      // rootView is passed through uncast, so the stored root keeps whatever type the caller's
      // view had.
      return new LayoutCyviLixInputBinding(rootView, etCommentInput, ivEmoji,
          layoutEmojiKeyboard, tvSend, vFilling, vKeyboardOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

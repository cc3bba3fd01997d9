/*
 * Binds a confirmation dialog layout: a LinearLayout root with an avatar, a close icon, a message,
 * negative and positive buttons and a divider view. inflate builds the tree and calls bind. bind
 * resolves six children by id and reuses the root itself as contentLayout, so rootView and
 * contentLayout point at the same object. The instance is built only when every lookup succeeds;
 * otherwise the first absent id is named in the exception.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

public final class DialogAvatarAuthConfirmBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final FMImageView closeIcon;

  /**
   * Holds the same object as rootView, since bind sets both fields from the one root view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FMTextView messageText;

  @NonNull
  public final FMTextView negativeButton;

  @NonNull
  public final FMTextView positiveButton;

  /**
   * Typed as plain View, so only base View methods are available on the divider without a cast.
   */
  @NonNull
  public final View dividerView;

  public DialogAvatarAuthConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull FMImageView closeIcon,
      @NonNull LinearLayout contentLayout, @NonNull FMTextView messageText,
      @NonNull FMTextView negativeButton, @NonNull FMTextView positiveButton,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.dividerView = dividerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. When attachToParent is true, the view is
    // attached through addView, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_avatar_auth_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarAuthConfirmBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      FMImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // No id lookup happens for contentLayout, so it can never be the reported missing id. id
      // still holds ivBtnClose here but is overwritten before the next check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvMessage;
      FMTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      FMTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      FMTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.vBtnDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts require a LinearLayout root, and the first
      // one already throws ClassCastException otherwise.
      return new DialogAvatarAuthConfirmBinding((LinearLayout) rootView, avatarImage, closeIcon,
          contentLayout, messageText, negativeButton, positiveButton, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

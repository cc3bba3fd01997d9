/*
 * Binds the chat thumbnail view holder layout. Its root is a ConstraintLayout holding a thumbnail
 * image, a duration label, a play icon and a circular progress indicator with an icon inside it.
 * Unlike the other bindings here, inflate builds a standalone root and only optionally adds it to
 * parent. It then binds against that new root, which getRoot returns. bind finds the five children
 * in order and throws on the first one it cannot find, naming its id.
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
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final class MessageChatThumbnailViewHolderBinding {

  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMTextView duration;

  @NonNull
  public final FMImageView playIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final FMImageView progressBarInsideIcon;

  @NonNull
  public final RoundedImageView thumbnail;

  public MessageChatThumbnailViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMTextView duration, @NonNull FMImageView playIcon,
      @NonNull CircularProgressIndicator progressBar, @NonNull FMImageView progressBarInsideIcon,
      @NonNull RoundedImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatThumbnailViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A non-null parent still supplies
    // layout params for the root, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.message_chat_thumbnail_view_holder, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatThumbnailViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // For example, if duration and play_icon resolve but progressBar does not, id is
    // R.id.progressBar. The inner icon and the thumbnail are then never looked up.
    missingId: {
      id = R.id.duration;
      FMTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      FMImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      FMImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when all five children exist.
      return new MessageChatThumbnailViewHolderBinding((ConstraintLayout) rootView, duration,
          playIcon, progressBar, progressBarInsideIcon, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

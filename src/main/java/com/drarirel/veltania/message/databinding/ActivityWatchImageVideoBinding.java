/*
 * Binds the root of activity_watch_image_video to its four children: close, download and more
 * image buttons and a FrameLayout container. inflate builds the layout detached and passes its
 * root to bind. bind looks up the four ids in turn and returns a binding only when all are
 * present.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityWatchImageVideoBinding {
  public final ConstraintLayout rootView;

  public final FMImageView closeButton;

  public final FrameLayout mediaContainer;

  public final FMImageView downloadButton;

  public final FMImageView moreButton;

  public ActivityWatchImageVideoBinding(ConstraintLayout rootView,
      FMImageView closeButton, FrameLayout mediaContainer,
      FMImageView downloadButton, FMImageView moreButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mediaContainer = mediaContainer;
    this.downloadButton = downloadButton;
    this.moreButton = moreButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWatchImageVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout's own root even when it is added afterwards.
    View root = inflater.inflate(R.layout.activity_watch_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWatchImageVideoBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups follow the order close, container, download, more. That order decides which id the
      // exception reports when several are absent.
      id = R.id.media_close;
      FMImageView closeButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_download;
      FMImageView downloadButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.media_more;
      FMImageView moreButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      return new ActivityWatchImageVideoBinding((ConstraintLayout) rootView, closeButton,
          mediaContainer, downloadButton, moreButton);
    }
    // Reached only through break. concat appends the resource name to the fixed message, for
    // example the name of media_more when that is the only lookup that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

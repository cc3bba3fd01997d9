/*
 * Binds the simple player view's children to typed fields: play and progress-action images, a
 * linear progress indicator, a ConstraintLayout Group, two time labels and a SurfaceView. Unlike
 * the other bindings here, the layout is inflated straight into a caller-supplied parent, and that
 * parent becomes the binding's root. So rootView is whatever container the caller passed, not a
 * view taken from the layout. bind resolves each child in a fixed order and stops at the first
 * missing one.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ChatSimplePlayerViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. No cast is applied, so
   * any View type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView videoPlay;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final FMImageView videoProgressAction;

  @NonNull
  public final Group videoProgressLayout;

  @NonNull
  public final FMTextView videoProgressTime;

  @NonNull
  public final FMTextView videoTotalTime;

  @NonNull
  public final SurfaceView videoView;

  public ChatSimplePlayerViewBinding(@NonNull View rootView, @NonNull FMImageView videoPlay,
      @NonNull LinearProgressIndicator videoProgress, @NonNull FMImageView videoProgressAction,
      @NonNull Group videoProgressLayout, @NonNull FMTextView videoProgressTime,
      @NonNull FMTextView videoTotalTime, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.videoPlay = videoPlay;
    this.videoProgress = videoProgress;
    this.videoProgressAction = videoProgressAction;
    this.videoProgressLayout = videoProgressLayout;
    this.videoProgressTime = videoProgressTime;
    this.videoTotalTime = videoTotalTime;
    this.videoView = videoView;
  }

  @NonNull
  public static ChatSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and then used as the root for
    // bind. A null parent throws NullPointerException with the message parent before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the children end up under
    // parent, where bind searches for them.
    inflater.inflate(R.layout.chat_simple_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatSimplePlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Lookups run in declaration order, and the first one that returns null leaves id set to
      // that resource. For example, if video_play is found but video_progress is not, the
      // exception names video_progress and the later lookups are skipped.
      id = R.id.video_play;
      FMImageView videoPlay = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_action;
      FMImageView videoProgressAction = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoProgressAction == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      Group videoProgressLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      id = R.id.video_progress_time;
      FMTextView videoProgressTime = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoProgressTime == null) {
        break missingId;
      }

      id = R.id.video_total_time;
      FMTextView videoTotalTime = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ChatSimplePlayerViewBinding(rootView, videoPlay, videoProgress,
          videoProgressAction, videoProgressLayout, videoProgressTime, videoTotalTime, videoView);
    }
    // Only reachable through break missingId, so id always refers to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

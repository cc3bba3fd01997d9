/*
 * Holds typed references to the audio message view: an animation image, two duration labels and
 * the LinearLayout root, which is exposed both as rootView and as container. inflate builds the
 * layout from its resource, optionally attaches it to a parent, then hands the root to bind. bind
 * checks that every child is present before constructing the binding.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhAudioBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FMImageView animation;

  /**
   * Refers to the same LinearLayout as rootView; bind casts the root and passes it in both
   * positions.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FMTextView remoteDuration;

  @NonNull
  public final FMTextView selfDuration;

  public ChatVhAudioBinding(@NonNull LinearLayout rootView, @NonNull FMImageView animation,
      @NonNull LinearLayout container, @NonNull FMTextView remoteDuration,
      @NonNull FMTextView selfDuration) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
    this.remoteDuration = remoteDuration;
    this.selfDuration = selfDuration;
  }

  @NonNull
  public static ChatVhAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done explicitly below when
    // attachToParent is true. So the returned root is always the inflated layout, and parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_vh_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhAudioBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.animation;
      FMImageView animation = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Not looked up by id, because the root itself is the container. This cast throws
      // ClassCastException if bind is handed a view that is not a LinearLayout, but only after
      // animation has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvRemoteDuration;
      FMTextView remoteDuration = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (remoteDuration == null) {
        break missingId;
      }

      id = R.id.tvSelfDuration;
      FMTextView selfDuration = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (selfDuration == null) {
        break missingId;
      }

      return new ChatVhAudioBinding((LinearLayout) rootView, animation, container, remoteDuration,
          selfDuration);
    }
    // id holds the first absent id in lookup order, for example tvRemoteDuration when animation
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

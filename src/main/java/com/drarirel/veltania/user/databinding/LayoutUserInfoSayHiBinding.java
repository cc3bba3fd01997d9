/*
 * Binds the views of the layout_user_info_say_hi resource: three images and three text views.
 * inflate() attaches the layout to a required parent and binds with that parent as rootView.
 * bind() resolves six IDs in order and throws, naming the first missing one.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoSayHiBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView background;

  @NonNull
  public final FMImageView audioChatIcon;

  @NonNull
  public final FMImageView videoChatIcon;

  /**
   * Bound to the ID tvAudioChatPay; videoSolriFen is bound in the same way to tvVideoChatPay.
   */
  @NonNull
  public final FMTextView audioSolriFen;

  @NonNull
  public final FMTextView sayHiText;

  @NonNull
  public final FMTextView videoSolriFen;

  /**
   * Plain assignment with no checks; bind() provides the guarantee that every view exists.
   */
  public LayoutUserInfoSayHiBinding(@NonNull View rootView, @NonNull FMImageView background,
      @NonNull FMImageView audioChatIcon, @NonNull FMImageView videoChatIcon,
      @NonNull FMTextView audioSolriFen, @NonNull FMTextView sayHiText,
      @NonNull FMTextView videoSolriFen) {
    this.rootView = rootView;
    this.background = background;
    this.audioChatIcon = audioChatIcon;
    this.videoChatIcon = videoChatIcon;
    this.audioSolriFen = audioSolriFen;
    this.sayHiText = sayHiText;
    this.videoSolriFen = videoSolriFen;
  }

  @NonNull
  public static LayoutUserInfoSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_info_say_hi, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoSayHiBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break reports the view that failed. For
    // example, if ivBg, ivBtnAudioChat and ivBtnVideoChat are found but tvAudioChatPay is not, the
    // message names tvAudioChatPay.
    missingId: {
      id = R.id.ivBg;
      FMImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivBtnAudioChat;
      FMImageView audioChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioChatIcon == null) {
        break missingId;
      }

      id = R.id.ivBtnVideoChat;
      FMImageView videoChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoChatIcon == null) {
        break missingId;
      }

      id = R.id.tvAudioChatPay;
      FMTextView audioSolriFen = ViewBindings.findChildViewById(rootView, id);
      if (audioSolriFen == null) {
        break missingId;
      }

      // The bottom-operate binding also looks up tvBtnSayHi. Each binding searches only beneath
      // its own rootView, so the two lookups cannot clash unless both layouts share a parent, and
      // then the first match in child order wins.
      id = R.id.tvBtnSayHi;
      FMTextView sayHiText = ViewBindings.findChildViewById(rootView, id);
      if (sayHiText == null) {
        break missingId;
      }

      id = R.id.tvVideoChatPay;
      FMTextView videoSolriFen = ViewBindings.findChildViewById(rootView, id);
      if (videoSolriFen == null) {
        break missingId;
      }

      return new LayoutUserInfoSayHiBinding(rootView, background, audioChatIcon, videoChatIcon,
          audioSolriFen, sayHiText, videoSolriFen);
    }
    // Converts the failing id into its resource name for the exception message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Gathers a chat action row's image views and its ChatActionVideoCallLayout into one holder. The
 * image views are audio call, camera, gift, ivGiftRed, ivIxlaRio, photo, and photo-and-camera.
 * inflate attaches the layout to a non-null parent and passes that parent to bind. bind resolves
 * the eight views by id, stopping at the first one that is absent. Success returns a holder whose
 * final fields point into the inflated tree; failure throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.chat.ui.input.ChatActionVideoCallLayout;
import com.dorrolia.baseui.widget.FMImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatActionBinding {
  public final android.view.View rootView;

  public final FMImageView ivAudioCall;

  public final FMImageView ivCamera;

  public final FMImageView ivGift;

  public final FMImageView ivGiftRed;

  public final FMImageView ivIxlaRio;

  public final FMImageView ivPhoto;

  public final FMImageView ivPhotoAndCamera;

  public final ChatActionVideoCallLayout layoutVideoCall;

  public LayoutChatActionBinding(android.view.View rootView, FMImageView ivAudioCall,
      FMImageView ivCamera, FMImageView ivGift, FMImageView ivGiftRed, FMImageView ivIxlaRio,
      FMImageView ivPhoto, FMImageView ivPhotoAndCamera, ChatActionVideoCallLayout layoutVideoCall) {
    this.rootView = rootView;
    this.ivAudioCall = ivAudioCall;
    this.ivCamera = ivCamera;
    this.ivGift = ivGift;
    this.ivGiftRed = ivGiftRed;
    this.ivIxlaRio = ivIxlaRio;
    this.ivPhoto = ivPhoto;
    this.ivPhotoAndCamera = ivPhotoAndCamera;
    this.layoutVideoCall = layoutVideoCall;
  }

  /**
   * Lookups run in the declared order, so when several views are missing only the first is
   * reported. For example, with ivGift and ivPhoto both absent, the error names ivGift.
   */
  public static LayoutChatActionBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.ivAudioCall;
      FMImageView ivAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCall == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      FMImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGift;
      FMImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGiftRed;
      FMImageView ivGiftRed = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRed == null) {
        break missingId;
      }

      id = R.id.ivIxlaRio;
      FMImageView ivIxlaRio = ViewBindings.findChildViewById(rootView, id);
      if (ivIxlaRio == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      FMImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoAndCamera;
      FMImageView ivPhotoAndCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAndCamera == null) {
        break missingId;
      }

      id = R.id.layoutVideoCall;
      // The lookup is generic and its result is typed by the variable, so a view with this id of
      // another class fails here with a ClassCastException rather than the missing-id error.
      ChatActionVideoCallLayout layoutVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCall == null) {
        break missingId;
      }

      return new LayoutChatActionBinding(rootView, ivAudioCall, ivCamera, ivGift, ivGiftRed,
          ivIxlaRio, ivPhoto, ivPhotoAndCamera, layoutVideoCall);
    }
    // id still holds the failing lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutChatActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked up front because the layout's views are attached straight into parent, and bind then
    // searches parent instead of a separate root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_chat_action, parent);
    return bind(parent);
  }
}

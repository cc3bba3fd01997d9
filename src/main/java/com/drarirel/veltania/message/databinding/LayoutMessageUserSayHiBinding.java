/*
 * Binds the say-hi row layout, giving typed access to the avatar, name, message, tag, time, unread
 * count and online marker views. inflate expands the layout into the caller's parent and hands
 * that parent to bind. The layout is therefore treated as a set of children of parent rather than
 * a standalone root. bind resolves the seven ids in sequence and builds the binding only if every
 * lookup succeeds. The first missing id ends the search with an exception.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageUserSayHiBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final FMTextView tvMessage;

  @NonNull
  public final FMTextView tvName;

  @NonNull
  public final FMTextView tvTagSayHi;

  @NonNull
  public final FMTextView tvTime;

  @NonNull
  public final FMTextView tvUnread;

  /**
   * Typed as a plain View, so callers get only the base View methods for the online marker.
   */
  @NonNull
  public final View vOnlineTag;

  /**
   * The fields are final and set once from these arguments, so pointing at different views needs a
   * new binding.
   */
  public LayoutMessageUserSayHiBinding(@NonNull View rootView,
      @NonNull RoundedImageView rivAvatar, @NonNull FMTextView tvMessage,
      @NonNull FMTextView tvName, @NonNull FMTextView tvTagSayHi, @NonNull FMTextView tvTime,
      @NonNull FMTextView tvUnread, @NonNull View vOnlineTag) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTagSayHi = tvTagSayHi;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.vOnlineTag = vOnlineTag;
  }

  @NonNull
  public static LayoutMessageUserSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, before the inflater is used.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_message_user_say_hi, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMessageUserSayHiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. For example, if rivAvatar and tvMessage resolve but tvName
    // does not, id is R.id.tvName and the remaining four ids are never tried.
    missingId: {
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      FMTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagSayHi;
      FMTextView tvTagSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSayHi == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      FMTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.vOnlineTag;
      View vOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineTag == null) {
        break missingId;
      }

      return new LayoutMessageUserSayHiBinding(rootView, rivAvatar, tvMessage, tvName, tvTagSayHi,
          tvTime, tvUnread, vOnlineTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

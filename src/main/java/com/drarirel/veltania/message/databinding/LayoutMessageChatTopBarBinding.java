/*
 * Holds typed references to the twelve views of the chat top bar layout: the back and more icons,
 * both avatars, the intimacy group and the warning group. inflate expands the layout straight into
 * the caller's parent and passes that parent to bind, so rootView is the parent and not a view
 * built from the layout. bind looks the views up one at a time, in the order the constructor takes
 * them. It returns a binding only when all twelve are found; otherwise it throws for the first
 * missing one. The fields are final and set once, so a binding reflects the view tree as it was
 * when bind ran.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.drarirel.veltania.appbase.widget.IntimacyTextView;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.chat.widget.VerticalTextview;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageChatTopBarBinding {

  /**
   * This is the view searched by bind. When the binding is created through inflate, it is the
   * parent passed in, which may also hold other children it already had.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView ivBack;

  @NonNull
  public final FMImageView ivIntimacyCenter;

  @NonNull
  public final FMImageView ivMore;

  @NonNull
  public final LottieAnimationView lavIntimacy;

  @NonNull
  public final ConstraintLayout layoutIntimacy;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final RoundedImageView rivAvatarMe;

  @NonNull
  public final RoundedImageView rivAvatarUser;

  @NonNull
  public final IntimacyTextView tvIntimacy;

  @NonNull
  public final FMTextView tvUnread;

  @NonNull
  public final VerticalTextview tvVerticalWarning;

  @NonNull
  public final FMTextView tvWarning;

  /**
   * Keeps each argument as given. The argument order matches the order in which bind resolves the
   * ids, and nothing here re-checks for null.
   */
  public LayoutMessageChatTopBarBinding(@NonNull View rootView, @NonNull FMImageView ivBack,
      @NonNull FMImageView ivIntimacyCenter, @NonNull FMImageView ivMore,
      @NonNull LottieAnimationView lavIntimacy, @NonNull ConstraintLayout layoutIntimacy,
      @NonNull LinearLayout llWarning, @NonNull RoundedImageView rivAvatarMe,
      @NonNull RoundedImageView rivAvatarUser, @NonNull IntimacyTextView tvIntimacy,
      @NonNull FMTextView tvUnread, @NonNull VerticalTextview tvVerticalWarning,
      @NonNull FMTextView tvWarning) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIntimacyCenter = ivIntimacyCenter;
    this.ivMore = ivMore;
    this.lavIntimacy = lavIntimacy;
    this.layoutIntimacy = layoutIntimacy;
    this.llWarning = llWarning;
    this.rivAvatarMe = rivAvatarMe;
    this.rivAvatarUser = rivAvatarUser;
    this.tvIntimacy = tvIntimacy;
    this.tvUnread = tvUnread;
    this.tvVerticalWarning = tvVerticalWarning;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static LayoutMessageChatTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named message when parent is null, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, and its return value is not used.
    // The lookups that follow rely on that attachment.
    inflater.inflate(R.layout.layout_message_chat_top_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMessageChatTopBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Leaving this block early skips the constructor call. The code after the block runs only on a
    // break, with id still holding the last id tried. For example, if ivBack, ivIntimacyCenter and
    // ivMore are found but lavIntimacy is not, id is R.id.lavIntimacy and the exception names that
    // id.
    missingId: {
      id = R.id.ivBack;
      FMImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIntimacyCenter;
      FMImageView ivIntimacyCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyCenter == null) {
        break missingId;
      }

      id = R.id.ivMore;
      FMImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lavIntimacy;
      LottieAnimationView lavIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (lavIntimacy == null) {
        break missingId;
      }

      id = R.id.layoutIntimacy;
      ConstraintLayout layoutIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntimacy == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.rivAvatarMe;
      RoundedImageView rivAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatarMe == null) {
        break missingId;
      }

      id = R.id.rivAvatarUser;
      RoundedImageView rivAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatarUser == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      IntimacyTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      FMTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tvVerticalWarning;
      VerticalTextview tvVerticalWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalWarning == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      FMTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new LayoutMessageChatTopBarBinding(rootView, ivBack, ivIntimacyCenter, ivMore,
          lavIntimacy, layoutIntimacy, llWarning, rivAvatarMe, rivAvatarUser, tvIntimacy, tvUnread,
          tvVerticalWarning, tvWarning);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views that the layout_user_info_bottom_operate resource adds to a
 * container, so callers can use them without repeated ID lookups. inflate() attaches the layout's
 * views to a caller-supplied parent and then passes that same parent to bind(), so the parent
 * itself becomes rootView. bind() looks up eight child IDs in a fixed order. It either builds the
 * binding or throws, naming the first ID it could not find.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * that were present when bind() ran.
 */
public final class LayoutUserInfoBottomOperateBinding {
  /**
   * The view that was handed to bind(), which after inflate() is the parent container itself;
   * every other field was found beneath it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView sayHiIcon;

  @NonNull
  public final FMImageView videoCallIcon;

  @NonNull
  public final LinearLayout sayHiButton;

  @NonNull
  public final ConstraintLayout videoCallButton;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final FMTextView sayHiText;

  @NonNull
  public final FMTextView videoCallLabel;

  @NonNull
  public final FMTextView videoCallPrice;

  /**
   * Stores the references as given and performs no lookup or check of its own; bind() is the path
   * that guarantees all eight views exist.
   */
  public LayoutUserInfoBottomOperateBinding(@NonNull View rootView,
      @NonNull FMImageView sayHiIcon, @NonNull FMImageView videoCallIcon,
      @NonNull LinearLayout sayHiButton, @NonNull ConstraintLayout videoCallButton,
      @NonNull LinearLayout label, @NonNull FMTextView sayHiText,
      @NonNull FMTextView videoCallLabel, @NonNull FMTextView videoCallPrice) {
    this.rootView = rootView;
    this.sayHiIcon = sayHiIcon;
    this.videoCallIcon = videoCallIcon;
    this.sayHiButton = sayHiButton;
    this.videoCallButton = videoCallButton;
    this.label = label;
    this.sayHiText = sayHiText;
    this.videoCallLabel = videoCallLabel;
    this.videoCallPrice = videoCallPrice;
  }

  @NonNull
  public static LayoutUserInfoBottomOperateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before inflating, because the views
    // must be attached to an existing container that bind() then searches.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why the binding's
    // rootView is parent and not a freshly created view.
    inflater.inflate(R.layout.layout_user_info_bottom_operate, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoBottomOperateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id on the first
    // missing view. For example, if ivIconSayHi is found but ivVideoCallIcon is not, the exception
    // names ivVideoCallIcon and the six later lookups never run.
    missingId: {
      id = R.id.ivIconSayHi;
      FMImageView sayHiIcon = ViewBindings.findChildViewById(rootView, id);
      if (sayHiIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoCallIcon;
      FMImageView videoCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoCallIcon == null) {
        break missingId;
      }

      id = R.id.layoutBtnSayHi;
      LinearLayout sayHiButton = ViewBindings.findChildViewById(rootView, id);
      if (sayHiButton == null) {
        break missingId;
      }

      id = R.id.layoutBtnVideoCall;
      ConstraintLayout videoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallButton == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      LinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvBtnSayHi;
      FMTextView sayHiText = ViewBindings.findChildViewById(rootView, id);
      if (sayHiText == null) {
        break missingId;
      }

      id = R.id.tvVideoCallLabel;
      FMTextView videoCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoCallLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoCallPrice;
      FMTextView videoCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (videoCallPrice == null) {
        break missingId;
      }

      return new LayoutUserInfoBottomOperateBinding(rootView, sayHiIcon, videoCallIcon, sayHiButton,
          videoCallButton, label, sayHiText, videoCallLabel, videoCallPrice);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds the eight children of the layout_moment_notification_item layout: two RoundedImageViews, a
 * ConstraintLayout and five FMTextViews. inflate inflates the layout directly into the caller's
 * parent and binds on that parent, so rootView is the parent rather than a new view. bind may also
 * be called on an existing tree. Either path returns a binding with every field non-null, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.moment.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutMomentNotificationItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivOriginAvatar;

  @NonNull
  public final ConstraintLayout layoutOriginContent;

  @NonNull
  public final FMTextView tvContent;

  @NonNull
  public final FMTextView tvNickname;

  @NonNull
  public final FMTextView tvOperateType;

  @NonNull
  public final FMTextView tvOriginContent;

  @NonNull
  public final FMTextView tvTime;

  public LayoutMomentNotificationItemBinding(@NonNull View rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RoundedImageView ivOriginAvatar,
      @NonNull ConstraintLayout layoutOriginContent, @NonNull FMTextView tvContent,
      @NonNull FMTextView tvNickname, @NonNull FMTextView tvOperateType,
      @NonNull FMTextView tvOriginContent, @NonNull FMTextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOriginAvatar = ivOriginAvatar;
    this.layoutOriginContent = layoutOriginContent;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvOperateType = tvOperateType;
    this.tvOriginContent = tvOriginContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutMomentNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so the check fails fast with the parameter
    // name before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent. The
    // returned view is ignored because bind works from parent.
    inflater.inflate(R.layout.layout_moment_notification_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentNotificationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups follow field order, from ivAvatar to tvTime. For example, if layoutOriginContent and
    // tvOriginContent are both absent, ivAvatar and ivOriginAvatar succeed, the third lookup
    // breaks, and the message names layoutOriginContent.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOriginAvatar;
      RoundedImageView ivOriginAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginAvatar == null) {
        break missingId;
      }

      id = R.id.layoutOriginContent;
      ConstraintLayout layoutOriginContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FMTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FMTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOperateType;
      FMTextView tvOperateType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateType == null) {
        break missingId;
      }

      id = R.id.tvOriginContent;
      FMTextView tvOriginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView is stored uncast, so any root view
      // type is accepted.
      return new LayoutMomentNotificationItemBinding(rootView, ivAvatar, ivOriginAvatar,
          layoutOriginContent, tvContent, tvNickname, tvOperateType, tvOriginContent, tvTime);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

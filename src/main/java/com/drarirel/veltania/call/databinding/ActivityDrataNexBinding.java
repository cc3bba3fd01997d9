/*
 * Binds the views of the activity_fast_call_pair layout to typed final fields. inflate builds the
 * tree without attaching it, optionally adds it to a parent, and passes the root to bind. bind
 * resolves eleven children by id and reuses the root itself as contentLayout. The binding is
 * constructed only when every lookup succeeds; the first missing id aborts bind with a
 * NullPointerException naming it.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.dratanex.widget.DrataNexAnimView;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityDrataNexBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final FMTextView tvPairPrice;

  /**
   * Holds the view found under id ivBtnSetting, passed in through the constructor's settingButton
   * parameter.
   */
  @NonNull
  public final FMImageView statusBtn;

  @NonNull
  public final LinearLayout layoutBtnWaitPair;

  @NonNull
  public final FMTextView tvTag;

  @NonNull
  public final FMImageView backBtn;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final LinearLayout layoutBtnStartPair;

  @NonNull
  public final DrataNexAnimView animView;

  /**
   * Refers to the same object as rootView; bind casts the root into it instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FMTextView tvBtnCancel;

  @NonNull
  public final FMImageView musicBtn;

  /**
   * Arguments are positional and their order does not follow field order, so the bind call must
   * stay aligned with this list; for example settingButton is fourth and becomes statusBtn.
   */
  public ActivityDrataNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FMImageView backButton,
      @NonNull FMImageView musicButton, @NonNull FMImageView settingButton,
      @NonNull LinearLayout startPairLayout, @NonNull LinearLayout waitPairLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull SVGAImageView svgaImage,
      @NonNull FMTextView cancelButton, @NonNull FMTextView pairPrice, @NonNull FMTextView tag,
      @NonNull DrataNexAnimView animView) {
    this.rootView = rootView;
    this.ivAvatar = avatar;
    this.tvPairPrice = pairPrice;
    this.statusBtn = settingButton;
    this.layoutBtnWaitPair = waitPairLayout;
    this.tvTag = tag;
    this.backBtn = backButton;
    this.svgaImage = svgaImage;
    this.layoutBtnStartPair = startPairLayout;
    this.animView = animView;
    this.contentLayout = contentLayout;
    this.tvBtnCancel = cancelButton;
    this.musicBtn = musicButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrataNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_fast_call_pair; attachToParent only controls the later
    // addView, never this inflate call.
    View root = inflater.inflate(R.layout.activity_fast_call_pair, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrataNexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Normal completion happens only through the return at the end of the block; every break skips
    // it and reaches the throw with id still set to the failing lookup.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivBtnBack;
      FMImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivBtnMusic;
      FMImageView musicButton = ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.ivBtnSetting;
      FMImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.layoutBtnStartPair;
      LinearLayout startPairLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPairLayout == null) {
        break missingId;
      }

      id = R.id.layoutBtnWaitPair;
      LinearLayout waitPairLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitPairLayout == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout fails with a ClassCastException even if svga or later ids would also be
      // missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The layout id is svga while the field is svgaImage.
      id = R.id.svga;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tvBtnCancel;
      FMTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvPairPrice;
      FMTextView pairPrice = ViewBindings.findChildViewById(rootView, id);
      if (pairPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      FMTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.vAnim;
      DrataNexAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      return new ActivityDrataNexBinding((ConstraintLayout) rootView, avatar, backButton,
          musicButton, settingButton, startPairLayout, waitPairLayout, contentLayout, svgaImage,
          cancelButton, pairPrice, tag, animView);
    }
    // Example: if ivBtnMusic is missing after ivAvatar and ivBtnBack resolved, id is
    // R.id.ivBtnMusic and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_user_photo_preview_item layout, which is a RelativeLayout root holding an add
 * button image, a photo and a plain selection background view. inflate builds the tree unattached,
 * adds it to the parent only on request, and calls bind. bind finds the three children in order
 * and returns a binding, or throws NullPointerException naming the first missing ID.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is non-null after bind. vSelectBg is typed as a plain View, so any view class with
 * that ID is accepted.
 */
public final class AdapterUserPhotoPreviewItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FMImageView ivBtnAdd;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final View vSelectBg;

  public AdapterUserPhotoPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FMImageView ivBtnAdd, @NonNull RoundedImageView ivPhoto, @NonNull View vSelectBg) {
    this.rootView = rootView;
    this.ivBtnAdd = ivBtnAdd;
    this.ivPhoto = ivPhoto;
    this.vSelectBg = vSelectBg;
  }

  /**
   * Returns the RelativeLayout root that bind received.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserPhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a null parent is fine unless attachToParent is true, in which
    // case addView throws.
    View root = inflater.inflate(R.layout.adapter_user_photo_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserPhotoPreviewItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    // After a break, id holds the failing lookup. For example, with ivPhoto and vSelectBg both
    // missing, the message names ivPhoto, the second check.
    missingId: {
      id = R.id.ivBtnAdd;
      FMImageView ivBtnAdd = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAdd == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.vSelectBg;
      // No cast is applied here, so this lookup can only fail by returning null.
      View vSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectBg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new AdapterUserPhotoPreviewItemBinding((RelativeLayout) rootView, ivBtnAdd, ivPhoto,
          vSelectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a picture source chooser whose root is a NestedScrollView with cancel, gallery and
 * take-photo items. bind checks tvItemCancel, tvItemSelectFromGallery and tvItemTakePhoto in that
 * order and throws on the first missing one. inflate builds the layout detached, attaches it to
 * parent only on request, then binds it.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogRealPersonPictureSelectBinding {
  /**
   * The scroll view itself, which getRoot returns as the view holding the whole chooser.
   */
  public final NestedScrollView rootView;

  public final FMTextView tvItemCancel;

  public final FMTextView tvItemSelectFromGallery;

  public final FMTextView tvItemTakePhoto;

  public DialogRealPersonPictureSelectBinding(NestedScrollView rootView, FMTextView tvItemCancel,
      FMTextView tvItemSelectFromGallery, FMTextView tvItemTakePhoto) {
    this.rootView = rootView;
    this.tvItemCancel = tvItemCancel;
    this.tvItemSelectFromGallery = tvItemSelectFromGallery;
    this.tvItemTakePhoto = tvItemTakePhoto;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches beneath rootView, so the items may sit at any depth inside the
   * scroll view, not only as its direct children.
   */
  public static DialogRealPersonPictureSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvItemCancel;
      FMTextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvItemSelectFromGallery;
      FMTextView tvItemSelectFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectFromGallery == null) {
        break missingId;
      }

      id = R.id.tvItemTakePhoto;
      FMTextView tvItemTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTakePhoto == null) {
        break missingId;
      }

      return new DialogRealPersonPictureSelectBinding((NestedScrollView) rootView, tvItemCancel,
          tvItemSelectFromGallery, tvItemTakePhoto);
    }
    // The message carries the full resource name, ending in id/tvItemTakePhoto when that lookup is
    // the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogRealPersonPictureSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_real_person_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

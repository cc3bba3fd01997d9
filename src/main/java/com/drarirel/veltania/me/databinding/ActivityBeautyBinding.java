/*
 * Binds the beauty layout, which pairs a FaceUnityView with an NERtcVideoView for the local user
 * inside a ConstraintLayout root. inflate creates R.layout.activity_beauty, and bind resolves both
 * views or throws NullPointerException naming the absent one.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.me.R;
import com.veltania.faceunity.nama.ui.FaceUnityView;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import androidx.viewbinding.ViewBindings;

public final class ActivityBeautyBinding {
  public final ConstraintLayout rootView;

  public final FaceUnityView faceUnityView;

  /**
   * Named after its id viewLocalUser; its type is the imported nertc SDK video view.
   */
  public final NERtcVideoView viewLocalUser;

  public ActivityBeautyBinding(ConstraintLayout rootView,
      FaceUnityView faceUnityView, NERtcVideoView viewLocalUser) {
    this.rootView = rootView;
    this.faceUnityView = faceUnityView;
    this.viewLocalUser = viewLocalUser;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBeautyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBeautyBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // faceUnityView is looked up first, so when both views are missing the exception names
      // faceUnityView.
      id = R.id.faceUnityView;
      FaceUnityView faceUnityView = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityView == null) {
        break missingId;
      }

      id = R.id.viewLocalUser;
      NERtcVideoView viewLocalUser = ViewBindings.findChildViewById(rootView, id);
      if (viewLocalUser == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else it throws ClassCastException.
      return new ActivityBeautyBinding((ConstraintLayout) rootView, faceUnityView, viewLocalUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four required views of layout_invite_share_poster_item, whose root must be a
 * ConstraintLayout. inflate() creates the layout detached, adds it to the parent only on request,
 * and passes the layout's own root to bind(). bind() looks each view up by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutInviteSharePosterItemBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivInviteQRCode;

  public final RoundedImageView ivPoster;

  public final FrameLayout layoutInviteQRCode;

  public final FMTextView tvInviteCode;

  public LayoutInviteSharePosterItemBinding(ConstraintLayout rootView,
      FMImageView ivInviteQRCode, RoundedImageView ivPoster,
      FrameLayout layoutInviteQRCode, FMTextView tvInviteCode) {
    this.rootView = rootView;
    this.ivInviteQRCode = ivInviteQRCode;
    this.ivPoster = ivPoster;
    this.layoutInviteQRCode = layoutInviteQRCode;
    this.tvInviteCode = tvInviteCode;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutInviteSharePosterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while leaving attachment to the explicit
    // addView, so the view returned here is the layout's own root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_invite_share_poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInviteSharePosterItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivInviteQRCode;
      FMImageView ivInviteQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteQRCode == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      RoundedImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.layoutInviteQRCode;
      FrameLayout layoutInviteQRCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteQRCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      FMTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type makes
      // bind() throw a ClassCastException even when all four ids are found.
      return new LayoutInviteSharePosterItemBinding((ConstraintLayout) rootView, ivInviteQRCode,
          ivPoster, layoutInviteQRCode, tvInviteCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

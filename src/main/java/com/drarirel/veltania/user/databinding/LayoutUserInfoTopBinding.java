/*
 * Binds the top section of the user-info layout, collecting the declaration, others-sincere,
 * photo-wall and simple-info widgets into final public fields. inflate attaches the layout's views
 * to a required parent and passes that parent to bind, so the parent becomes rootView. bind looks
 * up the four children by id in declaration order. On the first null it leaves the labeled block
 * and throws with that id's resource name.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.info.widget.OthersSincereLayout;
import com.drarirel.veltania.user.info.widget.UserInfoDeclarationLayout;
import com.drarirel.veltania.user.info.widget.UserInfoPhotoWallLayout;
import com.drarirel.veltania.user.info.widget.UserSimpleInfoLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoTopBinding {
  public final View rootView;

  public final UserInfoDeclarationLayout layoutDeclaration;

  public final OthersSincereLayout layoutOthersSincere;

  public final UserInfoPhotoWallLayout layoutPhotoWall;

  public final UserSimpleInfoLayout layoutSimpleInfo;

  /**
   * Assigns the fields with no null checks; only bind guarantees that the four views are present.
   */
  public LayoutUserInfoTopBinding(View rootView,
      UserInfoDeclarationLayout layoutDeclaration,
      OthersSincereLayout layoutOthersSincere,
      UserInfoPhotoWallLayout layoutPhotoWall,
      UserSimpleInfoLayout layoutSimpleInfo) {
    this.rootView = rootView;
    this.layoutDeclaration = layoutDeclaration;
    this.layoutOthersSincere = layoutOthersSincere;
    this.layoutPhotoWall = layoutPhotoWall;
    this.layoutSimpleInfo = layoutSimpleInfo;
  }

  public static LayoutUserInfoTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejects a null parent up front, because the views must be attached to it for bind to find
    // them.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_info_top, parent);
    return bind(parent);
  }

  public static LayoutUserInfoTopBinding bind(View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutDeclaration;
      UserInfoDeclarationLayout layoutDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeclaration == null) {
        break missingId;
      }

      // Example: if layoutDeclaration exists but this lookup fails, id is R.id.layoutOthersSincere
      // at the break and the exception names it. layoutPhotoWall and layoutSimpleInfo are never
      // checked.
      id = R.id.layoutOthersSincere;
      OthersSincereLayout layoutOthersSincere = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthersSincere == null) {
        break missingId;
      }

      id = R.id.layoutPhotoWall;
      UserInfoPhotoWallLayout layoutPhotoWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoWall == null) {
        break missingId;
      }

      id = R.id.layoutSimpleInfo;
      UserSimpleInfoLayout layoutSimpleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleInfo == null) {
        break missingId;
      }

      return new LayoutUserInfoTopBinding(rootView, layoutDeclaration, layoutOthersSincere,
          layoutPhotoWall, layoutSimpleInfo);
    }
    // Runs only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

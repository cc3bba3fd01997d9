/*
 * Holds typed references to the views of the activity_user_info layout: a ConstraintLayout root
 * with two FMImageViews, a bottom FrameLayout, a UserInfoBottomOperateLayout, a ViewStub, an
 * FMTextView and two plain Views. inflate creates the tree and hands it to bind. bind resolves the
 * eight children in a fixed order and throws on the first id that is absent, so callers either get
 * a complete instance or an exception that names the id. Callers then work with these fields
 * directly.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.info.widget.UserInfoBottomOperateLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivBtnBack;

  @NonNull
  public final FMImageView ivBtnMenu;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final UserInfoBottomOperateLayout layoutBottomOperate;

  /**
   * A ViewStub takes itself out of its parent once it is inflated, so bind has to run while the
   * stub is still in the tree, and this field keeps pointing at the stub object itself.
   */
  @NonNull
  public final ViewStub layoutContent;

  @NonNull
  public final FMTextView tvBtnEdit;

  @NonNull
  public final View vTopShadow;

  @NonNull
  public final View vUnderLine;

  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivBtnBack, @NonNull FMImageView ivBtnMenu,
      @NonNull FrameLayout layoutBottom,
      @NonNull UserInfoBottomOperateLayout layoutBottomOperate, @NonNull ViewStub layoutContent,
      @NonNull FMTextView tvBtnEdit, @NonNull View vTopShadow, @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnMenu = ivBtnMenu;
    this.layoutBottom = layoutBottom;
    this.layoutBottomOperate = layoutBottomOperate;
    this.layoutContent = layoutContent;
    this.tvBtnEdit = tvBtnEdit;
    this.vTopShadow = vTopShadow;
    this.vUnderLine = vUnderLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching gives the root the parent's layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first and breaks on null, so the code after the block always
    // knows which id was absent. Lookups follow the order below, and only the first missing view
    // is reported.
    missingId: {
      id = R.id.ivBtnBack;
      FMImageView ivBtnBack = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivBtnMenu;
      FMImageView ivBtnMenu = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMenu == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The view found under this id must be a UserInfoBottomOperateLayout or a subclass of it;
      // any other type throws ClassCastException instead of the missing-id error.
      id = R.id.layoutBottomOperate;
      UserInfoBottomOperateLayout layoutBottomOperate =
          (UserInfoBottomOperateLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOperate == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ViewStub layoutContent = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvBtnEdit;
      FMTextView tvBtnEdit = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      // vTopShadow and vUnderLine are kept as plain View, so no cast is applied and any view type
      // works.
      id = R.id.vTopShadow;
      View vTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (vTopShadow == null) {
        break missingId;
      }

      // The layout id is v_under_line while the field is named vUnderLine, so renaming the id in
      // the layout means changing this line.
      id = R.id.v_under_line;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // Both FMImageViews, and both plain Views, share a type, so swapping them in this call would
      // still compile while binding the wrong views. The order must match the constructor's
      // parameters.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, ivBtnBack, ivBtnMenu,
          layoutBottom, layoutBottomOperate, layoutContent, tvBtnEdit, vTopShadow, vUnderLine);
    }
    // getResourceName gives a package:id/name string. For example, a missing tvBtnEdit produces a
    // message ending in id/tvBtnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

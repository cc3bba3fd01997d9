/*
 * Holds typed references to the 23 child views of the activity_user_info_edit layout under a
 * NestedScrollView root. These are two title LinearLayouts, a UserPhotoEditLayout, a
 * RoundedImageView, three FMTextView tips, thirteen FMSettingItemView rows and three
 * InReviewItemLayout rows. inflate builds the tree and passes it to bind. bind looks up each child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find. A
 * returned instance therefore has every field set, and callers reach the views only through these
 * final fields.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.edit.widget.UserPhotoEditLayout;
import com.drarirel.veltania.user.widget.InReviewItemLayout;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoEditBinding {
  /**
   * The NestedScrollView root returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FMSettingItemView vAge;

  @NonNull
  public final FMSettingItemView vCity;

  @NonNull
  public final FMSettingItemView vConstellation;

  /**
   * vDeclaration, vNickname and vSincere are InReviewItemLayout, while the other v rows are
   * FMSettingItemView. The ids for these three must therefore point at InReviewItemLayout views,
   * or the casts in bind fail.
   */
  @NonNull
  public final InReviewItemLayout vDeclaration;

  @NonNull
  public final FMSettingItemView vEmotionalState;

  @NonNull
  public final FMSettingItemView vGender;

  @NonNull
  public final FMSettingItemView vHeight;

  @NonNull
  public final FMSettingItemView vHometown;

  @NonNull
  public final FMSettingItemView vIncome;

  @NonNull
  public final FMSettingItemView vInterest;

  @NonNull
  public final InReviewItemLayout vNickname;

  @NonNull
  public final FMSettingItemView vOccupation;

  @NonNull
  public final FMSettingItemView vPersonality;

  @NonNull
  public final InReviewItemLayout vSincere;

  @NonNull
  public final FMSettingItemView vWeight;

  @NonNull
  public final FMSettingItemView vZodiacs;

  /**
   * The title, photo and tip views are declared after the rows, but the constructor and bind take
   * them first.
   */
  @NonNull
  public final LinearLayout layoutUserInfoTitle;

  @NonNull
  public final UserPhotoEditLayout layoutUserPhotoEdit;

  @NonNull
  public final LinearLayout layoutUserPhotoTitle;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final FMTextView tvAvatarTips;

  @NonNull
  public final FMTextView tvPhotoRewardTips;

  @NonNull
  public final FMTextView tvUserInfoRewardTips;

  /**
   * The parameters run from the title and photo views and tips, through the rows, to the end.
   * Because many neighbouring parameters share a type, for example thirteen FMSettingItemView
   * rows, an argument in the wrong slot still compiles while wiring a field to the wrong view.
   */
  public ActivityUserInfoEditBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutUserInfoTitle, @NonNull UserPhotoEditLayout layoutUserPhotoEdit,
      @NonNull LinearLayout layoutUserPhotoTitle, @NonNull RoundedImageView rivAvatar,
      @NonNull FMTextView tvAvatarTips, @NonNull FMTextView tvPhotoRewardTips,
      @NonNull FMTextView tvUserInfoRewardTips,
      @NonNull FMSettingItemView vAge, @NonNull FMSettingItemView vCity,
      @NonNull FMSettingItemView vConstellation, @NonNull InReviewItemLayout vDeclaration,
      @NonNull FMSettingItemView vEmotionalState, @NonNull FMSettingItemView vGender,
      @NonNull FMSettingItemView vHeight, @NonNull FMSettingItemView vHometown,
      @NonNull FMSettingItemView vIncome, @NonNull FMSettingItemView vInterest,
      @NonNull InReviewItemLayout vNickname, @NonNull FMSettingItemView vOccupation,
      @NonNull FMSettingItemView vPersonality, @NonNull InReviewItemLayout vSincere,
      @NonNull FMSettingItemView vWeight, @NonNull FMSettingItemView vZodiacs) {
    // The assignments follow the field declaration order rather than the parameter order; each
    // parameter is simply stored once into its matching final field, so the order here has no
    // effect.
    this.rootView = rootView;
    this.vAge = vAge;
    this.vCity = vCity;
    this.vConstellation = vConstellation;
    this.vDeclaration = vDeclaration;
    this.vEmotionalState = vEmotionalState;
    this.vGender = vGender;
    this.vHeight = vHeight;
    this.vHometown = vHometown;
    this.vIncome = vIncome;
    this.vInterest = vInterest;
    this.vNickname = vNickname;
    this.vOccupation = vOccupation;
    this.vPersonality = vPersonality;
    this.vSincere = vSincere;
    this.vWeight = vWeight;
    this.vZodiacs = vZodiacs;
    this.layoutUserInfoTitle = layoutUserInfoTitle;
    this.layoutUserPhotoEdit = layoutUserPhotoEdit;
    this.layoutUserPhotoTitle = layoutUserPhotoTitle;
    this.rivAvatar = rivAvatar;
    this.tvAvatarTips = tvAvatarTips;
    this.tvPhotoRewardTips = tvPhotoRewardTips;
    this.tvUserInfoRewardTips = tvUserInfoRewardTips;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params suited to it;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves the missing id ready for the
    // error below. The lookups follow the constructor's parameter order.
    missingId: {
      id = R.id.layoutUserInfoTitle;
      LinearLayout layoutUserInfoTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.layoutUserPhotoEdit;
      UserPhotoEditLayout layoutUserPhotoEdit =
          (UserPhotoEditLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPhotoEdit == null) {
        break missingId;
      }

      id = R.id.layoutUserPhotoTitle;
      LinearLayout layoutUserPhotoTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPhotoTitle == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatarTips;
      FMTextView tvAvatarTips = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTips == null) {
        break missingId;
      }

      id = R.id.tvPhotoRewardTips;
      FMTextView tvPhotoRewardTips = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRewardTips == null) {
        break missingId;
      }

      id = R.id.tvUserInfoRewardTips;
      FMTextView tvUserInfoRewardTips = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoRewardTips == null) {
        break missingId;
      }

      // The rows are checked in alphabetical order of their ids. If both vAge and vZodiacs are
      // absent, the message names vAge, because it is checked first.
      id = R.id.vAge;
      FMSettingItemView vAge = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vAge == null) {
        break missingId;
      }

      id = R.id.vCity;
      FMSettingItemView vCity = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vCity == null) {
        break missingId;
      }

      id = R.id.vConstellation;
      FMSettingItemView vConstellation =
          (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vConstellation == null) {
        break missingId;
      }

      // The view under this id must be an InReviewItemLayout; finding an FMSettingItemView here
      // would throw ClassCastException rather than the missing-id error.
      id = R.id.vDeclaration;
      InReviewItemLayout vDeclaration = (InReviewItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (vDeclaration == null) {
        break missingId;
      }

      id = R.id.vEmotionalState;
      FMSettingItemView vEmotionalState =
          (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vEmotionalState == null) {
        break missingId;
      }

      id = R.id.vGender;
      FMSettingItemView vGender = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vGender == null) {
        break missingId;
      }

      id = R.id.vHeight;
      FMSettingItemView vHeight = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vHeight == null) {
        break missingId;
      }

      id = R.id.vHometown;
      FMSettingItemView vHometown = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vHometown == null) {
        break missingId;
      }

      id = R.id.vIncome;
      FMSettingItemView vIncome = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vIncome == null) {
        break missingId;
      }

      id = R.id.vInterest;
      FMSettingItemView vInterest = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vInterest == null) {
        break missingId;
      }

      id = R.id.vNickname;
      InReviewItemLayout vNickname = (InReviewItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (vNickname == null) {
        break missingId;
      }

      id = R.id.vOccupation;
      FMSettingItemView vOccupation = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vOccupation == null) {
        break missingId;
      }

      id = R.id.vPersonality;
      FMSettingItemView vPersonality = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vPersonality == null) {
        break missingId;
      }

      id = R.id.vSincere;
      InReviewItemLayout vSincere = (InReviewItemLayout) ViewBindings.findChildViewById(rootView, id);
      if (vSincere == null) {
        break missingId;
      }

      id = R.id.vWeight;
      FMSettingItemView vWeight = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vWeight == null) {
        break missingId;
      }

      id = R.id.vZodiacs;
      FMSettingItemView vZodiacs = (FMSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (vZodiacs == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The compiler catches
      // a swap only where the types differ, so two FMSettingItemView rows in the wrong places
      // would go unnoticed.
      return new ActivityUserInfoEditBinding((NestedScrollView) rootView, layoutUserInfoTitle,
          layoutUserPhotoEdit, layoutUserPhotoTitle, rivAvatar, tvAvatarTips, tvPhotoRewardTips,
          tvUserInfoRewardTips, vAge, vCity, vConstellation, vDeclaration, vEmotionalState, vGender,
          vHeight, vHometown, vIncome, vInterest, vNickname, vOccupation, vPersonality, vSincere,
          vWeight, vZodiacs);
    }
    // getResourceName turns the int id into a package:id/name string. For example, a layout
    // lacking rivAvatar yields a message ending in id/rivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

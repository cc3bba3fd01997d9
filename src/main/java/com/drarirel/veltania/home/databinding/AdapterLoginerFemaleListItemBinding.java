/*
 * Binds the female list item layout: a greeting button, an online tag, a real-people row, an
 * avatar and five text views, two of which are tags. bind finds each child under the root in a
 * fixed order, leaves at the first missing one, and throws NullPointerException with that id's
 * resource name. inflate builds the item without attaching it and adds it to parent only when
 * attachToParent is true.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterLoginerFemaleListItemBinding {
  /**
   * The item's ConstraintLayout root, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FMTextView declaration;

  @NonNull
  public final FMTextView info;

  @NonNull
  public final FMTextView nameText;

  @NonNull
  public final FMImageView greetingButton;

  @NonNull
  public final FMImageView onlineTag;

  @NonNull
  public final LinearLayout realPeopleLayout;

  @NonNull
  public final FMTextView activeRecentlyTag;

  @NonNull
  public final FMTextView callableTag;

  /**
   * Parameter names follow the layout ids, while the fields use other names. rivAvatar becomes
   * avatar, tvDeclaration declaration, tvInfo info, tvName nameText, ivBtnGreeting greetingButton,
   * ivUserOnlineTag onlineTag, layoutRealPeople realPeopleLayout, tvTagActiveRecently
   * activeRecentlyTag and tvTagCallable callableTag.
   */
  public AdapterLoginerFemaleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivBtnGreeting, @NonNull FMImageView ivUserOnlineTag,
      @NonNull LinearLayout layoutRealPeople, @NonNull RoundedImageView rivAvatar,
      @NonNull FMTextView tvDeclaration, @NonNull FMTextView tvInfo, @NonNull FMTextView tvName,
      @NonNull FMTextView tvTagActiveRecently, @NonNull FMTextView tvTagCallable) {
    this.rootView = rootView;
    this.avatar = rivAvatar;
    this.declaration = tvDeclaration;
    this.info = tvInfo;
    this.nameText = tvName;
    this.greetingButton = ivBtnGreeting;
    this.onlineTag = ivUserOnlineTag;
    this.realPeopleLayout = layoutRealPeople;
    this.activeRecentlyTag = tvTagActiveRecently;
    this.callableTag = tvTagCallable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoginerFemaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Passing parent while attach is off
    // still lets the inflater use parent's layout params for the item root.
    View root = inflater.inflate(R.layout.adapter_loginer_female_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoginerFemaleListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Example: if ivUserOnlineTag and tvName are both missing, the block breaks at ivUserOnlineTag
    // first. id then holds R.id.ivUserOnlineTag, and only that name appears in the message.
    missingId: {
      id = R.id.ivBtnGreeting;
      FMImageView ivBtnGreeting = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGreeting == null) {
        break missingId;
      }

      id = R.id.ivUserOnlineTag;
      FMImageView ivUserOnlineTag = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineTag == null) {
        break missingId;
      }

      id = R.id.layoutRealPeople;
      LinearLayout layoutRealPeople = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRealPeople == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      FMTextView tvDeclaration = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      FMTextView tvInfo = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      FMTextView tvTagActiveRecently = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagActiveRecently == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      FMTextView tvTagCallable = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagCallable == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. Arguments follow the constructor's
      // parameter order, which is not the order of the fields.
      return new AdapterLoginerFemaleListItemBinding((ConstraintLayout) rootView, ivBtnGreeting,
          ivUserOnlineTag, layoutRealPeople, rivAvatar, tvDeclaration, tvInfo, tvName,
          tvTagActiveRecently, tvTagCallable);
    }
    // getResourceName turns the stored id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

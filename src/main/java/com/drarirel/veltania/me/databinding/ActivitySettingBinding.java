/*
 * Binds the main settings layout, whose root is a ConstraintLayout, to fifteen typed child views:
 * two icons, two text views, two LinearLayout rows and nine FMSettingItemView entries. Callers
 * either call inflate, which builds the tree from the layout and passes it on, or call bind on an
 * existing tree. bind resolves every child by id in a fixed order and builds the instance only
 * when all are present. The first absent id ends the lookup and is named in the exception. Every
 * field is final and set once in the constructor.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;

public final class ActivitySettingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivAboutUsRedPoint;

  @NonNull
  public final FMImageView arrowIcon;

  @NonNull
  public final LinearLayout deleteAccountLayout;

  @NonNull
  public final FMTextView logoutButton;

  @NonNull
  public final FMTextView labelText;

  @NonNull
  public final LinearLayout aboutUsItem;

  @NonNull
  public final FMSettingItemView beautyItem;

  @NonNull
  public final FMSettingItemView blackUserListItem;

  @NonNull
  public final FMSettingItemView messageNotifyItem;

  @NonNull
  public final FMSettingItemView noDisturbItem;

  @NonNull
  public final FMSettingItemView phoneSettingItem;

  /**
   * The field keeps the layout id's own spelling, while the constructor parameter that feeds it is
   * named priceSettingItem; both names refer to the same view.
   */
  @NonNull
  public final FMSettingItemView vItemPriceSetting;

  @NonNull
  public final FMSettingItemView privacySettingItem;

  @NonNull
  public final FMSettingItemView sayHiItem;

  @NonNull
  public final FMSettingItemView teenModeItem;

  /**
   * Parameter order matches the order in which bind looks the views up, and bind passes them
   * positionally. Reordering either side silently swaps same-typed views, such as the nine
   * FMSettingItemView entries.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView aboutUsRedPointIcon, @NonNull FMImageView arrowIcon,
      @NonNull LinearLayout deleteAccountLayout, @NonNull FMTextView logoutButton,
      @NonNull FMTextView labelText, @NonNull LinearLayout aboutUsItem,
      @NonNull FMSettingItemView beautyItem, @NonNull FMSettingItemView blackUserListItem,
      @NonNull FMSettingItemView messageNotifyItem, @NonNull FMSettingItemView noDisturbItem,
      @NonNull FMSettingItemView phoneSettingItem, @NonNull FMSettingItemView priceSettingItem,
      @NonNull FMSettingItemView privacySettingItem, @NonNull FMSettingItemView sayHiItem,
      @NonNull FMSettingItemView teenModeItem) {
    this.rootView = rootView;
    this.ivAboutUsRedPoint = aboutUsRedPointIcon;
    this.arrowIcon = arrowIcon;
    this.deleteAccountLayout = deleteAccountLayout;
    this.logoutButton = logoutButton;
    this.labelText = labelText;
    this.aboutUsItem = aboutUsItem;
    this.beautyItem = beautyItem;
    this.blackUserListItem = blackUserListItem;
    this.messageNotifyItem = messageNotifyItem;
    this.noDisturbItem = noDisturbItem;
    this.phoneSettingItem = phoneSettingItem;
    this.vItemPriceSetting = priceSettingItem;
    this.privacySettingItem = privacySettingItem;
    this.sayHiItem = sayHiItem;
    this.teenModeItem = teenModeItem;
  }

  /**
   * Returns the top view of the bound tree; every child field lives beneath it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, and the attach is done afterwards by
    // addView. For that reason parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, reported below.
    int id;
    // Lookups run in declaration order, so when several ids are absent only the first one checked
    // is named. For example, a layout lacking both iv_arrow and tvBtnLogout reports iv_arrow.
    missingId: {
      id = R.id.ivAboutUsRedPoint;
      FMImageView aboutUsRedPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRedPointIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      FMImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.layoutBtnDeleteAccount;
      LinearLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnLogout;
      FMTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.tv_label;
      FMTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Unlike the setting rows around it, the about-us row is typed as a plain LinearLayout, so
      // only LinearLayout methods apply to it without a cast.
      id = R.id.vItemAboutUs;
      LinearLayout aboutUsItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsItem == null) {
        break missingId;
      }

      id = R.id.vItemBeauty;
      FMSettingItemView beautyItem = ViewBindings.findChildViewById(rootView, id);
      if (beautyItem == null) {
        break missingId;
      }

      id = R.id.vItemBlackUserList;
      FMSettingItemView blackUserListItem = ViewBindings.findChildViewById(rootView, id);
      if (blackUserListItem == null) {
        break missingId;
      }

      id = R.id.vItemMessageNotify;
      FMSettingItemView messageNotifyItem = ViewBindings.findChildViewById(rootView, id);
      if (messageNotifyItem == null) {
        break missingId;
      }

      id = R.id.vItemNoDisturbSetting;
      FMSettingItemView noDisturbItem = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbItem == null) {
        break missingId;
      }

      id = R.id.vItemPhoneSetting;
      FMSettingItemView phoneSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneSettingItem == null) {
        break missingId;
      }

      id = R.id.vItemPriceSetting;
      FMSettingItemView priceSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (priceSettingItem == null) {
        break missingId;
      }

      id = R.id.vItemPrivacySetting;
      FMSettingItemView privacySettingItem = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingItem == null) {
        break missingId;
      }

      id = R.id.vItemSayHi;
      FMSettingItemView sayHiItem = ViewBindings.findChildViewById(rootView, id);
      if (sayHiItem == null) {
        break missingId;
      }

      id = R.id.vItemTeenMode;
      FMSettingItemView teenModeItem = ViewBindings.findChildViewById(rootView, id);
      if (teenModeItem == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView, so the root itself is taken by
      // casting. A layout whose root is not a ConstraintLayout throws ClassCastException here.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutUsRedPointIcon, arrowIcon,
          deleteAccountLayout, logoutButton, labelText, aboutUsItem, beautyItem, blackUserListItem,
          messageNotifyItem, noDisturbItem, phoneSettingItem, priceSettingItem, privacySettingItem,
          sayHiItem, teenModeItem);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. An id
    // unknown to the resources would raise Resources.NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

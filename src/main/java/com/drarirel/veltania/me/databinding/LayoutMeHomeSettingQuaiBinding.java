/*
 * Binds fourteen views of layout_me_home_setting_quai: FMSettingItemView rows, FMImageView icons,
 * an FMTextView, and two LinearLayout containers (vCustomerService and vSetting). inflate()
 * attaches the layout to a required parent and passes the parent to bind(). bind() looks each view
 * up by id in a fixed order and throws a NullPointerException naming the first missing id. Unlike
 * LayoutMeHomeSettingKetianBinding, the rows here are FMSettingItemView, and the customer-service
 * and setting entries are containers with separate icon views.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMeHomeSettingQuaiBinding {
  public final View rootView;

  public final FMImageView ivCustomerService;

  public final FMImageView ivSetting;

  public final FMImageView ivSettingRedPoint;

  /**
   * Filled from the constructor parameter layoutCustomerService, which bind() finds under
   * R.id.layoutCustomerService. The field name and the id differ, so a lookup error for it names
   * layoutCustomerService.
   */
  public final LinearLayout vCustomerService;

  public final FMTextView tvCustomerServiceUnread;

  public final FMSettingItemView vAuthCenter;

  public final FMSettingItemView vCheckIn;

  public final FMSettingItemView vDev;

  public final FMSettingItemView vFeedback;

  public final FMSettingItemView vHelpCenter;

  public final FMSettingItemView vInviteCode;

  /**
   * Typed as LinearLayout, while most other v-prefixed fields are FMSettingItemView. The view with
   * id vSetting must therefore be a LinearLayout, or bind() throws a ClassCastException.
   */
  public final LinearLayout vSetting;

  public final FMSettingItemView vUserActiveInfo;

  public final FMSettingItemView vUserLevel;

  /**
   * Parameter order must match the call in bind(). Swapping two parameters of the same type, such
   * as two FMSettingItemView rows, would compile and silently bind the wrong views.
   */
  public LayoutMeHomeSettingQuaiBinding(View rootView, FMImageView ivCustomerService,
      FMImageView ivSetting, FMImageView ivSettingRedPoint, LinearLayout layoutCustomerService,
      FMTextView tvCustomerServiceUnread, FMSettingItemView vAuthCenter,
      FMSettingItemView vCheckIn, FMSettingItemView vDev, FMSettingItemView vFeedback,
      FMSettingItemView vHelpCenter, FMSettingItemView vInviteCode, LinearLayout vSetting,
      FMSettingItemView vUserActiveInfo, FMSettingItemView vUserLevel) {
    this.rootView = rootView;
    this.ivCustomerService = ivCustomerService;
    this.ivSetting = ivSetting;
    this.ivSettingRedPoint = ivSettingRedPoint;
    this.vCustomerService = layoutCustomerService;
    this.tvCustomerServiceUnread = tvCustomerServiceUnread;
    this.vAuthCenter = vAuthCenter;
    this.vCheckIn = vCheckIn;
    this.vDev = vDev;
    this.vFeedback = vFeedback;
    this.vHelpCenter = vHelpCenter;
    this.vInviteCode = vInviteCode;
    this.vSetting = vSetting;
    this.vUserActiveInfo = vUserActiveInfo;
    this.vUserLevel = vUserLevel;
  }

  public static LayoutMeHomeSettingQuaiBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflation, because the views are attached to it and it
    // becomes rootView.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_me_home_setting_quai, parent);
    return bind(parent);
  }

  public static LayoutMeHomeSettingQuaiBinding bind(View rootView) {
    int id;
    // Each check records its id before the lookup, so breaking out of this block leaves id on the
    // first missing view. With ivSetting and vDev both absent, the error names ivSetting.
    missingId: {
      id = R.id.ivCustomerService;
      FMImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      FMImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSettingRedPoint;
      FMImageView ivSettingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRedPoint == null) {
        break missingId;
      }

      id = R.id.layoutCustomerService;
      LinearLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      id = R.id.tvCustomerServiceUnread;
      FMTextView tvCustomerServiceUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceUnread == null) {
        break missingId;
      }

      id = R.id.vAuthCenter;
      FMSettingItemView vAuthCenter = ViewBindings.findChildViewById(rootView, id);
      if (vAuthCenter == null) {
        break missingId;
      }

      id = R.id.vCheckIn;
      FMSettingItemView vCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (vCheckIn == null) {
        break missingId;
      }

      id = R.id.vDev;
      FMSettingItemView vDev = ViewBindings.findChildViewById(rootView, id);
      if (vDev == null) {
        break missingId;
      }

      id = R.id.vFeedback;
      FMSettingItemView vFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.vHelpCenter;
      FMSettingItemView vHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (vHelpCenter == null) {
        break missingId;
      }

      id = R.id.vInviteCode;
      FMSettingItemView vInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (vInviteCode == null) {
        break missingId;
      }

      id = R.id.vSetting;
      LinearLayout vSetting = ViewBindings.findChildViewById(rootView, id);
      if (vSetting == null) {
        break missingId;
      }

      id = R.id.vUserActiveInfo;
      FMSettingItemView vUserActiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (vUserActiveInfo == null) {
        break missingId;
      }

      id = R.id.vUserLevel;
      FMSettingItemView vUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (vUserLevel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new LayoutMeHomeSettingQuaiBinding(rootView, ivCustomerService, ivSetting,
          ivSettingRedPoint, layoutCustomerService, tvCustomerServiceUnread, vAuthCenter, vCheckIn,
          vDev, vFeedback, vHelpCenter, vInviteCode, vSetting, vUserActiveInfo, vUserLevel);
    }
    // The id's full resource name makes the exception show exactly which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

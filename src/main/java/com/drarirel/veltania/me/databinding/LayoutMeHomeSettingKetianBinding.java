/*
 * Collects the FlexboxLayout and the ten KtMeHomeSettingItemLayout entries of
 * layout_me_home_setting_ketian into one object. inflate() attaches the layout's views to a
 * required parent. bind() then searches that parent for eleven ids in a fixed order and builds the
 * binding only when all are found. The first id with no matching view is turned into its resource
 * name and thrown as a NullPointerException, so a layout that lacks any entry, such as vDev,
 * cannot be bound by this class.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.home.widget.KtMeHomeSettingItemLayout;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMeHomeSettingKetianBinding {
  /**
   * Set from whatever view is passed to bind(). Through inflate() that is the caller's parent, so
   * code using rootView acts on the parent rather than on a view of this layout.
   */
  public final View rootView;

  /**
   * Looked up separately from the item views. bind() does not check that the items sit inside this
   * container, only that each id exists below rootView.
   */
  public final FlexboxLayout layoutFbl;

  public final KtMeHomeSettingItemLayout vAuthCenter;

  public final KtMeHomeSettingItemLayout vCheckIn;

  public final KtMeHomeSettingItemLayout vCustomerService;

  public final KtMeHomeSettingItemLayout vDev;

  public final KtMeHomeSettingItemLayout vFeedback;

  public final KtMeHomeSettingItemLayout vHelpCenter;

  public final KtMeHomeSettingItemLayout vInviteCode;

  public final KtMeHomeSettingItemLayout vSetting;

  public final KtMeHomeSettingItemLayout vUserActiveInfo;

  public final KtMeHomeSettingItemLayout vUserLevel;

  public LayoutMeHomeSettingKetianBinding(View rootView, FlexboxLayout layoutFbl,
      KtMeHomeSettingItemLayout vAuthCenter, KtMeHomeSettingItemLayout vCheckIn,
      KtMeHomeSettingItemLayout vCustomerService, KtMeHomeSettingItemLayout vDev,
      KtMeHomeSettingItemLayout vFeedback, KtMeHomeSettingItemLayout vHelpCenter,
      KtMeHomeSettingItemLayout vInviteCode, KtMeHomeSettingItemLayout vSetting,
      KtMeHomeSettingItemLayout vUserActiveInfo, KtMeHomeSettingItemLayout vUserLevel) {
    this.rootView = rootView;
    this.layoutFbl = layoutFbl;
    this.vAuthCenter = vAuthCenter;
    this.vCheckIn = vCheckIn;
    this.vCustomerService = vCustomerService;
    this.vDev = vDev;
    this.vFeedback = vFeedback;
    this.vHelpCenter = vHelpCenter;
    this.vInviteCode = vInviteCode;
    this.vSetting = vSetting;
    this.vUserActiveInfo = vUserActiveInfo;
    this.vUserLevel = vUserLevel;
  }

  public static LayoutMeHomeSettingKetianBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Required because the two-argument inflate attaches only when given a parent, and the parent
    // is what gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_me_home_setting_ketian, parent);
    return bind(parent);
  }

  /**
   * Each lookup writes its id into id before searching, so when a check breaks out, id names the
   * failing view. A view found with a matching id but a class other than the field's type fails
   * with a ClassCastException at the assignment instead.
   */
  public static LayoutMeHomeSettingKetianBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutFbl;
      FlexboxLayout layoutFbl = ViewBindings.findChildViewById(rootView, id);
      if (layoutFbl == null) {
        break missingId;
      }

      id = R.id.vAuthCenter;
      KtMeHomeSettingItemLayout vAuthCenter = ViewBindings.findChildViewById(rootView, id);
      if (vAuthCenter == null) {
        break missingId;
      }

      id = R.id.vCheckIn;
      KtMeHomeSettingItemLayout vCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (vCheckIn == null) {
        break missingId;
      }

      id = R.id.vCustomerService;
      KtMeHomeSettingItemLayout vCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerService == null) {
        break missingId;
      }

      id = R.id.vDev;
      KtMeHomeSettingItemLayout vDev = ViewBindings.findChildViewById(rootView, id);
      if (vDev == null) {
        break missingId;
      }

      id = R.id.vFeedback;
      KtMeHomeSettingItemLayout vFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.vHelpCenter;
      KtMeHomeSettingItemLayout vHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (vHelpCenter == null) {
        break missingId;
      }

      id = R.id.vInviteCode;
      KtMeHomeSettingItemLayout vInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (vInviteCode == null) {
        break missingId;
      }

      id = R.id.vSetting;
      KtMeHomeSettingItemLayout vSetting = ViewBindings.findChildViewById(rootView, id);
      if (vSetting == null) {
        break missingId;
      }

      id = R.id.vUserActiveInfo;
      KtMeHomeSettingItemLayout vUserActiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (vUserActiveInfo == null) {
        break missingId;
      }

      id = R.id.vUserLevel;
      KtMeHomeSettingItemLayout vUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (vUserLevel == null) {
        break missingId;
      }

      // All eleven views are present here and are passed in the order of the constructor's
      // parameters.
      return new LayoutMeHomeSettingKetianBinding(rootView, layoutFbl, vAuthCenter, vCheckIn,
          vCustomerService, vDev, vFeedback, vHelpCenter, vInviteCode, vSetting, vUserActiveInfo,
          vUserLevel);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception thrown
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

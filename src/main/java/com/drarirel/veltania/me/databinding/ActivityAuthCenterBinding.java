/*
 * Binds the auth-center layout, a LinearLayout root holding four setting items. inflate creates
 * the tree from R.layout.activity_auth_center and passes it to bind, which finds each item by id
 * and throws NullPointerException naming the first one missing.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMSettingItemView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAuthCenterBinding {
  public final LinearLayout rootView;

  public final FMSettingItemView avatarAuthItem;

  public final FMSettingItemView bankCardBindItem;

  public final FMSettingItemView idAuthItem;

  public final FMSettingItemView phoneAuthItem;

  /**
   * Parameters keep the layout id names, while the fields drop the v prefix; for example,
   * vPhoneAuthentication becomes phoneAuthItem.
   */
  public ActivityAuthCenterBinding(LinearLayout rootView,
      FMSettingItemView vAvatarAuth, FMSettingItemView vBankCardBind,
      FMSettingItemView vIdAuth, FMSettingItemView vPhoneAuthentication) {
    this.rootView = rootView;
    this.avatarAuthItem = vAvatarAuth;
    this.bankCardBindItem = vBankCardBind;
    this.idAuthItem = vIdAuth;
    this.phoneAuthItem = vPhoneAuthentication;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws.
    View root = inflater.inflate(R.layout.activity_auth_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthCenterBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these four lookups sets which id is named when more than one is missing;
      // vAvatarAuth is checked first.
      id = R.id.vAvatarAuth;
      FMSettingItemView vAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarAuth == null) {
        break missingId;
      }

      id = R.id.vBankCardBind;
      FMSettingItemView vBankCardBind = ViewBindings.findChildViewById(rootView, id);
      if (vBankCardBind == null) {
        break missingId;
      }

      id = R.id.vIdAuth;
      FMSettingItemView vIdAuth = ViewBindings.findChildViewById(rootView, id);
      if (vIdAuth == null) {
        break missingId;
      }

      id = R.id.vPhoneAuthentication;
      FMSettingItemView vPhoneAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneAuthentication == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAuthCenterBinding((LinearLayout) rootView, vAvatarAuth, vBankCardBind,
          vIdAuth, vPhoneAuthentication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

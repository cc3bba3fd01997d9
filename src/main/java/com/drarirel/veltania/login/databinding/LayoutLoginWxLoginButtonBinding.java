/*
 * Binds a login button layout whose only field is the root view. inflate attaches the layout
 * straight into parent, and bind wraps that parent as the root.
 */
package com.drarirel.veltania.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.login.R;

import java.util.Objects;

public final class LayoutLoginWxLoginButtonBinding {

   public final View rootView;

   public LayoutLoginWxLoginButtonBinding(View rootView) {
      this.rootView = rootView;
   }

   public static LayoutLoginWxLoginButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Objects.requireNonNull(parent, "parent");
      // A non-null root makes inflate attach the layout to parent, and bind then stores parent,
      // not the inflated content, as rootView.
      inflater.inflate(R.layout.layout_login_wx_login_button, parent);
      return bind(parent);
   }

   public static LayoutLoginWxLoginButtonBinding bind(View rootView) {
      // Rejects a null root with a NullPointerException.
      Objects.requireNonNull(rootView, "rootView");
      return new LayoutLoginWxLoginButtonBinding(rootView);
   }
}

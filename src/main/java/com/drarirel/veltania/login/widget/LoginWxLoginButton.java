/*
 * Builds a centered login button by inflating its child layout into itself. All three constructors
 * run the same setup, so the button looks the same whether it is created in code or from XML.
 */
package com.drarirel.veltania.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.system.AppConfig;

import com.drarirel.veltania.login.R;
import com.drarirel.veltania.login.databinding.LayoutLoginWxLoginButtonBinding;

public final class LoginWxLoginButton extends LinearLayout {

    /**
     * Generated view binding for the inflated children, kept public so callers can reach the child
     * views.
     */
    public final LayoutLoginWxLoginButtonBinding binding;

    public LoginWxLoginButton(Context context) {
        super(context);
        // Passing this as the parent attaches the inflated views directly as children of this
        // LinearLayout.
        binding = LayoutLoginWxLoginButtonBinding.inflate(LayoutInflater.from(getContext()), this);
        // The background drawable is picked by the version code that AppConfig reports.
        if (AppConfig.INSTANCE.getVersionCode() == 2) {
            setBackgroundResource(R.drawable.shape_common_red_button_bg_26_cor);
        } else {
            setBackgroundResource(R.drawable.shape_common_red_button_bg_26_cor);
        }
        // Centers the inflated content inside the button's bounds.
        setGravity(Gravity.CENTER);
    }

    /**
     * Called when the button is inflated from an XML layout; the setup is repeated here because
     * this path does not go through the one-argument constructor.
     */
    public LoginWxLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutLoginWxLoginButtonBinding.inflate(LayoutInflater.from(getContext()), this);
        if (AppConfig.INSTANCE.getVersionCode() == 2) {
            setBackgroundResource(R.drawable.shape_common_red_button_bg_26_cor);
        } else {
            setBackgroundResource(R.drawable.shape_common_red_button_bg_26_cor);
        }
        setGravity(Gravity.CENTER);
    }

    public LoginWxLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutLoginWxLoginButtonBinding.inflate(LayoutInflater.from(getContext()), this);
        if (AppConfig.INSTANCE.getVersionCode() == 2) {
            setBackgroundResource(R.drawable.shape_common_red_button_bg_26_cor);
        } else {
            setBackgroundResource(R.drawable.shape_common_red_button_bg_26_cor);
        }
        setGravity(Gravity.CENTER);
    }
}

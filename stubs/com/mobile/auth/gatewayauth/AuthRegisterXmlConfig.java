// Stand-in for com.mobile.auth.gatewayauth.AuthRegisterXmlConfig (Aliyun one-click login; see
// PhoneNumberAuthHelper): the app's own layout for the auth page, with the delegate told of it.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    final int layoutResId;
    final AbstractPnsViewDelegate delegate;

    private AuthRegisterXmlConfig(int layoutResId, AbstractPnsViewDelegate delegate) {
        this.layoutResId = layoutResId;
        this.delegate = delegate;
    }

    public static class Builder {
        private int layoutResId;
        private AbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutResId, AbstractPnsViewDelegate delegate) {
            this.layoutResId = layoutResId;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(layoutResId, delegate);
        }
    }
}

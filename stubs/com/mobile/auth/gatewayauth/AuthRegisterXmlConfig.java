// Stand-in for com.mobile.auth.gatewayauth.AuthRegisterXmlConfig (Aliyun one-click login; see
// PhoneNumberAuthHelper): a custom layout for the auth page, which the stand-in doesn't show.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private AuthRegisterXmlConfig() {
    }

    public static class Builder {
        public Builder setLayout(int layoutResId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}

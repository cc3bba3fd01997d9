// Stand-in for com.mobile.auth.gatewayauth.AuthUIConfig (Aliyun one-click login; see
// PhoneNumberAuthHelper): the look of the auth page. The stand-in's page (LoginAuthActivity) shows
// the number, the login button, the other-login link and the agreement box as set here; it has no
// logo, slogan or title bar, and places its parts in a column (the offsets are kept by none).
package com.mobile.auth.gatewayauth;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    int privacyBaseColor = Color.GRAY;
    int privacyLinkColor = Color.WHITE;
    String privacyOneName;
    String privacyTwoName;
    boolean checkboxHidden;
    Drawable checkedImg;
    Drawable uncheckedImg;
    Drawable logBtnBackground;
    int logBtnHeightDp = 52;
    int logBtnMarginDp = 40;
    String logBtnText = "本机号码一键登录";
    int logBtnTextColor = Color.WHITE;
    int logBtnTextSizeDp = 18;
    int numberColor = Color.WHITE;
    int numberSizeDp = 28;
    boolean privacyState;
    int privacyTextSizeDp = 12;
    boolean switchAccHidden;
    String switchAccText = "切换到其他方式";
    int switchAccTextColor = Color.WHITE;
    int switchAccTextSizeDp = 14;
    String vendorPrivacyPrefix = "《";
    String vendorPrivacySuffix = "》";

    private AuthUIConfig() {
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setAppPrivacyColor(int base, int link) {
            config.privacyBaseColor = base;
            config.privacyLinkColor = link;
            return this;
        }

        /**
         * The url is dropped, so the name appears only as coloured text that opens nothing when
         * tapped; the SDK opens the document at this url from the agreement line.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwoName = name;
            return this;
        }

        /**
         * Ignored here, as are setAuthPageActOut, setLightColor, setLogBtnToastHidden,
         * setProtocolGravity, setScreenOrientation and the status-bar and web-nav setters; the SDK
         * applies each of these to its page, but this stub keeps none of them.
         */
        public Builder setAuthPageActIn(String enter, String exit) {
            return this;
        }

        public Builder setAuthPageActOut(String enter, String exit) {
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            config.checkboxHidden = value;
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            config.checkedImg = drawable;
            return this;
        }

        public Builder setLightColor(boolean value) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            config.logBtnBackground = drawable;
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            config.logBtnHeightDp = value;
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            config.logBtnMarginDp = value;
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int value) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            config.logBtnTextColor = value;
            return this;
        }

        public Builder setLogBtnTextSizeDp(int value) {
            config.logBtnTextSizeDp = value;
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setLogoImgDrawable(Drawable drawable) {
            return this;
        }

        public Builder setNavHidden(boolean value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY_B(int value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            config.numberColor = value;
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            config.numberSizeDp = value;
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            config.privacyState = value;
            return this;
        }

        public Builder setPrivacyTextSizeDp(int value) {
            config.privacyTextSizeDp = value;
            return this;
        }

        public Builder setProtocolGravity(int value) {
            return this;
        }

        public Builder setScreenOrientation(int value) {
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            config.switchAccHidden = value;
            return this;
        }

        public Builder setSwitchAccText(String text) {
            config.switchAccText = text;
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            config.switchAccTextColor = value;
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int value) {
            config.switchAccTextSizeDp = value;
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            return this;
        }

        public Builder setSwitchOffsetY_B(int value) {
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            config.uncheckedImg = drawable;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String text) {
            config.vendorPrivacyPrefix = text;
            return this;
        }

        public Builder setVendorPrivacySuffix(String text) {
            config.vendorPrivacySuffix = text;
            return this;
        }

        public Builder setWebNavColor(int value) {
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}

/*
 * Reports login-funnel analytics events through StatisticsUtil. Each reporter first sends a
 * FirstLogin-prefixed event when AppContextHolder says this is the first login, then sends the
 * plain event in every case, so a first login yields two events and later logins one. Failure
 * reporters attach the error code as the event label. reportLoginSuccess and reportLoginFailure
 * route a login-way string to the matching reporter.
 */
package app.login;

import appcontext.AppContextHolder;

import statistics.StatisticsUtil;

public final class LoginTracker {

    public static void reportWxPageShow() {
        // The order is the same in every method here: the first-login variant goes out before the
        // plain one.
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginWXPageShow");
        }
        StatisticsUtil.instance.onEvent("LoginWXPageShow");
    }

    public static void reportWxLoginBtnClick() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginWXLoginBtnClick");
        }
        StatisticsUtil.instance.onEvent("LoginWXLoginBtnClick");
    }

    public static void reportWxLoginCancel() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginWXLoginCancel");
        }
        StatisticsUtil.instance.onEvent("LoginWXLoginCancel");
    }

    public static void reportWxLoginFail(String code) {
        if (AppContextHolder.instance.isFirstLogin()) {
            // code must not be null here, because toString() is called on it; the other failure
            // reporters pass code through unchanged.
            StatisticsUtil.instance.onEventWithLabel("FirstLoginWXLoginFail", code.toString());
        }
        StatisticsUtil.instance.onEventWithLabel("LoginWXLoginFail", code.toString());
    }

    public static void reportPhoneLoginPageShow() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginPhoneLoginPageShow");
        }
        StatisticsUtil.instance.onEvent("LoginPhoneLoginPageShow");
    }

    public static void reportPhoneLoginBtnClick() {
        if (AppContextHolder.instance.isFirstLogin()) {
            // Event names do not follow the method names: this method sends PhoneBtnClick, while
            // reportPhoneLoginSubmitClick sends PhoneLoginBtnClick.
            StatisticsUtil.instance.onEvent("FirstLoginPhoneBtnClick");
        }
        StatisticsUtil.instance.onEvent("LoginPhoneBtnClick");
    }

    public static void reportPhoneLoginSubmitClick() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginPhoneLoginBtnClick");
        }
        StatisticsUtil.instance.onEvent("LoginPhoneLoginBtnClick");
    }

    public static void reportPhoneSmsLoginFail(String code) {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEventWithLabel("FirstLoginPhoneSMSLoginFail", code);
        }
        StatisticsUtil.instance.onEventWithLabel("LoginPhoneSMSLoginFail", code);
    }

    /**
     * Reached directly, or through reportLoginSuccess with loginWay sms.
     */
    public static void reportPhoneSmsLoginSuccess() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginPhoneSMSLoginSuccess");
        }
        StatisticsUtil.instance.onEvent("LoginPhoneSMSLoginSuccess");
    }

    public static void reportPhoneWxLoginBtnClick() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginPhoneWXLoginBtnClick");
        }
        StatisticsUtil.instance.onEvent("LoginPhoneWXLoginBtnClick");
    }

    public static void reportPhoneWxLoginCancel() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginPhoneWXLoginCancel");
        }
        StatisticsUtil.instance.onEvent("LoginPhoneWXLoginCancel");
    }

    public static void reportPhoneWxLoginFail(String code) {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEventWithLabel("FirstLoginPhoneWXLoginFail", code);
        }
        StatisticsUtil.instance.onEventWithLabel("LoginPhoneWXLoginFail", code);
    }

    public static void reportQuickLoginBtnClick() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginQuickLoginBtnClick");
        }
        StatisticsUtil.instance.onEvent("LoginQuickLoginBtnClick");
    }

    /**
     * Both the FirstLogin event and the plain one carry code as their label.
     */
    public static void reportQuickLoginFail(String code) {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEventWithLabel("FirstLoginQuickLoginFail", code);
        }
        StatisticsUtil.instance.onEventWithLabel("LoginQuickLoginFail", code);
    }

    public static void reportQuickLoginPageShow() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginQuickLoginPageShow");
        }
        StatisticsUtil.instance.onEvent("LoginQuickLoginPageShow");
    }

    /**
     * Reached directly, or through reportLoginSuccess with loginWay quick.
     */
    public static void reportQuickLoginSuccess() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginQuickLoginSuccess");
        }
        StatisticsUtil.instance.onEvent("LoginQuickLoginSuccess");
    }

    public static void reportQuickLoginWxBtnClick() {
        if (AppContextHolder.instance.isFirstLogin()) {
            StatisticsUtil.instance.onEvent("FirstLoginQuickLoginWXBtnClick");
        }
        StatisticsUtil.instance.onEvent("LoginQuickLoginWXBtnClick");
    }

    /**
     * A null loginWay, or any value other than quick, sms or wechat, sends nothing.
     */
    public static void reportLoginSuccess(String loginWay,
        boolean hasClickAgreeTip) {
        if (loginWay == null) {
            return;
        }
        // A switch on a String compares with equals, so matching is case-sensitive: for example,
        // Quick sends nothing.
        switch (loginWay) {
            case "quick":
                reportQuickLoginSuccess();
                break;
            case "sms":
                reportPhoneSmsLoginSuccess();
                break;
            case "wechat":
                if (hasClickAgreeTip) {
                    reportPhoneWxLoginCancel();
                } else {
                    reportWxLoginCancel();
                }
                break;
        }
    }

    public static void reportLoginFailure(String loginWay,
        String code, boolean hasClickAgreeTip) {
        // Routes like reportLoginSuccess: a null or unknown loginWay sends nothing, and code goes
        // to the chosen reporter as the label.
        if (loginWay == null) {
            return;
        }
        switch (loginWay) {
            case "quick":
                reportQuickLoginFail(code);
                break;
            case "sms":
                reportPhoneSmsLoginFail(code);
                break;
            case "wechat":
                // For wechat, hasClickAgreeTip true selects the PhoneWX failure events and false
                // the WX-page ones. On a first login, the chosen reporter still sends two events.
                if (hasClickAgreeTip) {
                    reportPhoneWxLoginFail(code);
                } else {
                    reportWxLoginFail(code);
                }
                break;
        }
    }

    /**
     * Every method is static, so this instance is not needed to report events.
     */
    public static final LoginTracker instance = new LoginTracker();
}

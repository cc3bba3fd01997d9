// Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (Aliyun one-click phone-number
// login, a carrier sign-in service that can't be had on the host). A token request opens the auth
// page (LoginAuthActivity), which reports itself shown ("600001"); its login tap, with the
// agreement box ticked, hands back a token ("600000") for this device's number, which the backend
// stand-in accepts as a one-click login ("quick"). Back answers the user's cancel ("700000"), the
// other-login link the switch ("700001"), both as failures.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.security.SecureRandom;

/** The SDK's entry: one per process; results reach the TokenResultListener on the main thread. */
public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    AuthUIConfig uiConfig;
    AuthRegisterXmlConfig xmlConfig;
    AuthUIControlClickListener clickListener;
    LoginAuthActivity page;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The helper made by getInstance, for the auth page. */
    static synchronized PhoneNumberAuthHelper current() {
        return instance;
    }

    /** The process's helper; listener replaces the one given before. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    /** Reports whether one-click login can run here: it can ("600024"). */
    public void checkEnvAvailable(int type) {
        deliver("600024", "terminal supports one-click login", null);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    /** Brings up the auth page; the token comes from its login tap. */
    public void getLoginToken(Context context, int timeout) {
        Intent intent = new Intent(context, LoginAuthActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void hideLoginLoading() {
    }

    /** Closes the auth page, if it is open. */
    public void quitLoginPage() {
        if (page != null) {
            page.finish();
        }
    }

    /** A tap on a control of the auth page, told to the app's click listener. */
    void click(String code, Context context, String json) {
        if (clickListener != null) {
            clickListener.onClick(code, context, json);
        }
    }

    void pageShown() {
        deliver("600001", "auth page shown", null);
    }

    /** The login tap with the agreement ticked: the token of this device's number. */
    void loginTapped() {
        deliver("600000", "token ok", "pns-" + phoneNumber());
    }

    /** The user left the page: "700000" (back) or "700001" (another login). */
    void left(String code) {
        String json = new TokenRet(code, "700000".equals(code) ? "user cancel" : "user switch", null).toJsonString();
        main.post(() -> {
            TokenResultListener l = listener;
            if (l != null) {
                l.onTokenFailed(json);
            }
        });
    }

    /** This device's number as the auth page shows it (middle digits hidden). */
    String maskedNumber() {
        String number = phoneNumber();
        return number.substring(0, 3) + "****" + number.substring(7);
    }

    /** This device's number, made once per install (a Chinese mobile number). */
    private String phoneNumber() {
        SharedPreferences prefs = context.getSharedPreferences("pns_stand_in", Context.MODE_PRIVATE);
        String number = prefs.getString("number", null);
        if (number == null) {
            number = String.format("139%08d", new SecureRandom().nextInt(100_000_000));
            prefs.edit().putString("number", number).apply();
        }
        return number;
    }

    private void deliver(String code, String msg, String token) {
        String json = new TokenRet(code, msg, token).toJsonString();
        main.post(() -> {
            TokenResultListener l = listener;
            if (l == null) {
                return;
            }
            l.onTokenSuccess(json);
        });
    }
}

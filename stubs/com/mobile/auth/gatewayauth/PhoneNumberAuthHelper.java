// Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (Aliyun one-click phone-number
// login, a carrier sign-in service that can't be had on the host). It shows no auth page: a token
// request reports the page as shown ("600001") and then hands back a token ("600000") for this
// device's number, which the backend stand-in accepts as a one-click login ("quick").
package com.mobile.auth.gatewayauth;

import android.content.Context;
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

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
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
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    /** Brings up the auth page ("600001") and hands back the token of this device's number ("600000"). */
    public void getLoginToken(Context context, int timeout) {
        deliver("600001", "auth page shown", null);
        deliver("600000", "token ok", "pns-" + phoneNumber());
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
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

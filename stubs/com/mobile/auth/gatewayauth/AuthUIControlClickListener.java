// Stand-in for com.mobile.auth.gatewayauth.AuthUIControlClickListener (Aliyun one-click login;
// see PhoneNumberAuthHelper).
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Taps on the auth page's controls: a code ("7000xx") and a JSON payload. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}

// Stand-in for com.mobile.auth.gatewayauth.TokenResultListener (Aliyun one-click login; see
// PhoneNumberAuthHelper).
package com.mobile.auth.gatewayauth;

/** Results of the SDK, each a TokenRet in JSON. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat is a host app: the stand-in reports it installed, keeps the last
// request the app hands it (sign-in, payment, mini program, share) and answers nothing by itself;
// WeChat's answer comes only as a test plays it to the app's entry activities.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** The app's link to the WeChat app. */
public interface IWXAPI {
    /** Registers the app's WeChat app id. */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands a request to WeChat; false when WeChat did not take it. */
    boolean sendReq(BaseReq req);

    /** Hands the answer an intent from WeChat carries to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

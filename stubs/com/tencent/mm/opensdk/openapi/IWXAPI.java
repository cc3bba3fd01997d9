// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat sign-in, payment and sharing go through the WeChat app, which this
// host does not have: the stand-in keeps what the app hands it and sends nothing.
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

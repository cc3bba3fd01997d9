// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat is a host app: the stand-in reports it installed, keeps the last
// request the app hands it (sign-in, payment, mini program, share) and answers nothing by itself;
// WeChat's answer comes only as a test plays it to the app's entry activities.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The app's page that WeChat returns to: gets WeChat's requests and answers. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat is a host app: the stand-in reports it installed, keeps the last
// request the app hands it (sign-in, payment, mini program, share) and answers nothing by itself;
// WeChat's answer comes only as a test plays it to the app's entry activities.
package com.tencent.mm.opensdk.modelbase;

/** A request the app hands to WeChat. */
public abstract class BaseReq {
    /** The app's own tag for the request, given back in the response. */
    public String transaction;
}

// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat sign-in, payment and sharing go through the WeChat app, which this
// host does not have: the stand-in keeps what the app hands it and sends nothing.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** A WeChat Pay request, filled from the order the app's server made. */
public final class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String signType;
}

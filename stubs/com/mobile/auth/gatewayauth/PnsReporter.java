// Stand-in for com.mobile.auth.gatewayauth.PnsReporter (Aliyun one-click login; see
// PhoneNumberAuthHelper): the SDK's own logging switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}

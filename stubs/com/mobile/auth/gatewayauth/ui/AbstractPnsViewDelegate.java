// Stand-in for com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate (Aliyun one-click login; see
// PhoneNumberAuthHelper): told when the auth page's custom layout is made.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}

// Stand-in for com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate (Aliyun one-click login; see
// PhoneNumberAuthHelper): told when the auth page's custom layout is made, and finds views in it.
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    /** The auth page's custom layout, once made. */
    public View getRootView() {
        return rootView;
    }

    public void setRootView(View view) {
        rootView = view;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    /** A view of the custom layout (not of the app's own screens). */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}

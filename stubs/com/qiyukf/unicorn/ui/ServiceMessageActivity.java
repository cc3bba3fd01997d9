/*
 * Stand-in for the Qiyu (NetEase) customer-service SDK, which is a hosted service the app cannot
 * reach here. Only what CustomerServiceManager calls: user info is kept, the service "chat" is a
 * plain in-app page (ServiceMessageActivity), and no agent ever writes, so the unread count stays 0.
 */
package com.qiyukf.unicorn.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The consultation page: its title and whom it is for; no agent is connected. */
public class ServiceMessageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_GROUP_ID = "group_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        TextView text = new TextView(this);
        text.setText("No agent is online. User " + getIntent().getStringExtra(EXTRA_USER_ID));
        setContentView(text);
    }
}

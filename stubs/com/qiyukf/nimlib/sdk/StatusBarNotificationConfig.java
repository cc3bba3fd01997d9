/*
 * Stand-in for the Qiyu (NetEase) customer-service SDK, which is a hosted service the app cannot
 * reach here. Only what CustomerServiceManager calls: user info is kept, the service "chat" is a
 * plain in-app page (ServiceMessageActivity), and no agent ever writes, so the unread count stays 0.
 */
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

/** How agent messages would be notified (kept, never used: no agent writes). */
public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public NotificationExtraTypeEnum notificationExtraType;
}

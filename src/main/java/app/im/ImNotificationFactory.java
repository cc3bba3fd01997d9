/*
 * Builds a peer-to-peer CustomNotification from fromImId to the session toImId. Its payload is
 * content, and its time comes from ServerClock rather than the device clock. All three strings are
 * null-checked first.
 */
package app.im;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import app.util.ServerClock;

import kotlin.jvm.internal.Intrinsics;

public final class ImNotificationFactory {
    /**
     * Stateless singleton; each call returns a new notification object.
     */
    public static final ImNotificationFactory INSTANCE = new ImNotificationFactory();

    public final CustomNotification createNotification(String toImId, String fromImId, String content) {
        Intrinsics.checkNotNullParameter(toImId, "toImId");
        Intrinsics.checkNotNullParameter(fromImId, "fromImId");
        Intrinsics.checkNotNullParameter(content, "content");

        CustomNotification notification = new CustomNotification();
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setFromAccount(fromImId);
        notification.setSessionId(toImId);
        ServerClock serverClock = ServerClock.INSTANCE;
        notification.setTime(serverClock.getServerTime());
        notification.setContent(content);
        return notification;
    }
}

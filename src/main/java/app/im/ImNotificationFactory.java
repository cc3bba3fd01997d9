package app.im;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import app.util.ServerClock;

import eq.h_2;

public final class ImNotificationFactory {
    public static final ImNotificationFactory INSTANCE = new ImNotificationFactory();

    /**
     * Builds a P2P custom notification from fromImId to toImId. It is stamped with server time
     * rather than the device clock.
     */
    public final CustomNotification createNotification(String toImId, String fromImId, String content) {
        h_2.f(toImId, "toImId");
        h_2.f(fromImId, "fromImId");
        h_2.f(content, "content");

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

/*
 * Converts the app's chat session type into the NIM SessionTypeEnum, one constant per case, after
 * rejecting null with the Kotlin parameter check.
 */
package app.im;

import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class SessionTypeMapper {
    public static final SessionTypeMapper INSTANCE = new SessionTypeMapper();

    public final SessionTypeEnum toSessionTypeEnum(EChatMsgSessionType sessionType) {
        Intrinsics.checkNotNullParameter(sessionType, "sessionType");

        SessionTypeEnum sessionTypeEnum = null;
        switch (sessionType) {
        case P2P:
            sessionTypeEnum = SessionTypeEnum.P2P;
            break;
        case Team:
            sessionTypeEnum = SessionTypeEnum.Team;
            break;
        // Other has no same-named NIM constant and becomes None.
        case Other:
            sessionTypeEnum = SessionTypeEnum.None;
            break;
        case ChatRoom:
            sessionTypeEnum = SessionTypeEnum.ChatRoom;
            break;
        case System:
            sessionTypeEnum = SessionTypeEnum.System;
            break;
        // Any constant without a case lands here and throws NoWhenBranchMatchedException, so a new
        // EChatMsgSessionType value needs its own case.
        default:
            throw new NoWhenBranchMatchedException();
        }

        return sessionTypeEnum;
    }
}

package com.drarirel.veltania.appbase.biz.im.data;

/**
 * Kind of chat session a message belongs to; allTypes returns a new array in declaration order.
 */
public enum EChatMsgSessionType {
    Other,
    P2P,
    Team,
    System,
    ChatRoom;

    public static final EChatMsgSessionType[] allTypes() {
        return new EChatMsgSessionType[]{Other, P2P, Team, System, ChatRoom};
    }
}

package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's {@code MsgThreadOption}: the message a message replies to. The app
 * sends no replies, so the account stays empty.
 */
public class MsgThreadOption implements Serializable {
    private String replyMsgFromAccount = "";

    public String getReplyMsgFromAccount() {
        return replyMsgFromAccount;
    }
}

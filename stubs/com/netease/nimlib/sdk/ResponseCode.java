package com.netease.nimlib.sdk;

/** Part of the NetEase IM stand-in: the result codes the in-process hub answers with. */
final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Login with a token other than the account's. */
    public static final int RES_EPASSWORD = 302;
    /** The message, client or channel member asked for does not exist. */
    public static final int RES_ENONEXIST = 404;
    /** Not logged in, or no engine in this process for the request. */
    public static final int RES_EXCEPTION = 1000;
    /** Signalling: no such channel. */
    public static final int RES_CHANNEL_NOT_EXIST = 10404;
    /** Signalling: a channel of that name exists already. */
    public static final int RES_CHANNEL_EXISTS = 10405;
    /** Signalling: already a member of the channel. */
    public static final int RES_CHANNEL_MEMBER_EXISTS = 10407;

    private ResponseCode() {
    }
}

/*
 * Message states, each with a fixed integer code from -1 (Draft) to 4 (Unread).
 */
package com.drarirel.veltania.appbase.biz.im.data;

public enum EChatMsgStatus {
    Draft(-1),
    Sending(0),
    Success(1),
    Fail(2),
    Read(3),
    Unread(4);
    
    /**
     * Each code is its ordinal minus one, so Success has ordinal 2 but value 1.
     */
    private final int value;

    private EChatMsgStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final EChatMsgStatus[] allStatuses() {
        return new EChatMsgStatus[]{Draft, Sending, Success, Fail, Read, Unread};
    }
}

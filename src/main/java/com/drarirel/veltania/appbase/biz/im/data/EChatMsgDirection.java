/*
 * Message direction, outgoing or incoming; allDirections builds a new array on each call.
 */
package com.drarirel.veltania.appbase.biz.im.data;

public enum EChatMsgDirection {
    Out,
    In;

    public static final EChatMsgDirection[] allDirections() {
        return new EChatMsgDirection[]{Out, In};
    }
}

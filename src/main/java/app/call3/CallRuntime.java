/*
 * Holds process-wide call state in static fields that other code writes through the setters and
 * reads through the query methods, logging most reads and writes. A call counts as active while
 * imId is non-null, and the float flag only counts while a call is active. canReceiveNewCall folds
 * the active call, the pending invite, call-param creation and a 1500 window after
 * markReceiveCallInviteTime into one yes-or-no answer. Both the mark and the check use ServerClock
 * time. The fields have no locking, so every caller reads and writes them directly.
 */
package app.call3;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.dorrolia.baseutil.log.FMLog;

import app.util.ServerClock;

public final class CallRuntime {
    /**
     * 当前通话的imId
     */
    public static String imId = null;
    /**
     * 通话是否处于悬浮状态
     */
    public static boolean callFloat = false;
    /**
     * 是否收到了邀请
     */
    public static boolean callInvite = false;
    /**
     * 是否在呼叫页面
     */
    public static boolean inCallPage = false;
    /**
     * 是否正在创建通话参数
     */
    public static boolean creatingCallParam = false;

    public static boolean fastCallPairing = false;
    public static boolean waitingDrataNex = false;
    public static final CallRuntime INSTANCE = new CallRuntime();
    public static CallParam callParam;
    /**
     * Set only by markReceiveCallInviteTime and starts at 0, so before any mark the gap in
     * canReceiveNewCall equals the whole server time and the recent-invite check does not block.
     */
    public static long receiveCallInviteTime;

    /**
     * Returns true only when no call is active, no invite is pending, no call param is being
     * created, and the last invite mark is at least 1500 behind the server time. For example, a
     * mark at 10000 checked at 11000 gives a gap of 1000, which is under 1500, so the answer is
     * false even with every flag clear; checked at 11500 it becomes true.
     */
    public static boolean canReceiveNewCall() {
        long timeGap = ServerClock.INSTANCE.getServerTime() - receiveCallInviteTime;
        boolean canReceive = false;
        boolean lastCallInviting = timeGap < 1500;
        if (imId == null && !callInvite && !creatingCallParam && !lastCallInviting) {
            canReceive = true;
        }

        FMLog.INSTANCE.info("CallRuntime", "canReceiveNewCall " + canReceive +
                ", imId=" + imId + ", callInvite=" + callInvite + ", isCreatingCallParam=" + creatingCallParam +
                ", lastCallInviting=" + lastCallInviting);
        return canReceive;
    }

    public static String getImId() {
        return imId;
    }

    public static boolean isCallFloat() {
        FMLog.INSTANCE.info("CallRuntime", "isCallFloat " + imId + ", " + callFloat);
        // callFloat can stay true after imId is cleared, so the imId check keeps a finished call
        // from reporting as floating.
        return imId != null && callFloat;
    }

    public static boolean isFastCallPairing() {
        return fastCallPairing;
    }

    public static boolean isInCall() {
        boolean callAccountValid = imId != null;
        FMLog.INSTANCE.info("CallRuntime", "isInCall callImId=" + imId);
        return callAccountValid;
    }

    public static boolean isInCallPage() {
        FMLog.INSTANCE.info("CallRuntime", "isInCallPage=" + inCallPage);
        return inCallPage;
    }

    public static boolean isInCallNotFloat() {
        // The complement of isCallFloat while a call is active; with imId null both methods return
        // false.
        return imId != null && !callFloat;
    }

    public static boolean isInReceiveCallPage() {
        FMLog.INSTANCE.info("CallRuntime", "isInReceiveCallPage " + callInvite);
        return callInvite;
    }

    public static boolean isWaitingDrataNex() {
        return waitingDrataNex;
    }

    public static void markReceiveCallInviteTime() {
        FMLog.INSTANCE.info("CallRuntime", "markReceiveCallInviteTime");
        // Calling this when an invite arrives makes canReceiveNewCall refuse new calls until the
        // server time has moved 1500 past this mark.
        receiveCallInviteTime = ServerClock.INSTANCE.getServerTime();
    }

    public static void setCallAccount(String callAccountValid) {
        FMLog.INSTANCE.info("CallRuntime", "setCallAccount " + callAccountValid);
        // Passing null ends the call as far as isInCall, isCallFloat and canReceiveNewCall are
        // concerned.
        imId = callAccountValid;
    }

    public static void setCreatingCallParam(boolean creatingCallParam) {
        FMLog.INSTANCE.info("CallRuntime", "setCreateRoomParam " + creatingCallParam);
        CallRuntime.creatingCallParam = creatingCallParam;
    }

    public static void setCallFloat(boolean float1) {
        FMLog.INSTANCE.info("CallRuntime", "setCallFloat " + float1);
        callFloat = float1;
    }

    public static void setFastCallPairing(boolean fastCallPairing) {
        FMLog.INSTANCE.info("CallRuntime", "setFastCallPairing " + fastCallPairing);
        CallRuntime.fastCallPairing = fastCallPairing;
    }

    public static void setInCallPage(boolean inCallPage) {
        FMLog.INSTANCE.info("CallRuntime", "setInCallPage=" + inCallPage);
        CallRuntime.inCallPage = inCallPage;
    }

    /**
     * Sets the invite flag and the CallParam together, so clearing an invite with a null param
     * also drops the stored param.
     */
    public static void setCallInvite(final boolean callInvite, final CallParam callParam) {
        FMLog.INSTANCE.info("CallRuntime", "setCallInvite " + callInvite + ", callParam=" + callParam);
        CallRuntime.callInvite = callInvite;
        CallRuntime.callParam = callParam;
    }

    public static void setWaitingDrataNex(boolean waitingDrataNex) {
        FMLog.INSTANCE.info("CallRuntime", "setWaitingDrataNex " + waitingDrataNex);
        CallRuntime.waitingDrataNex = waitingDrataNex;
    }
}

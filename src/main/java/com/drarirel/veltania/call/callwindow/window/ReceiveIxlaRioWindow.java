/*
 * Shows an incoming pairing-call window that waits, within a timeout, for the user to accept or
 * reject or for the remote side to cancel or close. The constructor registers the window as a
 * channel event observer and clears cached invite events. initParam then marks the runtime as
 * holding the invite and posts timeoutTask. Accepting checks permissions and then the pay balance
 * before launching CallingActivity. Rejecting sends a signalling reject and a call message.
 * destroy undoes what the constructor and initParam set up: it removes the timeout task,
 * unregisters the observer and clears the runtime invite.
 */
package com.drarirel.veltania.call.callwindow.window;

import android.app.Activity;
import android.content.Context;

import app.activity.ActivityStackManager;
import app.callstats.CallStatisticsManager;
import call.event.CallEventManager;
import app.im.ChannelEventObserver;
import app.im.ImClient;
import app.media.MediaPlayerHelper;
import pay.CheckPayTypeBalanceEnoughResp;
import app.permission.PermissionHelper;
import app.keyboard.ResourceUtils;
import app.response.ResultCallback;
import app.call3.CallRuntime;
import call.CallSoundManager;
import toast.ToastUtils;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.permission.CallPermissionDialog;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.callwindow.CallWindowData;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReceiveIxlaRioWindow extends CallBaseWindow implements ChannelEventObserver {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final Companion Companion = new Companion(null);

    /**
     * Runs onReceiveTimeout for this window. It is built once in the constructor so that destroy
     * can remove the same instance that startReceiveTimeout posted.
     */
    public final Runnable timeoutTask;

    /**
     * The observer registered here is removed only in destroy, so the window keeps receiving
     * channel events until it is destroyed.
     */
    public ReceiveIxlaRioWindow(int style, CallWindowData callWindowData, CallBaseWindow.DismissCallback dismissCallback) {
        super(style, callWindowData, dismissCallback);
        this.timeoutTask = () -> onReceiveTimeout(this);
        ImClient.instance.addStatusObserver(this);
        CallEventManager.instance.clearInviteEventCache();
    }

    public static final void access$joinCall(ReceiveIxlaRioWindow receiveIxlaRioWindow, CallParam callParam) {
        receiveIxlaRioWindow.joinCall(callParam);
    }

    /**
     * Reports the expired invite through statistics, a call message and callReport, then dismisses
     * with the exiting flag. Without a CallParam it returns before any of this, including the
     * dismiss.
     */
    public static final void onReceiveTimeout(ReceiveIxlaRioWindow receiveIxlaRioWindow) {
        FMLog.INSTANCE.info("ReceiveIxlaRioWindow", "receive timeout");
        CallParam callParam = receiveIxlaRioWindow.getCallParam();
        if (callParam == null) {
            return;
        }
        CallStatisticsManager.instance.recordEventWithSource(16, callParam.getCallType(), callParam.getRoomSource(), callParam.getOriginRoomSource(), true);
        CallEventManager.sendCallMessageDefault(CallEventManager.instance, callParam, 8, false, false, 0L, true, 28, (Object) null);
        receiveIxlaRioWindow.callReport("invite_timeout", 1, 10000, null);
        receiveIxlaRioWindow.dismiss(true);
    }

    /**
     * Checks the pay balance for the caller's uid, call type, room source and channel name before
     * joining; the result arrives in onError. A null resp shows the error text. A check of 0 opens
     * the diamond purchase dialog and a low-balance toast. Any other check stops the sound, opens
     * CallingActivity and dismisses without the exiting flag. Without a CallParam nothing is
     * requested.
     */
    public final void acceptCall() {
        CallParam callParam = getCallParam();
        if (callParam == null) {
            return;
        }
        ResultCallback<CheckPayTypeBalanceEnoughResp> callback = new ResultCallback<CheckPayTypeBalanceEnoughResp>() {
            @Override
            public void onError(CheckPayTypeBalanceEnoughResp resp, HttpErrorRsp httpErrorRsp) {
                ReceiveIxlaRioWindow.this.setNeedsRecheck(false);
                if (!ReceiveIxlaRioWindow.this.isDestroyed()) {
                    String message = httpErrorRsp != null ? httpErrorRsp.message : null;
                    if (message == null) {
                        message = ResourceUtils.getString(R.string.common_failed_to_load_data);
                    }
                    if (resp == null) {
                        ToastUtils.showToast(message);
                    } else if (resp.getCheck() == 0) {
                        IPayApiService iPayApiService = Axis.Companion.getService(IPayApiService.class);
                        if (iPayApiService != null) {
                            IPayApiService.DefaultImpls.showDiamondPurchaseDialog$default(iPayApiService, null, "receive_invite_call", ReceiveIxlaRioWindow.this.getImId(), null, 9, (Object) null);
                        }
                        ToastUtils.showToastRes(R.string.app_balance_no_enogh_tips);
                    } else {
                        CallSoundManager.stopPlaySound(false);
                        ReceiveIxlaRioWindow.access$joinCall(ReceiveIxlaRioWindow.this, callParam);
                        ReceiveIxlaRioWindow.this.dismiss(false);
                    }
                }
            }

            @Override
            public void onSuccess(CheckPayTypeBalanceEnoughResp resp) {
                ResultCallback.DefaultImpls.onSuccess(this, resp);
            }
        };
        // The recheck flag stays set until the request answers; onError clears it before it looks
        // at isDestroyed.
        setNeedsRecheck(true);
        getModel().checkPayBalance(callParam.getUserInfo().getUid(), callParam.getCallType(), callParam.getRoomSource(), callParam.getCName(), callback);
    }

    /**
     * Marks the runtime as holding this invite and schedules timeoutTask after
     * callParam.getTimeout(). With no CallParam neither step happens, so no timeout is scheduled.
     */
    public final void startReceiveTimeout() {
        CallParam callParam = getCallParam();
        if (callParam != null) {
            CallRuntime.INSTANCE.setCallInvite(true, callParam);
            FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this.timeoutTask, callParam.getTimeout());
        }
    }

    /**
     * Takes the caller's uid, IM account and user info from callParam rather than from the
     * window's own fields. With no top activity the call is not joined.
     */
    public final void joinCall(CallParam callParam) {
        FMLog.INSTANCE.info("ReceiveIxlaRioWindow", "joinCall " + callParam);
        Activity topActivity = ActivityStackManager.instance.getTopActivity();
        if (topActivity == null) {
            return;
        }
        UserInfo userInfo = callParam.getUserInfo();
        CallingActivity.launcher.show(topActivity, 1, callParam.getCallType(), userInfo.getUid(), userInfo.getImAccId(), userInfo, callParam.getRoomSource(), callParam, true, false, false);
    }

    public final void onInviteCanceled(CanceledInviteEvent canceledInviteEvent) {
        // Ringing stops for any cancel event. The report and call message go out only when Intrinsics.areEqual
        // accepts the two request ids.
        CallSoundManager.stopPlaySound(false);
        CallParam callParam = getCallParam();
        if (callParam == null) {
            return;
        }
        if (Intrinsics.areEqual(callParam.getRequestId(), canceledInviteEvent.getRequestId())) {
            this.callReport("remote_cancel", 1, 10000, null);
            CallEventManager.sendCallMessageDefault(CallEventManager.instance, callParam, 13, false, false, 0L, true, 28, (Object) null);
        }
    }

    @Override
    public void markExiting() {
        super.markExiting();
        // Exiting is treated as a reject by the remote-facing reject path in onReject.
        onReject();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removing the task stops a pending timeout from reporting and dismissing a window that is
        // already destroyed.
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.timeoutTask);
        ImClient.instance.removeStatusObserver(this);
        CallRuntime.INSTANCE.setCallInvite(false, (CallParam) null);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        String str = "onPermissionsDenied " + requestCode;
        FMLog.INSTANCE.info("ReceiveIxlaRioWindow", str);
        super.onPermissionsDenied(requestCode, list);
        if (requestCode == 1009) {
            CallStatisticsManager.instance.recordKeyEvent(22, false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        String str;
        // Only the request code used by onAccept's dialog continues to accept.
        if (requestCode == 1009) {
            boolean hasCallPermissions = PermissionHelper.INSTANCE.hasCallPermissions(getWindowData().getCallType());
            str = "onPermissionsGranted " + hasCallPermissions;
            FMLog.INSTANCE.info("ReceiveIxlaRioWindow", str);
            // Permissions are read before the destroyed check, but a destroyed window neither
            // accepts the call nor shows the missing-permission tip.
            if (!isDestroyed()) {
                if (!hasCallPermissions) {
                    showPermissionMissTip();
                } else {
                    acceptCall();
                }
            }
        }
    }

    @Override
    public void initParam(Context context, long userId, String imId, CallParam callParam, UserInfo userInfo) {
        super.initParam(context, userId, imId, callParam, userInfo);
        startReceiveTimeout();
    }

    @Override
    public void onChannelEvent(boolean online, ChannelCommonEvent channelCommonEvent) {
        // Every event is logged first, whatever its sender and type.
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("SignallingEvent online=");
        sb.append(online);
        sb.append(", eventType=");
        sb.append(channelCommonEvent.getEventType());
        sb.append(", cid=");
        ChannelBaseInfo channelBaseInfo = channelCommonEvent.getChannelBaseInfo();
        sb.append((Object) (channelBaseInfo != null ? channelBaseInfo.getChannelId() : null));
        log.info("ReceiveIxlaRioWindow", sb.toString());
        // Events go further only when Intrinsics.areEqual accepts the sender and this window's IM id.
        if (!Intrinsics.areEqual(channelCommonEvent.getFromAccountId(), getImId())) {
            return;
        }
        // A cancel must also carry this invite's request id; when no CallParam is stored, the
        // event's id is compared with null. A close event from the sender stops the sound and
        // dismisses whatever its request id.
        if (channelCommonEvent instanceof CanceledInviteEvent) {
            CanceledInviteEvent canceledInviteEvent = (CanceledInviteEvent) channelCommonEvent;
            String requestId = canceledInviteEvent.getRequestId();
            CallParam callParam = getCallParam();
            if (Intrinsics.areEqual(requestId, callParam == null ? null : callParam.getRequestId())) {
                onInviteCanceled(canceledInviteEvent);
                dismiss(true);
            }
        } else if (channelCommonEvent instanceof ChannelCloseEvent) {
            CallSoundManager.stopPlaySound(false);
            dismiss(true);
        }
    }

    @Override
    public void onAccept() {
        FMLog log = FMLog.INSTANCE;
        log.info("ReceiveIxlaRioWindow", "onBtnAcceptClick dismiss=" + isDismissed());
        if (isDismissed()) {
            return;
        }
        // Without permissions, the key event is recorded whether or not a current activity exists
        // to show the dialog with request code 1009.
        boolean hasCallPermissions = PermissionHelper.INSTANCE.hasCallPermissions(getWindowData().getCallType());
        log.info("ReceiveIxlaRioWindow", "onBtnAcceptClick hasPermissions=" + hasCallPermissions);
        if (!hasCallPermissions) {
            Activity currentActivity = ActivityStackManager.instance.getCurrentActivity();
            if (currentActivity != null) {
                CallPermissionDialog.Companion.show(currentActivity, getWindowData().getCallType(), 1009, false, null);
            }
            CallStatisticsManager.instance.recordKeyEvent(14, false);
            return;
        }
        acceptCall();
    }

    /**
     * With a CallParam it records the reject and sends a signalling reject built from the channel
     * id, the caller's IM account and the request id. It then sends a call message, plays the
     * close sound and reports self_reject. The window is dismissed with the exiting flag even when
     * there is no CallParam.
     */
    @Override
    public void onReject() {
        FMLog.INSTANCE.info("ReceiveIxlaRioWindow", "onBtnRejectClick dismiss=" + isDismissed());
        if (isDismissed()) {
            return;
        }
        CallSoundManager.stopPlaySound(false);
        CallParam callParam = getCallParam();
        if (callParam != null) {
            CallStatisticsManager.instance.recordEvent(15, callParam.getCallType(), callParam.getRoomSource(), callParam.getOriginRoomSource(), 1, true);
            InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(callParam.getSignalCid(), callParam.getUserInfo().getImAccId(), callParam.getRequestId());
            NIMClient.getService(SignallingService.class).rejectInvite(inviteParamBuilder);
            CallEventManager.sendCallMessageDefault(CallEventManager.instance, callParam, 3, false, true, 0L, true, 16, (Object) null);
            MediaPlayerHelper.play$default(MediaPlayerHelper.INSTANCE, "close_call_sound.wav", false, 0, 2, (Object) null);
            this.callReport("self_reject", 1, 10000, null);
        }
        dismiss(true);
    }
}

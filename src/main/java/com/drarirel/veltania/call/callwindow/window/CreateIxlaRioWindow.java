/*
 * Shows an outgoing pairing-call invite window that either runs out on a countdown or, once the
 * user invites, requests call parameters and starts a call engine. restoreCallState runs from
 * initParam and picks the path by style: style 1 posts countdownTask every second, and style 3
 * (which startInviting also sets) rebuilds the engine from the stored CallParam. The engine
 * reports through callListener. Its remote-joined callback opens CallingActivity and hands the
 * engine over by clearing needDestroyEngine, and its failure and remote-end callbacks dismiss the
 * window. The inviting flag decides whether markExiting cancels or ignores. destroy removes the
 * countdown, clears the creating flag and tears the engine down unless it was handed over.
 */
package com.drarirel.veltania.call.callwindow.window;

import android.app.Activity;
import android.content.Context;

import app.activity.ActivityStackManager;
import app.call.CallEngine;
import app.call.CallEngineListener;
import app.call.CallEngineManager;
import app.callstats.CallStatisticsManager;
import app.permission.PermissionHelper;
import app.keyboard.ResourceUtils;
import app.response.ResultCallback;
import app.call3.CallRuntime;
import call.session.CallStatus;
import call.CallSoundManager;
import statistics.StatisticsUtil;
import toast.ToastUtils;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.permission.CallPermissionDialog;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.callwindow.CallWindowData;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.core.axis.Axis;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class CreateIxlaRioWindow extends CallBaseWindow {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final Companion Companion = new Companion(null);

    /**
     * Engine for the current invite. Only createCallEngine sets it, and only after
     * getOrCreateEngine returns one; destroyCallEngine sets it back to null. onCancel and
     * destroyCallEngine both check it for null because it stays unset until an invite actually
     * starts.
     */
    public CallEngine callEngine;
    // Whether onDestroy still has to tear the call engine down
    public boolean needDestroyEngine = true;
    /**
     * Seconds left on the invite button. restoreCallState resets it from the window data's time
     * limit, and countdownTask decrements it before testing it. With a limit of 10 the button
     * shows (10) down to (1), then the plain label at 0, and the window runs out on the eleventh
     * tick, at -1.
     */
    public int countdown = 10;

    /**
     * Set once the invite request has started. markExiting uses it to choose between onCancel and
     * onIgnore.
     */
    public boolean inviting;

    public CreateIxlaRioWindow(int style, CallWindowData callWindowData, CallBaseWindow.DismissCallback dismissCallback) {
        super(style, callWindowData, dismissCallback);
    }

    /**
     * Bridges used by the anonymous callbacks; each forwards its arguments unchanged to the
     * instance method of the same name.
     */
    public static final void access$createCallEngine(CreateIxlaRioWindow createIxlaRioWindow, CallParam callParam) {
        createIxlaRioWindow.createCallEngine(callParam);
    }

    // Ticks once a second; when the countdown runs out the window is dismissed as ignored
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            FMLog.INSTANCE.debug("CreateIxlaRioWindow", "tick " + countdown);
            countdown = countdown - 1;
            // The test comes after the decrement, so the tick that brings the count to 0 still
            // updates the label and reschedules; only the next tick dismisses.
            if (countdown < 0) {
                StatisticsUtil.instance.onEvent("PairCallWindowDismissTimeout");
                dismiss(true);
                // The sound keeps playing while the receive-call page is showing; it is stopped
                // only when that page is not up.
                if (!CallRuntime.INSTANCE.isInReceiveCallPage()) {
                    CallSoundManager.stopPlaySound(false);
                }
                // 1 marks a lapsed countdown; onIgnore reports 0 for the ignore path.
                reportIgnoreResult(1);
                return;
            }
            access$updateButtonText(CreateIxlaRioWindow.this, countdown);
            // The task re-posts itself to keep ticking. startInviting and destroy stop it by
            // removing this same Runnable instance.
            FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this, 1000L);
        }
    };

    public static final void access$openCallingActivity(CreateIxlaRioWindow createIxlaRioWindow) {
        createIxlaRioWindow.openCallingActivity();
    }

    public static final void access$updateButtonText(CreateIxlaRioWindow createIxlaRioWindow, int count) {
        createIxlaRioWindow.updateButtonText(count);
    }

    /**
     * Gets an engine keyed by remote uid, remote IM id and call type. Only when one comes back
     * does it set the avatar from callParam.callerTitle(), store the engine and params and start
     * the call. The listener is attached before startCall so that callbacks raised by starting
     * reach this window. A null engine dismisses without the exiting flag and shows the
     * create-failed toast.
     */
    public final void createCallEngine(CallParam callParam) {
        CallEngine createEngine = CallEngineManager.instance.getOrCreateEngine(getWindowData().getRemoteUid(), getWindowData().getRemoteImId(), getWindowData().getCallType(), callParam);
        if (createEngine == null) {
            dismiss(false);
            ToastUtils.showToastRes(R.string.create_call_failed_tips);
            return;
        }
        getInviteLayout().setAvatarUrl(callParam.callerTitle());
        createEngine.setListener(this.callListener);
        this.callEngine = createEngine;
        setCallParam(callParam);
        createEngine.startCall();
    }

    /**
     * Default-argument bridge. Bit 1 of mask forces stopSound to true, so destroy's call with mask
     * 1 stops the sound even though it passes false.
     */
    public static void destroyCallEngine$default(CreateIxlaRioWindow createIxlaRioWindow, boolean stopSound, int mask, Object unused) {
        if ((mask & 1) != 0) {
            stopSound = true;
        }
        createIxlaRioWindow.destroyCallEngine(stopSound);
    }

    /**
     * Clearing the field after onDestroy means a second call only clears the call account again;
     * it does not destroy the same engine twice.
     */
    public final void destroyCallEngine(boolean stopSound) {
        FMLog.INSTANCE.info("CreateIxlaRioWindow", "destroyCallEngine " + stopSound);
        if (stopSound) {
            CallSoundManager.stopPlaySound(false);
        }
        CallRuntime.INSTANCE.setCallAccount((String) null);
        CallEngine callEngine = this.callEngine;
        if (callEngine != null) {
            callEngine.onDestroy();
        }
        this.callEngine = null;
    }

    /**
     * Maps the room source to the source tag sent with call requests: 1 gives create_invite_call,
     * 5 gives fast_call_pair, 6 gives male_discount_call, and anything else gives UNKNOWN. For
     * example, room source 5 fails the first test and returns fast_call_pair from the second.
     */
    public final String getCreateCallSource() {
        int roomSource = getWindowData().getRoomSource();
        if (roomSource != 1) {
            if (roomSource != 5) {
                return roomSource != 6 ? "UNKNOWN" : "male_discount_call";
            }
            return "fast_call_pair";
        }
        return "create_invite_call";
    }

    /**
     * Removes the countdown before anything else, so it cannot run out while the invite is being
     * set up. It returns early while the receive-call page is showing.
     */
    public final void startInviting() {
        StatisticsUtil.instance.onEvent("PairCallWindowInviteClick");
        FMLog log = FMLog.INSTANCE;
        CallRuntime callRuntime = CallRuntime.INSTANCE;
        log.info("CreateIxlaRioWindow", "onBtnInviteClick " + callRuntime.isInReceiveCallPage());
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.countdownTask);
        if (callRuntime.isInReceiveCallPage()) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CallStatus(0));
        int roomSource = getWindowData().getRoomSource();
        // When the window data asks to enter full screen, the call is created through the call API
        // service on the top activity and this window only dismisses itself. With no top activity
        // the method returns here.
        if (getWindowData().startCallEnterFull()) {
            Activity topActivity = ActivityStackManager.instance.getTopActivity();
            if (topActivity == null) {
                return;
            }
            CreateOrAnswerCallParam createOrAnswerCallParam = new CreateOrAnswerCallParam(getCreateCallSource(), getWindowData().getRemoteUid(), getWindowData().getRemoteImId(), null, getWindowData().getCallType(), roomSource, 0, true, false, getWindowData().startCallEnterFull(), null, getWindowData().getPairId());
            ICallApiService iCallApiService = Axis.Companion.getService(ICallApiService.class);
            if (iCallApiService != null) {
                iCallApiService.createCall(topActivity, createOrAnswerCallParam);
            }
            dismiss(false);
            return;
        }
        // Otherwise the window moves into its inviting state. It sets inviting and the runtime
        // call account, re-shows the layout in style 3, and flags the runtime as creating call
        // params until destroy clears the flag.
        this.inviting = true;
        callRuntime.setCallAccount(getImId());
        setNeedsRecheck(true);
        CallSoundManager.INSTANCE.stopVibration();
        getInviteLayout().hide();
        setStyle(3);
        getInviteLayout().showData(getStyle(), getWindowData().getCallType(), getWindowData());
        callRuntime.setCreatingCallParam(true);
        // The request's result is handled in onError. A null param is treated as a failure, and a
        // non-null param goes on to createCallEngine. The recheck flag is cleared in both cases,
        // and nothing more runs if the window was destroyed while the request was pending.
        ResultCallback<CallParam> callback = new ResultCallback<CallParam>() {
            @Override
            public void onError(CallParam param, HttpErrorRsp rsp) {
                CreateIxlaRioWindow.this.setNeedsRecheck(false);
                if (CreateIxlaRioWindow.this.isDestroyed()) {
                    return;
                }
                if (param == null) {
                    CreateIxlaRioWindow.this.dismiss(false);
                    CallSoundManager.stopPlaySound(false);
                    // A 408 answer opens the recharge entry
                    if (rsp != null && rsp.code == 408) {
                        IPayApiService service = Axis.Companion.getService(IPayApiService.class);
                        if (service != null) {
                            IPayApiService.DefaultImpls.showDiamondPurchaseDialog$default(service, null, "create_invite_call", CreateIxlaRioWindow.this.getImId(), null, 9, (Object) null);
                        }
                    }
                    // The server's message is preferred; when it is missing, the generic
                    // load-failure string is used.
                    String message = rsp != null ? rsp.message : null;
                    if (message == null) {
                        message = ResourceUtils.getString(R.string.common_failed_to_load_data);
                    }
                    ToastUtils.showToast(message);
                    return;
                }
                access$createCallEngine(CreateIxlaRioWindow.this, param);
            }

            @Override
            public void onSuccess(CallParam param) {
                ResultCallback.DefaultImpls.onSuccess(this, param);
            }
        };
        getModel().requestCallParam(getWindowData().getCallType(), getUserId(), getImId(), roomSource, getCreateCallSource(), getWindowData().getPairId(), callback);
    }

    /**
     * Cancels the invite on the engine if one exists, records statistics, and dismisses with the
     * exiting flag. Each room source value that can't be read because no CallParam is stored is
     * sent as -1000. An already dismissed window returns at once, so repeated calls have no
     * effect.
     */
    @Override
    public void onCancel() {
        FMLog.INSTANCE.info("CreateIxlaRioWindow", "onBtnCancelClick dismiss=" + isDismissed());
        if (isDismissed()) {
            return;
        }
        CallRuntime.INSTANCE.setCallAccount((String) null);
        CallEngine callEngine = this.callEngine;
        if (callEngine != null) {
            callEngine.cancelInvite(getImId());
        }
        CallStatisticsManager instance = CallStatisticsManager.instance;
        int callType = getWindowData().getCallType();
        CallParam callParam = getCallParam();
        int originRoomSource = -1000;
        int roomSource = callParam != null ? callParam.getRoomSource() : -1000;
        CallParam callParam2 = getCallParam();
        if (callParam2 != null) {
            originRoomSource = callParam2.getOriginRoomSource();
        }
        instance.recordEventWithSource(10, callType, roomSource, originRoomSource, true);
        dismiss(true);
    }

    /**
     * Without call permissions it records the key event and shows the permission dialog with
     * request code 1009; the result comes back through onPermissionsGranted or
     * onPermissionsDenied. With permissions it starts inviting at once.
     */
    @Override
    public void onInvite() {
        FMLog log = FMLog.INSTANCE;
        log.info("CreateIxlaRioWindow", "onBtnInviteClick dismiss=" + isDismissed());
        if (isDismissed()) {
            return;
        }
        boolean hasCallPermissions = PermissionHelper.INSTANCE.hasCallPermissions(getWindowData().getCallType());
        log.info("CreateIxlaRioWindow", "onBtnInviteClick hasPermissions=" + hasCallPermissions);
        if (!hasCallPermissions) {
            CallStatisticsManager.instance.recordKeyEvent(2, false);
            Activity currentActivity = ActivityStackManager.instance.getCurrentActivity();
            if (currentActivity != null) {
                CallPermissionDialog.Companion.show(currentActivity, getWindowData().getCallType(), 1009, false, null);
                return;
            }
            return;
        }
        startInviting();
    }

    @Override
    public void onIgnore() {
        FMLog.INSTANCE.info("CreateIxlaRioWindow", "onBtnIgnoreClick dismiss=" + isDismissed());
        if (isDismissed()) {
            return;
        }
        StatisticsUtil.instance.onEvent("PairCallWindowIgnoreClick");
        CallSoundManager.stopPlaySound(false);
        reportIgnoreResult(0);
        dismiss(true);
    }

    /**
     * Turns the room source into the pairing kind passed to ignoreCallPairing: 1 sends 0, 5 sends
     * 1, 6 sends 2, and any other source sends nothing. For example, a countdown that runs out on
     * room source 6 calls ignoreCallPairing(2, 1).
     */
    public final void reportIgnoreResult(int reason) {
        int roomSource = getWindowData().getRoomSource();
        if (roomSource != 1) {
            if (roomSource != 5) {
                if (roomSource == 6) {
                    getModel().ignoreCallPairing(2, reason);
                    return;
                }
                return;
            }
            getModel().ignoreCallPairing(1, reason);
            return;
        }
        getModel().ignoreCallPairing(0, reason);
    }

    @Override
    public void markExiting() {
        super.markExiting();
        // A window that has started inviting exits through onCancel; otherwise it exits through the
        // ignore path in onIgnore.
        if (this.inviting) {
            onCancel();
        } else {
            onIgnore();
        }
    }

    /**
     * After super.destroy it clears the creating flag and removes the countdown so it cannot fire
     * on a destroyed window. It then tears the engine down, stopping the sound through the default
     * bridge, but only when the engine was not handed to CallingActivity.
     */
    @Override
    public void destroy() {
        super.destroy();
        CallRuntime.INSTANCE.setCreatingCallParam(false);
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.countdownTask);
        if (this.needDestroyEngine) {
            destroyCallEngine$default(this, false, 1, (Object) null);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        String str = "onPermissionsDenied " + requestCode;
        FMLog.INSTANCE.info("CreateIxlaRioWindow", str);
        super.onPermissionsDenied(requestCode, list);
        if (requestCode == 1009) {
            CallStatisticsManager.instance.recordKeyEvent(21, false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        String str;
        // Only the request code used by onInvite's dialog continues the invite. Permissions are
        // checked again against the call type before inviting.
        if (requestCode == 1009) {
            // A window destroyed while the dialog was open ignores the grant.
            if (!isDestroyed()) {
                boolean hasCallPermissions = PermissionHelper.INSTANCE.hasCallPermissions(getWindowData().getCallType());
                str = "onPermissionsGranted " + hasCallPermissions;
                FMLog.INSTANCE.info("CreateIxlaRioWindow", str);
                if (!hasCallPermissions) {
                    showPermissionMissTip();
                } else {
                    startInviting();
                }
            }
        }
    }

    /**
     * Sets needDestroyEngine back to true before exiting, so destroy tears the engine down even if
     * openCallingActivity had cleared the flag.
     */
    @Override
    public void exitWindow() {
        this.needDestroyEngine = true;
        super.exitWindow();
    }

    @Override
    public void onWindowDetached() {
    }

    /**
     * restoreCallState runs only after the base class has stored the parameters, because it reads
     * style, window data, user info and the CallParam.
     */
    @Override
    public void initParam(Context context, long userId, String imId, CallParam callParam, UserInfo userInfo) {
        super.initParam(context, userId, imId, callParam, userInfo);
        restoreCallState();
    }

    /**
     * Styles other than 1 and 3 leave inviting, the countdown and the engine untouched. In style 3
     * the call account comes from the stored user's IM account id, or null when there is no user
     * info, and no engine is created without a stored CallParam.
     */
    public final void restoreCallState() {
        if (getStyle() == 1) {
            this.inviting = false;
            this.countdown = getWindowData().getTimeLimit();
            updateButtonText(this.countdown);
            FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this.countdownTask, 1000L);
        } else if (getStyle() == 3) {
            this.inviting = true;
            UserInfo userInfo = getUserInfo();
            String str = null;
            if (userInfo != null) {
                str = userInfo.getImAccId();
            }
            CallRuntime.INSTANCE.setCallAccount(str);
            CallParam callParam = getCallParam();
            if (callParam != null) {
                createCallEngine(callParam);
            }
        }
    }

    /**
     * Launches CallingActivity with the stored CallParam and clears needDestroyEngine before
     * dismissing, so destroy leaves the running engine alone. With no top activity or no CallParam
     * it returns before either step.
     */
    public final void openCallingActivity() {
        Activity topActivity = ActivityStackManager.instance.getTopActivity();
        if (topActivity == null) {
            return;
        }
        CallParam logParam = getCallParam();
        FMLog.INSTANCE.info("CreateIxlaRioWindow", "destroyCallEngine " + (logParam != null ? logParam.getCName() : null));
        CallParam callParam = getCallParam();
        if (callParam == null) {
            return;
        }
        CallingActivity.launcher.show(topActivity, 0, callParam.getCallType(), getUserId(), getImId(), getUserInfo(), callParam.getRoomSource(), callParam, true, false, true);
        this.needDestroyEngine = false;
        dismiss(false);
    }

    /**
     * With a button message of Invite and a count of 3, the status reads Invite(3); a count of 0
     * or less shows the bare message.
     */
    public final void updateButtonText(int count) {
        String str;
        if (count <= 0) {
            str = getWindowData().getBtnMsg();
        } else {
            str = getWindowData().getBtnMsg() + "(" + count + ")";
        }
        getInviteLayout().setStatusText(str);
    }

    /**
     * Engine callbacks for the invite. onCallStart only stops the sound, a join by the invited
     * user opens the calling screen, and each remote-end or failure callback dismisses with the
     * exiting flag.
     */
    public final CallEngineListener callListener = new CallEngineListener() {
        @Override
        public void onCallStart() {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onCallStart");
            CallSoundManager.stopPlaySound(false);
        }

        @Override
        public void onRemoteLeave(long uid, int reason) {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onRemoteLeave " + uid);
            dismiss(true);
        }

        @Override
        public void onRemoteReject() {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onRemoteReject");
            dismiss(true);
        }

        @Override
        public void onRemoteBusy() {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onRemoteBusy");
            dismiss(true);
        }

        @Override
        public void onInviteTimeout() {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onInviteTimeout");
            dismiss(true);
        }

        @Override
        public void onWaitingForAnswerTimeout() {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onWaitingForAnswerTimeout");
            dismiss(true);
        }

        @Override
        public void onRemoteJoined(long uid) {
            FMLog.INSTANCE.info("CreateIxlaRioWindow",
                    "onRemoteJoined uid=" + uid + ", targetUid=" + CreateIxlaRioWindow.this.getUserId() + ", hadDestroy=" + CreateIxlaRioWindow.this.isDestroyed());
            // Only a join by the invited uid on a window that is still alive opens the calling
            // screen; joins by other uids are logged and otherwise ignored.
            if (uid == CreateIxlaRioWindow.this.getUserId() && !CreateIxlaRioWindow.this.isDestroyed()) {
                CallSoundManager.stopPlaySound(false);
                access$openCallingActivity(CreateIxlaRioWindow.this);
            }
        }

        @Override
        public void onInviteFailed(int code, String msg) {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onInviteFailed code=" + code + " msg=" + msg);
            dismiss(true);
        }

        @Override
        public void onCreateRoomFailed(int code, String msg) {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onCreateRoomFailed code=" + code + ", msg=" + msg);
            dismiss(true);
        }

        @Override
        public void onRtcDisconnect(int code) {
            FMLog.INSTANCE.info("CreateIxlaRioWindow", "onRtcDisconnect " + code);
            dismiss(true);
        }

        @Override
        public void onEngineReady() {
        }

        @Override
        public void onRemoteCancelInvite(long uid) {
        }

        @Override
        public void onFirstVideoDataReceived(long uid) {
        }
    };
}

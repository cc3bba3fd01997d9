/*
 * Receives signalling channel events from ImClient and decides what becomes of an incoming call
 * invite: drop it, reject it with a local call record and reports, cache it while the app is in
 * the background, or show a receive-call screen. register adds this singleton as an ImClient
 * status observer; unregister removes it and drops the cached invite. onChannelEvent sends online
 * invites straight to handleInvite. Offline invites go first through requestRoomInfo, whose
 * RoomInfoCallback calls handleInvite only when the room still has members. Two pieces of static
 * state are shared: requestIds, which gathers request ids for isRequestIdCached, and cachedInvite,
 * which onAppResume replays and checkClearEventCache clears when a matching cancel arrives.
 */
package call.event;

import android.app.Activity;

import cn.com.dranelix.network.HttpMaster;

import com.drarirel.veltania.appbase.applifecycle.ApplicationObserver;
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.call.calldialog.ReceiveCallActivity;
import com.drarirel.veltania.call.report.CallReportManager;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

import app.activity.ActivityStackManager;
import org.greenrobot.eventbus.EventBus;
import app.call3.CallRuntime;
import app.callapi.VideoRoomInfoRequest;
import app.callstats.CallStatisticsManager;
import app.call.invite.IxlaRioManager;
import app.event.CallHideEvent;
import app.im.ChannelEventObserver;
import app.im.ImClient;
import app.im.ImService;
import app.im.MessageFactory;
import app.im.ext.CallMessage;
import callcontrol.CallControlMessage;
import app.keyboard.JsonConverter;
import app.keyboard.ResourceUtils;
import app.teenmode.TeenModeManager;
import user.UserManager;
import app.userconfig.UserConfigModel;
import app.util.ServerClock;

import call.CallNoDisturbHelper;
import call.CallSoundManager;
import call.session.CallStatus;
import call.session.FastCallPairingEvent;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CallEventManager implements ChannelEventObserver {

    public static final CallEventManager instance = new CallEventManager();

    /**
     * Holds request ids from both cancel paths and from addRequestId, searched by
     * isRequestIdCached. Because it is a plain list, duplicates are kept and lookups scan every
     * entry.
     */
    public static final List<String> requestIds = new ArrayList();

    /**
     * The invite kept while the app was in the background, replayed by onAppResume. It is cleared
     * by clearInviteEventCache, by checkClearEventCache on a matching cancel, and by
     * handleInvite's reject paths.
     */
    public static InvitedEvent cachedInvite;

    private CallEventManager() {
    }

    /**
     * Mask bits pick defaults before reportCallStatus is called: bit 2 forces result 1, bit 8
     * forces errorCode 10000 and bit 16 forces a null errorMsg; reason always passes through. For
     * example, mask 26 (2+8+16) turns the arguments 0, 0, null into result 1, errorCode 10000 and
     * errorMsg null.
     */
    public static void reportCallStatusDefault(CallEventManager callEventManager, CallParam callParam, int result, String reason, int errorCode, String errorMsg, int mask, Object unused) {
        if ((mask & 2) != 0) {
            result = 1;
        }
        if ((mask & 8) != 0) {
            errorCode = 10000;
        }
        if ((mask & 16) != 0) {
            errorMsg = null;
        }
        callEventManager.reportCallStatus(callParam, result, reason, errorCode, errorMsg);
    }

    /**
     * Mask bit 4 replaces success with true, so the callers here that pass false with mask 4
     * record success as true.
     */
    public static void reportCallEventDefault(CallEventManager callEventManager, CallParam callParam, int code, boolean success, int mask, Object unused) {
        if ((mask & 4) != 0) {
            success = true;
        }
        callEventManager.reportCallEvent(callParam, code, success);
    }

    /**
     * Mask bits pick defaults: 4 sets notify true, 8 sets isRead false, 16 uses the current
     * wall-clock time and 32 turns checkIfCanInsertCallRecord off. For example, rejectInvite's
     * mask 28 (4+8+16) sends notify true, isRead false and the current time, and keeps the record
     * check on.
     */
    public static void sendCallMessageDefault(CallEventManager callEventManager, CallParam callParam, int status, boolean notify, boolean isRead, long time, boolean checkIfCanInsertCallRecord, int mask, Object unused) {
        boolean notifyValue;
        boolean isReadValue;
        long timeValue;
        if ((mask & 4) != 0) {
            notifyValue = true;
        } else {
            notifyValue = notify;
        }
        if ((mask & 8) != 0) {
            isReadValue = false;
        } else {
            isReadValue = isRead;
        }
        if ((mask & 16) != 0) {
            timeValue = System.currentTimeMillis();
        } else {
            timeValue = time;
        }
        callEventManager.sendCallMessage(callParam, status, notifyValue, isReadValue, timeValue, (mask & 32) != 0 ? false : checkIfCanInsertCallRecord);
    }

    /**
     * Builds a call message addressed to the remote user's IM account. It carries the remote uid
     * and account from callParam, the login user's uid and account, and the status, and goes to
     * ImClient with the caller's notify, isRead and time values. sendCallMessage calls it only
     * with a non-null login user.
     */
    public static final void sendCallRecord(CallParam callParam, UserInfo loginUser, int status, boolean notify, boolean isRead, long time) {
        long uid = callParam.getUserInfo().getUid();
        String imAccId = callParam.getUserInfo().getImAccId();
        FLIMMessage callMessage = MessageFactory.instance.buildCallMessage(imAccId, new CallMessage(callParam.getCallType(), 1, uid, imAccId, loginUser.getUid(), loginUser.getImAccId(), status, 0L, callParam.getCName()));
        ImClient imClient = ImClient.instance;
        ImService.DefaultImpls.sendLocalMessageDefault(imClient, callMessage, notify, isRead, time, null, 16, null);
    }

    public final void addRequestId(String requestId) {
        requestIds.add(requestId);
    }

    public final void clearInviteEventCache() {
        FMLog.INSTANCE.info("CallEventManager", "clearInviteEventCache");
        cachedInvite = null;
    }

    /**
     * Replays the cached invite through the full handleInvite checks, so an invite that expired or
     * became blocked in the background is rejected at this point. handleInvite clears the cache on
     * its reject paths and for window styles 2 and 3, but leaves it set on its other paths.
     */
    public final void onAppResume() {
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("appResume cacheEvent=");
        ChannelCommonEvent cachedEvent = cachedInvite;
        sb.append(cachedEvent != null ? cachedEvent.getCustomInfo() : null);
        log.info("CallEventManager", sb.toString());
        InvitedEvent invitedEvent = cachedInvite;
        if (invitedEvent != null) {
            handleInvite(invitedEvent);
        }
    }

    public final void reportCallStatus(CallParam callParam, int result, String reason, int errorCode, String errorMsg) {
        CallReportManager callReportManager = CallReportManager.instance;
        callReportManager.reportCall(callParam, callParam.getRoomSource(), result, reason, errorCode, errorMsg, 0);
    }

    /**
     * The cached invite is dropped before detaching from ImClient, so a later onAppResume has
     * nothing to replay.
     */
    public final void unregister() {
        clearInviteEventCache();
        ImClient.instance.removeStatusObserver(this);
    }

    /**
     * Steps run in order. First a local call record with the given status (mask 28: notify on,
     * unread, current time, record check on). Then a status report with result 1 and errorCode
     * 10000 from mask 26. Last, the busy control signal, sent only when replyBusy is set and the
     * user config does not hide busy calls.
     */
    public final void rejectInvite(CallParam callParam, InvitedEvent invitedEvent, int status, String reason, boolean replyBusy) {
        sendCallMessageDefault(this, callParam, status, false, false, 0L, true, 28, null);
        reportCallStatusDefault(this, callParam, 0, reason, 0, null, 26, null);
        if (replyBusy) {
            UserConfigModel userConfigModel = UserConfigModel.instance;
            if (!userConfigModel.isHideBusyCall()) {
                sendBusyReply(invitedEvent, callParam);
            }
        }
    }

    /**
     * A null cid never clears anything. Otherwise the cache is cleared and the sound stopped only
     * when cid equals the cached invite's channel id, so a cancel for another channel leaves the
     * current invite alone. With no cached invite, the comparison is against null and fails for
     * any non-null cid.
     */
    public final void checkClearEventCache(String cid) {
        String cachedCid;
        String channelId;
        ChannelBaseInfo channelBaseInfo;
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("checkClearEventCache cid=");
        sb.append(cid);
        sb.append(", cache cid=");
        InvitedEvent invitedEvent = cachedInvite;
        if (invitedEvent != null && (channelBaseInfo = invitedEvent.getChannelBaseInfo()) != null) {
            cachedCid = channelBaseInfo.getChannelId();
        } else {
            cachedCid = null;
        }
        sb.append(cachedCid);
        log.info("CallEventManager", sb.toString());
        if (cid != null) {
            InvitedEvent cachedEvent = cachedInvite;
            if (cachedEvent != null && (channelBaseInfo = cachedEvent.getChannelBaseInfo()) != null) {
                channelId = channelBaseInfo.getChannelId();
            } else {
                channelId = null;
            }
            if (Objects.equals(cid, channelId)) {
                cachedInvite = null;
                CallSoundManager.stopPlaySound(false);
            }
        }
    }

    /**
     * Room sources 1 and 5 get the match busy text and all others the plain busy text. The text is
     * wrapped in a CallControlMessage, serialized and sent as a signalling control message on the
     * invite's channel to the inviting account. If serialization yields null, nothing is sent.
     */
    public final void sendBusyReply(InvitedEvent invitedEvent, CallParam callParam) {
        String content;
        int roomSource = callParam.getRoomSource();
        if (roomSource != 1 && roomSource != 5) {
            content = ResourceUtils.getString(R.string.call_remote_busy_toast);
        } else {
            content = ResourceUtils.getString(R.string.call_match_remote_busy_toast);
        }
        JsonConverter jsonConverter = JsonConverter.INSTANCE;
        String json = jsonConverter.toJson(new CallControlMessage(1, false, content));
        if (json == null) {
            return;
        }
        NIMClient.getService(SignallingService.class).sendControl(invitedEvent.getChannelBaseInfo().getChannelId(), invitedEvent.getFromAccountId(), json);
    }

    /**
     * Offline invites are not shown directly. They first go through requestRoomInfo, so a room
     * that is already empty ends as a call record instead. Event types other than invite and
     * cancel are ignored.
     */
    public final void handleOfflineEvent(ChannelCommonEvent channelCommonEvent) {
        if (channelCommonEvent instanceof InvitedEvent) {
            CallStatisticsManager.instance.recordKeyValueEvent(12, 2, false);
            requestRoomInfo((InvitedEvent) channelCommonEvent);
        } else {
            if (channelCommonEvent instanceof CanceledInviteEvent) {
                List<String> list = requestIds;
                CanceledInviteEvent canceledInviteEvent = (CanceledInviteEvent) channelCommonEvent;
                String requestId = canceledInviteEvent.getRequestId();
                String channelId = null;
                // The request id is stored before the cache check here and after it in
                // handleOnlineEvent; both orders leave the same state.
                list.add(requestId);
                ChannelBaseInfo channelBaseInfo = canceledInviteEvent.getChannelBaseInfo();

                if (channelBaseInfo != null) {
                    channelId = channelBaseInfo.getChannelId();
                }
                checkClearEventCache(channelId);
            }
        }
    }

    public final void handleOnlineEvent(ChannelCommonEvent channelCommonEvent) {
        if (channelCommonEvent instanceof InvitedEvent) {
            CallStatisticsManager.instance.recordKeyValueEvent(12, 1, false);
            handleInvite((InvitedEvent) channelCommonEvent);
        } else if (channelCommonEvent instanceof CanceledInviteEvent) {
            FMLog log = FMLog.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append("dealOnlineEvent requestId=");
            CanceledInviteEvent canceledInviteEvent = (CanceledInviteEvent) channelCommonEvent;
            sb.append(canceledInviteEvent.getRequestId());
            log.info("CallEventManager", sb.toString());
            ChannelBaseInfo channelBaseInfo = canceledInviteEvent.getChannelBaseInfo();
            checkClearEventCache(channelBaseInfo != null ? channelBaseInfo.getChannelId() : null);
            List<String> list = requestIds;
            String requestId = canceledInviteEvent.getRequestId();
            list.add(requestId);
        }
    }

    /**
     * Logs first, then the online flag alone decides the path. channelCommonEvent must be
     * non-null, since its event type is read without a check.
     */
    @Override
    public void onChannelEvent(boolean online, ChannelCommonEvent channelCommonEvent) {
        String channelId;
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("onChannelNotification online=");
        sb.append(online);
        sb.append(", eventType=");
        sb.append(channelCommonEvent.getEventType());
        sb.append(", cid=");
        ChannelBaseInfo channelBaseInfo = channelCommonEvent.getChannelBaseInfo();
        if (channelBaseInfo != null) {
            channelId = channelBaseInfo.getChannelId();
        } else {
            channelId = null;
        }
        sb.append(channelId);
        log.info("CallEventManager", sb.toString());
        if (online) {
            handleOnlineEvent(channelCommonEvent);
        } else {
            handleOfflineEvent(channelCommonEvent);
        }
    }

    /**
     * Custom info that does not parse drops the invite with no report. The room is looked up by
     * the call's channel name, and RoomInfoCallback decides the rest.
     */
    public final void requestRoomInfo(InvitedEvent invitedEvent) {
        CallParam callParam = JsonConverter.INSTANCE.fromJson(invitedEvent.getCustomInfo(), CallParam.class);
        if (callParam == null) {
            return;
        }
        VideoRoomInfoRequest videoRoomInfoRequest = new VideoRoomInfoRequest(callParam.getCName());
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        httpMaster.request(videoRoomInfoRequest, new RoomInfoCallback(callParam, invitedEvent));
    }

    /**
     * Scans linearly with Objects.equals, then tests the matched element for non-null. A null
     * signalId therefore returns false even when the list holds a null.
     */
    public final boolean isRequestIdCached(String signalId) {
        String found;
        Iterator<String> iterator = requestIds.iterator();
        while (true) {
            if (iterator.hasNext()) {
                String next = iterator.next();
                if (Objects.equals(next, signalId)) {
                    found = next;
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        if (found != null) {
            return true;
        }
        return false;
    }

    /**
     * Starts delivery of channel events to onChannelEvent. unregister undoes this and also clears
     * the cached invite.
     */
    public final void register() {
        ImClient.instance.addStatusObserver(this);
    }

    public final void handleInvite(final InvitedEvent invitedEvent) {
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("receiveCallInvite custom=");

        sb.append(invitedEvent != null ? invitedEvent.getCustomInfo() : null);
        log.info("CallEventManager", sb.toString());
        if (invitedEvent == null) {
            return;
        }
        JsonConverter jsonConverter = JsonConverter.INSTANCE;
        final CallParam callParam = jsonConverter.fromJson(invitedEvent.getCustomInfo(), CallParam.class);
        // Custom info that does not parse as CallParam is dropped with no report or record.
        if (callParam == null) {
            return;
        }
        // The checks run in a fixed order and the first failure wins: invalid param (event 3),
        // blank channel id (no report), no-disturb sender (4), expiry (5), busy in another call
        // (6), teen mode (7). Each failure also clears cachedInvite, so onAppResume will not
        // replay it.
        if (!callParam.isValid()) {
            // Mask 4 makes success true despite the false argument.
            reportCallEventDefault(this, callParam, 3, false, 4, null);
            log.info("CallEventManager", "receiveCallInvite callParam invalid");
            cachedInvite = null;
        } else {
            ChannelBaseInfo channelBaseInfo = invitedEvent.getChannelBaseInfo();
            String channelId;
            if (channelBaseInfo != null) {
                channelId = channelBaseInfo.getChannelId();
            } else {
                channelId = null;
            }
            if (channelId == null || StringsKt.isBlank(channelId)) {
                log.info("CallEventManager", "receiveCallInvite cid is null or empty");
                cachedInvite = null;
            } else {
                // A sender on the no-disturb list gets no signalling reply. There is only event 4
                // and a local record with status 13, marked read and timed now through mask 16.
                if (CallNoDisturbHelper.INSTANCE.isNoDisturb(callParam.getUserInfo().getImAccId())) {
                    StringBuilder disturbLog = new StringBuilder();
                    disturbLog.append("receiveCallInvite but isInDisturbList ");
                    disturbLog.append(callParam.getUserInfo().getImAccId());
                    log.info("CallEventManager", disturbLog.toString());
                    reportCallEventDefault(this, callParam, 4, false, 4, null);
                    sendCallMessageDefault(this, callParam, 13, false, true, 0L, true, 16, null);
                    cachedInvite = null;
                } else {
                    long timeout = callParam.getTimeout();
                    // The invite has expired when the server time is more than timeout past the
                    // invite's time. With time 1000 and timeout 30000, a server time of 31001
                    // expires it and 31000 does not.
                    if (ServerClock.INSTANCE.getServerTime() - callParam.getTime() > timeout) {
                        log.info("CallEventManager", "时间过了有效期: " + timeout);
                        reportCallEventDefault(this, callParam, 5, false, 4, null);
                        rejectInvite(callParam, invitedEvent, 8, "invite_expired", false);
                        cachedInvite = null;
                    } else {
                        CallRuntime callRuntime = CallRuntime.INSTANCE;
                        if (!callRuntime.canReceiveNewCall()) {
                            log.info("CallEventManager", "receiveCallInvite but can not receive new call");
                            reportCallEventDefault(this, callParam, 6, false, 4, null);
                            // Only this rejection sends a busy reply to the inviter.
                            rejectInvite(callParam, invitedEvent, 12, "in_call", true);
                            cachedInvite = null;
                        } else if (TeenModeManager.INSTANCE.isTeenMode()) {
                            log.info("CallEventManager", "receiveCallInvite but in teen mode");
                            reportCallEventDefault(this, callParam, 7, false, 4, null);
                            rejectInvite(callParam, invitedEvent, 8, "teen_mode", false);
                            cachedInvite = null;
                        } else {
                            final Activity topActivity = ActivityStackManager.instance.getTopActivity();
                            // With no activity to show UI on, the invite is dropped without
                            // touching cachedInvite, so an earlier cached invite stays for
                            // onAppResume.
                            if (topActivity == null) {
                                return;
                            }
                            // Any other call window is hidden before the new incoming-call UI
                            // appears.
                            EventBus.getDefault().post(new CallHideEvent());
                            final IxlaRioManager ixlaRioManager = IxlaRioManager.INSTANCE;
                            ixlaRioManager.hideWindow();
                            // In the background the invite is cached, and the code still goes on
                            // to show the incoming-call UI below.
                            if (!ApplicationObserver.Companion.isForeground()) {
                                log.info("CallEventManager", "receiveCallInvite app in background");
                                cachedInvite = invitedEvent;
                            }
                            // Room source 5 is the fast-pairing path at the bottom. All other
                            // sources post CallStatus(1) and pick a screen by window style.
                            if (callParam.getRoomSource() != 5) {
                                log.info("CallEventManager", "receiveCallInvite windowStyle=" + callParam.getReceiverWindowStyle());
                                EventBus.getDefault().post(new CallStatus(1));
                                final int receiverWindowStyle = callParam.getReceiverWindowStyle();
                                // Styles 0 and 1 open ReceiveCallActivity, 2 and 3 use
                                // receiveIxlaRio and clear the cache, and 4 or any other value
                                // goes to ICallApiService.receiveCallWaitingForAnswer, which is
                                // skipped if Axis has no such service.
                                if (receiverWindowStyle != 0 && receiverWindowStyle != 1) {
                                    if (receiverWindowStyle == 2 || receiverWindowStyle == 3) {
                                        ixlaRioManager.receiveIxlaRio(topActivity, callParam);
                                        cachedInvite = null;
                                    } else if (receiverWindowStyle != 4) {
                                        ICallApiService service = Axis.Companion.getService(ICallApiService.class);
                                        if (service != null) {
                                            service.receiveCallWaitingForAnswer(topActivity, callParam);
                                        }
                                    } else {
                                        ICallApiService service = Axis.Companion.getService(ICallApiService.class);
                                        if (service != null) {
                                            service.receiveCallWaitingForAnswer(topActivity, callParam);
                                        }
                                    }
                                } else {
                                    ReceiveCallActivity.companion.show(topActivity, invitedEvent, callParam);
                                }
                            } else if (!callRuntime.isFastCallPairing()) {
                                log.info("CallEventManager", "receive fast call pair but curr is not fast call pairing");
                            } else {
                                log.info("CallEventManager", "post fast call pairing event");
                                EventBus.getDefault().post(new FastCallPairingEvent(callParam));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records statistics event 13 with the call's type, room source and original room source, plus
     * the caller's code and success flag.
     */
    public final void reportCallEvent(CallParam callParam, int code, boolean success) {
        CallStatisticsManager.instance.recordEvent(13, callParam.getCallType(), callParam.getRoomSource(), callParam.getOriginRoomSource(), code, success);
    }

    /**
     * With no login user, nothing is recorded at all. When checkIfCanInsertCallRecord is set and
     * the login user isMale, the record waits for the server check and runs only if
     * RunnableCallback receives a result of 1. It never runs if ICallApiService is unavailable.
     * Otherwise it runs at once on the calling thread.
     */
    public final void sendCallMessage(final CallParam callParam, final int status, final boolean notify, final boolean isRead, final long time, final boolean checkIfCanInsertCallRecord) {
        FMLog.INSTANCE.info("CallEventManager", "sendCallMessage callParam=" + callParam.getCName() + ", status=" + status + ", checkIfCanInsertCallRecord=" + checkIfCanInsertCallRecord);
        final UserInfo loginUser = UserManager.instance.getLoginUser();
        if (loginUser == null) {
            return;
        }

        Runnable callback = new Runnable() {
            public void run() {
                CallEventManager.sendCallRecord(callParam, loginUser, status, notify, isRead, time);
            }
        };

        if (checkIfCanInsertCallRecord && loginUser.isMale()) {
            RunnableCallback resultCallback = new RunnableCallback(callback);
            ICallApiService service = Axis.Companion.getService(ICallApiService.class);
            if (service != null) {
                service.checkIfCanInsertCallRecord(callParam.getCName(), callParam.getUserInfo().getUid(), resultCallback);
            }
        } else {
            callback.run();
        }
    }
}

/*
 * Runs one call with a single remote user by pairing a signalling channel, used for create, join,
 * invite, cancel, reject and close, with an RTC media channel. startCallSession must run first: it
 * initialises the RTC engine and registers the signalling and notification observers. The caller
 * then goes through startCall, room creation, signalling join, token fetch, RTC join and the
 * invite. The callee goes through joinChannel to the same signalling join and RTC join.
 * onCallStart begins the timer, heartbeat and network monitoring. Every ending path converges on
 * the one-shot endCall, and the exited and cancelled flags behind isValid make all later callbacks
 * no-ops until onDestroy releases everything.
 */
package com.drarirel.veltania.call.engine

import android.os.Build
import app.account.AccountManager
import appcontext.AppContextHolder
import app.storage.CacheTypes
import app.call.CallEngine
import app.call.CallEngineListener
import app.call.CallEngineManager
import app.call.CallTimerListener
import app.call.CallTimerManager
import app.call.RtcTokenModel
import callcontrol.CallControlMessage
import call.event.CallButtonTracker
import call.event.CallEventManager
import app.callstats.CallStatisticsManager
import app.util.ServerClock
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfCallPayTypeChange
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.report.CallReportManager
import com.drarirel.veltania.call.service.CallEventModel
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo
import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo
import com.netease.lava.nertc.sdk.stats.NERtcStats
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver
import com.netease.lava.nertc.sdk.stats.NERtcVideoRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcVideoSendStats
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avsignalling.SignallingService
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo
import config.AppConfig
import org.greenrobot.eventbus.EventBus
import event.CallFinishEvent
import app.call2.CallHeartBeatManager
import app.im.ChannelEventObserver
import app.im.ImClient
import app.im.ImNotificationListener
import app.keyboard.JsonConverter
import app.media.MediaPlayerHelper
import app.system.PermissionUtil
import app.call3.NERtcCallbackAdapter
import statistics.StatisticsUtil
import storage.StorageDirs
import toast.ToastUtils
import chat2.ChatModeConfig

/**
 * remoteUid is matched against RTC user ids and mTargetImId against signalling and notification
 * senders. callType 0 selects video for the channel type and the local preview. The instance is
 * single-use: once endCall or onDestroy has run, its flags are never reset.
 */
class NeteaseCallEngine(
    private val remoteUid: Long,
    private val mTargetImId: String,
    private var callType: Int,
    val mCallParam: CallParam
) : CallEngine {
    companion object {
        private const val TAG = "NeteaseCallEngine"
    }

    /**
     * Observable call state returned by getCallData; written by timer ticks, control messages and
     * remote audio and video callbacks.
     */
    private val callEngineData = CallEngineData()
    /**
     * setListener only appends, so the same listener added twice gets every callback twice. Every
     * dispatch loop iterates a toList() copy, so clearing this list in onDestroy during a dispatch
     * does not break the loop.
     */
    private val listeners = mutableListOf<CallEngineListener>()
    /**
     * Only ever 1 or 0; switchCamera flips it, and startCallSession applies the current value when
     * the session opens.
     */
    private var cameraPosition: Int = 1
    // 26: custom notification carrying a call pay type change
    private val ntfTypes = intArrayOf(26)
    /**
     * Chooses which branch onInviteTimeout takes. waitForAnswer sets it true and startCall sets it
     * false.
     */
    private var waitingForAnswer = false
    /**
     * Written only in endCall; once true, endCall returns at once and isValid turns false, so
     * every pending signalling, token and RTC callback is dropped.
     */
    private var exited = false //自己是否已退出
    /**
     * Decides whether onJoinChannel invites the remote user or starts the call, and whether
     * endCall closes the signalling room. startCallSession reports whatever value is set at that
     * moment.
     */
    private var callRole = 0 // 0标识呼叫state， 1标识为被叫
    /**
     * Server-clock time of call start, 0 until onCallStart sets it; getCallDuration treats 0 as
     * not started.
     */
    private var callStartTime = 0L
    /**
     * Local wall-clock time taken in startCallSession, used to measure the join and invite
     * durations recorded as statistics.
     */
    private var startTimeMillis = 0L //呼叫开始的时间戳
    /**
     * Caps the RTC join retry after result 408 at one attempt per engine.
     */
    private var joinRetryCount = 0
    /**
     * Set by doCancelInvite; like exited, it makes isValid false for the rest of the call.
     */
    private var cancelled = false
    /**
     * Makes onDestroy idempotent and makes the IM notification listener ignore anything arriving
     * afterwards.
     */
    private var hadDestroy = false
    /**
     * Makes onCallStart one-shot, because both the own RTC join on the callee side and the remote
     * user joining can trigger it.
     */
    private var callStarted = false

    /**
     * Built on first use. Each tick is posted to FMTaskExecutor before callEngineData is updated.
     * If the call never started, the stopTimer call in onDestroy is what instantiates it.
     */
    private val mCallTimerManager by lazy {
        CallTimerManager(this, object : CallTimerListener {
            override fun onTimeChanged(timeFormat: String) {
                FMTaskExecutor.getInstanceLazy().post {
                    callEngineData.updateCallDuration(timeFormat)
                }
            }
        })
    }

    /**
     * Lazily created; it is told when this user enters the RTC room and is destroyed in onDestroy.
     */
    private val mCallEventModel by lazy {
        CallEventModel()
    }

    /**
     * Started in onCallStart. A heartbeat rejection ends the call as an RTC disconnect only after
     * more than 120000 ms of call time: a rejection at 90 s is logged and ignored, while one at
     * 130 s ends the call.
     */
    private val heartbeatMonitor = CallHeartBeatManager().apply {
        setListener(object : CallHeartBeatManager.TimeoutListener {
            override fun onHeartbeatRejected() {
                val timeValid = (getCallDuration() > 120 * 1000)
                FMLog.info(TAG, "timeValid=$timeValid")
                if (timeValid) {
                    onRtcDisconnect("call_heartbeat_error", 0)
                }
            }
        })
    }

    /**
     * Registered in startCallSession and removed in onDestroy. Events from any account other than
     * mTargetImId are dropped before dispatch.
     */
    private val signallingListener = object : ChannelEventObserver {
        override fun onChannelEvent(online: Boolean, event: ChannelCommonEvent) {
            FMLog.debug(
                TAG,
                "onNotification online=$online, event=${event.eventType}, custom=${event.customInfo}"
            )
            if (event.fromAccountId != mTargetImId) {
                return
            }
            // The first matching branch wins, so a channel close is handled together with a user
            // leave as a remote leave with reason 0.
            when (event) {
                is InviteAckEvent -> {
                    // Only a reject ack ends the call here; an accepted invite is noticed later
                    // through the RTC onUserJoined callback.
                    if (event.ackStatus == InviteAckStatus.REJECT) {
                        onInviteRejected()
                    }
                }

                is UserJoinEvent -> {
                    FMLog.info(TAG, "UserJoinEvent")
                }

                is UserLeaveEvent, is ChannelCloseEvent -> {
                    onRemoteLeave(0)
                }

                is CanceledInviteEvent -> {
                    onRemoteCancelInvite()
                }

                is ChannelCloseEvent -> {
                    if (event.channelBaseInfo.channelId == mCallParam.signalCid) {
                    }
                }

                else -> {
                    // All other event types fall through to handleControlEvent, which acts only on
                    // CONTROL events.
                    handleControlEvent(event)
                }
            }
        }
    }

    /**
     * Parses the event's customInfo JSON as a CallControlMessage and returns silently if parsing
     * yields null. Any non-empty toast text is shown whatever the type. Type 1 routes to
     * onRemoteBusy, type 3 copies videoStatus into callEngineData, and every other type is
     * ignored.
     */
    private fun handleControlEvent(event: ChannelCommonEvent) {
        when (event.eventType) {
            SignallingEventType.CONTROL -> {
                val controlMessage = JsonConverter.fromJson(
                    event.customInfo,
                    CallControlMessage::class.java
                ) ?: return
                if (controlMessage.toastText.isNotEmpty()) {
                    ToastUtils.showToast(controlMessage.toastText)
                }
                when (controlMessage.type) {
                    1 -> onRemoteBusy()

                    3 -> {
                        callEngineData.setRemoteVideoStatus(controlMessage.videoStatus)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Registered for the types in ntfTypes. Notifications from another session, or arriving after
     * onDestroy, are ignored, and so is one with null content.
     */
    private val imNotificationListener = object : ImNotificationListener {
        override fun onNotification(ntf: ImCustomNotification) {
            FMLog.debug(TAG, "onImNotificationReceive ntf=$ntf")
            if (ntf.sessionId != mTargetImId || hadDestroy) {
                return
            }
            val ntfContent: ImCustomNtfContent = ntf.content ?: return
            val type = ntfContent.type
            when (type) {
                // Acts only when the parsed change has payType 3 and its cname equals this call's
                // name; then the timer's countdown is marked done. A null JSON or a failed parse
                // does nothing.
                26 -> {
                    val ntfJson = ntfContent.ntfJson
                    if (ntfJson != null) {
                        val changedType = IMNtfCallPayTypeChange.fromJson(ntfJson)
                        if (changedType != null) {
                            if (changedType.payType == 3 && changedType.cname == mCallParam.getCName()) {
                                mCallTimerManager.markCountdownDone()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null listener is ignored; there is no way to remove a single listener, and onDestroy
     * clears them all.
     */
    override fun setListener(listener: CallEngineListener?) {
        listener?.let { listeners.add(it) }
    }

    /**
     * hadDestroy is checked and set first, so a second call only logs. Listeners are cleared
     * before the RTC engine is released, so nothing hears callbacks produced by the teardown.
     * Observer removal is posted to FMTaskExecutor rather than run inline, and CallFinishEvent is
     * posted last on the default EventBus.
     */
    override fun onDestroy() {
        FMLog.info(TAG, "onDestroy mHadDestroy=$hadDestroy")
        if (hadDestroy) {
            return
        }
        CallEventManager.instance.addRequestId(mCallParam.requestId)
        hadDestroy = true
        listeners.clear()
        cancelTimeoutTask()
        mCallTimerManager.stopTimer()

        heartbeatMonitor.stop()
        FMTaskExecutor.getInstanceLazy().post {
            ImClient.INSTANCE.removeStatusObserver(signallingListener)
            ImClient.INSTANCE.removeTypeObserver(ntfTypes, imNotificationListener)
        }
        subscribeRemoteVideoStream(remoteUid, false)
        releaseNertc()
        mCallEventModel.onDestroy()
        EventBus.getDefault().post(CallFinishEvent())
    }

    /**
     * Sends the reject over signalling with the channel, target account and request id from
     * mCallParam, then ends the call with status 3 at once, without waiting for the reject result.
     */
    override fun rejectCall() {
        FMLog.info(TAG, "selfReject")
        val paramBuilder =
            InviteParamBuilder(mCallParam.signalCid, mTargetImId, mCallParam.requestId)
        NIMClient.getService(SignallingService::class.java).rejectInvite(paramBuilder)
        endCall(3)
    }

    /**
     * Only stops and restarts the local video preview; the RTC channel itself is left in hangUp.
     */
    override fun leaveChannel() {
        NERtcEx.getInstance().stopVideoPreview()
        NERtcEx.getInstance().startVideoPreview()
    }

    /**
     * Restarts the preview, subscribes again to the remote high stream, and turns local video off
     * and back on so the local stream is enabled again.
     */
    override fun resumeCall() {
        NERtcEx.getInstance().stopVideoPreview()
        NERtcEx.getInstance().startVideoPreview()
        // 重新设置订阅状态
        subscribeRemoteVideoStream(remoteUid, true)
        setVideoEnabled(false)
        setVideoEnabled(true)
    }

    /**
     * Does nothing once the call is invalid. Otherwise it reports and cancels the invite;
     * doCancelInvite sets cancelled, and endCall still runs afterwards because endCall checks only
     * exited.
     */
    override fun cancelInvite(remoteImId: String) {
        FMLog.info(TAG, "cancelInvite remoteImId=$remoteImId")
        if (!isValid()) {
            return
        }
        CallReportManager.reportConnected()
        CallReportManager.finishReport("self_cancel_invite")
        doCancelInvite(remoteImId)
        endCall(7)
    }

    override fun setVideoEnabled(enable: Boolean) {
        FMLog.info(TAG, "enableVideo enable=$enable")
        NERtcEx.getInstance().enableLocalVideo(enable)
    }

    override fun setAudioEnabled(enable: Boolean) {
        FMLog.info(TAG, "enableAudio enable=$enable")
        NERtcEx.getInstance().enableLocalAudio(enable)
    }

    override fun setSpeakerOn(enable: Boolean) {
        FMLog.info(TAG, "setSpeakerEnable enable=$enable")
        NERtcEx.getInstance().setSpeakerphoneOn(enable)
    }

    /**
     * Flips between the two positions: starting at 1, the first press selects 0 and the next
     * selects 1 again. The new value is passed to both the SDK and the click tracker.
     */
    override fun switchCamera() {
        cameraPosition = if (cameraPosition == 1) {
            0
        } else {
            1
        }
        NERtcEx.getInstance().switchCameraWithPosition(cameraPosition)
        CallButtonTracker.trackCameraSwitchClick(
            callRole,
            cameraPosition
        )
    }

    override fun isReleased(): Boolean = hadDestroy

    /**
     * Callee entry: no room is created, so mCallParam must already carry the signalling channel id
     * that joinSignallingRoom reads.
     */
    override fun joinChannel() {
        FMLog.info(TAG, "joinRoom param=${mCallParam.getCName()}")
        // 1: callee
        callRole = 1
        joinSignallingRoom()
    }

    /**
     * Caller entry. The timeout is armed before the room is created, so it runs even when
     * isCheck() is true and no room is created at all.
     */
    override fun startCall() {
        waitingForAnswer = false
        callRole = 0
        FMLog.info(
            TAG,
            "createRoom target=$remoteUid, callType=$callType, param=${mCallParam.getCName()}"
        )
        startTimeoutTask(mCallParam.timeout)
        if (!mCallParam.isCheck()) {
            createSignallingRoom(callType)
        }
    }

    /**
     * Callee-side wait: it sends nothing and only arms the timeout, which later takes the
     * waitingForAnswer branch of onInviteTimeout.
     */
    override fun waitForAnswer() {
        FMLog.info(TAG, "waitingForAnswer")
        waitingForAnswer = true
        callRole = 1
        startTimeoutTask(mCallParam.timeout)
    }

    override fun getCallData(): CallEngineData = callEngineData

    /**
     * Uses server time so both ends measure alike: a start of 1000000 and a current server time of
     * 1125000 give 125000 ms. It returns 0 before onCallStart has run.
     */
    override fun getCallDuration(): Long {
        return if (callStartTime == 0L) {
            0
        } else {
            ServerClock.getServerTime() - callStartTime
        }
    }

    /**
     * Stops receiving remote video before notifying listeners, closes the report with
     * "remote_leave" and ends with status 1.
     */
    private fun onRemoteLeave(reason: Int) {
        FMLog.info(TAG, "onRemoteLeave reason=$reason")
        if (!isValid()) return
        subscribeRemoteVideoStream(remoteUid, false)
        for (mCallListener in listeners.toList()) {
            mCallListener.onRemoteLeave(remoteUid, reason)
        }
        CallReportManager.reportLeft()
        CallReportManager.finishReport("remote_leave")
        endCall(1)
    }

    /**
     * Returns without setting cancelled when the channel id is null or empty, the account id is
     * empty, or the call is already invalid. The cancel is sent with offline delivery enabled, and
     * its callback only logs.
     */
    private fun doCancelInvite(remoteImId: String) {
        val cName = mCallParam.signalCid
        FMLog.info(TAG, "doCancelInvite signalCid=$cName, remoteImId=$remoteImId")
        if (cName.isNullOrEmpty() || remoteImId.isEmpty() || !isValid()) {
            return
        }
        cancelled = true
        val inviteParamBuilder =
            InviteParamBuilder(cName, remoteImId, mCallParam.requestId)
        inviteParamBuilder.offlineEnabled(true)
        NIMClient.getService(SignallingService::class.java)
            .cancelInvite(inviteParamBuilder)
            .setCallback(CancelInviteCallback())
    }

    /**
     * Remote cancellation: listeners are told first, then the report is closed and the call ends
     * with status 13.
     */
    private fun onRemoteCancelInvite() {
        FMLog.info(TAG, "onRemoteCancelInvite")
        if (!isValid()) return
        for (mCallListener in listeners.toList()) {
            mCallListener.onRemoteCancelInvite(remoteUid)
        }
        CallReportManager.finishReport("remote_cancel")
        endCall(13)
    }

    /**
     * A timeout is handled differently on each side. A callee still waiting for an answer notifies
     * listeners and ends with status 8. A caller first withdraws the invite, then notifies
     * listeners and ends with status 14.
     */
    private fun onInviteTimeout() {
        FMLog.info(TAG, "onInviteTimeout $waitingForAnswer")
        if (!isValid()) return
        CallReportManager.finishReport("invite_timeout")
        //waitingForAnswer=true为接听的超时处理
        if (waitingForAnswer) {
            CallStatisticsManager.recordEventWithSource(
                16,
                callType,
                mCallParam.roomSource,
                mCallParam.originRoomSource,
                true
            )

            for (mCallListener in listeners.toList()) {
                mCallListener.onWaitingForAnswerTimeout()
            }
            endCall(8) //超时了
        } else {
            CallStatisticsManager.recordEventWithSource(
                11,
                callType,
                mCallParam.roomSource,
                mCallParam.originRoomSource,
                true
            )
            // The cancel goes out before endCall, so the remote user is told even though cancelled
            // is now true; endCall is not blocked because it looks only at exited.
            doCancelInvite(mTargetImId)
            for (mCallListener in listeners.toList()) {
                mCallListener.onInviteTimeout()
            }
            endCall(14) //超时了
        }
    }

    /**
     * Besides notifying listeners, it tells ICallApiService about the rejection when Axis has that
     * service registered; a null service is skipped. The call ends with status 2.
     */
    private fun onInviteRejected() {
        FMLog.info(TAG, "onInviteRejected")
        if (!isValid()) return
        CallReportManager.finishReport("remote_reject")
        for (mCallListener in listeners.toList()) {
            mCallListener.onRemoteReject()
        }
        val callApiService = Axis.getService(ICallApiService::class.java)
        callApiService?.rejectedCall(mTargetImId)

        endCall(2)
    }

    /**
     * Reached through a control message of type 1; it closes the report, notifies listeners and
     * ends with status 11.
     */
    private fun onRemoteBusy() {
        FMLog.info(TAG, "onRemoteBusy")
        if (!isValid()) return
        CallReportManager.finishReport("remote_busy")
        for (mCallListener in listeners.toList()) {
            mCallListener.onRemoteBusy()
        }
        endCall(11)
    }

    /**
     * Must run before startCall or joinChannel. If RTC init fails it returns false, and no
     * observers are registered. On success, local video starts on and the microphone stays off
     * until onCallStart enables it.
     */
    fun startCallSession(): Boolean {
        if (!initNERtcEx()) {
            return false
        }
        startTimeMillis = System.currentTimeMillis()
        ImClient.INSTANCE.addStatusObserver(signallingListener)
        ImClient.INSTANCE.addTypeObserver(
            ntfTypes,
            imNotificationListener
        )
        setVideoEnabled(true)
        setAudioEnabled(false)
        NERtcEx.getInstance().switchCameraWithPosition(cameraPosition)
        CallReportManager.startReport(
            mCallParam.getCName(), mCallParam.roomSource, callType, callRole
        )
        return true
    }

    /**
     * The first non-zero value wins and later calls are ignored. Passing 0 leaves the call marked
     * as not started.
     */
    fun setCallStartTime(startTime: Long) {
        if (callStartTime == 0L) {
            callStartTime = startTime
        }
    }

    /**
     * False once the invite was cancelled or the call ended; each check is logged.
     */
    fun isValid(): Boolean {
        FMLog.info(TAG, "isValid cancel=$cancelled, exit=$exited")
        return !cancelled && !exited
    }

    /**
     * Result codes 200 and 10405 both count as success, but only when a non-blank channel id comes
     * back. That id is stored in mCallParam before joining, and every other outcome goes to
     * onRoomCreateFailed. The channel is created with no name.
     */
    private fun createSignallingRoom(callType: Int) {
        FMLog.info(TAG, "createSignallingRoom uid=$remoteUid, callType=$callType")
        val createCallback: RequestCallbackWrapper<ChannelBaseInfo> =
            object : RequestCallbackWrapper<ChannelBaseInfo>() {
                override fun onResult(code: Int, channelInfo: ChannelBaseInfo?, msg: Throwable?) {
                    CallReportManager.reportDisconnected()
                    FMLog.info(
                        TAG,
                        "createSignallingRoom onResult code=" + code
                                + ", channelInfo=" + channelInfo + ", msg=" + msg?.message
                    )
                    if (!isValid()) return
                    if (code == 200 || code == 10405) {
                        val cName = channelInfo?.channelId
                        if (cName.isNullOrBlank()) {
                            onRoomCreateFailed(
                                callType,
                                code,
                                "create signalling empty: ${msg?.message}"
                            )
                        } else {
                            mCallParam.setNimSignalCid(cName)
                            joinSignallingRoom()
                        }
                    } else {
                        onRoomCreateFailed(
                            callType,
                            code,
                            "create signalling failed: ${msg?.message}"
                        )
                    }
                }
            }
        // 0: video call
        val channelType =
            if (callType == 0) ChannelType.VIDEO else ChannelType.AUDIO
        NIMClient.getService(SignallingService::class.java)
            .create(channelType, null, "").setCallback(createCallback)
    }

    /**
     * Joins with this user's own uid. The callback does not check isValid itself: joinRtcRoom and
     * onRoomCreateFailed both do that.
     */
    private fun joinSignallingRoom() {
        val cName = mCallParam.signalCid
        FMLog.info(TAG, "joinSignallingRoom signalCid=$cName")
        if (!isValid()) return

        val joinCallback: RequestCallbackWrapper<ChannelFullInfo> =
            object : RequestCallbackWrapper<ChannelFullInfo>() {
                override fun onResult(code: Int, result: ChannelFullInfo?, exception: Throwable?) {
                    CallReportManager.reportRinging()
                    FMLog.info(
                        TAG,
                        "joinSignallingRoom onResult code=" + code +
                                ", result=" + result + ", exception=" + exception?.message +
                                ", exit=" + exited + ", hadCancel=" + cancelled
                    )
                    if (code == 200) {
                        joinRtcRoom()
                    } else {
                        onRoomCreateFailed(
                            callType,
                            code,
                            "join signalling failed: ${exception?.message}"
                        )
                    }
                }
            }
        NIMClient.getService(SignallingService::class.java)
            .join(cName, AccountManager.INSTANCE.uid, "", false).setCallback(joinCallback)
    }

    /**
     * Shared failure path for room creation, signalling join, token fetch and RTC join; it reports
     * the code and message, notifies listeners, logs an analytics event and ends with status 5.
     */
    private fun onRoomCreateFailed(roomType: Int, code: Int, msg: String?) {
        FMLog.info(TAG, "onRoomCreateFailed code=$code, msg=$msg")
        if (!isValid()) return
        CallReportManager.finishReport("create_room_failed", code, msg ?: "")
        for (mCallListener in listeners.toList()) {
            mCallListener.onCreateRoomFailed(code, msg ?: "")
        }
        StatisticsUtil.onEventWithLabel(
            "create_call_failed",
            "create room failed $roomType-$code-$msg"
        )
        endCall(5)
    }

    /**
     * Shared by the RTC disconnect callback and the heartbeat rejection; the event string names
     * the cause in the report, and the call ends with status 6.
     */
    private fun onRtcDisconnect(event: String, reason: Int) {
        FMLog.info(TAG, "onRtcDisconnect reason=$reason")
        if (!isValid()) return
        CallReportManager.finishReport(event, reason)
        for (mCallListener in listeners.toList()) {
            mCallListener.onRtcDisconnect(reason)
        }
        endCall(6)
    }

    /**
     * The token arrives asynchronously, so validity is checked again inside the callback in case
     * the call ended meanwhile. An empty token fails with the token error code; otherwise the join
     * result comes back through onJoinChannel.
     */
    private fun joinRtcRoom() {
        FMLog.info(TAG, "joinRtcRoom cname=${mCallParam.getCName()}")
        if (!isValid()) return
        RtcTokenModel.instance.requestRtcToken { rtcToken, errCode ->
            CallReportManager.reportCancelled()
            FMLog.info(
                TAG,
                "getRtcToken rtcToken=${if (rtcToken.isNullOrEmpty()) "empty" else "***"}, errCode=$errCode"
            )
            if (!isValid()) {
                return@requestRtcToken
            }
            if (rtcToken.isNullOrEmpty()) {
                CallStatisticsManager.recordKeyValueEvent(
                    4,
                    4,
                    true
                )
                onRoomCreateFailed(callType, errCode, "get rtc token failed")
            } else {
                NERtcEx.getInstance()
                    .joinChannel(rtcToken, mCallParam.getCName(), AccountManager.INSTANCE.uid)
            }
        }
    }

    /**
     * The delay goes straight to postDelayed, so mCallParam.timeout is in milliseconds.
     */
    private fun startTimeoutTask(delay: Long) {
        FMLog.info(TAG, "startTimeoutTask")
        FMTaskExecutor.getInstanceLazy().postDelayed(timeoutTask, delay)
    }

    /**
     * Removal works by Runnable identity, which is why timeoutTask is a single stored instance.
     */
    private fun cancelTimeoutTask() {
        FMLog.info(TAG, "cancelTimeoutTask")
        FMTaskExecutor.getInstanceLazy().removeTask(timeoutTask)
    }

    /**
     * Set during construction, so the instance is in place before any method can post or remove
     * it.
     */
    private val timeoutTask = Runnable {
        FMLog.info(TAG, "invite call timeout")
        onInviteTimeout()
    }

    /**
     * Builds the RTC callback, releases any engine left from an earlier session, sets the audio
     * profile, then initialises and configures 15 fps video with the profile from ChatModeConfig.
     * Preview starts only for video calls. Any exception records an init error (type 4 for the
     * caller, 17 for the callee), releases the engine and returns false.
     */
    private fun initNERtcEx(): Boolean {
        FMLog.info(TAG, "initNERtcEx")
        val NERtcCallback = object : NERtcCallbackAdapter() {
            override fun onJoinChannel(
                result: Int,
                channelId: Long,
                elapsed: Long,
                userId: Long
            ) {
                val self = userId == AccountManager.INSTANCE.uid
                FMLog.info(
                    TAG,
                    "onJoinChannel result=$result, p1=$channelId," +
                            " p2=$elapsed, userId=$userId, self=$self, exit=$exited," +
                            " hadCancel=$cancelled"
                )
                // Join results that arrive after the call ended or was cancelled are dropped.
                if (!isValid()) return
                // A non-zero result only matters for this user's own join; failures reported for
                // other users are ignored.
                if (result != 0) {
                    if (self) {
                        // 408: join timeout, retried once
                        if (result == 408
                            && joinRetryCount < 1
                        ) {
                            joinRetryCount++
                            joinRtcRoom()
                        } else {
                            var errType = 4
                            if (callRole != 0) {
                                errType = 17
                            }
                            CallStatisticsManager.recordKeyValueEvent(
                                errType,
                                3,
                                true
                            )
                            onRoomCreateFailed(callType, result, "join rtc failed")
                        }
                    }
                    return
                }

                // On the own successful join, the caller records join timing and only now sends
                // the invite, since it is inside the RTC room. The callee, already invited, starts
                // the call immediately.
                if (self) {
                    mCallEventModel.onSelfEnterRtcRoom(mCallParam.getCName(), callType, callRole)
                    // 加入房间成功
                    for (mCallListener in listeners.toList()) {
                        mCallListener.onEngineReady()
                    }
                    if (callRole == 0) {
                        CallStatisticsManager.recordKeyEvent(
                            5,
                            false
                        )
                        CallStatisticsManager.recordDurationEvent(
                            8,
                            System.currentTimeMillis() - startTimeMillis,
                            false
                        )
                        inviteRemoteUser()
                        CallReportManager.reportMediaStart()
                    } else {
                        CallStatisticsManager.recordEventWithSource(
                            18,
                            callType,
                            mCallParam.roomSource,
                            mCallParam.originRoomSource,
                            false
                        )
                        onCallStart()
                    }
                }
            }

            override fun onLeaveChannel(result: Int) {
                FMLog.info(TAG, "onLeaveChannel 当前用户离开房间")
                CallReportManager.reportFinished()
            }

            // Records the disconnect reason, then ends the call through onRtcDisconnect, which
            // ignores it if the call is already over.
            override fun onDisconnect(reason: Int) {
                CallStatisticsManager.recordKeyValueEvent(
                    19,
                    reason,
                    true
                )
                onRtcDisconnect("rtc_disconnect", reason)
            }

            override fun onError(error: Int) {
                FMLog.info(TAG, "onError $error")
                // Only this error reaches the user, as a toast; every other error code is just
                // logged.
                if (error == 50306) {
                    //相机打开失败
                    ToastUtils.showToastRes(R.string.call_camera_error_tips)
                }
            }

            override fun onClientRoleChange(oldRole: Int, newRole: Int) {
                FMLog.info(TAG, "onClientRoleChange old=$oldRole，newRole=$newRole")
            }

            // Forwarded without a validity check or a uid filter.
            override fun onFirstVideoDataReceived(uid: Long) {
                for (mCallListener in listeners.toList()) {
                    mCallListener.onFirstVideoDataReceived(uid)
                }
            }

            // This overload only logs; remote-join handling lives in the single-argument overload.
            override fun onUserJoined(userId: Long, extraInfo: NERtcUserJoinExtraInfo?) {
                FMLog.info(
                    TAG,
                    "onUserJoined=" + "对方进入房间" + userId + ", extraInfo=" + extraInfo
                )
            }

            // For the caller this is what starts the call: the remote user entering the RTC room
            // with the expected uid.
            override fun onUserJoined(userId: Long) {
                FMLog.info(TAG, "onUserJoined=" + "对方进入房间" + userId)
                if (userId == remoteUid && isValid()) {
                    for (mCallListener in listeners.toList()) {
                        mCallListener.onRemoteJoined(userId)
                    }
                    CallReportManager.reportJoined()
                    onCallStart()
                }
            }

            // Only the expected remote uid, while the call is valid, ends the call; the leave
            // reason is passed through.
            override fun onUserLeave(userId: Long, userLeaveReason: Int) {
                FMLog.info(
                    TAG,
                    "onUserLeave 对方离开房间 uid=$userId, reason=$userLeaveReason"
                )
                if (userId == remoteUid && isValid()) onRemoteLeave(userLeaveReason)
            }

            // Only logs; the ending logic is in the two-argument overload.
            override fun onUserLeave(
                userId: Long,
                userLeaveReason: Int,
                extraInfo: NERtcUserLeaveExtraInfo?
            ) {
                FMLog.info(
                    TAG,
                    "onUserLeave 对方离开房间 uid=$userId, reason=$userLeaveReason, extraInfo=$extraInfo"
                )
            }

            // Remote microphone state is mirrored into callEngineData only for the expected remote
            // uid.
            override fun onUserAudioStart(userId: Long) {
                FMLog.info(TAG, "onUserAudioStart 对方开启音频，uid=$userId")
                if (userId == remoteUid && isValid()) {
                    callEngineData.setRemoteAudioStatus(true)
                }
            }

            override fun onUserAudioStop(userId: Long) {
                FMLog.info(TAG, "onUserAudioStop 对方关闭音频，uid=$userId")
                if (userId == remoteUid && isValid()) {
                    callEngineData.setRemoteAudioStatus(false)
                }
            }

            // When remote video starts, the high-quality stream is subscribed first and then the
            // state is marked on.
            override fun onUserVideoStart(userId: Long, maxProfile: Int) {
                FMLog.info(
                    TAG,
                    "onUserVideoStart 对方开启视频，uid=$userId, profile=$maxProfile"
                )
                if (userId == remoteUid && isValid()) {
                    subscribeRemoteVideoStream(userId, true)
                    callEngineData.setRemoteVideoStatus(true)
                }
            }

            override fun onUserVideoStop(userId: Long) {
                FMLog.info(TAG, "onUserVideoStop 对方关闭视频，uid=$userId")
                if (userId == remoteUid && isValid()) {
                    callEngineData.setRemoteVideoStatus(false)
                }
            }
        }
        // Ordering matters here: the old engine is stopped and released before init, and the audio
        // profile is set before init.
        try {
            NERtcEx.getInstance().stopVideoPreview()
            NERtcEx.getInstance().release()
            configureAudioProfile()
            val option = NERtcOption()
            // The log directory may be null when the cache directory is unavailable.
            option.logDir = StorageDirs.getDir(CacheTypes.logCache)?.absolutePath
            NERtcEx.getInstance().init(
                AppContextHolder.context,
                AppConfig.appKey,
                NERtcCallback,
                option
            )
            val configuration = NERtcVideoConfig()
            configuration.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
            configuration.videoProfile = ChatModeConfig.mode
            NERtcEx.getInstance().setLocalVideoConfig(configuration)
            if (callType == 0) {
                NERtcEx.getInstance().startVideoPreview()
            }
        } catch (e: Exception) {
            FMLog.error(TAG, "NERtcEx init failed", e)
            var errType = 17
            if (callRole == 0) {
                errType = 4
            }
            CallStatisticsManager.recordKeyValueEvent(
                errType,
                2,
                true
            )
            releaseNertc()
            return false
        }
        return true
    }

    /**
     * On Android 12 and above, Bluetooth connection needs the runtime BLUETOOTH_CONNECT
     * permission, so the second profile argument depends on it: 0 with the permission, 2 without.
     * Older versions always use 0.
     */
    private fun configureAudioProfile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissions = arrayOf("android.permission.BLUETOOTH_CONNECT")
            val hasPermission = PermissionUtil.hasPermissions(*permissions)
            FMLog.debug(
                TAG,
                "checkBluetoothHeadsetPermission hasPermission=$hasPermission"
            )
            if (hasPermission) {
                NERtcEx.getInstance()
                    .setAudioProfile(0, 0)
            } else {
                NERtcEx.getInstance()
                    .setAudioProfile(0, 2)
            }
        } else {
            NERtcEx.getInstance()
                .setAudioProfile(0, 0)
        }
    }

    /**
     * isObserver true subscribes to and false unsubscribes from the remote user's high-quality
     * stream; the same helper is used for both.
     */
    private fun subscribeRemoteVideoStream(remoteUserId: Long, isObserver: Boolean) {
        FMLog.info(
            TAG,
            "subscribeRemoteVideoStream observe=$isObserver, uid=$remoteUserId"
        )
        NERtcEx.getInstance().subscribeRemoteVideoStream(
            remoteUserId,
            NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,
            isObserver
        )
    }

    /**
     * Runs once per call. The connected statistic is recorded only for the caller. Then the
     * microphone is enabled, the invite timeout is cancelled so it cannot end a live call, the
     * timer starts with roomTimeLimit, the heartbeat starts, the start time is fixed on the server
     * clock, listeners are notified, and network monitoring begins.
     */
    private fun onCallStart() {
        FMLog.info(TAG, "onCallStart " + callStarted)
        if (callStarted || !isValid()) {
            return
        }
        //呼叫成功
        if (callRole == 0) {
            CallStatisticsManager.recordEventWithSource(
                7,
                callType,
                mCallParam.roomSource,
                mCallParam.originRoomSource,
                false
            )
        }
        setAudioEnabled(true)
        // 收到接通电话
        callStarted = true
        cancelTimeoutTask()
        mCallTimerManager.startTimer(mCallParam.roomTimeLimit)
        heartbeatMonitor.start(mTargetImId, callType, mCallParam.getCName())
        setCallStartTime(ServerClock.getServerTime())
        for (mCallListener in listeners.toList()) {
            NERtcEx.getInstance().setSpeakerphoneOn(true)
            mCallListener.onCallStart()
        }
        registerStatsObserver()
    }

    /**
     * Exceptions are caught and logged so that onDestroy and a failed init can continue past a
     * broken engine.
     */
    private fun releaseNertc() {
        try {
            subscribeRemoteVideoStream(remoteUid, false)
            setVideoEnabled(false)
            setAudioEnabled(false)
            NERtcEx.getInstance().stopVideoPreview()
            NERtcEx.getInstance().release()
        } catch (e: Exception) {
            FMLog.error(TAG, "onDestroy", e)
        }
    }

    /**
     * Sent only by the caller after its own RTC join. The whole mCallParam goes to the remote side
     * as JSON custom info, with offline delivery enabled.
     */
    private fun inviteRemoteUser() {
        FMLog.info(TAG, "inviteRemoteUser")
        if (!isValid()) {
            return
        }
        val paramBuilder =
            InviteParamBuilder(mCallParam.signalCid, mTargetImId, mCallParam.requestId)
        val jsonData = JsonConverter.toJson(mCallParam)
        paramBuilder.customInfo(jsonData)
        paramBuilder.offlineEnabled(true)
        val inviteCallback: RequestCallback<Void?> = object : RequestCallback<Void?> {
            override fun onSuccess(result: Void?) {
                FMLog.info(TAG, "inviteRemoteUser success")
                CallStatisticsManager.recordKeyValueEvent(
                    6,
                    1,
                    false
                )
                CallStatisticsManager.recordDurationEvent(
                    9,
                    System.currentTimeMillis() - startTimeMillis,
                    false
                )
            }

            override fun onFailed(errCode: Int) {
                FMLog.info(TAG, "doCall failed code=$errCode")
                // Codes 10201 and 10202 are only recorded, and the call keeps waiting. Any other
                // code ends the call through onInviteFailed.
                when (errCode) {
                    10201 -> {
                        CallStatisticsManager.recordKeyValueEvent(
                            6,
                            2,
                            false
                        )
                    }

                    10202 -> {
                        CallStatisticsManager.recordKeyValueEvent(
                            6,
                            3,
                            false
                        )
                    }

                    else -> {
                        onInviteFailed(errCode, "signalling invite failed")
                        CallStatisticsManager.recordKeyValueEvent(
                            4,
                            5,
                            true
                        )
                    }
                }
            }

            override fun onException(exception: Throwable) {
                FMLog.infoWithThrowable(TAG, "inviteRemoteUser onException", exception)
                // An exception is reported to listeners with code 10000 and the exception message,
                // or an empty string when there is none.
                onInviteFailed(10000, exception.message ?: "")
                CallStatisticsManager.recordKeyValueEvent(
                    4,
                    5,
                    true
                )
            }
        }
        NIMClient.getService(SignallingService::class.java)
            .invite(paramBuilder).setCallback(inviteCallback)

    }

    /**
     * Ends with status 5, the same status as a room creation failure.
     */
    private fun onInviteFailed(code: Int, msg: String) {
        FMLog.info(TAG, "onInviteFailed code=$code, msg=$msg")
        if (!isValid()) return
        for (mCallListener in listeners.toList()) {
            mCallListener.onInviteFailed(code, msg)
        }
        endCall(5)
    }

    /**
     * The single exit point: exited is set first so repeated calls return. It plays the close
     * sound, passes whole seconds of call time to the report (125400 ms gives 125) and sends the
     * end status. Only the caller closes the signalling room, and RTC resources are left for
     * onDestroy.
     */
    private fun endCall(status: Int) {
        FMLog.info(TAG, "exit=$exited, status=$status")
        if (exited) {
            return
        }
        exited = true
        MediaPlayerHelper.INSTANCE.play("close_call_sound.wav", false, 0)
        CallReportManager.setRetryCount((getCallDuration() / 1000).toInt())
        CallReportManager.finishCurrentReport()
        reportCallEnded(status)

        if (callRole == 0) {
            //房主退出
            closeSignallingRoom()
        }
    }

    /**
     * Closes by signalling channel id; the log shows the RTC channel name instead.
     */
    private fun closeSignallingRoom() {
        FMLog.info(TAG, "closeSignallingRoom " + mCallParam.getCName())
        val requestCallback: RequestCallback<Void?> = CloseSignallingCallback()
        val closeSignallingRoom = NIMClient.getService(SignallingService::class.java)
            .close(mCallParam.signalCid, true, null)
        closeSignallingRoom.setCallback(requestCallback)
    }

    /**
     * Close results are only logged; nothing retries or changes state.
     */
    class CloseSignallingCallback : RequestCallback<Void?> {
        override fun onSuccess(result: Void?) {
            FMLog.info(TAG, "close signalling onSuccess")
        }

        override fun onException(exception: Throwable) {
            FMLog.error(TAG, "close signalling Exception", exception)
        }

        override fun onFailed(code: Int) {
            FMLog.error(TAG, "close signalling onFailed=$code")
        }
    }

    /**
     * Cancel results are only logged; cancelled was already set before the request was sent.
     */
    class CancelInviteCallback : RequestCallback<Void?> {
        override fun onSuccess(result: Void?) {
            FMLog.info(TAG, "cancelInvite onSuccess")
        }

        override fun onException(exception: Throwable) {
            FMLog.error(TAG, "cancelInviteOther Exception", exception)
        }

        override fun onFailed(code: Int) {
            FMLog.error(TAG, "cancelInviteOther onFailed=$code")
        }
    }

    /**
     * Returns before doing anything, including endCall, when no signalling channel id is set.
     * Otherwise it leaves the signalling channel without waiting for the result, leaves the RTC
     * channel and ends with status 4.
     */
    override fun hangUp() {
        val cName = mCallParam.signalCid
        FMLog.info(TAG, "leaveRoom signalCid=$cName")
        if (cName == null) {
            return
        }
        val requestCallback = LeaveChannelCallback()
        NIMClient.getService(SignallingService::class.java)
            .leave(cName, false, "")
            .setCallback(requestCallback)
        val leaveChannel = NERtcEx.getInstance().leaveChannel()
        FMLog.info(TAG, "leaveChannel uid:$remoteUid, ret=$leaveChannel")
        endCall(4)
    }

    /**
     * Signalling leave results are only logged.
     */
    class LeaveChannelCallback : RequestCallback<Void?> {
        override fun onSuccess(result: Void?) {
            FMLog.info(TAG, "leaveChannel onSuccess")
        }

        override fun onException(exception: Throwable) {
            FMLog.info(TAG, "leaveChannel onException=$exception")
        }

        override fun onFailed(code: Int) {
            FMLog.info(TAG, "leaveChannel onFailed=$code")
        }
    }

    /**
     * Sends the end status with the roles, type, server-clock duration, channel name and current
     * local time through CallEngineManager.sendCallInvite.
     */
    private fun reportCallEnded(status: Int) {
        CallEngineManager.instance.sendCallInvite(
            remoteUid,
            mTargetImId,
            status,
            callType,
            callRole,
            getCallDuration(),
            mCallParam.getCName(),
            System.currentTimeMillis()
        )
    }

    /**
     * The counters live in the observer object, so each registration starts fresh; onCallStart's
     * one-shot guard means registration happens once per call. Only network quality is used.
     */
    private fun registerStatsObserver() {
        val statsObserver: NERtcStatsObserver = object : NERtcStatsObserver {
            var selfBadCount = 0
            var remoteBadCount = 0
            var lastAlertTime = 0L

            override fun onRtcStats(stats: NERtcStats?) {

            }

            override fun onLocalAudioStats(stats: NERtcAudioSendStats?) {

            }

            override fun onRemoteAudioStats(stats: Array<out NERtcAudioRecvStats>?) {

            }

            override fun onLocalVideoStats(stats: NERtcVideoSendStats?) {

            }

            override fun onRemoteVideoStats(stats: Array<out NERtcVideoRecvStats>?) {

            }

            override fun onNetworkQuality(stats: Array<NERtcNetworkQualityInfo>?) {
                stats?.let {
                    for (info in stats) {
                        if (info.userId == AccountManager.INSTANCE.uid) {
                            // Upload quality is checked first, and download only when upload is
                            // fine; either one being bad counts as one bad report.
                            var isNetworkBad = isBadNetwork(info.upStatus)
                            if (isNetworkBad) {
                                FMLog.info(TAG, "onNetworkQuality self up network bad")
                            } else {
                                isNetworkBad = isBadNetwork(info.downStatus)
                                if (isNetworkBad) {
                                    FMLog.info(TAG, "onNetworkQuality self down network bad")
                                }
                            }
                            // Counts consecutive bad reports for this user; a single good report
                            // resets the count to 0.
                            if (isNetworkBad) {
                                selfBadCount++
                            } else {
                                selfBadCount = 0
                            }
                        }

                        if (info.userId == remoteUid) {
                            var isNetworkBad = isBadNetwork(info.upStatus)
                            if (isNetworkBad) {
                                FMLog.info(TAG, "onNetworkQuality remote up network bad")
                            } else {
                                isNetworkBad = isBadNetwork(info.downStatus)
                                if (isNetworkBad) {
                                    FMLog.info(TAG, "onNetworkQuality remote down network bad")
                                }
                            }
                            // Same consecutive counting for the remote user.
                            if (isNetworkBad) {
                                remoteBadCount++
                            } else {
                                remoteBadCount = 0
                            }
                        }

                        // At most one toast every 8 s, and the own network takes precedence. Own
                        // toasts need 4 consecutive bad reports; remote ones need more than 4, so
                        // the fifth. The check runs for every entry in the array.
                        if (System.currentTimeMillis() - lastAlertTime > 8 * 1000) {
                            if (selfBadCount >= 4) {
                                lastAlertTime = System.currentTimeMillis()
                                ToastUtils.showToastRes(R.string.calling_self_bad_network_tips)
                            } else if (remoteBadCount > 4) {
                                lastAlertTime = System.currentTimeMillis()
                                ToastUtils.showToastRes(R.string.calling_remote_bad_netkwork_tips)
                            }
                        }
                    }
                }
            }

            // quality levels 4, 5 and 6 count as a bad network
            private fun isBadNetwork(status:Int):Boolean {
                return status == 4 || status == 5 ||
                        status == 6
            }
        }
        //统计信息回调
        NERtcEx.getInstance().setStatsObserver(statsObserver)

    }


}

/*
 * Implements ICallApiService for calls and is registered through ServiceRegister. initCallService
 * and onServiceExit pair up to add and remove the call-event and IM type-7 listeners, and exit
 * also clears cached invite config and hides the floating window. Outgoing calls start with
 * createCallParam: its HTTP result goes to CreateCallCallback, which records a duration stat,
 * pushes the free-invite counts back through updateIxlaRioConfigInfo and posts a CallSession on
 * EventBus before the caller's listener runs. createCall and joinCall both end in toCall, which
 * refuses when already in a call and otherwise opens CreateCallActivity. mCallWarnShownCache is
 * the only per-instance state and limits warn dialogs to one per cname.
 */
package com.drarirel.veltania.call.service

import app.account.AccountManager
import android.app.Activity
import android.app.Dialog
import androidx.annotation.Keep
import org.greenrobot.eventbus.EventBus
import app.callapi.FreeIxlaRioSwitchGuideRequest
import app.callapi.RoomDurationRequest
import app.network.callback.DataCallback
import call.event.CallEventManager
import app.call5.CallParamRequest
import app.callstats.CallStatisticsManager
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import maps.MapUtils
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.api.GetFreeIxlaRioSwitchGuideResp
import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam
import com.drarirel.veltania.call.calling.CallingActivity
import com.drarirel.veltania.call.create.CreateCallActivity
import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import event.InviteFreeCountEvent
import app.im.ImClient
import app.im.ImNotificationListener
import app.call.invite.IxlaRioManager
import app.keyboard.ResourceUtils
import app.call4.CallModel
import app.response.ResultCallback
import app.call3.CallRuntime
import call.session.CallSession
import app.teenmode.TeenModeManager
import toast.ToastUtils

@Keep
@ServiceRegister(serviceInterface = ICallApiService::class)
class CallApiService : ICallApiService {

    companion object {
        const val TAG = "CallApiService"
    }

    /**
     * One instance is added and removed, so removeEventObserver gets the same listener that was
     * added.
     */
    private val mCustomNotificationObserve = CustomNotificationObserver()
    /**
     * Created on first use; its cached invite config is cleared in onServiceExit.
     */
    private val mCallModel by lazy {
        CallModel()
    }
    /**
     * Keyed by cname; entries are only ever set to true here, so each cname's warn dialog shows at
     * most once per service instance.
     */
    private val mCallWarnShownCache = mutableMapOf<String, Boolean>()

    override fun initCallService() {
        FMLog.info(TAG, "initCallService")
        //监听通话事件
        CallEventManager.instance.register()
        // Code 7 must match the one passed to removeEventObserver in onServiceExit.
        ImClient.INSTANCE.addEventObserver(7, mCustomNotificationObserve)
    }

    override fun onServiceExit() {
        FMLog.info(TAG, "onServiceExit")
        //取消通话事件监听
        CallEventManager.instance.unregister()
        ImClient.INSTANCE.removeEventObserver(7, mCustomNotificationObserve)
        //重置通话相关缓存
        mCallModel.clearIxlaRioConfigInfo()
        IxlaRioManager.INSTANCE.hideWindow()
    }

    override fun getIxlaRioConfigInfo(listener: ResultCallback<GetIxlaRioConfigInfoResp>?) {
        mCallModel.getIxlaRioConfigInfo(listener)
    }

    override fun createCallParam(
        callType: Int,
        remoteUid: Long,
        remoteImId: String,
        roomSource: Int,
        from: String,
        pairId: Long,
        listener: ResultCallback<CallParam>
    ) {
        // Start time for the duration stat (event 24) that both onFail and onData record.
        val start = System.currentTimeMillis()
        FMLog.info(
            TAG,
            "createCall type=$callType, uid=$remoteUid, source=$roomSource, from=$from, pairId=$pairId"
        )
        val request =
            CallParamRequest(callType, remoteUid, roomSource, from, pairId)
        val callback = CreateCallCallback(
            start,
            listener,
            this,
            callType,
            roomSource,
            remoteUid,
            remoteImId
        )
        HttpMaster.request(request, callback)
    }

    /**
     * Carries request context into the response handler, since the CallParam body alone does not
     * supply remoteUid, remoteImAccId or the requested roomSource.
     */
    class CreateCallCallback(
        private val startTime: Long,
        val listener: ResultCallback<CallParam>,
        val service: CallApiService,
        val callType: Int,
        val roomSource: Int,
        val remoteUid: Long,
        val remoteImAccId: String,
    ) :
        DataCallback<CallParam> {

        override fun onFail(from: DataFrom, errorRsp: HttpErrorRsp?) {
            CallStatisticsManager.recordDurationEvent(
                24,
                System.currentTimeMillis() - startTime,
                false
            )
            FMLog.info(TAG, "createCall failed:$errorRsp")
            // The listener hears of the failure before the follow-up work below.
            listener.onError(null, errorRsp)
            // A 408 refetches invite config with no listener, then records event 3 with roomSource
            // passed twice; any other code, or a null errorRsp, records key-value event 4 instead.
            if (errorRsp != null && errorRsp.code == 408) {
                //再请求一次接口，获取更新free count后的配置信息
                service.getIxlaRioConfigInfo(null)
                CallStatisticsManager.recordEventWithSource(
                    3,
                    callType,
                    roomSource,
                    roomSource,
                    false
                )
            } else {
                CallStatisticsManager.recordKeyValueEvent(
                    4,
                    1,
                    true
                )
            }
        }

        /**
         * The duration stat is recorded the same way as in onFail, so both outcomes are timed.
         */
        override fun onData(from: DataFrom, rsp: CallParam?) {
            CallStatisticsManager.recordDurationEvent(
                24,
                System.currentTimeMillis() - startTime,
                false
            )
            FMLog.info(TAG, "createCall success:$rsp")
            // On a null body, config is not updated and no CallSession is posted, but the listener
            // still receives null.
            rsp?.apply {
                // Stores the room source the request asked for, before fillOldParam runs.
                originRoomSource = roomSource
                fillOldParam()
                // The free counts are stored and InviteFreeCountEvent is posted before CallSession
                // goes out.
                service.updateIxlaRioConfigInfo(
                    ixlaRioAudioConfigContent(),
                    ixlaRioVideoConfigContent(),
                    inviteAudioFreeCount(),
                    inviteVideoFreeCount()
                )
                //通知通话参数已获取
                EventBus.getDefault().post(CallSession(rsp, remoteUid, remoteImAccId))
            }
            listener.onSuccess(rsp)
        }
    }

    override fun checkCanCreateCall(targetImId: String): Boolean {
        return mCallModel.checkCanCreateCall(targetImId)
    }

    override fun createCall(act: Activity, param: CreateOrAnswerCallParam): Boolean {
        val from = param.from
        // Maps the entry name to a stat code: chat 1, profile 2, photo_preview 3,
        // recommend_female_list_dialog 5, recommend_list 6, and anything else -1. For example,
        // "profile" records 2.
        var fromEntrance = -1
        when (from) {
            "chat" -> {
                fromEntrance = 1
            }

            "profile" -> {
                fromEntrance = 2
            }

            "photo_preview" -> {
                fromEntrance = 3
            }

            "recommend_female_list_dialog" -> {
                fromEntrance = 5
            }

            "recommend_list" -> {
                fromEntrance = 6
            }

            else -> fromEntrance = -1
        }
        // Recorded before toCall, so the event is logged even when toCall refuses.
        CallStatisticsManager.recordEvent(
            1,
            param.callType,
            param.roomSource,
            param.roomSource,
            fromEntrance,
            false
        )
        return toCall(act, param)
    }

    /**
     * Same as createCall, but without the entrance statistic.
     */
    override fun joinCall(activity: BaseActivity, param: CreateOrAnswerCallParam): Boolean {
        return toCall(activity, param)
    }

    /**
     * Returns false with no screen shown in two cases: already in a call (with a toast), or
     * operateType 0 and CallModel rejecting the target. Only operateType 0 is checked against the
     * target.
     */
    override fun toCall(activity: Activity, param: CreateOrAnswerCallParam): Boolean {
        val inCall = CallRuntime.isInCall()
        FMLog.info(TAG, "toCall inCall=$inCall, param=$param")
        //判断是否在通话中
        if (inCall) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.calling_no_call))
            return false
        }
        if (param.operateType == 0 && !checkCanCreateCall(param.remoteImId)) {
            return false
        }
        //隐藏悬浮窗
        IxlaRioManager.INSTANCE.hideWindow()
        CreateCallActivity.start(activity, param)
        return true
    }

    /**
     * Handles only content type 7. It drops the event in teen mode and ignores null content or a
     * null imMsgCallPair.
     */
    class CustomNotificationObserver : ImNotificationListener {
        override fun onNotification(ntf: ImCustomNotification) {
            FMLog.debug(TAG, "onImNotificationReceive ntf=$ntf")
            val content = ntf.content
            when (content?.type) {
                7 -> {
                    if (TeenModeManager.isTeenMode()) {
                        FMLog.debug(TAG, "receive call pair but in teen mode")
                        return
                    }
                    content.imMsgCallPair?.apply {
                        IxlaRioManager.INSTANCE.receiveCallPair(this)
                    }
                }

                else -> {}
            }
        }
    }

    override fun receiveCallWaitingForAnswer(
        act: Activity,
        callParam: CallParam
    ): Boolean {
        val remoteUserInfo = callParam.userInfo
        CallingActivity.show(
            act, 1, callParam.callType, remoteUserInfo.uid, remoteUserInfo.imAccId, remoteUserInfo,
            callParam.roomSource, callParam, needRemoteVideo = true
        )
        return true
    }

    /**
     * Returns null when the param has no warn dialog, when userInfo's uid is not the logged-in
     * uid, or when this cname was already shown; otherwise it shows the dialog and returns it.
     */
    override fun checkNeedShowCallWarnDialog(
        activity: Activity,
        callParam: CallParam
    ): CommonDialog? {
        val warnDialog = callParam.getWarnDialog() ?: return null
        if (callParam.userInfo.uid != AccountManager.INSTANCE.getUid()) {
            return null
        }
        val hadShown = MapUtils.getOrDefault(mCallWarnShownCache, callParam.getCName(), false)
        if (hadShown) {
            FMLog.info(TAG, "checkNeedShowCallWarnDialog warn dialog had shown cname=${callParam.getCName()}")
            return null
        }
        // Marked before the dialog is built and shown, so a repeat call for the same cname returns
        // null.
        mCallWarnShownCache[callParam.getCName()] = true
        val config = CommonDialogConfig(
            title = warnDialog.title,
            message = warnDialog.message,
            positiveButton = warnDialog.button,
        )
        val commonDialog = CommonDialog(
            activity,
            config,
            WarnDialogListener(),
            "CallWarnDialog"
        )
        commonDialog.show()
        return commonDialog
    }

    class WarnDialogListener : CommonDialog.CommonListener {
        override fun onPositive(dialog: Dialog) {
            //点击按钮直接关闭弹窗
            dialog.dismiss()
        }

        /**
         * Negative clicks fall through to the interface's default handling.
         */
        override fun onNegative(dialog: Dialog) = CommonDialog.CommonListener.DefaultListener.onNegative(this, dialog)
    }

    class FreeInviteGuideCallback(val listener: ResultCallback<GetFreeIxlaRioSwitchGuideResp>) :
        DataCallback<GetFreeIxlaRioSwitchGuideResp> {

        override fun onFail(from: DataFrom, errorRsp: HttpErrorRsp?) {
            FMLog.info(TAG, "getFreeIxlaRioSwitchGuide onFail errorRsp=$errorRsp")
            listener.onError(null, errorRsp)
        }

        override fun onData(from: DataFrom, rsp: GetFreeIxlaRioSwitchGuideResp?) {
            FMLog.info(TAG, "getFreeIxlaRioSwitchGuide onSuccess rsp=$rsp")
            listener.onSuccess(rsp)
        }
    }

    class InsertRecordCallback(
        val cname: String,
        val listener: ResultCallback<Int>
    ) : DataCallback<Int> {
        override fun onFail(
            from: DataFrom,
            errorRsp: HttpErrorRsp?
        ) {
            FMLog.error(TAG, "checkIfCanInsertCallRecord onFail cname=$cname, errorRsp=$errorRsp")
            // Failures report error code 1 together with the HTTP error.
            listener.onError(1, errorRsp)
        }

        override fun onData(
            from: DataFrom,
            rsp: Int?
        ) {
            FMLog.info(TAG, "checkIfCanInsertCallRecord onSuccess cname=$cname, rsp=$rsp")
            // A null body is passed on as 1.
            listener.onSuccess(rsp ?: 1)
        }

    }

    override fun checkIfCanInsertCallRecord(
        cname: String,
        remoteUid: Long,
        listener: ResultCallback<Int>
    ) {
        FMLog.info(TAG, "checkIfCanInsertCallRecord cname=$cname, remoteUid=$remoteUid")
        val request = RoomDurationRequest(cname, remoteUid)
        HttpMaster.request(request, InsertRecordCallback(cname, listener))
    }

    override fun getFreeIxlaRioSwitchGuide(listener: ResultCallback<GetFreeIxlaRioSwitchGuideResp>) {
        FMLog.info(TAG, "getFreeIxlaRioSwitchGuide")
        val request = FreeIxlaRioSwitchGuideRequest()
        HttpMaster.request(request, FreeInviteGuideCallback(listener))
    }

    override fun rejectedCall(targetImId: String) {
        mCallModel.rejectCall(targetImId)
    }

    override fun updateIxlaRioConfigInfo(
        audioContent: String,
        videoContent: String,
        audioFreeCount: Int,
        videoFreeCount: Int,
    ) {
        mCallModel.updateIxlaRioConfig(audioContent, videoContent, audioFreeCount, videoFreeCount)
        // The event takes the video count first, then the audio count, the reverse of this
        // method's parameters.
        EventBus.getDefault().post(InviteFreeCountEvent(videoFreeCount, audioFreeCount))
    }
}

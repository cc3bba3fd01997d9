/*
 * Backs a one-to-one chat screen. It holds the open session's IM id and peer uid, listens to the
 * IM SDK for incoming messages, status changes, read receipts and custom notifications, and passes
 * those for that session to an ImMessageListener or to LiveData. enterChat must run first, because
 * it sets the ids every observer filters by and is the only path that registers the observers;
 * resetChatState and onCleared unregister them. History is paged 20 messages at a time from an
 * anchor message, after which gift messages go to the gift LiveData and point statuses are fetched
 * over HTTP. Outgoing messages are built by MessageFactory, shown through the listener before they
 * are sent, and their status is updated from the send callback.
 */
package com.drarirel.veltania.message.chat

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.AppBannerInfo
import userapi.UserIntimacyData
import userapi.VideoCallButtonInfo
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgStatus
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgDirection
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgStatus
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.db.user.ImUserInfo
import com.drarirel.veltania.call.api.GetFreeIxlaRioSwitchGuideResp
import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.me.api.pojo.CheckUserAuthResp
import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse
import com.drarirel.veltania.message.R
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.mix.api.feedback.FeedbackItem
import com.drarirel.veltania.mix.api.gift.IGiftApiService
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.pojo.UserPriceInfo
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.baseutil.time.TimeUtils
import com.dorrolia.core.axis.Axis
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import app.chat.ChatHelper
import app.chat.ImMessageListener
import app.im.ImClient
import app.im.ImNotificationListener
import app.im.MessageFactory
import app.im.ext.direction
import app.im.ext.giftInfo
import app.im.ext.remoteExtension
import app.im.ext.sender
import app.im.ext.callText
import app.im.ext.timestamp
import app.im.ext.isEncrypted
import app.im.ext.markAcked
import app.im.ext.setMessageStatus
import app.velvotor.VelvoTorRemoteModel
import app.network.callback.DataCallback
import app.response.CommonResponse2
import app.response.CommonResponse3
import app.response.ResponseFactory
import app.response.ResultCallback
import app.response.ResultCallback2
import app.response.ResultCallback2WithError
import app.system.VideoProcessUtil
import app.util.ServerClock
import app.keyboard.ResourceUtils
import app.call3.CallRuntime
import solrifen.SolriFenHintModel
import chat2.ChatRuntime
import gift3.GiftStateStore
import gift4.GiftListResponse
import messagepoint.CnameMsgPointStatusRequest
import messagepoint.ServerIdMsgPointStatusRequest
import net.renvatec.ErrorCode
import org.greenrobot.eventbus.EventBus
import event.IntimacyChangeEvent
import event.RevokeMessageEvent
import event.UserDeleteEvent
import user.model.UserCheckStatus
import toast.ToastUtils
import text.StringUtils
import java.io.File
import java.util.Collections

class ChatViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "ChatViewModel"
    }

    var lastRequestId = -1L
    /**
     * IM session id of the open chat. The observers, history and notification callbacks compare
     * against it to drop events for other sessions; it is set by enterChat and cleared by
     * resetChatState and onCleared.
     */
    private var chatImId: String = ""
    /**
     * Peer uid, set by enterChat and overwritten by loadUserInfo. The price, video-button and
     * say-hi callbacks compare their own uid against it so that a reply arriving after the chat
     * changed does not update the screen.
     */
    private var chatUid: Long = 0
    /**
     * Used when building text, image, video and audio messages and the history anchor;
     * sendGiftMessage and enterChat pass SessionTypeEnum.P2P directly instead.
     */
    private var chatType = EChatMsgSessionType.P2P//默认点对点聊天
    /**
     * Accumulates session, price, user-info, reply and history state. Each of its calls used here
     * returns a Triple that applySolriFenTips reads: the Boolean gates the tip, the String selects
     * the tip text from app config, and the Float travels with it.
     */
    private val solriFenHintModel by lazy {
        SolriFenHintModel()
    }
    /**
     * Receives list updates (new, updated and appended messages, point statuses). Every call goes
     * through ?., so events arriving while it is null are dropped; onCleared nulls it.
     */
    var messageListener: ImMessageListener? = null

    /**
     * True while a checkUserAuthOnce request is in flight; the callback resets it whatever the
     * outcome.
     */
    private var authChecking = false
    /**
     * Set by initObservers; onCleared reads it to skip unregistering when enterChat never ran.
     */
    private var observersRegistered = false//已注册消息监听

    /**
     * The same array is passed to addTypeObserver and removeTypeObserver, so the registration and
     * the removal cover the same notification types; these are the three types branched on in
     * imNotificationObserver.
     */
    private val notifyMsgTypes = intArrayOf(1, 6, 9)

    /**
     * imAccIds with a say-hi request in flight; trySayHi adds an id before the request and removes
     * it in the callback.
     */
    private val sayHiCheckingIds = mutableListOf<String>()

    /**
     * Cleared after video processing, a successful remote call or a revoke. postValue is used
     * where the caller may be off the main thread.
     */
    private val _msgSending = MutableLiveData<Boolean>()
    val msgSending: LiveData<Boolean> = _msgSending

    private val _msgReceipt = MutableLiveData<MessageReceipt>()
    val msgReceipt: LiveData<MessageReceipt> = _msgReceipt

    /**
     * Carries intimacy values as buildResponse2(true, flag, ratio); it is written by the type 1
     * notification and by loadSolriFenHint.
     */
    private val _uploadProgress = MutableLiveData<CommonResponse2<Boolean, Float>>()
    val uploadProgress: LiveData<CommonResponse2<Boolean, Float>> = _uploadProgress

    private val _imMsgStatus = MutableLiveData<ImMsgStatus>()
    val imMsgStatus: LiveData<ImMsgStatus> = _imMsgStatus

    private val _userInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = _userInfo

    private val _giftList = MutableLiveData<List<GiftInfo>>()
    val giftList: LiveData<List<GiftInfo>> = _giftList

    /**
     * The gift is passed as the first element on both success and failure, so an observer knows
     * which gift the lottery result refers to.
     */
    private val _luckyGiftResult =
        MutableLiveData<CommonResponse3<GiftInfo, LuckyGiftLotteryResp, HttpErrorRsp>>()
    val luckyGiftResult: LiveData<CommonResponse3<GiftInfo, LuckyGiftLotteryResp, HttpErrorRsp>> =
        _luckyGiftResult

    private val _videoCallButton = MutableLiveData<VideoCallButtonInfo>()
    val videoCallButton: LiveData<VideoCallButtonInfo> = _videoCallButton

    private val _userStatus = MutableLiveData<UserCheckStatus>()
    val userStatus: LiveData<UserCheckStatus> = _userStatus

    private val _userCallResult = MutableLiveData<CommonResponse3<Int, Int, HttpErrorRsp>>()
    val userCallResult: LiveData<CommonResponse3<Int, Int, HttpErrorRsp>> = _userCallResult

    /**
     * Shared error channel for auth checks, call config, feedback, remote calls, revokes and
     * say-hi.
     */
    private val _httpError = MutableLiveData<HttpErrorRsp>()
    val httpError: LiveData<HttpErrorRsp> = _httpError

    //邀请通话配置
    private val _ixlaRioConfig = MutableLiveData<GetIxlaRioConfigInfoResp>()
    val ixlaRioConfig: LiveData<GetIxlaRioConfigInfoResp> = _ixlaRioConfig

    private val _queryResult = MutableLiveData<CommonResponse2<GiftListResponse, HttpErrorRsp>>()
    val queryResult: LiveData<CommonResponse2<GiftListResponse, HttpErrorRsp>> = _queryResult

    private val _freeCallGuide = MutableLiveData<GetFreeIxlaRioSwitchGuideResp>()
    val freeCallGuide: LiveData<GetFreeIxlaRioSwitchGuideResp> = _freeCallGuide

    private val _redNum = MutableLiveData<Int>()
    val redNum: LiveData<Int> = _redNum

    /**
     * Filled only with non-null responses from checkUserAuth; a null response goes to httpError
     * instead.
     */
    private val _authCheck = MutableLiveData<CheckUserAuthResp>()
    val authCheck: LiveData<CheckUserAuthResp> = _authCheck

    /**
     * Filled from checkUserAuthOnce, including with null when the request failed.
     */
    private val _authResult = MutableLiveData<CheckUserAuthResp>()
    val authResult: LiveData<CheckUserAuthResp> = _authResult

    /**
     * Tip text paired with the Float taken from the hint model's Triple.
     */
    private val _solriFenTips = MutableLiveData<Pair<String, Float>>()
    val solriFenTips: LiveData<Pair<String, Float>> = _solriFenTips

    private val _feedbackList = MutableLiveData<CommonResponse2<String, List<FeedbackItem>>>()
    val feedbackList: LiveData<CommonResponse2<String, List<FeedbackItem>>> = _feedbackList

    /**
     * Holds a drawable resource id, either the plain video-call icon or the invite icon.
     */
    private val _callButtonIcon = MutableLiveData<Int>()
    val callButtonIcon: LiveData<Int> = _callButtonIcon

    private val _adBanners = MutableLiveData<List<AppBannerInfo>>()
    val adBanners: LiveData<List<AppBannerInfo>> = _adBanners

    /**
     * Registered for notification types 1, 6 and 9. Type 1 stores and publishes intimacy, type 6
     * forwards point statuses to the listener, and type 9 publishes a message status; any other
     * type is ignored.
     */
    private val imNotificationObserver = object : ImNotificationListener {
        override fun onNotification(ntf: ImCustomNotification) {
            val start = System.currentTimeMillis()
            FMLog.debug(TAG, "onImNotificationReceive ntf=$ntf")
            // Notifications for other sessions return before the timing log.
            if (ntf.sessionId != chatImId) return
            val msgContent = ntf.content
            if (msgContent != null) {
                when (msgContent.type) {
                    1 -> {
                        //保存亲密度
                        ChatHelper.updateUserRatio(chatImId, msgContent.intimacy)
                        // The second flag is true here and false in loadSolriFenHint, so
                        // observers can tell this pushed intimacy from a fetched one.
                        _uploadProgress.value =
                            ResponseFactory.INSTANCE.buildResponse2(true, true, msgContent.intimacy)
                    }

                    // The point-status list is forwarded unchanged; matching it to messages is
                    // done by applyMsgPointStatuses.
                    6 -> {
                        val list = msgContent.msgPointStatusList
                        messageListener?.onPointStatusChanged(list)
                    }

                    9 -> {
                        val msgStatus = msgContent.imMsgStatus
                        val clientId = msgStatus?.clientId
                        // A status without a clientId cannot be matched by findAndUpdateMessage,
                        // so it is dropped. This return also skips the duration log below.
                        if (clientId.isNullOrEmpty()) {
                            return
                        }
                        _imMsgStatus.value = msgStatus
                    }
                }
            }
            FMLog.debug(TAG, "onCustomNotification duration=${System.currentTimeMillis() - start}")
        }

    }

    /**
     *  消息回执监听
     */
    private val receiptObserver = object : Observer<List<MessageReceipt>> {
        // Each receipt for this session is published, and its time is stored through ChatHelper as
        // the peer's read time.
        override fun onEvent(receipts: List<MessageReceipt>?) {
            if (receipts.isNullOrEmpty()) return
            for (receipt in receipts) {
                if (TextUtils.equals(receipt.sessionId, chatImId)) {
                    _msgReceipt.value = receipt
                    ChatHelper.updateUserTime(chatImId, receipt.time)
                }
            }
        }

    }

    /**
     * 收到信息监听
     */
    private val receiveObserver = object : Observer<List<IMMessage>> {
        // Keeps only messages of the open session, wraps them in FLIMMessage and hands them to
        // onMessagesReceived. A null batch, or a batch with no matching message, logs and stops.
        override fun onEvent(messages: List<IMMessage>?) {
            FMLog.debug(TAG, "MsgReceiveObserver size=${messages?.size}")
            val list = arrayListOf<FLIMMessage>()
            messages?.forEach {
                if (it.sessionId != chatImId) {
                    return@forEach
                }
                list.add(FLIMMessage(it))
            }
            if (list.isEmpty()) {
                FMLog.info(TAG, "MsgReceiveObserver sessionId is not equal")
                return
            }
            onMessagesReceived(list)
        }
    }

    /**
     * 消息状态监听
     */
    private val statusObserver = object : Observer<IMMessage> {
        override fun onEvent(message: IMMessage?) {
            FMLog.debug(TAG, "MsgStatusObserver status=${message?.status}")
            // chatImId is a non-null String, so a null message also fails this check. The !! below
            // therefore only runs on a non-null message.
            if (message?.sessionId != chatImId) {
                FMLog.info(
                    TAG,
                    "MsgStatusObserver sessionId not equal, sessionId=${message?.sessionId}, imId=$chatImId"
                )
                return
            }
            messageListener?.onMessageUpdated(FLIMMessage(message!!))
        }
    }

    /**
     * 获取用户间相关次数
     */
    fun fetchUserCallCount(userInfo: UserInfo) {
        val callback = object : ResultCallback2WithError<Int, Int> {
            override fun onResult(error: Int?, rsp: Int, resp: HttpErrorRsp?) {
                if (error != null) {
                    _userCallResult.value = ResponseFactory.INSTANCE.okResponse3(error, rsp, resp)
                } else {
                    _userCallResult.value = ResponseFactory.INSTANCE.failResponse3(null, rsp, resp)
                }
            }
        }
        // Like every Axis call here, nothing is requested and nothing is published when the
        // service is not registered.
        Axis.getService(IUserApiService::class.java)
            ?.updateRelationship(userInfo, true, callback)
    }

    /**
     * 获取对方的价格信息
     */
    fun fetchUserPriceInfo(userId: Long) {
        // ResultCallback delivers every outcome through onError; a null resp is ignored, and a
        // reply for a uid other than chatUid is treated as stale.
        val callback = object : ResultCallback<UserPriceInfo> {
            override fun onError(resp: UserPriceInfo?, error: HttpErrorRsp?) {
                if (resp == null) return
                if (userId != chatUid) return//防止过时数据更新界面
                applySolriFenTips(solriFenHintModel.setPriceInfo(resp.message))
            }
        }
        Axis.getService(IUserApiService::class.java)?.getUserPriceInfo(1, userId, "3", callback)
    }

    /**
     * 获取与对方的亲密度
     */
    fun loadSolriFenHint(imId: String) {
        // Only the first entry is used, and an empty list yields 0f. The ratio is then stored,
        // published with the flag false, and broadcast as an IntimacyChangeEvent. For example, an
        // empty reply publishes 0f and posts IntimacyChangeEvent(imId, 0f).
        val callback = { list: List<UserIntimacyData> ->
            val userIntimacyData = list.firstOrNull()
            val newRatio = if (userIntimacyData != null) {
                //保存亲密度
                ChatHelper.updateUserRatio(imId, userIntimacyData.intimacy)
                userIntimacyData.intimacy
            } else {
                0f
            }
            _uploadProgress.value = ResponseFactory.INSTANCE.buildResponse2(true, false, newRatio)

            //广播亲密度变化
            EventBus.getDefault().post(IntimacyChangeEvent(imId, newRatio))
        }
        // Queries by IM id only, with an empty first list.
        Axis.getService(IUserApiService::class.java)?.getUserIntimacyList(
            emptyList(), Collections.singletonList(imId), 0, callback
        )
    }

    /**
     * 获取用户的基础状态
     */
    fun fetchUserStatus(userId: Long) {
        val callback = object : ResultCallback<UserCheckStatus> {
            override fun onError(resp: UserCheckStatus?, error: HttpErrorRsp?) {
                if (resp == null) return
                //用户已注销或者被拉黑
                if (resp.isDelete() || resp.isBanned()) {
                    EventBus.getDefault()
                        .post(UserDeleteEvent(userId, resp, 0))
                }
                _userStatus.value = resp
            }
        }
        Axis.getService(IUserApiService::class.java)?.getUserStatus(userId, callback)
    }

    /**
     * 获取用户的视频通话情况
     */
    fun fetchVideoCallButtonInfo(userId: Long) {
        val callback = object : ResultCallback<VideoCallButtonInfo> {
            override fun onError(resp: VideoCallButtonInfo?, error: HttpErrorRsp?) {
                if (resp == null) return
                if (userId != chatUid) return//防止过时数据更新界面
                _videoCallButton.value = resp
            }
        }
        Axis.getService(IUserApiService::class.java)?.getVideoCallButtonInfo(1, userId, callback)
    }

    /**
     * 刷新邀请聊天的icon
     */
    fun refreshVideoCallButton() {
        val callback = object : ResultCallback<GetIxlaRioConfigInfoResp> {
            override fun onError(
                resp: GetIxlaRioConfigInfoResp?,
                error: HttpErrorRsp?,
            ) {
                if (resp == null) return
                // A free invite count above zero defers the icon choice to checkFreeIxlaRioSwitch.
                // For example, inviteVideoFreeCount 3 leads to the switch query, while 0 sets the
                // plain icon at once.
                if (resp.inviteVideoFreeCount > 0) {
                    checkFreeIxlaRioSwitch(resp)
                } else {
                    _callButtonIcon.value = R.drawable.chat_action_video_call
                }
            }
        }
        Axis.getService(ICallApiService::class.java)?.getIxlaRioConfigInfo(callback)
    }

    /**
     * 处理视频后发送
     */
    fun compressAndSendVideo(media: LocalMedia) {
        val listener = object : VideoProcessUtil.ProcessListener {
            override fun onSuccess(path: String, duration: Long, width: Int, height: Int) {
                // The send is queued on the task executor, and msgSending is cleared right after
                // queuing, before the video message is built.
                FMTaskExecutor.getInstanceLazy().post({
                    val videoFile = File(path)
                    val fileName = videoFile.name
                    sendVideoMessage(videoFile, duration, width, height, fileName)
                })
                _msgSending.postValue(false)
            }

            override fun onFailed() {
                ToastUtils.showToast("\u89c6\u9891\u6587\u4ef6\u5904\u7406\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5")
                _msgSending.postValue(false)
            }

        }
        // The processed output path, duration and size come back through the listener; a failure
        // shows a toast and clears msgSending.
        VideoProcessUtil.INSTANCE.processFile(media.path, null, listener)
    }

    /**
     * Returns whatever VelvoTorRemoteModel.velvoTorRemote returns. The callback clears msgSending
     * on success and publishes the error on failure.
     */
    fun touchRemote(flMsg: FLIMMessage, imId: String): Boolean {
        FMLog.debug(TAG, "velvoTorRemote imId=$imId")
        val callback = object : DataCallback<Any> {
            override fun onFail(from: DataFrom, resp: HttpErrorRsp) {
                FMLog.error(TAG, "velvoTorRemote failed $resp")
                _httpError.value = resp
            }

            override fun onData(from: DataFrom, reply: Any?) {
                FMLog.info(TAG, "velvoTorRemote success")
                _msgSending.value = false
            }

        }
        return VelvoTorRemoteModel.velvoTorRemote(flMsg, imId, callback)
    }

    /**
     * The ids are set before initObservers so the observers filter correctly from their first
     * event; the hint model is told about the same session.
     */
    fun enterChat(sessionId: String, uid: Long) {
        this.chatImId = sessionId
        this.chatUid = uid
        solriFenHintModel.setSession(sessionId, uid)
        FMLog.info(TAG, "setChatImId $sessionId")
        ChatRuntime.instance.setChattingAccount2(sessionId, SessionTypeEnum.P2P)
        initObservers()
    }

    /**
     * Walks the list from the last index to the first and collects two id sets. A type 1002
     * message with a non-empty callText and a positive timestamp contributes its cname; any other
     * incoming message contributes its serverId. Outgoing non-1002 messages and messages that do
     * not need an update are skipped. Both fetches return early on an empty list.
     */
    private fun processMsgPointStatuses(list: List<FLIMMessage>) {
        val normalMsgIds = ArrayList<Long>()//普通消息 serverId
        val callCnames = ArrayList<String>()//语音、视频通话消息cname
        for (i in list.indices.reversed()) {
            val msg = list[i]
            //先判定是否需要更新消息的状态
            if (!msg.isNeedUpdatePointStatus) continue

            if (msg.fLMsgType == 1002) {
                val cname = msg.nimMessage.callText
                val serverTime = msg.timestamp
                if (cname.isNullOrEmpty().not() && serverTime > 0L) {
                    // The !! cannot throw because the isNullOrEmpty check above passed.
                    callCnames.add(cname!!)
                }
            } else {
                //用户收到的消息
                if (isIncomingMessage(msg)) {
                    normalMsgIds.add(msg.serverId)
                }
            }
        }
        //获取消息爆点的状态
        fetchMsgPointStatus(normalMsgIds)
        //获取通话消息爆点的状态
        fetchCallMsgPointStatus(callCnames)
    }

    /**
     * Registers three IM SDK observers plus the custom-notification type observer;
     * unregisterObservers removes the same four.
     */
    private fun initObservers() {
        FMLog.info(TAG, "initObserver $chatImId")
        observersRegistered = true
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMessageReceipt(receiptObserver, true)
        ImClient.INSTANCE.addTypeObserver(notifyMsgTypes, imNotificationObserver)
    }

    private fun isIncomingMessage(message: FLIMMessage) = message.direction == EChatMsgDirection.In

    /**
     * Nothing is published when the Triple's flag is false, when the app config service is
     * missing, or when the looked-up tip text is null or empty.
     */
    private fun applySolriFenTips(triple: Triple<Boolean, Float, String>) {
        if (triple.first) {
            val appConfig =
                Axis.getService(IMixApiService::class.java)?.appConfig
            val solriFenTips = appConfig?.getSolriFenTips(triple.third)
            FMLog.debug(TAG, "checkSolriFenTips tips=$solriFenTips")
            if (!solriFenTips.isNullOrEmpty()) {
                _solriFenTips.value = Pair(solriFenTips, triple.second)
            }
        }
    }

    /**
     * 发送幸运礼物的抽奖
     */
    fun sendLuckyGiftLottery(userId: Long, luckGift: GiftInfo) {
        val callback = object : DataCallback<LuckyGiftLotteryResp> {
            override fun onFail(from: DataFrom, resp: HttpErrorRsp) {
                _luckyGiftResult.value = ResponseFactory.INSTANCE.failResponse3(luckGift, null, resp)
            }

            override fun onData(from: DataFrom, resp: LuckyGiftLotteryResp?) {
                _luckyGiftResult.value = ResponseFactory.INSTANCE.okResponse3(luckGift, resp, null)
            }
        }
        Axis.getService(IGiftApiService::class.java)?.luckyGiftLottery(userId, luckGift, callback)
    }

    /**
     * The invite icon needs both the switch to be on and a free count above zero; every other
     * non-null reply sets the plain icon, and a null reply leaves the icon unchanged.
     */
    private fun checkFreeIxlaRioSwitch(config: GetIxlaRioConfigInfoResp) {
        val callback = object : ResultCallback<FreeIxlaRioSwitchResponse> {
            override fun onError(
                resp: FreeIxlaRioSwitchResponse?,
                error: HttpErrorRsp?,
            ) {
                if (resp == null) {
                    return
                }
                if (resp.on() && config.inviteVideoFreeCount > 0) {
                    _callButtonIcon.value = R.drawable.chat_action_video_call_invite
                } else {
                    _callButtonIcon.value = R.drawable.chat_action_video_call
                }
            }
        }
        Axis.getService(IMeApiService::class.java)?.getFreeIxlaRioSwitch(false, callback)
    }

    /**
     * Gift messages are dispatched before the list reaches the listener, and point statuses are
     * requested last.
     */
    private fun onHistoryFetched(
        messageList: List<FLIMMessage>,
        direction: QueryDirectionEnum,
        hasGift: Boolean,
    ) {
        FMLog.info(
            TAG,
            "onHistoryMessageListFetch size:${messageList.size}, direction:$direction"
        )
        // 20 matches the page size passed in queryMessageList. A page of 20 reports more even when
        // it was the last full page, in which case the next query returns fewer; a page of 7
        // reports none left.
        val hasMore = messageList.size >= 20
        //分发历史消息中的礼物消息
        if (hasGift) {
            dispatchGiftMessages(messageList)
        }
        messageListener?.onMessagesAppended(messageList, hasMore)
        //查询消息爆点状态
        processMsgPointStatuses(messageList)
    }

    /**
     * 检查用户认证状态
     */
    fun checkUserAuth() {
        // Checks auth with scene 3. A null response publishes the error, otherwise the response
        // goes to authCheck.
        val callback = object : ResultCallback<CheckUserAuthResp> {
            override fun onError(resp: CheckUserAuthResp?, error: HttpErrorRsp?) {
                if (resp == null) {
                    _httpError.value = error
                } else {
                    _authCheck.value = resp
                }
            }
        }
        Axis.getService(IMeApiService::class.java)?.checkUserAuth(3, callback)
    }

    /**
     * 检查用户认证，当天已检查过则跳过
     */
    fun checkUserAuthOnce(): Boolean {
        // Returns true while a check is in flight or after starting one, and false when one
        // already succeeded today.
        if (authChecking) {
            return true
        }
        val userAuthCheckTime = CommonDBCache.getLong(R.string.db_last_check_chat_user_auth, 0L)
        if (TimeUtils.isToday(userAuthCheckTime)) {
            return false
        }
        authChecking = true
        val callback = object : ResultCallback<CheckUserAuthResp> {
            override fun onError(resp: CheckUserAuthResp?, error: HttpErrorRsp?) {
                if (resp != null) {
                    // The timestamp is stored only for a non-null response, so a failed check is
                    // retried on the next call the same day.
                    CommonDBCache.put(
                        R.string.db_last_check_chat_user_auth,
                        System.currentTimeMillis()
                    )
                }
                authChecking = false
                _authResult.value = resp
            }
        }
        Axis.getService(IMeApiService::class.java)?.checkUserAuth(1, callback)
        return true
    }

    private fun onListFetchFailed(errorCode: String) {
        FMLog.info(TAG, "onListFetchFailed code:$errorCode")
        ToastUtils.showToastRes(R.string.chat_message_fetch_error)
    }

    /**
     * Recomputes the hint from the model's current state without new input.
     */
    fun checkSolriFenTips() {
        applySolriFenTips(solriFenHintModel.computeHint())
    }

    /**
     * 查询消息列表
     */
    fun queryMessageList(
        anchor: FLIMMessage,
        dir: QueryDirectionEnum,
        hasGift: Boolean = false,
        checkPrice: Boolean = false,
    ) {
        FMLog.info(
            TAG,
            "queryMessageList imId:$chatImId, time=${anchor.time}, dir=$dir",
        )
        // The anchor's session is compared when the reply arrives, so a page for a chat that is no
        // longer open is dropped. A null list means failure and shows a toast; otherwise the page
        // is handled and, if checkPrice is set, also fed to the hint model.
        val callback = object : ResultCallback2<List<FLIMMessage>, String> {
            override fun onResult(list: List<FLIMMessage>?, error: String) {
                FMLog.info(TAG,
                    "queryMessageList callback=${list?.size}, sessionId=${anchor.sessionId}, $error")
                if (anchor.sessionId != chatImId) return
                if (list == null) {
                    onListFetchFailed(error)
                } else {
                    onHistoryFetched(list, dir, hasGift)
                    if (checkPrice) {
                        applySolriFenTips(solriFenHintModel.onHistoryMessages(list))
                    }
                }
            }

        }
        // Requests 20 messages; onHistoryFetched derives hasMore from the same count.
        ImClient.INSTANCE.queryMessageList(
            anchor,
            dir,
            20,
            true, callback
        )
    }

    /**
     * Collects gifts from the peer's unread messages and marks each as played before adding it.
     * Messages that are read, were sent by someone else, arrive during a non-floating call, have
     * no gift info or are encrypted are skipped. The list is published only when at least one gift
     * remains.
     */
    private fun dispatchGiftMessages(messageList: List<FLIMMessage>) {
        val giftList = ArrayList<GiftInfo>()
        for (msg in messageList) {
            FMLog.debugIfEnabled(
                TAG,
                "msg ${msg.clientId}, content=${msg.nimMessage.content}, " +
                        "remote=${msg.nimMessage.remoteExtension}, local=${msg.nimMessage.localExtension}"
            )

            if (msg.hadRead) {
                continue//已读的表示已经处理过
            }

            if (msg.sender != chatImId) {
                continue//不是对方发的
            }

            if (CallRuntime.isInCallNotFloat()) {
                continue//通话中不显示礼物动画
            }

            val gift = msg.giftInfo ?: continue
            //获取一次就不再获取，防止重复
            if (msg.isEncrypted) {
                continue
            }
            GiftStateStore.instance.markGiftPlayed(msg, true)

            giftList.add(gift)
        }

        if (giftList.isNotEmpty()) {
            _giftList.value = giftList
        }
    }

    /**
     * Returns false and does nothing for another session; otherwise it handles the message like a
     * received one.
     */
    fun addIncomingMessage(message: FLIMMessage): Boolean {
        if (message.sessionId != chatImId) return false

        onMessagesReceived(
            messageList = Collections.singletonList(message)
        )
        return true
    }

    /**
     * The listener sees the messages before gifts are dispatched.
     */
    private fun onMessagesReceived(messageList: List<FLIMMessage>) {
        if (messageList.isEmpty()) {
            return
        }

        messageListener?.onMessagesReceived(messageList)

        for (msg in messageList) {
            FMLog.debugIfEnabled(TAG, "receive msg ext=${msg.remoteExtension}")
        }

        // 检查是否是礼物消息，进行播放
        dispatchGiftMessages(messageList)
    }

    /**
     * 取消 im 服务的消息观察者
     */
    fun unregisterObservers() {
        // Public and independent of observersRegistered; resetChatState calls it unconditionally
        // and onCleared only when enterChat ran.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMessageReceipt(receiptObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveObserver, false)
        ImClient.INSTANCE.removeTypeObserver(notifyMsgTypes, imNotificationObserver)
    }

    /**
     * 删除聊天或通话消息
     */
    fun deleteMessage(message: FLIMMessage) {
        FMLog.debug(TAG, "deleteMessage")
        ImClient.INSTANCE.deleteMessage(message, false)
    }

    /**
     * Clears the ids so that late callbacks comparing against chatImId or chatUid are dropped,
     * then unregisters the observers and clears the hint model.
     */
    fun resetChatState() {
        chatImId = ""
        chatUid = 0
        unregisterObservers()
        solriFenHintModel.clear()
    }

    fun loadAdBanners() {
        val callback = { list: List<AppBannerInfo>? ->
            if (!list.isNullOrEmpty()) {
                _adBanners.value = list
            }
        }
        Axis.getService(IMixApiService::class.java)
            ?.getAppAdBannerList(1, callback)
    }

    /**
     * The listener and ids are cleared before the early return, so they are reset even when
     * observers were never registered.
     */
    override fun onCleared() {
        FMLog.info(TAG, "onCleared $observersRegistered")
        messageListener = null
        chatImId = ""
        chatUid = 0L
        if (!observersRegistered) {
            return
        }
        unregisterObservers()
    }

    fun revokeMessage(chatMessage: FLIMMessage) {
        ImClient.INSTANCE.downloadAttachment(chatMessage) { msg, code ->
            FMLog.debug(TAG, "revokeMessage msg=$msg, code=$code")
            // Codes 200 and 414 both count as success. Either one inserts a local revoke message
            // at the original message's time, posts a RevokeMessageEvent with its serverId and
            // clears msgSending; any other code publishes a network error with the revoke-failed
            // text.
            if (200 == code || code == 414) {
                val revokeMsg = MessageFactory.instance.buildRevokeMessage(chatImId, true)
                ImClient.INSTANCE.sendLocalMessage(revokeMsg, false, false, msg.time, null)
                EventBus.getDefault().post(RevokeMessageEvent(msg.serverId, true))
                _msgSending.postValue(false)
            } else {
                _httpError.value = HttpErrorRsp(
                    ErrorCode.errorNetwork,
                    ResourceUtils.getString(R.string.chat_revoke_failed_tips)
                )
            }
        }
    }

    /**
     * 获取通话信息爆点的状态
     */
    fun fetchCallMsgPointStatus(callCnames: List<String>) {
        //获取爆点的状态
        FMLog.debug(TAG, "getCallMsgPointStatus ${callCnames.size}")
        // An empty list sends no request. A failed or empty reply is only logged, and a non-empty
        // reply goes straight to the listener.
        if (callCnames.isEmpty()) {
            return
        }
        val request = CnameMsgPointStatusRequest(callCnames)
        HttpMaster.request(request, object : DataCallback<List<ImMsgPointStatus>> {
            override fun onFail(from: DataFrom, resp: HttpErrorRsp) {
                FMLog.info(TAG, "getCallMsgPointStatus failed code:$resp")
            }

            override fun onData(from: DataFrom, list: List<ImMsgPointStatus>?) {
                FMLog.debug(TAG, "getCallMsgPointStatus success:${list?.size}")
                if (list.isNullOrEmpty()) {
                    return
                }
                messageListener?.onPointStatusChanged(list)
            }
        })
    }

    fun removeLocalMessage(message: FLIMMessage) {
        ImClient.INSTANCE.insertLocalMessage(chatImId, message)
    }

    /**
     * 获取消息爆点的状态
     */
    fun fetchMsgPointStatus(msgIds: List<Long>) {
        //获取爆点的状态
        FMLog.debug(TAG, "getNormalMsgPointStatus ${msgIds.size}")
        // The same flow as fetchCallMsgPointStatus, except that the request is keyed by server ids
        // instead of cnames.
        if (msgIds.isEmpty()) {
            return
        }
        val request = ServerIdMsgPointStatusRequest(msgIds)
        HttpMaster.request(request, object : DataCallback<List<ImMsgPointStatus>> {
            override fun onFail(from: DataFrom, resp: HttpErrorRsp) {
                FMLog.info(TAG, "getNormalMsgPointStatus failed code:$resp")
            }

            override fun onData(from: DataFrom, list: List<ImMsgPointStatus>?) {
                FMLog.debug(TAG, "getNormalMsgPointStatus success:${list?.size}")
                if (list.isNullOrEmpty()) {
                    return
                }
                messageListener?.onPointStatusChanged(list)
            }
        })
    }

    /**
     * 批量更新消息列表的爆点状态
     *
     * @param chatList        聊天界面上的消息缓存
     * @param pointStatusList 触发爆点推送对应的消息列表
     */
    fun applyMsgPointStatuses(
        chatList: List<FLIMMessage>,
        pointStatusList: List<ImMsgPointStatus>,
    ) {
        //批量触发爆点
        for (pointStatus in pointStatusList) {
            //找到对应的消息，更新状态
            for (i in chatList.indices.reversed()) {
                val msg: FLIMMessage = chatList[i]
                val isMsgServerId = (pointStatus.msgServerId != 0L &&
                        msg.serverId == pointStatus.msgServerId)
                //没有匹配的 msgServerId 时按 cname 匹配
                val isCname = (StringUtils.isNotEmpty(pointStatus.cname) &&
                        msg.nimMessage.callText == pointStatus.cname)
                if (isMsgServerId || isCname) {
                    //保存到本地
                    ChatHelper.saveMsgPointStatus(msg, pointStatus)
                    //更新消息
                    msg.updateMsgPointStatus(pointStatus)
                    break
                }
            }
        }
    }

    /**
     * 发送消息至 IM
     *
     * @param msgStatusListener 只返回发送请求的结果，用于更新消息状态
     */
    fun sendMessage(
        message: FLIMMessage,
        resend: Boolean = false,
        msgStatusListener: ((flag: Boolean) -> Unit)? = null,
    ) {
        //当前用户已回复消息
        solriFenHintModel.setReplied(true)
        message.markAcked()

        // A resend refreshes the row already on screen, while a new message is added through
        // onMessagesReceived before the IM call, so it appears before the send finishes.
        if (resend) {
            messageListener?.onMessageUpdated(message)
        } else {
            messageListener?.onMessagesReceived(Collections.singletonList(message))
        }

        val callback = object : RequestCallback<Void> {
            // 消息发送成功
            override fun onSuccess(result: Void?) {
                FMLog.debug(TAG, "sendMessage onSuccess")
                updateMessageStatusLocal(message, EChatMsgStatus.Success)

                msgStatusListener?.invoke(true)
            }

            // 消息发送失败
            override fun onFailed(code: Int) {
                FMLog.error(TAG, "sendMessage onFailed=$code")
                updateMessageStatusLocal(message, EChatMsgStatus.Fail)
                msgStatusListener?.invoke(false)
            }

            // 消息发送出现异常
            override fun onException(exception: Throwable) {
                FMLog.error(TAG, "sendMessage onException=$exception")
                updateMessageStatusLocal(message, EChatMsgStatus.Fail)
                msgStatusListener?.invoke(false)
            }
        }

        ImClient.INSTANCE.sendMessage(message, resend, false, callback)
    }

    /**
     * The text, image, audio and video helpers all build the message for the current chatImId and
     * chatType and send it as a new message.
     */
    fun sendTextMessage(msg: String, checkPrice: Map<String, Any>? = null) {
        sendMessage(MessageFactory.instance.buildTextMessage(chatImId, chatType, msg, checkPrice))
    }

    fun sendImageMessage(imageFile: File, checkPrice: Map<String, Any>? = null) {
        sendMessage(MessageFactory.instance.buildImageMessage(chatImId, chatType, imageFile, "[图片]", checkPrice))
    }

    fun sendVideoMessage(
        videoFile: File,
        duration: Long,
        width: Int,
        height: Int,
        displayName: String,
    ) {
        FMLog.debug(
            TAG,
            "sendVideoMessage: len=${videoFile.length()}, duration=$duration, width=$width, " +
                    "height=$height, name=$displayName, exists=${videoFile.exists()}, " +
                    "file=${videoFile.absolutePath}"
        )
        // Video messages are built with no price-check map.
        sendMessage(
            MessageFactory.instance.buildVideoMessage(
                chatImId, chatType, videoFile, duration, width, height, displayName, "[视频]", null
            )
        )
    }

    fun sendAudioMessage(audio: File, duration: Long, checkPrice: Map<String, Any>? = null) {
        sendMessage(
            MessageFactory.instance.buildAudioMessage(
                chatImId,
                chatType,
                audio,
                duration,
                "[语音]", checkPrice
            )
        )
    }

    /**
     * Without a lottery result, logId and boxId are sent as 0.
     */
    fun sendGiftMessage(gift: GiftInfo, luckyGiftLottery: LuckyGiftLotteryResp? = null) {
        val giftMessage = MessageFactory.instance.buildGiftMessage(
            chatImId, SessionTypeEnum.P2P,
            gift,
            luckyGiftLottery?.logId ?: 0L,
            luckyGiftLottery?.boxId ?: 0L
        )
        FMLog.debug(
            TAG,
            "sendGift logId=${luckyGiftLottery?.logId}, boxId=${luckyGiftLottery?.boxId}"
        )
        // On success, a single-item list with the gift flagged as sent by the user is published so
        // it can play. On failure, null is published, so giftList observers must accept null.
        sendMessage(giftMessage) { success ->
            if (success) {
                //标记为自己发出去的
                gift.isSendBySelf = true
                _giftList.value = Collections.singletonList(gift)
            } else {
                _giftList.value = null
            }
        }
    }

    fun fetchLuckyGiftInfo(
        userId: Long,
        imId: String,
        categoryId: Int?,
        giftId: Long?,
        giftPosition: Int,
        enter: Boolean,
    ) {
        // A null response still publishes, with success false and the error attached.
        val callback = object : ResultCallback<GiftListResponse> {
            override fun onError(resp: GiftListResponse?, error: HttpErrorRsp?) {
                resp?.apply {
                    setDefaultCategory(categoryId)
                    setDefaultGiftId(giftId)
                    setGiftPosition(giftPosition)
                }
                // The category, gift and position are copied onto the response before publishing.
                // Success means only that the response is non-null.
                _queryResult.value = ResponseFactory.INSTANCE.buildResponse2(resp != null, resp, error)
            }
        }
        Axis.getService(IGiftApiService::class.java)?.getGiftList(2, userId, imId, enter, false, callback)
    }

    /**
     * Called by the sendMessage callbacks and by findAndUpdateMessage; the status is set on the
     * message before the ImClient call.
     */
    private fun updateMessageStatusLocal(message: FLIMMessage, status: EChatMsgStatus) {
        // 更新本地消息的状态
        message.setMessageStatus(status)
        ImClient.INSTANCE.revokeMessage(message)
    }

    fun fetchChatMsgList() {
        // Does nothing while the IM client is not enabled.
        val isLogin = ImClient.INSTANCE.isEnabled()
        FMLog.info(TAG, "getChatMsgList $isLogin")
        if (!isLogin) {
            return
        }
        //构造一条空消息作为查询历史消息的锚点
        val anchor = MessageFactory.instance.buildEmptyMessage(
            chatImId,
            chatType,
            ServerClock.getServerTime() + 86400000
        )
        FMLog.info(TAG, "getChatMsgList emptyMSg time=${ServerClock.getServerTime()}")
        // The first page is loaded from the anchor toward older messages, with gifts dispatched
        // and price hints checked. The anchor is 86400000 ms (one day) past server time, so
        // messages stamped up to a day ahead of the local server-time estimate still count as
        // older than it.
        queryMessageList(anchor, QueryDirectionEnum.QUERY_OLD, true, true)
    }

    /**
     * Passes IM user info to the hint model and shows any resulting tip.
     */
    fun applyImUserInfo(imUserInfo: ImUserInfo) {
        applySolriFenTips(solriFenHintModel.setImUserInfo(imUserInfo))
    }

    /**
     * If the button was already clicked today, the call config is fetched directly. Otherwise the
     * guide is queried first. A null guide reply fetches the config without saving a click time. A
     * non-null reply saves the time, then either publishes the guide (and fetches no config) or
     * fetches the config.
     */
    fun onIxlaRioButtonClick() {
        val lastClickTime =
            CommonDBCache.getLong(R.string.db_last_click_invite_call_button_time, 0L)
        val runnable = Runnable {
            fetchIxlaRioConfig()
        }
        if (TimeUtils.isToday(lastClickTime)) {
            runnable.run()
        } else {
            val callback = object : ResultCallback<GetFreeIxlaRioSwitchGuideResp> {
                override fun onError(
                    resp: GetFreeIxlaRioSwitchGuideResp?,
                    error: HttpErrorRsp?,
                ) {
                    if (resp == null) {
                        runnable.run()
                        return
                    }
                    CommonDBCache.put(
                        R.string.db_last_click_invite_call_button_time,
                        System.currentTimeMillis()
                    )
                    if (resp.guide()) {
                        _freeCallGuide.value = resp
                        return
                    }
                    runnable.run()
                }
            }
            Axis.getService(ICallApiService::class.java)?.getFreeIxlaRioSwitchGuide(callback)
        }
    }

    /**
     * Publishes the config or, when it is null, the error.
     */
    private fun fetchIxlaRioConfig() {
        val callback = object : ResultCallback<GetIxlaRioConfigInfoResp> {
            override fun onError(
                resp: GetIxlaRioConfigInfoResp?,
                error: HttpErrorRsp?,
            ) {
                if (resp != null) {
                    _ixlaRioConfig.value = resp
                } else {
                    _httpError.value = error
                }
            }
        }
        Axis.getService(ICallApiService::class.java)?.getIxlaRioConfigInfo(callback)
    }

    fun loadUserInfo(imId: String) {
        // A reply whose imAccId is not the open chat's is dropped. Otherwise it replaces chatUid,
        // which the uid-based staleness checks elsewhere then compare against.
        val callback = object : ResultCallback<UserInfo> {
            override fun onError(resp: UserInfo?, error: HttpErrorRsp?) {
                if (resp == null) return
                //过时数据
                if (chatImId != resp.imAccId) return

                //更新当前聊天对象的 uid
                chatUid = resp.uid
                _userInfo.value = resp
                applySolriFenTips(solriFenHintModel.setUserInfo(resp))
            }
        }
        Axis.getService(IUserApiService::class.java)
            ?.getUserInfoByImId(imId, "chat", false, callback)
    }

    fun loadRedNum(userId: Long) {
        // The value is published as-is, with no staleness check.
        val callback = { value: Int ->
            _redNum.value = value
        }
        Axis.getService(IMixApiService::class.java)
            ?.getRedNum(1, userId, callback)
    }

    /**
     * 加载经常出现的问题
     */
    fun loadFeedbackList(reason: Int, ext: String) {
        // ext is not sent with the request; it is paired with the result so the observer gets it
        // back.
        val callback = object : ResultCallback<List<FeedbackItem>> {
            override fun onError(resp: List<FeedbackItem>?, error: HttpErrorRsp?) {
                if (resp == null) {
                    _httpError.value = error
                } else {
                    _feedbackList.value = ResponseFactory.INSTANCE.okResponse2(ext, resp)
                }
            }
        }
        Axis.getService(IMixApiService::class.java)?.getFeedbackList(reason, callback)
    }

    /**
     * 在消息列表中查找与状态对应的消息，状态为失败时更新为发送失败
     *
     * @param chatList  聊天界面上的消息列表
     * @param msgStatus 消息状态
     */
    fun findAndUpdateMessage(
        chatList: List<FLIMMessage>,
        msgStatus: ImMsgStatus,
    ): FLIMMessage? {
        // Scans the list from the last message to the first and returns the first clientId match.
        // Only status 2 changes the message; any other status returns the match untouched. With no
        // match it returns null.
        for (i in chatList.indices.reversed()) {
            val msg: FLIMMessage = chatList[i]
            //这里一定要使用 clientId
            if (msg.clientId == msgStatus.clientId) {
                if (msgStatus.status == 2) {
                    updateMessageStatusLocal(msg, EChatMsgStatus.Fail)
                }
                return msg
            }
        }
        return null
    }

    fun trySayHi(user: UserInfo) {
        // A second attempt for the same imAccId while one is in flight shows a warning toast and
        // sends nothing.
        if (sayHiCheckingIds.contains(user.imAccId)) {
            FMLog.info(TAG, "trySayHi isChecking=${user.imAccId}")
            ToastUtils.showToastRes(R.string.chat_repeat_say_hi_warn)
            return
        }
        sayHiCheckingIds.add(user.imAccId)
        val callback = object : ResultCallback<Boolean> {
            override fun onError(resp: Boolean?, error: HttpErrorRsp?) {
                sayHiCheckingIds.remove(user.imAccId)
                FMLog.info(TAG, "trySayHi resp originUid=${user.uid}, currUid=$chatUid")
                // The id is released whatever the outcome. The error is published only when resp
                // is not true (null included) and the peer is still the open chat; for example, a
                // false reply for uid 5 after switching to uid 7 is dropped silently.
                if (resp != true && user.uid == chatUid) {
                    _httpError.value = error
                }
            }
        }
        Axis.getService(IUserApiService::class.java)
            ?.trySayHi(user.uid, user.imAccId, "chat", callback)
    }
}

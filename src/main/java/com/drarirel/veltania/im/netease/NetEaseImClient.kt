/*
 * Adapts the NetEase NIM SDK to the app's ImMessageDispatcher. initNim starts the SDK and, in the
 * main process, registers SDK observers whose callbacks become calls on the inherited listener,
 * the registered channel-event observers, or EventBus posts. tryLogin logs in with the current
 * user's IM credentials and caches them in UserManager on success, while logout2 clears the login
 * flags and stops observing online status. Sending, saving, revoking and querying go to
 * MsgService, each with a per-call callback object that updates message status and forwards the
 * result to the caller. The lock and the messages list of channel-event observers come from the
 * base class, and lock guards them in register, unregister and dispatch.
 */
package com.drarirel.veltania.im.netease

import android.app.Application
import appcontext.AppContextHolder
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgStatus
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.appbase.biz.user.pojo.ImLoginInfo
import com.drarirel.veltania.message.chat.data.CustomAttachParser
import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.OnlineClient
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import app.response.ResultCallback2
import config.AppConfig
import app.account.AccountManager
import org.greenrobot.eventbus.EventBus
import app.im.ChannelEventObserver
import app.im.ImClient
import app.im.ImNotificationFactory
import app.im.MessageFactory
import event.RevokeMessageEvent
import event.ImMessageEvent
import im.callback.ImMessageDispatcher
import app.im.ext.markAcked
import app.im.ext.putRemoteExtensionKV
import app.im.ext.setMessageStatus
import im.config.NimOptionsProvider
import app.keyboard.JsonConverter
import app.chat.emoji.EmojiManager
import user.UserManager
import fileloader.FileDownloadRegistry
import app.storage.CacheTypes

private const val TAG = "ThirdIMBaseClient"

internal class NetEaseImClient : ImMessageDispatcher() {
    /**
     * Only logs the deleted contact's unread count and writes a debug line through ImClient. No
     * state here changes.
     */
    private val recentContactDeleteObserver = Observer<RecentContact> { recent ->
        FMLog.debug(TAG, "RecentContactDeleteObserve unreadCount=${recent.unreadCount}")
        ImClient.INSTANCE.logDebug("NetEaseImClient RecentContactDeleteObserve")
    }

    /**
     * Sets mainProcessInited once the SDK reports that the main process is ready. A false or null
     * result leaves the flag as it was, so only logout2 sets it back to false.
     */
    private val mainProcessInitObserver = Observer<Boolean> { result ->
        FMLog.info(TAG, "MainProcessInitCompleteObserve $result")
        if (result != null && result) {
            mainProcessInited = result
        }
    }

    private val loginSyncStatusObserver = Observer<LoginSyncStatus> { status ->
        FMLog.info(TAG, "LoginSyncDataStatusObserve $status")
    }

    /**
     * Only the first client in the reported list is kicked, and an empty or null list does
     * nothing. For example, if two other clients are reported, one kick request is made.
     */
    private val otherClientsObserver = Observer<List<OnlineClient>> { clients ->
        FMLog.info(TAG, "OtherClientsObserver $clients")
        val client = clients?.firstOrNull()
        if (client != null) {
            kickOtherClient(client)
        }
    }

    /**
     * Null or empty batches are ignored. Otherwise each SDK message is wrapped in an FLIMMessage,
     * and audio attachments are queued for download before the listener receives the wrapped list.
     */
    private val receiveMessageObserver = Observer<List<IMMessage>?> { messages ->
        messages ?: return@Observer
        if (messages.isEmpty()) return@Observer
        val flMsgList = messages.map { FLIMMessage(it) }
        //下载音频消息附件
        downloadAudioAttachments(messages)
        listener?.onMessagesReceived(flMsgList)
    }

    private val customNotificationObserver = Observer<CustomNotification?> { notification ->
        FMLog.debug(TAG, "customNotificationObserve jo=${notification?.toJsonObj()}")
        notification ?: return@Observer
        // Notifications that ImCustomNotification.fromCustomNotification cannot turn into an app notification are
        // dropped without telling the listener.
        val imNtf = ImCustomNotification.fromCustomNotification(notification) ?: return@Observer
        listener?.onCustomNotification(imNtf)
    }

    /**
     * Only logs. The status change is not forwarded anywhere from here.
     */
    private val msgStatusObserver = Observer<IMMessage> { imMessage ->
        FMLog.debug(TAG, "msgStatusObserver status=${imMessage?.status}")
        imMessage ?: return@Observer
        ImClient.INSTANCE.logDebug("NetEaseImClient msgStatusObserver")
    }

    /**
     * mainProcessInited is set true by mainProcessInitObserver, reset by logout2 and read through
     * isMainProcessInited. needImLogin lets the LOGINED branch run onImLoginSuccess once per login
     * attempt, and tryLogin and logout2 set it back to true.
     */
    private var mainProcessInited = false
    private var needImLogin = true

    private val onlineStatusObserver = Observer<StatusCode?> { status ->
        FMLog.info(TAG, "observeOnlineStatus status=$status desc=${status?.desc}")
        status?.wontAutoLogin()
        // LOGINED calls onImLoginSuccess only the first time after needImLogin was set, so
        // repeated LOGINED reports are ignored. Both kick statuses call listener onStart. Every
        // other status is only logged.
        when (status) {
            StatusCode.LOGINED -> {
                if (needImLogin) {
                    needImLogin = false
                    onImLoginSuccess()
                }
            }

            StatusCode.KICKOUT, StatusCode.KICK_BY_OTHER_CLIENT -> {
                listener?.onStart()
            }

            else -> {}
        }
    }

    private val onlineEventObserver = Observer<ChannelCommonEvent> { event ->
        FMLog.debug(
            TAG,
            "onlineEvent event=${event.javaClass.name}, type=${event.eventType}, custom=${event.customInfo}"
        )
        // Online channel events are forwarded one at a time with online set to true.
        dispatchEvent(true, event)
    }

    /**
     * Offline channel events arrive as a list, and each is forwarded in list order with online set
     * to false.
     */
    private val offlineEventObserver = Observer<ArrayList<ChannelCommonEvent>> { eventList ->
        for (event in eventList) {
            val cid = event.channelBaseInfo.channelId
            FMLog.debug(TAG, "offlineObserver cid=$cid, type=${event.eventType}")
            dispatchEvent(false, event)
        }
    }

    private val revokeMessageObserver: Observer<RevokeMsgNotification> =
        Observer<RevokeMsgNotification> { notification ->
            FMLog.info(
                TAG,
                "revokeMessage imId=${notification.message.sessionId} content=${notification.message.content}, account=${notification.revokeAccount}"
            )
            // Only P2P revokes are handled. The revoked message's server id is posted as a
            // RevokeMessageEvent, then a local revoke tip for the session is sent through
            // ImClient, stamped with the original message's time.
            if (notification.message.sessionType == SessionTypeEnum.P2P) {
                EventBus.getDefault()
                    .post(RevokeMessageEvent(notification.message.serverId, false))
                // The revoking account is compared with the current user's IM account. When
                // userInfo is null, the comparison is made against null.
                val isFromSelf = notification.revokeAccount == UserManager.userInfo?.imAccId
                val revokeMessage = MessageFactory.instance.buildRevokeMessage(
                    notification.message.sessionId,
                    isFromSelf
                )
                ImClient.INSTANCE.sendLocalMessage(revokeMessage, false, false, notification.message.time, null)
            }
        }

    /**
     * Calls every registered ChannelEventObserver while holding lock, so another thread cannot add
     * or remove an observer during the loop. Each observer runs while the lock is held.
     */
    fun dispatchEvent(online: Boolean, event: ChannelCommonEvent) {
        synchronized(lock) {
            FMLog.debug(TAG, "onEvent size=${messages.size}")
            messages.forEach { obs ->
                obs.onChannelEvent(online, event)
            }
        }
    }

    override fun initialize(app: Application) {
        initNim(app)
    }

    /**
     * Serves as the SDK message filter and returns whatever CustomAttachParser reports as invalid
     * for the message.
     */
    private fun isCustomAttachMessage(message: IMMessage): Boolean {
        return CustomAttachParser.Companion().isInvalid(message)
    }

    /**
     * Only messages of audio type whose attachment is an AudioAttachment are handled. Each such
     * URL is handed to FileDownloadRegistry under the audio cache type, and all other messages are
     * skipped.
     */
    fun downloadAudioAttachments(messages: List<IMMessage>) {
        for (msg in messages) {
            val attachment = msg.attachment
            if (msg.msgType == MsgTypeEnum.audio && attachment is AudioAttachment) {
                val uuid = msg.uuid
                FMLog.info(TAG, "dealReceiveMessage download audio $uuid, ${attachment.url}")
                FileDownloadRegistry.INSTANCE.obtainDownload(
                    CacheTypes.audioCache,
                    attachment.url, true, false, false, null, null
                )
            }
        }
    }

    fun onImLoginSuccess() {
        FMLog.info(TAG, "onImLoginSuccess")
        listener?.onFailure()
    }

    /**
     * SDK options are built from the app key. A saved ImLoginInfo is passed to NIMClient.init only
     * when the account is also logged in; otherwise init receives null login info.
     */
    fun initNim(application: Application) {
        val options = NimOptionsProvider.createSdkOptions(application, AppConfig.getAppKey())
        val loginInfo = UserManager.imLoginInfo
        FMLog.info(TAG, "initNeteaseIm $loginInfo")
        NIMClient.init(
            application,
            if (loginInfo != null && AccountManager.INSTANCE.isLoggedIn()) {
                LoginInfo(loginInfo.imId, loginInfo.imToken)
            } else {
                null
            },
            options
        )

        // The online-status observer, emoji setup, custom attachment parser, message filter and
        // remaining observers are set up only in the main process. Other processes get only the
        // SDK init.
        if (AppContextHolder.isMainProcess()) {

            NIMClient.getService(AuthServiceObserver::class.java)
                .observeOnlineStatus(onlineStatusObserver, true)
            EmojiManager.init(application)

            NIMClient.toggleNotification(false)
            // custom attachment parser
            NIMClient.getService(MsgService::class.java)
                .registerCustomAttachmentParser(CustomAttachParser())
            NIMClient.getService(MsgService::class.java)
                .registerIMMessageFilter { this.isCustomAttachMessage(it) }

            registerObservers()
        }
    }

    /**
     * Resets needImLogin so that the next LOGINED status runs onImLoginSuccess again. It also
     * clears mainProcessInited, logs out of the SDK and stops observing online status.
     */
    override fun logout2() {
        FMLog.info(TAG, "onLogout")
        needImLogin = true
        mainProcessInited = false
        NIMClient.getService(AuthService::class.java).logout()
        unregisterObservers()
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, false)
    }

    override fun isMainProcessInited(): Boolean {
        return mainProcessInited
    }

    /**
     * Queries history around the anchor's NIM message in the given direction, up to limit, from
     * the local cache when fromCache is set. QueryMessageCallback wraps the results and passes
     * them to callback, which may be null.
     */
    fun queryMessageList(
        anchor: FLIMMessage,
        direction: QueryDirectionEnum,
        limit: Int,
        fromCache: Boolean,
        callback: ResultCallback2<List<FLIMMessage>, String>?
    ) {
        FMLog.info(TAG, "queryMessageListEx sessionId=${anchor.sessionId}")
        NIMClient.getService(MsgService::class.java).queryMessageListEx(
            anchor.nimMessage,
            direction,
            limit,
            fromCache
        ).setCallback(QueryMessageCallback(anchor, callback))
    }

    /**
     * Called from initNim in the main process. Each observe call passes true to subscribe.
     */
    fun registerObservers() {
        FMLog.info(TAG, "registerObserver")
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveMessageObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContactDeleted(recentContactDeleteObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(msgStatusObserver, true)

        val onlineService = NIMClient.getService(SignallingServiceObserver::class.java)
        onlineService.observeOnlineNotification(onlineEventObserver, true)
        onlineService.observeOfflineNotification(offlineEventObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, true)
        NIMClient.getService(SdkLifecycleObserver::class.java)
            .observeMainProcessInitCompleteResult(mainProcessInitObserver, true)
        val authServiceObserver = NIMClient.getService(AuthServiceObserver::class.java)
        authServiceObserver.observeLoginSyncDataStatus(loginSyncStatusObserver, true)
        authServiceObserver.observeOtherClients(otherClientsObserver, true)

    }

    /**
     * Adding an observer that is already in the list is ignored, so dispatchEvent calls each
     * observer once per event.
     */
    override fun registerSignallingObserver(observe: ChannelEventObserver) {
        synchronized(lock) {
            if (messages.contains(observe)) {
                FMLog.debug(TAG, "registerChannelNtf observe exist")
            } else {
                messages.add(observe)
            }
        }
    }

    override fun clearSignallingObservers() {
        messages.clear()
    }

    /**
     * Asks the SDK to revoke the message with a fixed notification text. RevokeMessageCallback
     * passes the SDK result code and the original message to callback.
     */
    fun revokeMessage2(
        chatMessage: FLIMMessage,
        callback: ((FLIMMessage, Int) -> Unit)?
    ) {
        val msg = chatMessage.nimMessage
        NIMClient.getService(MsgService::class.java)
            .revokeMessage(
                msg,
                null,
                null,
                true,
                "对方撤回了一条消息",
                ""
            )
            .setCallback(RevokeMessageCallback(callback, chatMessage))
    }

    /**
     * Called at the start of every tryLogin, before its early returns. The SDK observer is
     * registered with true on each call.
     */
    fun registerRevokeObserver() {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeMessageObserver, true)
    }

    override fun sendCustomNotification2(
        sessionId: String,
        fromImId: String,
        content: ImCustomNtfContent
    ) {
        // If the JSON converter returns null, an empty string becomes the notification body. The
        // send result is only logged by CustomNotificationSendCallback.
        val toJson = JsonConverter.toJson(content)
        val customNotification =
            ImNotificationFactory.INSTANCE.createNotification(sessionId, fromImId, toJson ?: "")
        val callback = CustomNotificationSendCallback()
        NIMClient.getService(MsgService::class.java).sendCustomNotification(customNotification)
            .setCallback(callback)
    }

    fun saveMessage(
        message: FLIMMessage,
        addUnread: Boolean,
        postEvent: Boolean,
        time: Long,
        callback: RequestCallback<Void>?
    ) {
        // The message is marked acked and set to Success before the local save.
        // SaveMessageCallback later sets Fail and persists it if the save fails. The optional
        // ImMessageEvent is posted right after the save is requested, without waiting for its
        // result.
        message.markAcked()
        val callback =
            SaveMessageCallback(message, client = this, callback = callback)
        message.setMessageStatus(EChatMsgStatus.Success)
        NIMClient.getService(MsgService::class.java)
            .saveMessageToLocalEx(message.nimMessage, addUnread, time)
            .setCallback(callback)

        if (postEvent) {
            EventBus.getDefault().post(ImMessageEvent(message))
        }
    }

    fun sendMessage2(
        message: FLIMMessage,
        resend: Boolean,
        postEvent: Boolean,
        callback: RequestCallback<Void>?
    ) {
        // Every sent message gets the im_ext_json remote extension set to an empty JSON object
        // before sending. The optional ImMessageEvent is posted without waiting for the send
        // result.
        message.putRemoteExtensionKV("im_ext_json", "{}")
        message.markAcked()
        FMLog.info(
            TAG,
            "sendMessage uuid=${message.clientId}, content=${message.nimMessage.content}, time=${message.nimMessage.time}"
        )
        val callback = SendMessageCallback(message, client = this, callback = callback)
        NIMClient.getService(MsgService::class.java).sendMessage(message.nimMessage, resend)
            .setCallback(callback)
        if (postEvent) {
            EventBus.getDefault().post(ImMessageEvent(message))
        }
    }

    fun sendReceipt(imId: String, message: FLIMMessage) {
        NIMClient.getService(MsgService::class.java).sendMessageReceipt(imId, message.nimMessage)
    }

    /**
     * Returns without logging in when the user's IM id or token is null or empty, or when
     * UserManager already holds ImLoginInfo. Otherwise it opens the local cache for imId, observes
     * online status, sets needImLogin and logs in with the app key.
     */
    override fun tryLogin() {
        registerRevokeObserver()
        val imId = UserManager.userInfo?.imAccId
        val imToken = UserManager.userInfo?.imToken
        FMLog.info(TAG, "tryLogin imId=$imId")
        if (imId.isNullOrEmpty() || imToken.isNullOrEmpty()) {
            return
        }
        val imLoginInfo = UserManager.imLoginInfo
        FMLog.info(TAG, "tryLogin imLoginInfo=$imLoginInfo")
        //已经登录了
        if (imLoginInfo != null) return

        FMLog.info(TAG, "Im doLogin $imId")

        NIMClient.getService(AuthService::class.java).openLocalCache(imId)
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, true)

        needImLogin = true
        val loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(imId, imToken).withAppKey(
            AppConfig.getAppKey()
        ).build()

        val callback = object : RequestCallback<LoginInfo> {
            override fun onSuccess(loginInfo: LoginInfo) {
                FMLog.info(TAG, "Im Login Success imId=${loginInfo.account}")
                // The cached credentials are rebuilt from the current userInfo rather than from
                // the returned loginInfo. If userInfo is null by then, imLoginInfo becomes null.
                UserManager.imLoginInfo = UserManager.userInfo?.let {
                    val imId = it.imAccId
                    val imToken = it.imToken
                    ImLoginInfo(imId, imToken)
                }
            }

            override fun onFailed(code: Int) {
                FMLog.info(TAG, "Im Login error $code")
                // Failure code 302 does not call listener onFinish, while every other failure code
                // and every exception does.
                if (code != 302) {
                    listener?.onFinish()
                }
            }

            override fun onException(exception: Throwable?) {
                FMLog.info(TAG, "Im Login error onException ${exception?.apply { printStackTrace() }}")
                listener?.onFinish()
            }
        }
        NIMClient.getService(AuthService::class.java).login(loginInfo).setCallback(callback)
    }

    fun unregisterObservers() {
        FMLog.info(TAG, "unregisterObserver")
    }

    override fun unregisterSignallingObserver(observe: ChannelEventObserver) {
        synchronized(lock) {
            // Removes every entry equal to observe, under the same lock that dispatchEvent uses.
            messages.removeAll { it == observe }
        }
    }

    fun updateMessage(message: FLIMMessage) {
        NIMClient.getService(MsgService::class.java).updateIMMessage(message.nimMessage)
    }

    fun updateMessageStatus(message: FLIMMessage) {
        NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message.nimMessage)
    }

    override fun deleteMessage(message: FLIMMessage, removeRemote: Boolean) {
        val localMs = message.nimMessage
        NIMClient.getService(MsgService::class.java)
            .deleteChattingHistory(
                localMs
            )
    }

    fun deleteRecentContact(imId: String) {
        FMLog.info(TAG, "deleteRecentContact2 $imId")
        NIMClient.getService(MsgService::class.java)
            .deleteRecentContact2(imId, SessionTypeEnum.P2P)
    }

    fun kickOtherClient(client: OnlineClient) {
        val callback = KickOtherClientCallback()
        NIMClient.getService(AuthService::class.java).kickOtherClient(client).setCallback(callback)
    }
}

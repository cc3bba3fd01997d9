/*
 * Backs the message tab: it forwards conversation list updates from the conversation service into
 * LiveData, relays matchmaking notices from IM notifications and HTTP, and decides which startup
 * dialog to start. The first list load runs checkFirstDialog, which either requests the
 * reply-to-make-money dialog or goes straight to the anti-fraud check. The reply request falls
 * back to the anti-fraud check when nothing is displayed or the call fails. The anti-fraud item is
 * fetched, its icon downloaded, and it is published through AntiFraudIconDownloadListener.
 * isExited, set once by onExit, is shared with response callbacks and SelteVexBroadcastCallback so
 * late results are dropped after teardown.
 */
package com.drarirel.veltania.message.conversation

import app.activity.ActivityStackManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.antifraud.AntiFraudWarnDialogItem
import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfMatchmakingCollingNotice
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.conversation.model.message.MessageSyriTecData
import com.drarirel.veltania.message.conversation.protocol.ShowReplyToMakeMoneyDialogResp
import com.drarirel.veltania.mix.api.IMixApiService
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import message.dialog.ReplyToMakeMoneyDialog
import fileloader.FileDownloadRegistry
import com.dorrolia.baseutil.event.kvo.KvoEvent
import app.im.ImClient
import app.im.ImNotificationListener
import com.dorrolia.baseutil.event.kvo.KvoObserver
import app.message.listener.MessageListCallback
import message.recent.RecentContactHelper
import app.dialog.replymoney.ReplyToMakeMoneyDialogHelper
import app.message.api.MatchmakingCollingNoticeRequest
import app.message.api.ReplyToMakeMoneyDialogRequest
import app.response.ResultCallback
import app.storage.CacheTypes
import app.seltevex.SelteVexModel
import app.ui.ext.showAndRegisterDialog

class MessageViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "MessageViewModel"
    }

    /**
     * Written with postValue from the conversation callback, so it can be updated from any thread;
     * exposed read-only as messageList.
     */
    private val mutableMessageList = MutableLiveData<List<MessageData>>()

    val messageList: LiveData<List<MessageData>> = mutableMessageList

    /**
     * Set to true by onMessageDelete for each non-initial delete event; exposed as showDialogFlag.
     */
    private val showDialogData = MutableLiveData<Boolean>()

    val showDialogFlag: LiveData<Boolean> = showDialogData

    /**
     * Fed from two sources, type 19 IM notifications and the getMatchmakingCollingNotice HTTP
     * request; a null notice never overwrites it.
     */
    private val matchmakingNoticeData = MutableLiveData<IMNtfMatchmakingCollingNotice>()
    val matchmakingNotice: LiveData<IMNtfMatchmakingCollingNotice> = matchmakingNoticeData
    /**
     * Internal so AntiFraudIconDownloadListener can publish the item after its icon has been
     * downloaded.
     */
    internal val antiFraudWarnData = MutableLiveData<AntiFraudWarnDialogItem>()

    val antiFraudWarn: LiveData<AntiFraudWarnDialogItem> = antiFraudWarnData

    /**
     * Created on first access, at which point SelteVexBroadcastCallback is attached so broadcast
     * results pass the isExited check before reaching selteVexListener.
     */
    val mSelteVexModel: SelteVexModel by lazy {
        val model = SelteVexModel()
        model.listener = SelteVexBroadcastCallback(this)
        model
    }

    /**
     * Once true it stays true; the reply-dialog response and SelteVexBroadcastCallback check it to
     * ignore results arriving after onExit.
     */
    internal var isExited = false

    private val messages = ArrayList<MessageData>()
    /**
     * Guards checkFirstDialog so the startup dialog check runs only for the first list delivered
     * during this ViewModel's life.
     */
    private var firstLoad = true

    /**
     * Bound to this instance for KVO methods such as onMessageDelete; released in onExit.
     */
    private val dataHelper: KvoObserver =
        KvoObserver(this)

    private val imNotificationListener = object : ImNotificationListener {
        override fun onNotification(ntf: ImCustomNotification) {
            FMLog.debug(TAG, "onImNotificationReceive ntf=$ntf")
            // Notifications without content are ignored; only content type 19, the same code this
            // listener is registered under in init, carries a matchmaking notice.
            val content = ntf.content ?: return
            if (content.type == 19) {
                val notice = content.matchmakingCollingNotice
                if (notice != null) {
                    matchmakingNoticeData.setValue(notice)
                }

            }
        }
    }

    private val conversationListener = object : MessageListCallback {
        override fun onMessagesLoaded(t: List<MessageData>) {
            FMLog.debug(TAG, "onListUpdate")
            mutableMessageList.postValue(t)
            // The list is posted before the check, and later loads skip the check, so reloads
            // never re-trigger a startup dialog.
            if (firstLoad) {
                firstLoad = false
                checkFirstDialog(t)
            }

        }
    }

    init {
        // From here the conversation service calls into this instance until onCleared swaps in an
        // empty listener; the matching removal of the code 19 observer is also in onCleared.
        Axis.getService(IConversationApiService::class.java)?.setConversationListener(conversationListener)
        ImClient.INSTANCE.addEventObserver(19, imNotificationListener)
    }

    fun requestTorroToEntrance() {
        Axis.getService(IConversationApiService::class.java)?.getTorroToEntranceInfo()
    }

    private fun checkFirstDialog(messageDatas: List<MessageData>) {
        val tabOpenInfo = RecentContactHelper.INSTANCE.getTabInfo()

        // Missing tab info counts as 0, so the check proceeds; for example todayShowTime 1
        // continues, while 2 returns without starting any dialog.
        val todayShowTime = tabOpenInfo?.todayShowTime ?: 0
        //消息tab的打开次>1，不处理
        if (todayShowTime > 1) {
            FMLog.debugIfEnabled(TAG, "checkFirstDialog but message tab is not first time show")
            return
        }

        // The reply dialog is requested only when at least one entry is a chat message or has
        // conversationType 4. Otherwise, or when the helper declines, control falls through to
        // checkAntiFraudWarn, so only one of the two flows starts here.
        if (ReplyToMakeMoneyDialogHelper.INSTANCE.shouldShowReplyDialog()) {
            var findMessage = false
            for (data in messageDatas) {
                //有会话消息
                if (data.isChatMsg() || data.conversationType == 4) {
                    findMessage = true
                    break
                }
            }
            if (findMessage) {
                requestReplyToMakeMoneyDialog()
                // Returning here leaves the anti-fraud check to the reply request's callbacks,
                // which run it when the dialog is not displayed or the request fails.
                return
            }
        } else {
            FMLog.debugIfEnabled(TAG, "do not need check ReplyToMakeMoneyDialog")
        }
        checkAntiFraudWarn()
    }

    fun checkAntiFraudWarn() {
        //判断是否要显示警告的弹窗
        val shouldShow = RecentContactHelper.INSTANCE.needShowAntiFraudWarnDialog()
        if (shouldShow) {
            getAntiFraudWarnDialogData()
        }
    }

    fun getMatchmakingCollingNotice() {
        FMLog.debug(TAG, "getMatchmakingCollingNotice")

        val request = MatchmakingCollingNoticeRequest()
        HttpMaster.request(request, object : DataCallback<IMNtfMatchmakingCollingNotice> {
            override fun onData(
                from: DataFrom,
                notice: IMNtfMatchmakingCollingNotice?
            ) {
                FMLog.debug(TAG, "getMatchmakingCollingNotice onSuccess=$notice")
                if (notice != null) {
                    matchmakingNoticeData.setValue(notice)
                }
            }

            override fun onFail(from: DataFrom, rsp: HttpErrorRsp) {
                FMLog.error(TAG, "getMatchmakingCollingNotice onFail=$rsp")
            }
        })
    }

    fun requestReplyToMakeMoneyDialog() {
        FMLog.info(TAG, "getReplyToMakeMoneyDialogData")

        val request = ReplyToMakeMoneyDialogRequest()
        HttpMaster.request(request, object : DataCallback<ShowReplyToMakeMoneyDialogResp> {
            override fun onData(
                from: DataFrom,
                resp: ShowReplyToMakeMoneyDialogResp?
            ) {
                FMLog.info(TAG, "getReplyToMakeMoneyDialogData success=$resp")
                // After onExit neither the dialog nor the anti-fraud fallback runs.
                if (isExited) {
                    return
                }
                // A null response counts as not displayed; with no top activity the dialog is
                // skipped and the anti-fraud check is not run either.
                if (resp?.display() == true) {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null) {
                        ReplyToMakeMoneyDialog(topActivity).showAndRegisterDialog()
                    }
                } else {
                    checkAntiFraudWarn()
                }
            }

            override fun onFail(from: DataFrom, rsp: HttpErrorRsp) {
                FMLog.error(TAG, "getReplyToMakeMoneyDialogData failed=$rsp")
                checkAntiFraudWarn()
            }
        })
    }

    fun getAntiFraudWarnDialogData() {
        FMLog.info(TAG, "getAntiFraudWarnDialogData")
        val callback = object : ResultCallback<AntiFraudWarnDialogItem> {
            override fun onError(data: AntiFraudWarnDialogItem?, rsp: HttpErrorRsp?) {
                // Null data ends the flow with nothing published; otherwise the item is handed to
                // the icon download.
                if (data == null) {
                    return
                }
                downloadAntiFraudWarnIcon(data)
            }
        }
        Axis.getService(IMixApiService::class.java)?.getAntiFraudWarnDialogData(callback)
    }

    fun downloadAntiFraudWarnIcon(item: AntiFraudWarnDialogItem) {
        FMLog.debug(TAG, "downloadAntiFraudWarnIcon ${item.icon}")
        // Without an icon URL no download starts, and since only the download listener publishes
        // the item, antiFraudWarn is not updated.
        if (item.icon.isNullOrEmpty()) {
            return
        }
        val listener = AntiFraudIconDownloadListener(item, this)
        FileDownloadRegistry.INSTANCE.obtainDownload(
            CacheTypes.instance.getDefaultCache(), item.icon!!,
            true, false, false,
            listener, null
        )
    }

    fun refreshSelteVex() {
        mSelteVexModel.requestBroadcastList()
    }

    var selteVexListener: SelteVexModel.Listener? = null

    fun messageTopOperate(targetMsg: MessageData) {
        Axis.getService(IConversationApiService::class.java)?.messageTopOperate(targetMsg)
    }

    fun deleteConversation(messageData: MessageData, friend: Boolean = false, position: Int) {
        Axis.getService(IConversationApiService::class.java)?.deleteConversation(messageData, friend, position)
    }

    @KvoMethodAnnotation(
        name = "kvo_msg_delete",
        sourceClass = MessageSyriTecData::class
    )
    fun onMessageDelete(kvoEvent: KvoEvent) {
        FMLog.debug(TAG, "onMessageDelete")
        // The init event is skipped so only real delete events raise the dialog flag.
        if (kvoEvent.isInitEvent()) {
            return
        }
        showDialogData.setValue(true)
    }

    fun onExit() {
        FMLog.info(TAG, "onExit $isExited")
        // Repeated calls do nothing, including the one from onCleared after an explicit onExit.
        if (isExited) {
            return
        }
        isExited = true
        selteVexListener = null
        messages.clear()
        dataHelper.release()
        mSelteVexModel.unregisterImListener()
    }

    override fun onCleared() {
        super.onCleared()
        FMLog.info(TAG, "MessageViewModel onCleared")
        ImClient.INSTANCE.removeEventObserver(19, imNotificationListener)
        // An empty listener replaces this instance's one, so later list loads no longer reach its
        // LiveData or first-load check.
        Axis.getService(IConversationApiService::class.java)?.setConversationListener(object : MessageListCallback {
            override fun onMessagesLoaded(t: List<MessageData>) {}
        })
        onExit()
    }
}

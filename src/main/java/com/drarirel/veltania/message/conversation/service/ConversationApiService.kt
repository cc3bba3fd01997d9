package com.drarirel.veltania.message.conversation.service

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import app.db.ObjectBoxHelper
import app.im.ext.msgViewType
import app.message.api.TorroToEntranceRequest
import app.message.cache.MessageCache
import app.message.listener.MessageListCallback
import app.network.callback.DataCallback
import app.recent.RecentContactUtil
import app.user.request.UserInfoByImIdRequest
import app.userinfo.UserInfoFormatter
import chat2.TorroToCache
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.baseutil.log.FMLog
import com.drarirel.veltania.appbase.biz.message.pojo.GetTorroToEntranceResp
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.message.api.IConversationApiService
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import event.ConversationListUpdateEvent
import event.HistoryContactClearCompleteEvent
import events.ServerSayHiContactClearCompleteEvent
import events.UserSayHiContactClearCompleteEvent
import message.recent.RecentContactHelper
import org.greenrobot.eventbus.EventBus

/**
 * The conversation list: one [MessageData] row per peer, kept in [MessageCache] and the local
 * database, updated from the IM recent contacts. Rows whose latest message is a say-hi go to the
 * say-hi folders, rows untouched for [HISTORY_AGE] to the history folder; the list handed to the
 * listener holds the other chats and one entry row per non-empty folder (conversation types 0
 * history, 1 who visited me, 2 chat, 4 server say-hi, 5 user say-hi).
 */
@Keep
@ServiceRegister(serviceInterface = IConversationApiService::class)
class ConversationApiService : IConversationApiService {

    companion object {
        private const val TAG = "ConversationApiService"

        /** A chat older than this (15 days) that is not important moves to the history folder. */
        const val HISTORY_AGE = 1296000000L
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: MessageListCallback? = null
    private var inited = false

    private val recentObserver = Observer<List<RecentContact>> { list ->
        list.forEach { onRecentContact(it) }
        deliver()
    }

    private val recentDeletedObserver = Observer<RecentContact> { recent ->
        val removed = synchronized(MessageCache.lock) {
            MessageCache.messages.filter { it.imId == recent.contactId }.also {
                MessageCache.messages.removeAll { it.imId == recent.contactId }
            }
        }
        removed.forEach { ObjectBoxHelper.getMessageDao()?.delete(it) }
        deliver()
    }

    /** The peer has read my messages up to the receipt's time; the time only moves forward. */
    private val receiptObserver = Observer<List<MessageReceipt>> { receipts ->
        receipts.forEach { receipt ->
            val row = synchronized(MessageCache.lock) { rowOf(receipt.sessionId) } ?: return@forEach
            row.remoteReceiptTime = maxOf(row.remoteReceiptTime, receipt.time)
            ObjectBoxHelper.getMessageDao()?.insertOrUpdate(row)
            row.update()
        }
        deliver()
    }

    override fun initService() {
        if (inited) {
            return
        }
        inited = true
        val stored = ObjectBoxHelper.getMessageDao()?.messageList.orEmpty()
        synchronized(MessageCache.lock) {
            MessageCache.messages.clear()
            stored.forEach { row -> if (rowOf(row.imId) == null) MessageCache.messages.add(row) }
        }
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContactDeleted(recentDeletedObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeMessageReceipt(receiptObserver, true)
        NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().forEach { onRecentContact(it) }
        deliver()
    }

    override fun setConversationListener(messageListCallback: MessageListCallback?) {
        listener = messageListCallback
        deliver()
    }

    override fun refreshList() {
        deliver()
    }

    /**
     * Takes a conversation's latest state from IM: text, time, unread count, folder, and the time of
     * the latest message of its side (mine or the peer's).
     */
    private fun onRecentContact(recent: RecentContact) {
        val row = synchronized(MessageCache.lock) {
            rowOf(recent.contactId) ?: MessageData().also {
                it.imId = recent.contactId
                MessageCache.messages.add(it)
            }
        }
        row.time = recent.time
        row.unreadNum = recent.unreadCount
        RecentContactHelper.INSTANCE.buildRecentContent(recent, row)
        latestMessage(recent.contactId)?.let { latest ->
            row.recentMessageId = latest.uuid
            row.latestMessageType = latest.msgViewType
            row.classification = RecentContactUtil.instance.classifyMessage(latest)
            if (latest.direct == MsgDirectionEnum.Out) row.selfLastMessageTime = latest.time else row.remoteLastMessageTime = latest.time
        }
        fillUser(row)
        ObjectBoxHelper.getMessageDao()?.insertOrUpdate(row)
        row.update()
    }

    private fun latestMessage(imId: String): IMMessage? {
        val anchor = MessageBuilder.createEmptyMessage(imId, SessionTypeEnum.P2P, Long.MAX_VALUE)
        return NIMClient.getService(MsgService::class.java)
            .queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 1, false)
            .firstOrNull()
    }

    /**
     * Name, avatar, uid, intimacy and online state from the cached profile of the peer; a peer with
     * no cached profile is looked up on the server, the official account takes its fixed name.
     */
    private fun fillUser(row: MessageData) {
        val cached = ObjectBoxHelper.getUserInfoDao()?.getNotNullByImId(row.imId) ?: return
        row.intimacy = cached.intimacy
        val user = cached.userInfo ?: return fetchUser(row)
        setUser(row, user)
    }

    private fun fetchUser(row: MessageData) {
        if (UserInfoFormatter.INSTANCE.isSystemAccount(row.imId)) {
            row.name = UserInfoFormatter.INSTANCE.systemNickname
            row.avatar = UserInfoFormatter.INSTANCE.defaultAvatarUrl
            return
        }
        HttpMaster.request(UserInfoByImIdRequest(row.imId, TAG), object : DataCallback<UserInfo> {
            override fun onFail(from: DataFrom, errorRsp: HttpErrorRsp) {
                FMLog.error(TAG, "fetchUser ${row.imId} failed=$errorRsp")
            }

            override fun onData(from: DataFrom, data: UserInfo?) {
                data ?: return
                ObjectBoxHelper.getUserInfoDao()?.updateFromUserInfoAsync(data)
                setUser(row, data)
                ObjectBoxHelper.getMessageDao()?.insertOrUpdate(row)
                row.update()
                deliver()
            }
        })
    }

    private fun setUser(row: MessageData, user: UserInfo) {
        row.userInfo = user
        row.uid = user.uid
        row.name = user.nickname
        row.avatar = user.avatar
        row.online = user.online
    }

    private fun rowOf(imId: String?): MessageData? = MessageCache.messages.firstOrNull { it.imId == imId }

    private fun snapshot(): List<MessageData> = synchronized(MessageCache.lock) { ArrayList(MessageCache.messages) }

    private fun isHistory(row: MessageData): Boolean =
        !RecentContactUtil.instance.isImportantContact(row) && System.currentTimeMillis() - row.time >= HISTORY_AGE

    private fun chats(): List<MessageData> = snapshot().filter {
        it.classification == MessageData.CLASSIFICATION_NONE && !isHistory(it)
    }

    private fun historyRows(): List<MessageData> = snapshot().filter {
        it.classification == MessageData.CLASSIFICATION_NONE && isHistory(it)
    }

    private fun folderRows(classification: Int): List<MessageData> = snapshot().filter {
        it.classification == classification
    }

    /** One entry row standing for a folder: its newest row's text and time, the folder's unread sum. */
    private fun entry(type: Int, rows: List<MessageData>): MessageData? {
        val newest = rows.maxByOrNull { it.time } ?: return null
        return MessageData().also {
            it.conversationType = type
            it.imId = newest.imId
            it.name = newest.name
            it.avatar = newest.avatar
            it.message = newest.message
            it.time = newest.time
            it.unreadNum = rows.sumOf { row -> row.unreadNum }
            it.messageList.addAll(rows.sortedByDescending { row -> row.time })
        }
    }

    private fun visitEntry(): MessageData? {
        val last = TorroToCache.instance.lastTorroTo ?: return null
        return MessageData().also {
            it.conversationType = 1
            it.message = last.nickname.orEmpty()
            it.avatar = last.avatar.orEmpty()
            it.unreadNum = TorroToCache.instance.unreadCount
        }
    }

    /** The main list in display order: pinned, official and recent chats first, then by time. */
    private fun displayList(): List<MessageData> {
        val list = ArrayList<MessageData>(chats())
        RecentContactUtil.instance.markRecentChats(list, TAG, false)
        entry(4, folderRows(MessageData.CLASSIFICATION_SERVER_SAY_HI))?.let { list.add(it) }
        entry(5, folderRows(MessageData.CLASSIFICATION_USER_SAY_HI))?.let { list.add(it) }
        entry(0, historyRows())?.let { list.add(it) }
        val sorted = ArrayList(RecentContactUtil.instance.sortByPriority(list))
        visitEntry()?.let { sorted.add(0, it) }
        return sorted
    }

    private fun deliver() {
        mainHandler.post {
            val list = displayList()
            FMLog.debug(TAG, "deliver size=${list.size}")
            listener?.onMessagesLoaded(list)
        }
    }

    private fun answer(rows: List<MessageData>, callback: ((List<MessageData>) -> Unit)?) {
        val sorted = rows.sortedByDescending { it.time }.toMutableList()
        mainHandler.post { callback?.invoke(sorted) }
    }

    override fun getHistoryList(callback: ((List<MessageData>) -> Unit)?) = answer(historyRows(), callback)

    override fun getServerSayHiList(callback: ((List<MessageData>) -> Unit)?) =
        answer(folderRows(MessageData.CLASSIFICATION_SERVER_SAY_HI), callback)

    override fun getUserSayHiList(callback: ((List<MessageData>) -> Unit)?) =
        answer(folderRows(MessageData.CLASSIFICATION_USER_SAY_HI), callback)

    /** Drops the rows, their IM conversations and their messages. */
    private fun remove(rows: List<MessageData>) {
        val msgService = NIMClient.getService(MsgService::class.java)
        synchronized(MessageCache.lock) {
            MessageCache.messages.removeAll(rows.toSet())
        }
        rows.forEach {
            ObjectBoxHelper.getMessageDao()?.delete(it)
            msgService.deleteRecentContact2(it.imId, SessionTypeEnum.P2P)
            msgService.clearChattingHistory(it.imId, SessionTypeEnum.P2P)
        }
    }

    override fun clearHistoryContact() {
        remove(historyRows())
        deliver()
        mainHandler.post {
            EventBus.getDefault().post(ConversationListUpdateEvent(1))
            EventBus.getDefault().post(HistoryContactClearCompleteEvent())
        }
    }

    override fun clearServerSayHiContact() {
        remove(folderRows(MessageData.CLASSIFICATION_SERVER_SAY_HI))
        deliver()
        mainHandler.post {
            EventBus.getDefault().post(ConversationListUpdateEvent(3))
            EventBus.getDefault().post(ServerSayHiContactClearCompleteEvent())
        }
    }

    override fun clearUserSayHiContact() {
        remove(folderRows(MessageData.CLASSIFICATION_USER_SAY_HI))
        deliver()
        mainHandler.post {
            EventBus.getDefault().post(ConversationListUpdateEvent(2))
            EventBus.getDefault().post(UserSayHiContactClearCompleteEvent())
        }
    }

    /** Strangers: unpinned chats with no intimacy, other than the official accounts. */
    override fun clearStrangerMessage(callback: ((Boolean) -> Unit)?) {
        remove(chats().filter {
            !it.isTop && it.intimacy <= 0f && !UserInfoFormatter.INSTANCE.isSystemAccount(it.imId)
        })
        deliver()
        mainHandler.post { callback?.invoke(true) }
    }

    override fun deleteConversation(messageData: MessageData, deleteMessages: Boolean, position: Int) {
        val row = synchronized(MessageCache.lock) { rowOf(messageData.imId) } ?: messageData
        synchronized(MessageCache.lock) { MessageCache.messages.remove(row) }
        ObjectBoxHelper.getMessageDao()?.delete(row)
        val msgService = NIMClient.getService(MsgService::class.java)
        msgService.deleteRecentContact2(row.imId, SessionTypeEnum.P2P)
        if (deleteMessages) {
            msgService.clearChattingHistory(row.imId, SessionTypeEnum.P2P)
        }
        deliver()
    }

    override fun messageTopOperate(messageData: MessageData) {
        val row = synchronized(MessageCache.lock) { rowOf(messageData.imId) } ?: return
        row.top = if (row.isTop) 0 else 1
        ObjectBoxHelper.getMessageDao()?.insertOrUpdate(row)
        deliver()
    }

    override fun getNextUnreadMsg(sessionId: String?, callback: ((MessageData?) -> Unit)?) {
        val next = displayList().firstOrNull { it.isChatMsg && it.imId != sessionId && it.unreadNum > 0 }
        mainHandler.post { callback?.invoke(next) }
    }

    override fun getMessageTabFirstUnreadMessage(callback: ((MessageData?) -> Unit)?) {
        val first = displayList().firstOrNull { it.isChatMsg && it.unreadNum > 0 }
        mainHandler.post { callback?.invoke(first) }
    }

    /** Asks the server who visited last and how many visits are unread, for the entry row. */
    override fun getTorroToEntranceInfo() {
        HttpMaster.request(TorroToEntranceRequest(), object : DataCallback<GetTorroToEntranceResp> {
            override fun onFail(from: DataFrom, errorRsp: HttpErrorRsp) {
                FMLog.error(TAG, "getTorroToEntranceInfo failed=$errorRsp")
            }

            override fun onData(from: DataFrom, data: GetTorroToEntranceResp?) {
                data ?: return
                TorroToCache.instance.setUnreadCount(data.num)
                if (data.num > 0 || !data.imId.isNullOrEmpty()) {
                    TorroToCache.instance.saveLastTorroTo(data)
                }
                deliver()
            }
        })
    }

    /** Takes each chat's online state again from the cached profiles. */
    override fun startUpdateUserOnlineTag(force: Boolean) {
        var changed = force
        snapshot().forEach { row ->
            val online = ObjectBoxHelper.getUserInfoDao()?.getNotNullByImId(row.imId)?.userInfo?.online ?: return@forEach
            if (online != row.online) {
                row.online = online
                changed = true
            }
        }
        if (changed) {
            deliver()
        }
    }
}

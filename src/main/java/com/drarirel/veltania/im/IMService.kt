/*
 * Wraps a NetEaseImClient, passing most messaging, history and signalling calls straight through,
 * and adds two things of its own: routing custom notifications to listeners and retrying login.
 * Listeners are kept per notification type in a map guarded by lock; addEventObserver,
 * removeEventObserver, release and the notification callback all touch it only inside that lock.
 * The client listener set up in init drives login: onFinish posts a delayed connect through
 * tryLoginTask, and onFailure resets the counter and runs onImLoginSuccess. logout, connect and
 * onImLoginSuccess each cancel any pending tryLoginTask.
 */
package com.drarirel.veltania.im

import android.app.Application
import app.im.ChannelEventObserver
import app.im.ImClient
import app.im.ImNotificationListener
import app.im.ImService
import app.response.ResultCallback2
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.im.netease.NetEaseImClient
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import event.IMLoginSuccessEvent
import lannevio.LanneVioManager
import im.callback.ImMessageListener
import org.greenrobot.eventbus.EventBus
import text.StringUtils
import toast.ToastUtils
import user.UserManager

class IMService : ImService {
    /**
     * Every client operation in this class goes through this one instance, created when the
     * service is constructed.
     */
    private val imClient: NetEaseImClient = NetEaseImClient()
    /**
     * Maps a notification type to its listeners; each list is created on first add and is read or
     * changed only while holding lock.
     */
    private val typeObservers: MutableMap<Int, MutableList<ImNotificationListener>> = LinkedHashMap()
    private val lock = Any()

    /**
     * Picks the retry delay; it is increased by scheduleLoginRetry and reset to zero by the
     * onFailure callback and by logout.
     */
    private var retryCount = 0
    /**
     * A single Runnable instance, so removeTask can cancel a pending retry by identity before a
     * new one is posted.
     */
    private val tryLoginTask = Runnable {
        connect()
    }

    init {
        imClient.setListener(object : ImMessageListener {
            override fun onStart() {
                UserManager.refresh(true, true, true)
            }


            override fun onFinish() {
                // Each onFinish callback queues another connect, with the delay growing through
                // retryCount.
                scheduleLoginRetry()
            }


            override fun onFailure() {
                // The counter is reset before onImLoginSuccess runs, so a later retry sequence
                // starts again at the 1000 ms delay.
                retryCount = 0
                onImLoginSuccess()
            }


            override fun onMessagesReceived(messages: List<FLIMMessage>) {
                ImClient.INSTANCE.logDebug("NetEaseImClient messageReceiveObserve")
                LanneVioManager.onMessagesReceived(messages)
            }

            override fun onCustomNotification(imCustomNtf: ImCustomNotification) {
                // A notification with null content is dropped before any toast or listener
                // dispatch.
                val content = imCustomNtf.content ?: return
                FMLog.debug(TAG, "onCustomMessageReceive size=${typeObservers[content.type]?.size}")
                // Type 4 with a non-empty message also shows a toast; it is still dispatched to
                // type 4 listeners below.
                if (content.type == 4 && StringUtils.isNotEmpty(content.message)) {
                    ToastUtils.showToast(content.message)
                }

                // The list is iterated in place under the lock, so a listener must not add or
                // remove observers for the same type from inside onNotification.
                synchronized(lock) {
                    typeObservers[content.type]?.forEach {
                        it.onNotification(imCustomNtf)
                    }
                }
            }

        })
    }

    // Wait longer between login retries as failures accumulate
    private fun scheduleLoginRetry() {
        // The pre-increment means the first call sees 1 and waits 1000 ms; calls 2 to 5 wait 2000
        // ms, 6 to 10 wait 3000 ms, and 11 onward wait 5000 ms. Every branch removes the queued
        // task first, so only one retry is pending.
        if (++retryCount in 0 until 2) {
            FMTaskExecutor.getInstance()
                .removeTask(tryLoginTask)
            FMTaskExecutor.getInstance()
                .postDelayed(tryLoginTask, 1000)
        } else if (retryCount in 2 until 6) {
            FMTaskExecutor.getInstance()
                .removeTask(tryLoginTask)
            FMTaskExecutor.getInstance()
                .postDelayed(tryLoginTask, 2000)
        } else if (retryCount in 6 until 11) {
            FMTaskExecutor.getInstance()
                .removeTask(tryLoginTask)
            FMTaskExecutor.getInstance()
                .postDelayed(tryLoginTask, 3000)
        } else {
            FMTaskExecutor.getInstance()
                .removeTask(tryLoginTask)
            FMTaskExecutor.getInstance()
                .postDelayed(tryLoginTask, 5000)
        }
    }

    override fun initialize(app: Application) {
        imClient.initialize(app)
    }

    override fun revokeMessage(message: FLIMMessage) {
        imClient.updateMessage(message)
    }

    override fun queryMessageList(
        anchor: FLIMMessage,
        direction: QueryDirectionEnum,
        limit: Int,
        includeBound: Boolean,
        responseCallback: ResultCallback2<List<FLIMMessage>, String>?
    ) {
        imClient.queryMessageList(anchor, direction, limit, includeBound, responseCallback)
    }

    override fun clearUnread(imId: String) {
        imClient.deleteRecentContact(imId)
    }

    override fun insertLocalMessage(imId: String, message: FLIMMessage) {
        imClient.sendReceipt(imId, message)
    }

    override fun deleteMessage(message: FLIMMessage, enabled: Boolean) {
        imClient.deleteMessage(message, enabled)
    }

    override fun sendLocalMessage(
        message: FLIMMessage,
        sendToSelf: Boolean,
        persist: Boolean,
        status: Long,
        progress: RequestCallback<Void>?
    ) {
        imClient.saveMessage(message, sendToSelf, persist, status, progress)
    }

    override fun downloadAttachment(
        chatMessage: FLIMMessage,
        callback: ((FLIMMessage, Int) -> Unit)?
    ) {
        imClient.revokeMessage2(chatMessage, callback)
    }

    override fun addEventObserver(
        action: Int,
        observe: ImNotificationListener
    ) {
        // The list is created lazily, and adding an already registered listener is only logged, so
        // one listener is notified once per type.
        synchronized(lock) {
            var observers = typeObservers[action]
            if (observers == null) {
                observers = mutableListOf()
                typeObservers[action] = observers
            }
            if (observers.contains(observe)) {
                FMLog.debug("ThirdIMBaseClient", "observe exist $action")
            } else {
                observers.add(observe);
            }
        }

    }

    override fun removeEventObserver(
        action: Int,
        observe: ImNotificationListener
    ) {
        synchronized(lock) {
            val observers = typeObservers[action]
            // Removal uses equality; an emptied list stays in the map under its type.
            observers?.removeAll { it == observe }
        }


    }

    override fun sendCustomNotification(
        sessionId: String,
        fromImId: String,
        content: ImCustomNtfContent
    ) {
        imClient.sendCustomNotification2(sessionId, fromImId, content)
    }

    override fun sendMessage(
        message: FLIMMessage,
        sendToSelf: Boolean,
        persist: Boolean,
        progress: RequestCallback<Void>?
    ) {
        FMLog.debug(
            TAG,
            "sendMessage message=$message, resend=$sendToSelf"
        )
        imClient.sendMessage2(message, sendToSelf, persist, progress)
    }

    override fun addTypeObserver(
        typeArr: IntArray,
        observe: ImNotificationListener
    ) {
        // Registers the same listener under each type; repeated types in the array are skipped by
        // addEventObserver.
        typeArr.forEach { action ->
            addEventObserver(action, observe)
        }
    }

    override fun isLoggedIn(): Boolean {
        // Login state is read from the client's isMainProcessInited, not tracked here.
        return imClient.isMainProcessInited()
    }

    override fun removeTypeObserver(
        typeArr: IntArray,
        observe: ImNotificationListener
    ) {
        typeArr.forEach { action ->
            removeEventObserver(action, observe)
        }
    }


    override fun addStatusObserver(observe: ChannelEventObserver) {
        imClient.registerSignallingObserver(observe)
    }

    override fun removeStatusObserver(observe: ChannelEventObserver) {
        imClient.unregisterSignallingObserver(observe)
    }

    override fun logout() {
        FMLog.info(TAG, "onLogout")
        // Resetting and cancelling before logout2 keeps a queued connect from logging back in
        // after logout.
        retryCount = 0
        FMTaskExecutor.getInstance()
            .removeTask(tryLoginTask)
        imClient.logout2()
        ImClient.INSTANCE.setEnabled(false)
    }

    override fun release() {
        // Clears each listener list, then the map, under the lock; signalling observers are held
        // by the client and cleared separately.
        synchronized(lock) {
            typeObservers.forEach {
                it.value.clear()
            }
            typeObservers.clear()
        }
        imClient.clearSignallingObservers()
    }

    override fun connect() {
        FMLog.debug(TAG, "tryLogin $retryCount")
        // Cancels any queued retry so a direct call and a scheduled one do not both start a login.
        FMTaskExecutor.getInstance()
            .removeTask(tryLoginTask)
        imClient.tryLogin()
    }

    fun onImLoginSuccess() {
        FMLog.info(TAG, "onImLoginSuccess")
        // Enables ImClient, posts IMLoginSuccessEvent on the default EventBus, then drops any
        // retry still queued.
        ImClient.INSTANCE.setEnabled(true)
        EventBus.getDefault().post(IMLoginSuccessEvent())

        ImClient.INSTANCE.logDebug("IMService onImLoginSuccess")
        FMTaskExecutor.getInstance()
            .removeTask(tryLoginTask)
    }

    companion object {
        private const val TAG = "IMService"
    }
}

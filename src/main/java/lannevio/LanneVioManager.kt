/*
 * Shows an in-app banner for incoming chat messages and removes it after a delay.
 * onMessagesReceived picks one message to alert on and may play a sound, then showPushNotification
 * filters it and loads the sender's profile asynchronously. UserInfoCallback posts the result to
 * showMessageNotification, which reuses or creates the single currentLayout, binds the message and
 * restarts the dismiss timer. currentLayout and dismissRunnable are shared by every path: the
 * runnable clears currentLayout, so the next message builds a fresh banner, and the drag callbacks
 * pause and restart the same runnable.
 */
package lannevio

import android.media.AudioManager
import android.widget.FrameLayout
import app.activity.ActivityStackManager
import appcontext.AppContextHolder
import app.call3.CallRuntime
import chat2.ChatRuntime
import app.config.AppConfigModel
import app.config.NotificationSettings
import app.db.ObjectBoxHelper
import foreground.ForegroundChecker
import app.im.ext.imExtJson
import app.im.ext.messageId
import app.im.ext.sender
import app.im.ext.innerNotificationMessage
import app.im.ext.isDeletable
import app.media.MediaPlayerHelper
import app.redpoint.MainRedPointManager
import app.response.ResultCallback
import app.teenmode.TeenModeManager
import user.UserManager
import views.ViewUtils
import dimen.DimenUtil
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.appbase.biz.redpoint.BadgeIntentService
import com.drarirel.veltania.appbase.db.user.ImUserInfo
import com.drarirel.veltania.message.notification.InnerPushData
import com.drarirel.veltania.message.notification.InnerPushMessageLayout
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.media.MediaUtil
import com.dorrolia.baseutil.thread.FMTaskExecutor
import floatwindow.DelegatingFloatListener

object LanneVioManager {
    /**
     * Type-0 banners are registered here when shown, updated while dragged and removed here by the
     * dismiss runnable.
     */
    private val dismissQueue = DelegatingFloatListener(
        AppContextHolder.context()
    )

    /**
     * Removes the banner in the same way it was attached: type 0 through dismissQueue, type 1 by
     * detaching it from its parent view unless it is already detached. currentLayout is cleared
     * even when it was already null.
     */
    private val dismissRunnable: Runnable = Runnable {
        currentLayout?.run {
            if (mLayoutType == 0) {
                dismissQueue.onWindowRemoved(this)
            } else {
                if (!mIsDetachedFromWindow) {
                    ViewUtils.removeFromParent(this)
                }
            }
        }
        currentLayout = null
    }

    private var currentLayout: InnerPushMessageLayout? = null

    /**
     * The listener ties the banner's drag and dismiss gestures to the dismiss timer.
     */
    fun createLayout(type: Int): InnerPushMessageLayout {
        val windowLayout = InnerPushMessageLayout(
            AppContextHolder.context(),
            type
        )
        windowLayout.mListener = WindowListener()
        return windowLayout
    }

    /**
     * Removing the pending runnable first keeps at most one dismissal queued, so each new message
     * or drag end restarts the full countdown, e.g. 4000 ms from the latest call.
     */
    fun scheduleDismiss(delay: Long = 4000) {
        FMTaskExecutor.getInstance().removeTask(dismissRunnable)
        // 延时后自动关闭
        FMTaskExecutor.getInstance().postDelayed(dismissRunnable, delay)
    }

    fun playMessageSound() {
        // Only silent mode returns early; in vibrate mode the sound still plays when the setting
        // is on.
        if (MediaUtil.getSystemRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            //在静音模式下，不应该响铃提醒
            return
        }
        val play = NotificationSettings.instance.isMessageSoundOn()
        FMLog.debug(
            "LanneVioManager",
            "msgPlaySound play=$play"
        )
        if (play) {
            MediaPlayerHelper.INSTANCE.play("new_message_sound.mp3", false, 0)
        }
    }

    /**
     * Scans from the end of the list and stops at the first message that needs an alert. For
     * example, with [A from a friend, B from self], B is skipped and A is chosen.
     */
    fun onMessagesReceived(receivedMsg: List<FLIMMessage>) {
        if (receivedMsg.isEmpty()) {
            return
        }

        var lastReceived: FLIMMessage? = null

        //倒序遍历，取第一条需要提醒的消息
        for (msg in receivedMsg.reversed()) {
            FMLog.debug(
                "LanneVioManager",
                "messageReceiveObserve msg -->> serverId=${msg.serverId}, uuid=${msg.clientId}"
            )
            if (msg.sender == UserManager.getCurrentUser()?.imAccId) {
                continue
            }
            if (CallRuntime.isInCallNotFloat()
                && msg.sender == CallRuntime.getImId()
            ) {
                // This is a return rather than continue, so a message from the peer of a
                // non-floating call cancels the alert for the whole batch, including earlier
                // messages from other senders.
                return
            }

            if (msg.sender == ChatRuntime.instance.getChattingAccount()
                && !ChatRuntime.instance.isHangUp()
            ) {
                //如果是对方发来的消息，且正在聊天，则不提醒
                continue
            }

            lastReceived = msg
            break
        }
        if (lastReceived != null) {
            val imId = lastReceived.sessionId
            // Falls back to the message id when there is no inner notification value.
            var threadId = lastReceived.innerNotificationMessage.orEmpty()
            if (threadId.isEmpty()) {
                threadId = lastReceived.messageId.orEmpty()
            }

            val ntfMsg = InnerPushData(
                imId,
                null,
                null,
                threadId,
                lastReceived.nimMessage.remoteExtension
            )
            val extJson = lastReceived.nimMessage.imExtJson
            if (extJson != null) {
                ntfMsg.isStrangeMessage = extJson.strangeMessage
                // Maps the boolean to 1 or 0 for InnerPushData.
                ntfMsg.isOnlineNotify = if (extJson.isOnlineNotify) {
                    1
                } else {
                    0
                }
            }

            //show float view
            if (lastReceived.isDeletable && !CallRuntime.isInCall()) {
                //需要提醒用户的消息在通话中不播放提醒音
                playMessageSound()
            }
            // The banner path runs whether or not the sound was played.
            showPushNotification(ntfMsg, lastReceived)
        }
    }

    /**
     * A burst of messages rebinds the banner that is already showing instead of stacking new ones,
     * and each call restarts the 4000 ms timer.
     */
    fun showMessageNotification(
        imId: String,
        avatar: String?,
        nick: String?,
        content: String?,
        fromRoomId: String? = null,
        fromRoomName: String? = null,
        lastReceived: FLIMMessage? = null
    ) {
        FMLog.info(
            "LanneVioManager",
            "tryShowMessageNotification imId=$imId, title=$nick, msg=$content, layout=${currentLayout == null}"
        )
        if (TeenModeManager.isTeenMode()) {
            //未成年，不显示消息
            FMLog.info(
                "LanneVioManager",
                "showNotification but in teen mode"
            )
            return
        }
        if (currentLayout == null) {
            val windowLayout: InnerPushMessageLayout

            if (ForegroundChecker.isForeground(AppContextHolder.context())) {
                windowLayout = createLayout(0)
                dismissQueue.notifyWindowAdded(windowLayout)
            } else {
                windowLayout = createLayout(1)
                val activity = ActivityStackManager.getTopActivity()
                // If there is no usable top activity, the type-1 layout is never attached but is
                // still stored as currentLayout, so later messages rebind it until the timer
                // clears it.
                if (activity != null) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val decorView = if (activity.window != null
                            && activity.window.decorView != null
                        ) {
                            activity.window.decorView
                        } else null
                        val fl = decorView?.findViewById<FrameLayout>(android.R.id.content)
                        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                            topMargin = DimenUtil.dp2px(1)
                        }
                        fl?.addView(windowLayout, layoutParams)
                    } else {
                        FMLog.debug(
                            "LanneVioManager",
                            "curr act is finishing or destroyed"
                        )
                    }
                }
            }
            currentLayout = windowLayout
        }
        currentLayout?.bindMessage(
            imId,
            avatar,
            nick,
            content,
            fromRoomId,
            fromRoomName,
            lastReceived
        )
        scheduleDismiss()
    }

    /**
     * Drag start pauses the timer, drag end restarts it in full, and a dismiss gesture removes the
     * banner at once.
     */
    private class WindowListener : InnerPushMessageLayout.Listener {
        override fun onPositionChanged(window: InnerPushMessageLayout) {
            dismissQueue.notifyWindowUpdated(window)
        }

        override fun onDragEnd(window: InnerPushMessageLayout) {
            // 开始计时消失
            FMLog.debug("LanneVioManager", "startDismissTask")
            scheduleDismiss()
        }

        override fun onDismissed() {
            FMLog.debug("LanneVioManager", "dismissNotification")
            // A zero delay goes through the same runnable, so currentLayout is cleared exactly as
            // it is on timeout.
            scheduleDismiss(0)
        }

        override fun onDragStart() {
            FMLog.debug("LanneVioManager", "onDrag")
            // 拖动的时候不取消显示
            FMTaskExecutor.getInstance().removeTask(dismissRunnable)
        }
    }

    fun showPushNotification(ntfMsg: InnerPushData, message: FLIMMessage) {
        FMLog.info("LanneVioManager", "tryShowMessageNotification ntfMsg=$ntfMsg")
        // During a non-floating call, stranger messages are dropped unless the config enables
        // showing them.
        if (CallRuntime.isInCallNotFloat()) {
            if (!AppConfigModel.instance.getConfig().showStrangerFloatMsgInFullCall()) {
                if (ntfMsg.isStrangeMessage == 1) {
                    return
                }
            }
        }
        // 查询发送者资料后显示通知
        val cb = UserInfoCallback(ntfMsg, message)
        // If the DAO is null, the safe call skips the lookup and no banner is shown.
        ObjectBoxHelper.getUserInfoDao()?.loadByImId(ntfMsg.imId, cb)
    }


    /**
     * Carries the notification data through the asynchronous profile lookup.
     */
    private class UserInfoCallback(
        private val ntfMsg: InnerPushData,
        private val message: FLIMMessage
    ) : ResultCallback<ImUserInfo> {

        override fun onError(res: ImUserInfo?, errorRsp: HttpErrorRsp?) {
            // Starts from empty strings. A result whose userInfo is null turns both values into
            // null rather than leaving them empty.
            var nickName: String? = ""
            var avatar: String? = ""

            if (res != null) {
                nickName = res.userInfo?.nickname
                avatar = res.userInfo?.avatar
            }
            // Display is handed to FMTaskExecutor rather than run inside the DAO callback.
            FMTaskExecutor.getInstance().post {
                showNotificationWithProfile(ntfMsg, avatar, nickName, message)
            }
        }

        companion object {
            fun showNotificationWithProfile(
                ntfMsg: InnerPushData,
                avatar: String?,
                nick: String?,
                message: FLIMMessage
            ) {
                // The !! throws if imId is null.
                showMessageNotification(
                    ntfMsg.imId!!,
                    avatar,
                    nick,
                    ntfMsg.content,
                    lastReceived = message
                )
                // Refreshes the badge with the current red point count, using the sender's
                // nickname and the message content.
                BadgeIntentService.updateBadge(
                    AppContextHolder.context(),
                    MainRedPointManager.computeRedPointCount(),
                    nick,
                    ntfMsg.content
                )
            }
        }
    }
}

/*
 * Listens for IM custom notifications and acts on each by its content type code. Depending on the
 * code, it writes a local message into a peer's chat, shows an in-app notification or a floating
 * dialog, forwards a red point event, opens a status switch dialog, or updates call settings. A
 * single listener object is registered for every code in mRegisterCustomNtfType by
 * initMessageService and removed by onExit, so the two must be called as a pair. The class also
 * opens the chat screen, routes to the privilege info page and forwards intimacy updates.
 */
package com.drarirel.veltania.message.service

import com.drarirel.veltania.message.chat.ChatActivity
import com.drarirel.veltania.message.home.MessageHomeFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.Keep
import app.activity.ActivityStackManager
import app.chat.ChatHelper
import app.floatwindow.FloatWindowManager
import app.im.ImClient
import app.im.ImNotificationListener
import app.im.MessageFactory
import app.redpoint.MainRedPointManager
import app.router.Router
import app.tvswitch.TvSwitchTipsDialog
import app.seltevex.SelteVexModel
import app.ui.ext.showHttpErrorStatus
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent
import com.drarirel.veltania.appbase.biz.message.pojo.AppDialog
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.message.widget.AppDialogLayout
import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import event.SendMsgTipEvent
import lannevio.LanneVioManager
import org.greenrobot.eventbus.EventBus
import user.UserManager
import toast.ToastUtils

@Keep
@ServiceRegister(serviceInterface = IMessageApiService::class)
class MessageApiService : IMessageApiService {

    companion object {
        const val TAG = "MessageApiService"
    }

    /**
     * 需要注册通知类型的监听
     * */
    private val mRegisterCustomNtfType = intArrayOf(22, 5, 14, 15, 20, 13, 8)

    /**
     * One shared listener instance serves all seven registered codes, so removeEventObserver in
     * onExit gets the same object back. Each branch of the when below matches one registered code,
     * and any other content type falls through untouched.
     */
    private val mCustomNotificationObserve = object : ImNotificationListener {
        override fun onNotification(ntf: ImCustomNotification) {
            FMLog.debug(TAG, "onImNotificationReceive ntf=$ntf")
            // A notification without content is logged and dropped before any dispatch.
            val content = ntf.content ?: return
            when (content.type) {
                5 -> {
                    receiveSystemTips(ntf, content)
                }
                14 -> {
                    // Each branch reads its own payload field and does nothing when that field is
                    // null.
                    val dialog = content.appCommonPush
                    if (dialog != null) {
                        val lanneVio = LanneVioManager
                        lanneVio.showMessageNotification(
                            dialog.imId,
                            dialog.icon,
                            dialog.name,
                            dialog.content,
                            dialog.jumpUrl,
                            dialog.button
                        )
                    }
                }
                20 -> {
                    val dialog = content.appDialog
                    if (dialog != null) {
                        showDialog(dialog)
                    }
                }
                15 -> {
                    //下发红点状态事件或结果
                    val event = content.appRedPointEvent
                    if (event != null) {
                        MainRedPointManager.onRedPointEvent(event)
                    }
                }
                13 -> {
                    showSelteVexStatusSwitchWarnDialog()
                }
                22 -> {
                    val callAudio = content.freeIxlaRioInfo
                    if (callAudio != null) {
                        // If no ICallApiService is registered, the whole listener returns and the
                        // config is not updated.
                        val callApiService =
                            Axis.getService(ICallApiService::class.java) ?: return
                        // Null audio or video configs are passed on as empty strings, while both
                        // free counts are passed unchanged.
                        val audio = callAudio.ixlaRioAudioConfigContent ?: ""
                        var video = callAudio.ixlaRioVideoConfigContent ?: ""
                        callApiService.updateIxlaRioConfigInfo(
                            audio,
                            video,
                            callAudio.inviteAudioFreeCount,
                            callAudio.inviteVideoFreeCount
                        )
                    }
                }
                8 -> {
                    // With no logged-in user nothing happens, and a notification whose session is
                    // the user's own IM id is skipped so no message is inserted into a chat with
                    // oneself.
                    val myImId = UserManager.instance.getUserInfo()?.imAccId ?: return
                    if (ntf.sessionId == myImId) {
                        return
                    }
                    val torroTo = MessageFactory.instance.buildCallInviteMessage(
                        ntf.sessionId,
                        content, SessionTypeEnum.P2P
                    )
                    val imService = ImClient.instance
                    // The call-invite message is stamped with the local receive time, unlike
                    // system tips, which keep the notification's own time.
                    imService.sendLocalMessage(torroTo, true, false, System.currentTimeMillis(), null)
                    // Subscribers on the default EventBus are told about the inserted message with
                    // the same code, 8.
                    EventBus.getDefault().post(SendMsgTipEvent(8))
                }
            }
        }
    }

    /**
     * Inserts a system-tips message into the sender's P2P session, using the same self-session and
     * logged-out guards as the call-invite branch.
     */
    private fun receiveSystemTips(ntf: ImCustomNotification, ntfContent: ImCustomNtfContent) {
        val myImId = UserManager.instance.getUserInfo()?.imAccId ?: return
        if (ntf.sessionId == myImId) {
            return
        }
        val torroTo = MessageFactory.instance.buildSystemTipsMessage(
            ntf.sessionId,
            ntfContent, SessionTypeEnum.P2P, 0L
        )
        val imService = ImClient.instance
        imService.sendLocalMessage(torroTo, false, true, ntf.time, null)
    }

    /**
     * The dialog needs a live top activity; when there is none it is dropped, not queued. It is
     * shown as a floating window rather than an Android Dialog.
     */
    private fun showDialog(dialog: AppDialog) {
        val activity = ActivityStackManager.getTopActivity() ?: return
        val layout = AppDialogLayout(activity)
        layout.setAppDialogData(dialog)
        // The dialog layout fills the window in both directions.
        FloatWindowManager.addWindow(null, layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Fetches the current status asynchronously and only then builds the dialog on whatever
     * activity is on top at that moment.
     */
    private fun showSelteVexStatusSwitchWarnDialog() {
        SelteVexModel.Companion().requestPlayStatus { rsp ->
            val topActivity = ActivityStackManager.getTopActivity() ?: return@requestPlayStatus
            val it = TvSwitchTipsDialog(topActivity, rsp.status)
            it.setOnSelectedListener { dialog, selectId ->
                SelteVexModel.Companion().sendBroadcastStatus(selectId) status@{ success, error ->
                    if (topActivity.isFinishing || topActivity.isDestroyed) {
                        return@status
                    }
                    // On success the dialog closes and a toast confirms it. On failure the dialog
                    // stays open, and an error is shown only when the host is a BaseActivity.
                    if (success) {
                        dialog.dismiss()
                        ToastUtils.showToastRes(R.string.tv_wall_set_status_success)
                        return@status
                    }
                    if (topActivity is BaseActivity) {
                        topActivity.showHttpErrorStatus(error, R.string.tv_wall_set_status_failed)
                    }
                }
            }
            it.show()
        }
    }

    /**
     * Registers the shared listener once per type code in the array.
     */
    override fun initMessageService() {
        for (type in mRegisterCustomNtfType) {
            ImClient.instance.addEventObserver(type, mCustomNotificationObserve)
        }
    }

    /**
     * Returns the fully qualified class name rather than an instance.
     */
    override fun messageFragmentName(): String {
        return MessageHomeFragment::class.java.name
    }

    /**
     * Mirrors initMessageService, removing the same listener from each of the same type codes.
     */
    override fun onExit() {
        for (type in mRegisterCustomNtfType) {
            ImClient.instance.removeEventObserver(type, mCustomNotificationObserve)
        }
    }

    /**
     * ChatActivity receives the extras "uid", "imid" and "user_info".
     */
    override fun toChat(ctx: Context, uid: Long, imAccId: String, info: UserInfo?) {
        val intent = Intent(ctx, ChatActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("imid", imAccId)
        intent.putExtra("user_info", info)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as the application context.
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    override fun toPrivilegeInfo(uid: Long, imId: String, intimacy: Float, info: UserInfo?, index: Int) {
        // Values may be null; for example, target_avatar is null when info is null.
        val map = mapOf(
            "uid" to uid,
            "imid" to imId,
            "target_avatar" to info?.avatar,
            "intimacy" to intimacy,
            "index" to index
        )
        Router.route("privilege_info", map)
    }

    override fun showIntimacyDialog(callId: Long, imId: String, remoteUserInfo: UserInfo?, tabIndex: Int) {
        // A null remoteUserInfo routes with uid 0 and intimacy 0f, and tabIndex is passed on as
        // the index.
        toPrivilegeInfo(remoteUserInfo?.uid ?: 0L, imId, 0f, remoteUserInfo, tabIndex)
    }

    override fun updateChatUserIntimacy(imId: String, intimacy: Float) {
        ChatHelper.updateUserRatio(imId, intimacy)
    }
}

/*
 * Hosts a floating call window as a bound service. onBind reads the call parameters from intent
 * extras, marks the companion flag bound, and calls attachLayout. attachLayout creates the layout
 * once through ensureLayout and configures it with a callback that forwards layout changes only
 * while the service is bound. Clients reach the service through LocalBinder.instance, and the
 * other public methods do nothing until a layout exists. onUnbind resets the bound flag, and
 * onDestroy removes the window and clears the CallRuntime float flag that attachLayout set.
 */
package com.drarirel.veltania.call.floatcallwindow

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import appcontext.AppContextHolder
import app.call3.CallRuntime
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.dorrolia.baseutil.log.FMLog
import floatwindow.DelegatingFloatListener
import floatwindow.FloatWindowView

/**
 * 浮动语音/视频通话窗口
 */
class FloatCallWindowService : Service() {

    private var layout: FloatCallWindowLayout? = null
    private var uid = 0L
    private var callType = 0
    private var chatUserInfo: UserInfo? = null
    /**
     * Built with the application context when the service is constructed, and receives the add,
     * update and remove notifications for the window.
     */
    private val windowManager = DelegatingFloatListener(AppContextHolder.getAppContext())
    /**
     * Set from the bind intent and by setNeedRemoteVideo, then passed to setupCall.
     */
    private var needRemoteVideo = true

    fun attachLayout(isCallStart: Boolean, isWaitingAnswer: Boolean) {
        CallRuntime.setCallFloat(true)
        layout = ensureLayout()
        layout?.setupCall(
            AppContextHolder.getAppContext(),
            uid,
            callType,
            chatUserInfo,
            needRemoteVideo,
            isCallStart,
            isWaitingAnswer,
            object : FloatCallWindowLayout.LayoutCallback {
                override fun onLayoutChanged(window: FloatWindowView) {
                    // After onUnbind clears bound, layout changes are no longer forwarded to the
                    // window manager.
                    if (layout != null && bound) {
                        windowManager.notifyWindowUpdated(window)
                    }
                }
            })
    }

    fun hideLayout() {
        layout?.refreshRemoteVideo()
    }

    fun showLayout() {
        layout?.updateHangUpView()
    }

    // 开关远端视频推流
    fun setNeedRemoteVideo(needRemoteVideo: Boolean) {
        this.needRemoteVideo = needRemoteVideo
        // The field is stored as well, so a later attachLayout uses the current setting.
        layout?.setRemoteVideoEnable(needRemoteVideo)
    }

    fun releaseLayout() {
        layout?.showCallingText()
    }

    fun ensureLayout(): FloatCallWindowLayout {
        FMLog.debug("FloatVideoWindowService", "showCallFloat")
        if (layout == null) {
            layout = FloatCallWindowLayout(this)
            // The window is added only when the layout is first created, so repeated attachLayout
            // calls reuse the same window.
            windowManager.notifyWindowAdded(layout!!)
        }
        return layout!!
    }

    fun updateStatus(status: String?) {
        layout?.showText(status)
    }

    class LocalBinder(private val service: Service) : Binder() {
        val instance: FloatCallWindowService
            get() = service as FloatCallWindowService
    }

    override fun onBind(intent: Intent?): IBinder {
        FMLog.info("FloatVideoWindowService", "onBind")
        bound = true
        try {
            uid = intent?.getLongExtra("uid", 0) ?: 0
            callType = intent?.getIntExtra("call_type", 0) ?: 0
            // A missing or non-UserInfo extra yields null.
            chatUserInfo = intent?.getSerializableExtra("chat_user_info") as? UserInfo
            // A present intent without this extra gives true, but a null intent gives false.
            needRemoteVideo = intent?.getBooleanExtra("key_need_remote_video", true) ?: false
        } catch (ex: Exception) {
            // An exception here is only logged, and fields not yet read keep their previous
            // values. attachLayout still runs afterwards.
            FMLog.debug("FloatVideoWindowService", ex.message)
        }
        // isCallStart defaults to true when the extra is absent and false when the intent is null.
        // Waiting-for-answer is true only when the extra is explicitly true.
        attachLayout(
            intent?.getBooleanExtra("key_is_call_start", true) ?: false,
            intent?.getBooleanExtra("key_is_waiting_for_answer", false) == true
        )
        return LocalBinder(this)
    }

    override fun onDestroy() {
        FMLog.info("FloatVideoWindowService", "onDestroy")
        layout?.let {
            windowManager.onWindowRemoved(it)
        }
        CallRuntime.setCallFloat(false)
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The default Service.onUnbind returns false, which clears bound and stops the window
        // update callbacks.
        bound = super.onUnbind(intent)
        return bound
    }

    companion object {
        /**
         * Kept in the companion, so the flag is shared by all instances of this service.
         */
        var bound = false
    }
}

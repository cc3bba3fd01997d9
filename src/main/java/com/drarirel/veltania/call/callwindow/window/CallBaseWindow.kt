/*
 * Base for call-invite floating windows. It picks a layout from the window style, sets itself as
 * that layout's delegate, and tears everything down once on dismiss. The constructor registers the
 * window for permission callbacks. initParam must run before dismiss, destroy or floatingWindow,
 * because they all read the lateinit layout. dismiss destroys the window and notifies mDelegate,
 * then asks IxlaRioFloatingManager to remove the floating view, either at once or after the exit
 * animation.
 */
package com.drarirel.veltania.call.callwindow.window

import app.activity.ActivityStackManager
import app.activity.PermissionCallbackRegistry
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import appcontext.AppContextHolder
import app.call.window.CallWindow
import app.call.window.CallWindowView
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.callwindow.CallWindowData
import com.drarirel.veltania.call.callwindow.widget.CallBigAvatarStyleLayout
import com.drarirel.veltania.call.callwindow.widget.CallSmallAvatarStyleLayout
import com.drarirel.veltania.call.callwindow.widget.MaleDiscountCallWindowLayout
import com.drarirel.veltania.call.report.CallReportManager
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import app.invite3.IxlaRioFloatingManager
import app.invite3.ViewLifecycle
import app.ixlario.IxlaRioModel
import app.permission.PermissionHelper
import pub.devrel.easypermissions.EasyPermissions
import toast.ToastUtils

/**
 * style goes unchanged to whichever layout initParam builds. mDelegate hears about a dismissal
 * only once, guarded by dismissed.
 */
abstract class CallBaseWindow(var style: Int, @get:JvmName("getWindowData") val mWindowInfo: CallWindowData, val mDelegate: DismissCallback) :
    CallWindow,
    EasyPermissions.PermissionCallbacks {
    @get:JvmName("getModel")
    val mModel: IxlaRioModel by lazy {
        IxlaRioModel()
    }

    /**
     * Set only by initParam(); touching it or floatingWindow before that throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("getInviteLayout")
    lateinit var mIxlaRioLayout: CallWindowView
    /**
     * Set by markExiting. Once true, dismiss skips the exit animation.
     */
    var exiting = false
    @get:JvmName("isDismissed")
    var dismissed = false // 只调用一次dismiss
    var callParam: CallParam? = null
    var userInfo: UserInfo? = null
    var userId = 0L

    val floatingWindow: ViewLifecycle
        get() = mIxlaRioLayout.floatingWindow
    @get:JvmName("isDestroyed")
    var destroyed = false
    var needsRecheck = false
    var imId = ""

    /**
     * The matching removeCallback call is in destroy.
     */
    init {
        PermissionCallbackRegistry.INSTANCE.addCallback(this)
    }

    open fun initParam(
        context: Context,
        userId: Long,
        imId: String,
        callParam: CallParam? = null,
        userInfo: UserInfo? = null
    ) {
        this.callParam = callParam
        this.userInfo = userInfo
        this.userId = userId
        this.imId = imId

        // Example: windowStyle 3 gives the big-avatar layout and 1001 the discount layout. Any
        // other value, including 0, falls back to the small-avatar layout.
        when (mWindowInfo.windowStyle) {
            3 -> {
                mIxlaRioLayout = CallBigAvatarStyleLayout(context, style)
            }
            1001 -> {
                mIxlaRioLayout = MaleDiscountCallWindowLayout(context, style)
            }
            else -> {
                mIxlaRioLayout = CallSmallAvatarStyleLayout(context, style)
            }
        }
        // The delegate is set right after creation so that layout events such as onAccept or
        // onReject reach this window.
        mIxlaRioLayout.setData(mWindowInfo)
        mIxlaRioLayout.setDelegate(this)
        // The enter animation runs only in the foreground, and playEnterAnimation also returns
        // early unless the layout is minimized.
        if (AppContextHolder.isForeground()) {
            playEnterAnimation()
        }
    }

    /**
     * destroyed is set but not checked here. Through dismiss this runs at most once because of the
     * dismissed guard.
     */
    open fun destroy() {
        FMLog.info(TAG, "onDestroy")
        destroyed = true
        mIxlaRioLayout.onDestroy()
        PermissionCallbackRegistry.INSTANCE.removeCallback(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only request code 1009 is handled. Other codes, or a null top activity, do nothing.
        when (requestCode) {
            1009 -> {
                val activity = ActivityStackManager.getTopActivity()
                activity?.let { ac ->
                    if (EasyPermissions.somePermissionPermanentlyDenied(ac, perms)) {
                        // For permanent denial the request code goes to PermissionHelper instead
                        // of showing the toast.
                        PermissionHelper.isPermanentlyDenied(requestCode)
                    } else {
                        showPermissionMissTip()
                    }
                }
            }
        }
    }

    fun showPermissionMissTip() {
        // callType 0 shows the video tip. Any other value shows the audio tip.
        if (mWindowInfo.callType == 0) {
            ToastUtils.showToastRes(R.string.video_call_permission_miss_tips)
        } else {
            ToastUtils.showToastRes(R.string.audio_call_permission_miss_tips)
        }
    }

    fun playEnterAnimation() {
        if (!mIxlaRioLayout.isMinimized()) {
            return
        }
        val animationSet =
            AnimationUtils.loadAnimation(
                AppContextHolder.context,
                R.anim.invite_call_small_avatar_in_anim
            )
        // fillAfter keeps the view in the animation's final state after it ends.
        animationSet.fillAfter = true
        mIxlaRioLayout.getView().startAnimation(animationSet)
    }

    /**
     * b runs exactly once: at once when the layout is not minimized, otherwise from
     * onAnimationEnd.
     */
    fun playExitAnimation(b: () -> Unit) {
        if (!mIxlaRioLayout.isMinimized()) {
            b.invoke()
            return
        }
        val animation = AnimationUtils.loadAnimation(AppContextHolder.context, R.anim.invite_call_small_avatar_out_anim)
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                FMLog.debug(TAG, "onAnimationStart ${callParam?.getCName()}")
            }

            override fun onAnimationEnd(animation: Animation) {
                FMLog.debug(TAG, "onAnimationEnd ${callParam?.getCName()}")
                b.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        FMLog.debug(TAG, "startAnimation")
        mIxlaRioLayout.getView().startAnimation(animation)
    }

    override fun onAccept() {

    }

    override fun onReject() {

    }

    override fun onWindowDetached() {

    }

    override fun onCancel() {

    }

    override fun onInvite() {

    }

    override fun onIgnore() {

    }

    /**
     * Does nothing while callParam is null. The default timeout of 10000 is passed through as is.
     */
    fun callReport(status: String, type: Int, timeout: Int? = 10000, extra: String? = null) {
        callParam?.let { param ->
            CallReportManager.instance.reportCall(param, param.roomSource, type, status, timeout, extra)
        }
    }

    fun dismiss(anim: Boolean = true) {
        FMLog.info(
            TAG,
            "dismiss anim=" + anim + ", " + exiting + ", hadDismiss=" + dismissed
        )
        if (dismissed) {
            return
        }
        dismissed = true
        // minimize runs first so that the isMinimized check below sees the state after minimizing.
        mIxlaRioLayout.minimize()
        val isForeground: Boolean = AppContextHolder.isForeground()
        // Example: anim true, exiting false, minimized, attached to a parent and in the foreground
        // gives noAnim false. Any one of these flipping, such as the app being in the background,
        // makes it true.
        val noAnim: Boolean = !anim || exiting || !mIxlaRioLayout.isMinimized() || mIxlaRioLayout.getView().parent == null || !isForeground
        // Teardown and onDismiss happen before the floating view is removed, so the exit animation
        // plays on an already destroyed layout.
        destroy()
        mDelegate.onDismiss()
        val task = Runnable { dismissTask(noAnim, this) }
        FMLog.info(TAG, "dismiss noAnim=" + noAnim + ", isForeground=" + isForeground)
        if (noAnim) {
            task.run()
            return
        }
        playExitAnimation {
            task.run()
        }
    }

    /**
     * Always dismisses without the exit animation.
     */
    open fun exitWindow() {
        FMLog.info(TAG, "exitWindow")
        dismiss(false)
    }

    override fun markExiting() {
        exiting = true
    }


    companion object {
        private const val TAG = "IxlaRioBaseWindow"

        /**
         * With noAnim the view is removed at once on the calling thread. Otherwise removal is
         * posted through FMTaskExecutor, so it runs after onAnimationEnd has returned.
         */
        private fun dismissTask(noAnim: Boolean, window: CallBaseWindow) {
            FMLog.info(TAG, "dismissTask $noAnim")
            if (noAnim) {
                IxlaRioFloatingManager.removeFloatingWindow(window.mIxlaRioLayout.floatingWindow)
            } else {
                FMTaskExecutor.instanceLazy.post(Runnable {
                    closeFloatingWindow(
                        window
                    )
                })
            }
        }

        private fun closeFloatingWindow(window: CallBaseWindow) {
            IxlaRioFloatingManager.removeFloatingWindow(window.mIxlaRioLayout.floatingWindow)
        }
    }

    /**
     * Called once per window, from dismiss, before the floating view is removed.
     */
    interface DismissCallback {
        fun onDismiss()
    }
}

/*
 * Shows an in-app message banner that the user can tap to open a target page, or drag vertically
 * to move it; an upward swipe past two fifths of its height slides it out. Its y position lives in
 * a FloatWindowInfo. For layout type 0 the Listener is told to move the window, and for type 1 the
 * view sets its own topMargin. bindMessage fills the banner, may fetch a missing name and avatar,
 * and resets any slide-out, so it can be called again on an existing instance. Touch handling
 * drives the Listener's drag, position and dismiss callbacks.
 */
package com.drarirel.veltania.message.notification

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import animutil.SimpleAnimatorListener
import app.im.ext.imExtJson
import app.velvotor.VelvoTorRemoteModel
import app.keyboard.ResourceUtils
import app.response.ResultCallback
import app.router.DeepLinkScheme
import app.ui.ext.loadImageWithCallback
import app.userinfo.UserInfoFormatter
import appevent.InnerPushClickEvent
import org.greenrobot.eventbus.EventBus
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.LayoutNotificationLayoutBinding
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import dimen.DimenUtil
import event.UpdateOfficialInfoEvent
import lannevio.LanneVioManager
import floatwindow.FloatWindowInfo
import floatwindow.FloatWindowView
import com.alibaba.android.arouter.launcher.ARouter
import text.StringUtils
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class InnerPushMessageLayout(
    context: Context,
    val mLayoutType: Int,
) : FrameLayout(context), FloatWindowView {
    interface Listener {
        fun onDragStart()

        fun onDragEnd(layout: InnerPushMessageLayout)

        fun onPositionChanged(layout: InnerPushMessageLayout)

        fun onDismissed()
    }


    companion object {
        /**
         * Gives both the rest position and the largest y allowed while dragging: 30dp for type 1,
         * 5dp for any other type.
         */
        fun getMarginForType(type: Int): Int {
            return if (1 == type) DimenUtil.dp2px(30) else DimenUtil.dp2px(5)
        }
    }

    private val binding: LayoutNotificationLayoutBinding =
        LayoutNotificationLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set when the view leaves its window and never cleared here.
     */
    var mIsDetachedFromWindow: Boolean = false

    /**
     * Built on the first slide-out and dropped on detach, so a later slide-out builds a fresh one.
     */
    private var animator: ValueAnimator? = null

    var mImId: String? = null
    var mAvatar: String? = null
    var mTitle: String? = null
    var mJumpUrl: String? = null
    var mImMsg: FLIMMessage? = null

    private val layoutHeight: Int = DimenUtil.dp2px(95)
    private var touchActive: Boolean = false
    /**
     * Raw screen y at ACTION_DOWN, used for the 3dp drag test and the swipe-dismiss distance.
     */
    private var downY = 0f
    /**
     * Raw y of the previous event; each move shifts the window by the difference.
     */
    private var lastY = 0f
    private var touchY = 0f
    /**
     * Returned from the touch listener; it becomes true only on an ACTION_UP at least 3dp from the
     * down point.
     */
    private var hasDragged = false
    var mListener: Listener? = null
    /**
     * Blocks taps and touches while sliding out; bindMessage clears it.
     */
    private var isPlayingOutAnim = false
    /**
     * The y where the slide-out began, read by the animator's update listener.
     */
    private var startMargin:Int = 0
    private var windowInfo: FloatWindowInfo = FloatWindowInfo(
        0, getMarginForType(mLayoutType),
        -1, -2
    )

    init {
        // A tap on the banner body opens the target unless the banner is already sliding out.
        setOnClickListener {
            if (!isPlayingOutAnim) {

                jumpToTarget()
            }
        }
        binding.tvButton.setOnClickListener {
            jumpToTarget()
            val isOnlineNotify =
                mImMsg?.nimMessage?.let { it.imExtJson?.isOnlineNotify } ?: false
            // An absent message or flag counts as false, so only online-notify messages also make
            // the remote call after navigating.
            if (isOnlineNotify) {
                mImMsg?.let {
                    VelvoTorRemoteModel.velvoTorRemote(it, mImId ?: "")
                }
            }
        }
        setOnTouchListener { _, ev ->

            if (isPlayingOutAnim) {
                // Consuming every event while sliding out stops further drags and the click.
                return@setOnTouchListener true
            }
            touchY = ev.rawY

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasDragged = false
                    downY = ev.rawY
                    lastY = ev.rawY
                    mListener?.onDragStart();

                    touchActive = true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves by the change since the last event, not since down, so y follows the
                    // finger; applyWindowPosition then clamps it to the margin.
                    windowInfo.y += (touchY - lastY).toInt()
                    applyWindowPosition()
                    lastY = touchY
                }

                MotionEvent.ACTION_UP -> {
                    touchActive = false
                    // A movement under 3dp still counts as a tap.
                    if (abs(touchY - downY) >= DimenUtil.dp2px(3)) {
                        hasDragged = true
                    }
                    if (isSwipeDismissed(touchY, downY)) {
                        // 播放退出动画，在AnimatorListener 回调后才去执行隐藏窗口
                        playOutAnimation()
                    } else {
                        resetWindowPosition()
                        mListener?.onDragEnd(this);
                    }
                }

                else -> {
                    // Cancel and any other action snap the banner back, like a short drop.
                    touchActive = false
                    resetWindowPosition()
                    mListener?.onDragEnd(this);
                }
            }

            // Returning false lets the view's own touch handling see the event and fire the click;
            // after a drag of 3dp or more the UP is consumed, so no click follows.
            hasDragged
        }
    }

    private fun isSwipeDismissed(touchY: Float, downY: Float): Boolean {
        // Positive only when the finger moved up. Example: if dp2px(95) gives 285, the integer
        // threshold is 285 * 2 / 5 = 114, so an upward move of more than 114px dismisses.
        val offsetY = downY - touchY
        return offsetY > (layoutHeight * 2 / 5)
    }

    private fun jumpToTarget() {
        EventBus.getDefault().post(InnerPushClickEvent())
        // 跳转到IM消息详情
        val targetUrl = when {
            // An explicit jump URL wins; otherwise the target depends on the sender id.
            StringUtils.isNotEmpty(mJumpUrl) -> mJumpUrl.orEmpty()

            mImId.isNullOrEmpty() -> {
                DeepLinkScheme.INSTANCE.getBaseUrl() + "/main/home?tab=message"
            }

            // System accounts open the official page, with the title and avatar URL-encoded as
            // query values.
            UserInfoFormatter.INSTANCE.isSystemAccount(mImId.orEmpty()) -> {
                DeepLinkScheme.INSTANCE.getBaseUrl() + "/message/official?official_name=${Uri.encode(mTitle)}&official_avatar=${Uri.encode(mAvatar)}"
            }

            else -> {
                DeepLinkScheme.INSTANCE.getBaseUrl() + "/message/chat?imid=$mImId"
            }
        }
        FMLog.info("MessageNotificationLayout", "MessageNotificationLayout click $targetUrl")

        ARouter.getInstance().build(Uri.parse(targetUrl)).navigation()

        // 切换了页面，移除景象
        LanneVioManager.scheduleDismiss(0L)
    }

    private fun playOutAnimation() {
        // Repeated swipes while already sliding out are ignored.
        if (isPlayingOutAnim) {
            return
        }
        isPlayingOutAnim = true
        startMargin = windowInfo.getY()
        // The animator and its listeners are built once and reused; only the value range changes
        // per run.
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 1).apply {
                duration = 100

                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    // y moves up by the animated value from where the slide began.
                    windowInfo.y = startMargin - value
                    applyWindowPosition()
                }
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        FMLog.debug(
                            "MessageNotificationLayout",
                            "onAnimationEnd mIsPlayingOutAnim=$isPlayingOutAnim"
                        )
                        // bindMessage clears the flag before cancelling, and a cancel also reaches
                        // onAnimationEnd, so a rebind during the slide reports no dismissal.
                        if (isPlayingOutAnim) {
                            mListener?.onDismissed()
                        }
                    }
                })
            }
        }

        // The end value is the height plus the current y, so y finishes at minus layoutHeight,
        // fully above the top. Example: y 15 and height 285 give an end value of 300 and a final y
        // of 15 - 300 = -285.
        animator?.setIntValues(layoutHeight + windowInfo.getY())
        animator?.start()
    }

    private fun applyWindowPosition() {
        val max = getMarginForType(mLayoutType)
        // Only the downward limit is enforced: the banner cannot go below its rest margin but may
        // move up freely.
        if (windowInfo.getY() > max) {
            windowInfo.setY(max);
        }

        // 0：由监听器更新窗口位置；1：直接修改父布局中的 topMargin
        if (mLayoutType == 0) {
            mListener?.onPositionChanged(this)
        } else if (mLayoutType == 1) {
            val lp: FrameLayout.LayoutParams =
                layoutParams as FrameLayout.LayoutParams
            lp.topMargin = windowInfo.getY()
            // Reassigning the params makes the new margin take effect.
            layoutParams = lp;
        }
    }

    private fun resetWindowPosition() {
        // Returns y to the rest margin for this layout type.
        windowInfo.y = getMarginForType(mLayoutType)
        if (mLayoutType == 0) {
            mListener?.onPositionChanged(this);
        } else if (mLayoutType == 1) {
            // Returns without change when no layout params have been assigned yet.
            if (layoutParams == null) {
                return;
            }
            val lp: FrameLayout.LayoutParams =
                layoutParams as FrameLayout.LayoutParams
            lp.topMargin = windowInfo.getY()
            layoutParams = lp;
        }
    }

    fun getFloatWindowId(): Int {
        // The identity hash of this instance serves as its id.
        return hashCode()
    }

    override fun getView(): View {
        return this
    }

    override fun getWindowInfo(): FloatWindowInfo {
        return windowInfo
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.debug("MessageNotificationLayout", "onDetachedFromWindow")
        mIsDetachedFromWindow = true
        // Dropping the animator makes the next slide-out build a new one.
        animator = null
    }

    fun bindMessage(
        imId: String, avatar: String?, title: String?, content: String?, jumpUrl: String?,
        actionText: String?,
        msg: FLIMMessage?,
    ) {
        this.mImId = imId
        this.mAvatar = avatar
        this.mTitle = title
        this.mJumpUrl = jumpUrl
        this.mImMsg = msg

        // Chooses the banner style and button text: online-notify messages get their own
        // background and colour, and other messages use actionText when it is non-empty.
        val isOnlineNotify = msg?.nimMessage?.let { it.imExtJson?.isOnlineNotify } ?: false
        if(isOnlineNotify){
            binding.layoutContent.setBackgroundResource(R.drawable.inner_notification_layout_online_notify_bg)
            binding.tvMessage.setTextColor(ResourceUtils.getColor(R.color.inner_push_message_color))
            binding.tvButton.text = "Poke"
        }else{
            binding.layoutContent.setBackgroundResource(R.drawable.float_notification_bg)
            binding.tvMessage.setTextColor(0xff999999.toInt())
            if(StringUtils.isNotEmpty(actionText)){
                binding.tvButton.text = actionText
            }else{
                binding.tvButton.text = "Reply"
            }
        }

        binding.ivLogo.loadImageWithCallback(avatar, R.drawable.shape_user_avatar_default_bg)
        binding.tvTitle.text = title ?: ""
        binding.tvMessage.text = content ?: ""

        // When the avatar or title is missing, fetches the sender's user info and fills them in;
        // the result arrives through onError, which receives the data.
        if (avatar.isNullOrEmpty() || title.isNullOrEmpty()) {
            Axis.getService(IUserApiService::class.java)?.let {
                val callback = object : ResultCallback<UserInfo> {
                    override fun onError(data: UserInfo?, error: HttpErrorRsp?) {
                        // Ignores a result for an earlier sender if the banner has since been
                        // bound to another id.
                        if (data?.imAccId != this@InnerPushMessageLayout.mImId) {
                            return
                        }
                        this@InnerPushMessageLayout.mAvatar = data?.avatar
                        this@InnerPushMessageLayout.mTitle = data?.nickname

                        // For the id "10000" the fetched name and avatar are also posted on the
                        // EventBus.
                        if(this@InnerPushMessageLayout.mImId == "10000"){
                            // 官方账号：广播更新后的名称和头像
                            EventBus.getDefault().post(
                                UpdateOfficialInfoEvent(
                                    this@InnerPushMessageLayout.mTitle,
                                    this@InnerPushMessageLayout.mAvatar
                                )
                            )
                        }
                        binding.ivLogo.loadImageWithCallback(
                            data?.avatar, R.drawable.shape_user_avatar_default_bg
                        )
                        binding.tvTitle.text = data?.nickname ?: ""
                    }
                }
                it.getUserInfoByImId(imId, "other", false, callback)
            }
        }
        // Rebinding aborts any slide-out in progress; the flag is cleared before the cancel, so
        // the cancel does not trigger onDismissed.
        isPlayingOutAnim = false
        animator?.cancel()
        // While a finger is down, the position is left to the ongoing drag.
        if (!touchActive) {
            resetWindowPosition()
        }
    }
}

/*
 * Base floating call-window view that lets the user swipe its inner layout upward to dismiss it,
 * and that loads an avatar image. The touch listener turns vertical finger movement into mCurrY, a
 * top margin of zero or less applied to the view returned by getWindowLayout. On release it either
 * snaps the layout back or runs a short animation that pushes the layout fully above the top edge
 * and then asks the CallWindow delegate to mark itself exiting. minimize switches the swipe
 * handling off, and onDestroy stops a late avatar result from being applied.
 */
package com.drarirel.veltania.call.callwindow.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import animutil.SimpleAnimatorListener
import app.call.window.CallWindow
import app.call.window.CallWindowView
import com.drarirel.veltania.call.callwindow.CallWindowData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import dimen.DimenUtil
import app.invite3.ViewLifecycle
import app.system.ImageUrlUtil
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
abstract class CallBaseStyleLayout(context: Context) : FrameLayout(context), CallWindowView, ViewLifecycle {

    /**
     * Set through setDelegate and used here only to call markExiting once the out animation ends.
     */
    var mDelegate: CallWindow? = null
    var mHadDestroy: Boolean = false
    var mInfo: CallWindowData? = null
    var mSupportSwipeToDismiss: Boolean = true

    /**
     * Vertical offset of the window layout in pixels; refreshLayoutPosition keeps it at zero or
     * below, so the layout can only move up from where it rests.
     */
    var mCurrY: Int = 0

    /**
     * Built by the first startPlayOutAnim call and kept afterwards.
     */
    var mValueAnimator: ValueAnimator? = null

    var mIsDragging: Boolean = false

    var mDownRawY: Float = 0f
    var mLastRawY: Float = 0f
    var mCurrentRawY: Float = 0f

    /**
     * Becomes true once the finger has moved at least 3dp from the down point, and is cleared on
     * each ACTION_DOWN.
     */
    var isMove: Boolean = false

    /**
     * Set when the out animation starts; nothing here clears it, so from then on every touch is
     * swallowed and later startPlayOutAnim calls return at once.
     */
    var mIsPlayingOutAnim: Boolean = false
    /**
     * Cleared by minimize, after which isAttached reports false and the swipe listener hands
     * events to onTouchEvent.
     */
    var mValid: Boolean = true

    /**
     * True until the view is either destroyed or minimized.
     */
    override fun isAttached(): Boolean {
        return !mHadDestroy && mValid
    }

    override fun setDelegate(delegate: CallWindow) {
        this.mDelegate = delegate
    }

    override fun onAttach() {

    }

    override fun onDetach() {

    }

    override fun getView(): View {
        return this
    }

    override fun getFloatingWindow(): ViewLifecycle? {
        return this
    }

    override fun minimize() {
        mValid = false
    }

    /**
     * The positioning methods move whatever view this returns; the default is a new detached View
     * on every call, whose measured height is 0.
     */
    open fun getWindowLayout(): View {
        return View(context)
    }

    val mSwipeToDismissListener: View.OnTouchListener by lazy {
        View.OnTouchListener { _, event ->
            FMLog.info(TAG, "setOnTouchListener $mSupportSwipeToDismiss $mIsPlayingOutAnim ${event?.action}")
            if (!mSupportSwipeToDismiss || !mValid) {
                return@OnTouchListener this@CallBaseStyleLayout.onTouchEvent(event)
            }
            if (mIsPlayingOutAnim) {
                return@OnTouchListener true
            }
            // Raw screen coordinates are used because the layout itself moves, so view-relative y
            // would shift under the finger and distort the deltas.
            mCurrentRawY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // 获取手机的坐标并对view进行移动
                    mCurrY += (mCurrentRawY - mLastRawY).toInt()
                    refreshLayoutPosition()
                    // 将当前的坐标值作为下次的基坐标值
                    mLastRawY = mCurrentRawY
                    if (abs(mCurrentRawY - mDownRawY) >= DimenUtil.dp2px(3)) {
                        isMove = true
                    }
                }

                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    mDownRawY = event.rawY
                    // Resetting the last position on down makes the first move add only the
                    // distance since the touch began.
                    mLastRawY = event.rawY
                    mIsDragging = true
                }

                MotionEvent.ACTION_UP -> {
                    mIsDragging = false
                    if (abs(mCurrentRawY - mDownRawY) >= DimenUtil.dp2px(3)) {
                        isMove = true
                    }
                    // 手指抬起时，向上移动超过窗口高度的三分之一就播放移出动画，否则还原
                    if (isDragPastThreshold(mCurrentRawY, mDownRawY)) {
                        startPlayOutAnim()
                    } else {
                        resetLayoutPosition()
                    }
                }

                else -> {
                    // Any other action, such as a cancel, ends the drag and snaps the layout back.
                    mIsDragging = false
                    resetLayoutPosition()
                }
            }
            // While swipe handling is active, every event is consumed.
            true
        }
    }

    fun resetLayoutPosition() {
        val layout = getWindowLayout()
        mCurrY = 0
        // The offset is zeroed before this check, so even without FrameLayout params the next drag
        // starts from rest.
        val layoutParams = layout.layoutParams as? FrameLayout.LayoutParams ?: return
        layoutParams.topMargin = mCurrY
        layout.layoutParams = layoutParams
    }

    private fun getWindowHeight(): Int {
        return getWindowLayout().measuredHeight
    }

    private fun isDragPastThreshold(curRawY: Float, downRawY: Float): Boolean {
        // The division is on integers. Example with height 300: the threshold is 100, so down at
        // 800 and up at 650 gives 150 and dismisses, while up at 720 gives 80 and resets; a
        // downward drag gives a negative difference and never dismisses.
        return downRawY - curRawY > getWindowHeight() / 3
    }

    /**
     * 窗口向上移出的动画
     */
    fun startPlayOutAnim() {
        if (mIsPlayingOutAnim) {
            return
        }
        mIsPlayingOutAnim = true
        // Because the guard above lets this body run only once per instance, the listener's
        // captured startY is the offset at release.
        val startY = mCurrY
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofInt(0, 1)
            mValueAnimator?.duration= 100
            val updateListener = ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                mCurrY = startY - value
                refreshLayoutPosition()
            }
            mValueAnimator?.addUpdateListener(updateListener)
            mValueAnimator?.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    FMLog.debug(
                        TAG,
                        "onAnimationEnd mIsPlayingOutAnim=$mIsPlayingOutAnim"
                    )
                    // Exit is requested only while the out animation is still flagged as playing.
                    if (mIsPlayingOutAnim) {
                        mDelegate?.markExiting()
                    }
                }
            })
        }

        // With one value the animator runs from 0 up to height plus offset, so mCurrY ends at
        // minus the height: height 300 and release at -120 give values 0 to 180, moving the offset
        // from -120 to -300, fully above the top.
        mValueAnimator?.setIntValues(getWindowHeight() + mCurrY)
        mValueAnimator?.start()
    }

    fun refreshLayoutPosition() {
        FMLog.debug(
            TAG,
            "refreshLayoutPosition currY=$mCurrY"
        )
        // Example: a downward drag that would make mCurrY 40 is clamped to 0, so the layout never
        // drops below its resting place and the next upward move starts from 0.
        if (mCurrY > 0) mCurrY = 0
        val windowLayout = getWindowLayout()
        // Assigning the params back is what makes the view lay out again with the new margin.
        val layoutParams = windowLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = mCurrY
        windowLayout.layoutParams = layoutParams
    }

    override fun onDestroy() {
        mHadDestroy = true
    }

    abstract override fun setData(info: CallWindowData)

    fun loadAvatar(info: CallWindowData) {
        val requestListener = object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                FMLog.debug(TAG, "onResourceReady model=$model")
                // The drawable is applied through FMTaskExecutor and dropped if the view was
                // destroyed before the task runs.
                FMTaskExecutor.getInstanceLazy().post {
                    if (mHadDestroy) return@post
                    setImageDrawable(resource)
                }
                // Returning false lets Glide carry on with its own handling of the result.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                val error: Throwable = if (e == null) {
                    Exception("custom exception")
                } else {
                    e
                }

                FMLog.error(
                    TAG,
                    "onLoadFailed model=$model, target=$target, isFirst=$isFirstResource",
                    error
                )
                return false
            }
        }
        val load = ImageUrlUtil.INSTANCE.appendResize200(info.avatar)
        // submit loads with no view target, so the image reaches the UI only through
        // setImageDrawable in the listener.
        Glide.with(context).load(load).listener(requestListener).submit()
    }

    /**
     * No-op here; receives the loaded avatar drawable.
     */
    open fun setImageDrawable(resource: Drawable?) {

    }

    open fun setSupportSwipeToDismiss(support: Boolean) {
        mSupportSwipeToDismiss = support
    }

    companion object {
        private const val TAG = "CallBaseStyleLayout"
    }

}

/*
 * Queues incoming gifts and plays them one at a time once GiftResourceManager reports their
 * resource file, either as a flying image driven by the ValueAnimator or as a full-screen SVGA
 * over a dimmed, touch-blocking background. setGiftList, showSelectedGift and download callbacks
 * all funnel into checkPlayAnim, which starts the next ready gift only while nothing is playing;
 * onAnimEnd removes the finished view, clears isPlaying and pulls the next one. A quick-send
 * button at the bottom end appears after self-sent gifts and forwards clicks to mListener.
 * onDestroy, also run on detach, stops playback for good and unregisters from the resource
 * manager.
 */
package com.drarirel.veltania.mix.gift.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import animutil.SimpleAnimatorListener
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseutil.log.FMLog
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import gift2.GiftResourceManager
import gift3.GiftPanelListener
import gift3.GiftPanelView
import image.load
import svgautil.SimpleSvgaCallback
import dimen.dp2px
import display.getScreenHeight
import display.getStatusBarHeight
import views.gone

class GiftAnimLayout : FrameLayout, GiftPanelView, ValueAnimator.AnimatorUpdateListener,
    GiftResourceManager.DownloadListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    )

    /**
     * 监听器。
     */
    var mListener: GiftPanelListener? = null

    /**
     * 待播送的礼物列表。
     */
    private val pendingGifts = ArrayList<GiftInfo>()
    /**
     * Guards pendingGifts in getNextAvailableGift, setGiftList and refresh.
     */
    private val lock = Any()

    /**
     * 礼物播送动画。
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 1)

    /**
     * 礼物播送中心位置。
     */
    private val centerY = (getScreenHeight() - getStatusBarHeight(context)) / 2

    private val quickSendButton: GiftQuickSendButton
    private var currentView: View? = null
    /**
     * True from the start of a gift until onAnimEnd, so checkPlayAnim never stacks two animations.
     */
    private var isPlaying = false
    private var isDestroyed = false

    init {
        quickSendButton = GiftQuickSendButton(context)
        // A 64dp square button pinned 10dp from the end and 140dp from the bottom, hidden until
        // onGiftSelected sets a gift on it.
        addView(quickSendButton, dp2px(64f), dp2px(64f))
        val params = quickSendButton.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.END or Gravity.BOTTOM
        params.marginEnd = dp2px(10f)
        params.bottomMargin = dp2px(140f)
        quickSendButton.gone()

        animator.addUpdateListener(this)
        // Besides a natural finish, cancel() in refresh also ends the animator, so that path also
        // reaches onAnimEnd.
        animator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimEnd(null)
            }
        })

        quickSendButton.mListener = object : GiftQuickSendButton.GiftSendListener {
            override fun onGiftSend(giftInfo: GiftInfo) {
                FMLog.debug(
                    "GiftAnimLayout", "onClickGift"
                )
                // Full-screen gifts hide the button and report sending as unavailable at once;
                // other types leave it showing for repeat sends.
                if (giftInfo.animType == 1) {
                    quickSendButton.gone()
                    mListener?.onSendStateChanged(false)
                }
                mListener?.onGiftClick(giftInfo)
            }

            override fun onCountdownFinished() {
                mListener?.onSendStateChanged(false)
            }
        }

        GiftResourceManager.INSTANCE.addListener(this)
    }

    /**
     * Returns the oldest queued gift whose resource already exists and removes it, so a gift still
     * downloading does not block later ready ones. Removing inside forEach is only safe because
     * the method returns immediately after.
     */
    private fun getNextAvailableGift(): GiftInfo? {
        synchronized(lock) {
            pendingGifts.forEach { gift ->
                if (GiftResourceManager.INSTANCE.isResourceExists(gift)) {
                    pendingGifts.remove(gift)
                    return gift
                }
            }
            return null
        }
    }

    override fun show() {
        if (isDestroyed) return
        quickSendButton.gone()
        mListener?.onSendStateChanged(false)
    }

    override fun setGiftList(giftList: List<GiftInfo>) {
        if (isDestroyed) return
        FMLog.debug(
            "GiftAnimLayout", "playGift gift=${giftList.size}"
        )
        if (giftList.isEmpty()) {
            return
        }
        giftList.forEach {
            GiftResourceManager.INSTANCE.checkAndDownload(
                it
            )
        }
        synchronized(lock) {
            pendingGifts.addAll(giftList)
            val count = pendingGifts.count()
            // Keeps only the newest ten; with 8 pending and 5 added, count is 13 and subList(3,
            // 13) survives while the three oldest are dropped. toList copies the view before
            // clear, which would otherwise empty it.
            if (count > 10) {
                val subList = pendingGifts.subList((count - 10), count).toList()
                FMLog.debug("GiftAnimLayout", "subListSize=${subList.count()}")
                pendingGifts.clear()
                pendingGifts.addAll(subList)
            }
        }
        // Only the first gift of the batch is checked: a self-sent, non-preview animType 0 gift
        // shows the quick-send button immediately, while full-screen gifts wait until onAnimEnd.
        giftList.firstOrNull()?.let {
            if (!it.preview) {
                if (it.isSendBySelf && it.animType == 0) {
                    onGiftSelected(it)
                }
            }
        }
        checkPlayAnim()
    }

    override fun onGiftSelected(gift: GiftInfo) {
        if (isDestroyed) return
        // A gift carrying a luckyGift puts that lucky gift on the button instead of itself.
        if (gift.luckyGift != null) {
            quickSendButton.setGift(gift.luckyGift!!)
        } else {
            quickSendButton.setGift(gift)
        }
        mListener?.onSendStateChanged(true)
    }

    /**
     * Clears the queue and stops the current animation without touching isPlaying or currentView
     * itself; for image gifts the cancel reaches onAnimEnd, which removes the view.
     */
    override fun refresh() {
        synchronized(lock) {
            pendingGifts.clear()
        }
        animator.cancel()
        when (val view = currentView) {
            is SVGAImageView -> {
                view.stopAnimation()
                view.clearAnimation()
            }
        }
    }

    override fun showSelectedGift(gift: GiftInfo) {
        setGiftList(listOf(gift))
    }

    override fun onGiftDownloaded(gift: GiftInfo) {
        if (isDestroyed) return
        checkPlayAnim()
    }

    override fun showError(from: String, goodsId: String?) {
        // Only stores the two values on the quick-send button.
        quickSendButton.mFrom = from
        quickSendButton.mTargetImId = goodsId
    }

    /**
     * Does nothing while playing, empty or destroyed; if no queued gift has its file yet, nothing
     * starts until onGiftDownloaded calls here again.
     */
    private fun checkPlayAnim() {
        val empty = pendingGifts.isEmpty()
        FMLog.debug("GiftAnimLayout", "checkPlayAnim isPlaying=${isPlaying}, empty=${empty}")
        if (!isPlaying && !empty && !isDestroyed) {
            getNextAvailableGift()?.let { gift ->
                doPlayAnim(gift)
            }
        }
    }

    private fun doPlayAnim(giftInfo: GiftInfo) {
        FMLog.debug(
            "GiftAnimLayout", "doPlayAnim $giftInfo"
        )
        // animType 0 without resType "img", and any unknown type, is dropped here and the next
        // queued gift is tried.
        when (giftInfo.animType) {
            0 -> {
                if (giftInfo.resType == "img") {
                    playImageGift(giftInfo)
                } else {
                    checkPlayAnim()
                }
            }

            1 -> {
                // Self-sent full-screen gifts hide the quick-send button before playing.
                if (giftInfo.isSendBySelf && giftInfo.animType == 1) {
                    show()
                }
                playFullSvgaGift(giftInfo)
            }

            else -> checkPlayAnim()
        }
    }

    private fun showOverlay() {
        mListener?.onOpen()
        // Semi-transparent black backdrop; making the layout clickable lets it consume touches
        // while the gift plays.
        setBackgroundColor(0x8F000000.toInt())
        isClickable = true
    }

    private fun playImageGift(gift: GiftInfo) {
        val resFile = GiftResourceManager.INSTANCE.getResourceFile(gift)
        if (resFile == null) {
            // A missing file ends at once with no gift, so no quick-send step runs and the next
            // queued gift is tried.
            onAnimEnd(null)
            return
        }
        isPlaying = true
        val imageView = FMImageView(context)
        imageView.load(resFile)
        // A zero width or height from the gift falls back to 150dp.
        val width = if (gift.width == 0) dp2px(150f) else gift.width
        val height = if (gift.height == 0) dp2px(150f) else gift.height
        val layoutParams = FrameLayout.LayoutParams(
            width, height
        )
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Index 0 keeps the image beneath the quick-send button.
        addView(imageView, 0, layoutParams)
        animator.duration = 3300
        // With a single value the animation runs from 0 to 3300 over 3300ms, so onAnimationUpdate
        // reads the animated value as elapsed milliseconds.
        animator.setIntValues(3300)
        currentView = imageView
        animator.start()
    }

    // 按动画进度计算礼物图片的位置、缩放和透明度
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = currentView ?: return
        // Phases by elapsed ms: 0–530 fades in and rises; 530–2220 holds at centre while the scale
        // bounces; 2220–2420 moves higher; 2420–3300 keeps rising and fades out.
        val duration = animation.animatedValue.toString().toInt()

        var y = 0
        var alpha = 1f
        var scale = 0.5f
        // Before the first layout pass measuredHeight is 0, so early frames position the view as
        // if it had no height.
        val h = view.measuredHeight
        if (duration <= 530) {
            // Rise target leaves room for the 0.73 final scale; with centerY 1000 and h 200, hE is
            // 927, and at 265ms alpha is 0.5 and y is 463.
            val hE = centerY - (h * 0.73f / 2)
            alpha = duration / 530f
            y = (hE * alpha).toInt()
        } else if (duration <= 2220) {
            y = centerY - h / 2
            when {
                duration < 1100 -> {
                    // Scale grows from 0.5 to 1 by 1100ms, then the following branches bounce
                    // through 0.8, 0.94, 0.75, 0.87, 0.74 and 0.8, ending at 0.73 at 2220ms.
                    scale = 0.5f + (duration - 530) * 0.5f / 570f
                }

                duration < 1290 -> {
                    scale = 1f - (duration - 1100) * 0.2f / 190
                }

                duration < 1400 -> {
                    scale = (duration - 1290) * 0.14f / 110 + 0.8f
                }

                duration < 1510 -> {
                    scale = 0.94f - (duration - 1400) * 0.19f / 110
                }

                duration < 1590 -> {
                    scale = 0.75f + (duration - 1510) * 0.12f / 80
                }

                duration < 2060 -> {
                    scale = 0.87f - (duration - 1590) * 0.13f / 470
                }

                duration < 2120 -> {
                    scale = 0.74f + (duration - 2060) * 0.06f / 60
                }

                duration < 2220 -> {
                    scale = 0.8f - (duration - 2120) * 0.07f / 100
                }

                else -> {
                    scale = 0.73f
                }
            }
        } else if (duration < 2420) {
            // Moves from centerY toward centerY plus half of centerY minus 0.73h/2 over 200ms at
            // fixed 0.73 scale.
            y = (centerY + (centerY / 2 - h * 0.73f / 2) * ((duration - 2220) / 200f)).toInt()
            scale = 0.73f
        } else if (duration > 3300) {
            scale = 1f
        } else {
            val hE = centerY / 2 - h * 0.73f / 2
            val hS = centerY
            // With centerY 1000 and h 200, at 2860ms position is 0.5, so y is 1500 plus half of
            // 427, about 1713, and alpha is 0.5.
            val position = (duration - 2420) / 880f
            y = (hS + hS / 2 + hE * position).toInt()
            alpha = 1 - position
            scale = 0.73f
        }

        view.alpha = alpha
        view.scaleX = scale
        view.scaleY = scale
        // Reassigning the params requests a new layout each frame; with BOTTOM gravity,
        // bottomMargin moves the view up.
        view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = y
        }
    }

    private fun playFullSvgaGift(gift: GiftInfo) {
        // Set before the file check; the missing-file branch resets it through onAnimEnd.
        isPlaying = true
        val resFile = GiftResourceManager.INSTANCE.getResourceFile(gift)
        if (resFile == null) {
            FMLog.debug("GiftAnimLayout", "playFullSvgaGift resFile is null")
            onAnimEnd(null)
            return
        }
        showOverlay()
        val imageView = SVGAImageView(context)
        val parser = SVGAParser.shareParser()
        addView(imageView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Frame size is this layout's current measured size.
        parser.setFrameSize(measuredWidth, measuredHeight)
        imageView.loops = 1
        parser.decodeFromInputStream(
            resFile.inputStream(), "", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    FMLog.debug("GiftAnimLayout", "complete")
                    imageView.setVideoItem(videoItem)
                    imageView.startAnimation()
                    imageView.callback = object : SimpleSvgaCallback() {
                        override fun onAnimFinished() {
                            // Passing the gift lets onAnimEnd bring back the quick-send button
                            // after full-screen gifts.
                            onAnimEnd(gift)
                        }
                    }
                }

                override fun onError() {
                    FMLog.debug("GiftAnimLayout", "error")
                    onAnimEnd(gift)
                }
            }, true, null, null
        )
        currentView = imageView
    }

    /**
     * Single end path for both gift types; image gifts pass null, so only SVGA gifts can reopen
     * quick send here.
     */
    private fun onAnimEnd(gift: GiftInfo?) {
        FMLog.debug("GiftAnimLayout", "onAnimEnd ${isDestroyed}")
        if (isDestroyed) return
        currentView?.let { removeView(it) }
        if (gift != null) {
            if (!gift.preview && gift.isSendBySelf) {
                if (gift.showQuickSendViewAfterAnimEnd()) {
                    onGiftSelected(gift)
                }
            }
        }
        currentView = null
        isPlaying = false
        // Runs for image gifts too, so mListener gets onClose even when showOverlay was never
        // called.
        hideOverlay()
        checkPlayAnim()
    }

    private fun hideOverlay() {
        mListener?.onClose()
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
    }

    override fun setListener(listener: GiftPanelListener) {
        mListener = listener
    }

    override fun getLayout(): View {
        return this
    }

    override fun onDestroy() {
        // Set first so the cancel inside refresh hits the early return in onAnimEnd and no further
        // gift starts.
        isDestroyed = true
        GiftResourceManager.INSTANCE.removeListener(this)
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // isDestroyed is never cleared, so a layout re-attached after detaching plays nothing.
        onDestroy()
    }

    companion object
}

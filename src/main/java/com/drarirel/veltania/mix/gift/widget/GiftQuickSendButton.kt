package com.drarirel.veltania.mix.gift.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import animutil.SimpleAnimatorListener
import app.ui.ext.loadImage
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo
import com.drarirel.veltania.mix.databinding.LayoutGiftQuickSendBinding
import com.dorrolia.baseutil.log.FMLog
import views.gone
import views.show

/**
 * The round quick-send button over a chat or call: after a gift is sent it shows that gift with a
 * countdown ring; a tap sends the gift again, the end of the countdown hides the button.
 */
class GiftQuickSendButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when the user taps the button or the countdown runs out. */
    interface GiftSendListener {
        fun onGiftSend(giftInfo: GiftInfo)
        fun onCountdownFinished()
    }

    var mListener: GiftSendListener? = null

    /** The page the button is on, and the peer it sends to (for the logs). */
    var mFrom: String? = null
    var mTargetImId: String? = null

    private val binding = LayoutGiftQuickSendBinding.inflate(LayoutInflater.from(context), this)
    private var gift: GiftInfo? = null
    private val countdown = ValueAnimator.ofFloat(1f, 0f).setDuration(COUNTDOWN_MILLIS)

    init {
        countdown.addUpdateListener { binding.progress.setProgress(it.animatedValue as Float) }
        countdown.addListener(object : SimpleAnimatorListener() {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    gone()
                    mListener?.onCountdownFinished()
                }
            }
        })
        setOnClickListener {
            val current = gift ?: return@setOnClickListener
            FMLog.debug(TAG, "quick send ${current.id} from=$mFrom to=$mTargetImId")
            countdown.cancel()
            mListener?.onGiftSend(current)
            // The countdown starts over, unless the tap hid the button.
            if (visibility == VISIBLE) {
                countdown.start()
            }
        }
    }

    /** Shows [giftInfo] on the button and starts the countdown again. */
    fun setGift(giftInfo: GiftInfo) {
        gift = giftInfo
        binding.ivGift.loadImage(giftInfo.icon)
        show()
        countdown.cancel()
        countdown.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdown.cancel()
    }

    private companion object {
        const val TAG = "GiftQuickSendButton"
        const val COUNTDOWN_MILLIS = 5000L
    }
}

/*
 * Shows a number in a custom font with a prefix or suffix and can animate it counting from the
 * value on screen to a new one. setIntimacy decides whether a new value is applied. It either
 * writes the value at once or passes it to animateIntimacy. animateIntimacy reuses a single
 * ValueAnimator whose updates feed setContent. intimacy holds the target and animatedValue the
 * value last shown.
 */
package com.drarirel.veltania.appbase.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.baseutil.log.FMLog
import app.system.NumberFormatUtil
import kotlin.math.min
import viewutil.FontUtil
import views.ViewUtils

class IntimacyTextView : FMTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        FontUtil.applyFont(this, "fonts/din_medium.otf")
    }

    companion object {
        private const val TAG = "IntimacyTextView"
    }

    private var intimacy = 0f
    private var animatedValue = 0f
    private var valueAnimator: ValueAnimator? = null
    /**
     * Changing the prefix or suffix does not redraw; the change shows on the next setContent call.
     */
    var mSuffix: String = ""
        set(suffix) {
            field = suffix
        }
    var mPrefix: String = ""
        set(prefix) {
            field = prefix
        }


    /**
     * With both prefix and suffix empty the text is cleared, so one of them must be set for the
     * number to appear.
     */
    private fun setContent(num: String) {
        val suffixed = if (mSuffix.isNotEmpty()) {
            "$num${mSuffix}"
        } else {
            ""
        }

        val prefixed = if (mPrefix.isNotEmpty()) {
            "$mPrefix${num}"
        } else {
            ""
        }
        // A prefix takes precedence over a suffix
        text = prefixed.takeIf { it.isNotEmpty() } ?: suffixed
    }

    fun reset() {
        intimacy = 0f
        animatedValue = 0f
        // Cancelling a started animator fires its end callback, which writes the intimacy value
        // just reset to zero as the text.
        valueAnimator?.cancel()
    }

    fun setIntimacy(increment: Float, jump: Boolean): Long {
        FMLog.debug(TAG, "setIntimacy old=$intimacy, new=$increment, anim=$jump")
        // Only increases or a reset to zero are applied; a lower non-zero value is ignored and the
        // default 3000 ms is returned.
        if (increment > intimacy || increment == 0f) {
            var duration = 3 * 1000L
            if (jump) {
                // Starting from the smaller value resumes an interrupted count from what was
                // drawn. For example, if intimacy is 10 but an animation stopped at 6.5, a new
                // value of 15 animates from 6.5.
                val from = min(intimacy, animatedValue)
                duration = NumberFormatUtil.calcDuration(from, increment)
                animateIntimacy(duration, from, increment)
            } else {
                animatedValue = increment
                setContent(NumberFormatUtil.formatFloat(animatedValue))
            }
            intimacy = increment
            // The returned duration lets callers time follow-up work; it is 3000 ms when no
            // animation runs.
            return duration
        }
        return 3 * 1000L
    }

    fun animateIntimacy(duration: Long, from: Float, to: Float) {
        FMLog.debug(TAG, "setIntimacy duration=$duration, from=$from, to=$to")
        if (null == valueAnimator) {
            // The 0 to 1 range is only a placeholder; setFloatValues below replaces it before
            // every start.
            valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    this@IntimacyTextView.animatedValue = value
                    setContent(NumberFormatUtil.formatFloat(this@IntimacyTextView.animatedValue, true))
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The animation ends on the plain-formatted target, which replaces the
                        // formatting passed true during updates.
                        setContent(NumberFormatUtil.formatFloat(intimacy))
                    }
                })
            }
        } else {
            valueAnimator?.cancel()
        }
        valueAnimator?.setFloatValues(from, to)
        valueAnimator?.setDuration(duration)
        valueAnimator?.start()
        ViewUtils.show(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        valueAnimator?.cancel()
        // Cleared so the next animateIntimacy call builds a fresh animator with its listeners.
        valueAnimator = null
    }
}

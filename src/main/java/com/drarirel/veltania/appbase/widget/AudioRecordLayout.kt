/*
 * Turns a press-and-hold gesture on this layout into one audio recording session, shown as a
 * circular countdown. On touch down the RecordListener decides whether recording may start. If it
 * may, a linear animator drives the ProgressView ring and sends onProgress callbacks. Lifting the
 * finger ends the recording, while sliding up past a threshold or a cancelled gesture cancels it.
 * If the animator runs its full length, the recording ends by itself. The flags maxDurationReached
 * and released are shared between the touch listener and the animator's end callback, so a session
 * reports at most one end or cancel.
 */
package com.drarirel.veltania.appbase.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import animutil.SimpleAnimatorListener
import com.drarirel.veltania.appbase.R
import com.drarirel.veltania.appbase.databinding.LayoutAudioRecordBinding
import com.dorrolia.baseutil.log.FMLog
import dimen.DimenUtil

class AudioRecordLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "AudioRecordLayout"
    }

    private val binding: LayoutAudioRecordBinding
    private val touchListener: OnTouchListener
    /**
     * Distance in pixels, converted from 45 dp, that the finger must slide up from its DOWN
     * position to cancel a recording.
     */
    val RECORD_CANCEL_DELTA = DimenUtil.dpToPx(45)
    /**
     * Recording limit in milliseconds. The animator copies it as its duration only when first
     * created, while the update listener reads it on every tick.
     */
    var mMaxDuration = 60 * 1000L
    /**
     * Set when the animator finishes on its own; together with released it makes later MOVE,
     * CANCEL and UP events of the same gesture return early.
     */
    private var maxDurationReached = false
    /**
     * Set by finishRecord before the animator is cancelled, so the animator's end callback can
     * tell a user-ended session from a timed-out one.
     */
    private var released = false

    var mListener: RecordListener? = null
    private var progressAnimator: ValueAnimator? = null
    private var touchStartY = 0f

    interface RecordListener {
        fun onRecordEnd()
        fun onProgress(progress: Int)
        fun onRecordCancel()
        fun canStartRecord(): Boolean
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutAudioRecordBinding.inflate(inflater, this)

        touchListener = OnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    maxDurationReached = false
                    released = false
                    touchStartY = event.y
                    // With no listener attached, recording never starts.
                    val canStart = mListener?.canStartRecord() ?: false
                    FMLog.debug(TAG, "startRecord $canStart")
                    // Returning false here leaves DOWN unconsumed, so unless the view itself
                    // consumes it, no further events of this gesture arrive.
                    if (!canStart) return@OnTouchListener false
                    startProgressAnimation()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Once the maximum duration or a slide-up cancel has ended the recording, the
                    // rest of the gesture is ignored so the end is not reported twice.
                    if (maxDurationReached || released) return@OnTouchListener false
                    // Sliding up past the threshold cancels the recording
                    if (touchStartY - event.y > RECORD_CANCEL_DELTA) {
                        finishRecord(true)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (maxDurationReached || released) return@OnTouchListener false
                    finishRecord(true)
                }
                MotionEvent.ACTION_UP -> {
                    FMLog.debug(TAG, "ACTION_UP")
                    if (maxDurationReached || released) return@OnTouchListener false
                    finishRecord(false)
                }
            }
            // Consuming DOWN is what keeps the following MOVE and UP events coming to this
            // listener.
            return@OnTouchListener true
        }
        setOnTouchListener(touchListener)
    }

    private fun finishRecord(isCanceled: Boolean) {
        // Set before cancel() because ValueAnimator.cancel() fires onAnimationEnd; the early
        // return there keeps a second onRecordEnd from being reported.
        released = true
        binding.tvTips.setText(R.string.audio_press_to_record)
        progressAnimator?.cancel()
        binding.pvProgress.setProgress(0.0f)
        binding.ivBtnRecord.setImageResource(R.drawable.icon_audio_record_n)
        if (isCanceled) {
            mListener?.onRecordCancel()
        } else {
            mListener?.onRecordEnd()
        }
    }

    private fun startProgressAnimation() {
        // The animator and its listeners are created once and then reused for every later session.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofFloat(0f, 1f)
            progressAnimator?.duration = mMaxDuration
            progressAnimator?.interpolator = LinearInterpolator()
            progressAnimator?.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Whole seconds elapsed: with the default 60000 ms limit, mMaxDuration / 1000 is
                // 60, so an animated fraction of 0.5 reports 30.
                val progress = (value * (mMaxDuration / 1000)).toInt()
                mListener?.onProgress(progress)
                binding.pvProgress.setProgress(value)
            }
            progressAnimator?.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    if(released) return
                    // This timeout path resets the same UI as finishRecord and reports
                    // onRecordEnd. It leaves released false, so maxDurationReached alone blocks
                    // the rest of the gesture.
                    maxDurationReached = true
                    mListener?.onRecordEnd()
                    binding.pvProgress.setProgress(0.0f)
                    binding.tvTips.setText(R.string.audio_press_to_record)
                    binding.ivBtnRecord.setImageResource(R.drawable.icon_audio_record_n)
                }
            })
        }
        binding.ivBtnRecord.setImageResource(R.drawable.icon_audio_record_p)
        binding.tvTips.setText(R.string.audio_release_to_end)
        // Calling start() on the reused animator restarts it from 0.
        progressAnimator?.start()
    }

    fun setTips(tips: String) {
        binding.tvTips.text = tips
    }
}

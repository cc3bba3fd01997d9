/*
 * Press-and-hold audio recording control. A touch-down creates the recorder if needed, keeps the
 * screen on, starts recording and runs a linear progress animation. Each move event reports
 * through RecordStatusCallback whether the finger is in the cancel area. Up or cancel resets the
 * progress, restores the screen flag and completes the recording, cancelled if the finger was
 * released in that area. Call setRecordCallback before the first press, because the recorder
 * captures the callback only once, when it is created.
 */
package com.drarirel.veltania.message.chat.ui.input

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.LayoutMessageChatRecordBinding
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import dimen.DimenUtil

/**
 * 录制视图
 */
class RecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutMessageChatRecordBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Length of the progress animation in milliseconds. The time label multiplies the 0..1
     * fraction by 50, so the label matches elapsed seconds only while this stays 50000.
     */
    private var duration = 50000L
    private var recorder: AudioRecorder? = null
    private var recordCallback: IAudioRecordCallback? = null

    private var isRecording = false

    private var animator: ValueAnimator? = null

    private var recordStatusCallback: RecordStatusCallback? = null

    init {
        binding.layoutRecord?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The recorder must exist before startRecording runs. Otherwise its null-safe
                    // call skips recording without any error.
                    ensureRecorder()
                    startRecording()
                    // The animator is built on the first press and reused afterwards, so it keeps
                    // the duration it read at that moment.
                    if (animator == null) {
                        animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            this.duration = this@RecordView.duration
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                binding.pvProgress?.setProgress(it.animatedValue as Float)
                                // For example, a fraction of 0.5 shows "25'".
                                binding.tvAudioTime?.text =
                                    "${((it.animatedValue as Float) * 50).toInt()}'"
                            }
                        }
                    }
                    animator?.start()

                }

                MotionEvent.ACTION_MOVE -> {
                    val isCancelled = isOutsideButton(v, event)
                    dispatchStatus(isCancelled)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.pvProgress?.setProgress(0f)
                    animator?.cancel()
                    binding.tvAudioTime?.text = ""
                    // Whether the recording is cancelled depends only on where the finger is
                    // released, not on earlier moves.
                    val cancelled = isOutsideButton(v, event)
                    finishRecord(cancelled)
                }
            }
            // Consuming every event keeps the move, up and cancel events of the gesture coming to
            // this listener.
            return@setOnTouchListener true
        }
    }

    fun setRecordCallback(callback: IAudioRecordCallback?) {
        recordCallback = callback
    }

    fun setRecordStatusCallback(callback: RecordStatusCallback) {
        recordStatusCallback = callback
    }

    /**
     * 确保录制器已初始化
     */
    fun ensureRecorder() {
        // The recorder keeps the callback it was given here, so a later setRecordCallback does not
        // reach a recorder that already exists.
        if (recorder == null) {
            recorder =
                AudioRecorder(
                    context,
                    RecordType.AAC,
                    50,
                    recordCallback
                )
        }
    }

    /**
     * 结束录制
     */
    fun endRecord(reason: Int) {
        recorder?.handleEndRecord(true, reason)
    }

    /**
     * 开始录制
     */
    fun startRecording() {
        // The keep-screen-on flag is added only for an Activity context, and finishRecord clears
        // it in the same way.
        if (context is Activity) {
            (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        binding.ivBtnRecord.setImageResource(R.drawable.icon_audio_record_p)
        recorder?.startRecord()
    }

    /**
     * 显示取消录制提示
     */
    fun showCancelHint() {
        isRecording = true
        binding.recordPressedToSpeak.visibility = INVISIBLE
    }

    /**
     * 重置录制
     */
    fun resetRecord() {
        isRecording = false
        binding.recordPressedToSpeak.visibility = View.VISIBLE
        animator?.cancel()
    }

    /**
     * 完成录制
     */
    fun finishRecord(isCancelled: Boolean) {
        if (context is Activity) {
            (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        binding.ivBtnRecord.setImageResource(R.drawable.icon_audio_record_n)
        recorder?.completeRecord(isCancelled)
    }


    /**
     * A finger at or below the view's top edge never counts as outside. Above it, the finger is
     * outside when it leaves a circle 103dp across, anchored at the view's top-left. For example,
     * with a 150px radius and the view at (0,1000), the centre is (150,1150). A finger at
     * (150,990) is 160px from it, so it counts as cancelled.
     */
    fun isOutsideButton(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val radius = DimenUtil.dpToPx(103) / 2

        if (event.rawY <= location[1]) {
            return !isInsideCircle(
                event.rawX,
                event.rawY,
                (location[0] + radius).toFloat(),
                (location[1] + radius).toFloat(),
                radius.toFloat()
            )
        } else {
            return false
        }
    }

    fun isInsideCircle(x: Float, y: Float, circleX: Float, circleY: Float, radius: Float): Boolean {
        val dx = x - circleX
        val dy = y - circleY
        // The comparison is strict, so a point exactly on the circle's edge counts as outside.
        return radius * radius > dx * dx + dy * dy
    }



    /**
     * 分发录制状态
     */
    fun dispatchStatus(cancel: Boolean) {
        // This runs on every move event, so the same enter or leave callback can fire many times
        // in a row.
        if (cancel) {
            recordStatusCallback?.onEnterCancelArea()
        } else {
            recordStatusCallback?.onLeaveCancelArea()
        }
    }

    companion object

    interface RecordStatusCallback {
        fun onEnterCancelArea()
        fun onLeaveCancelArea()
    }
}

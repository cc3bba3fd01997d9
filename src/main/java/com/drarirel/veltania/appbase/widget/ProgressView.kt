/*
 * Draws a circular progress ring: a full-circle track plus an arc that starts at the top and grows
 * clockwise as progress goes from 0 to 1. Stroke width and both colours come from
 * AudioRecordProgressView attributes. If an attribute is not set, the width defaults to 3 dp and
 * the colours to the companion values.
 */
package com.drarirel.veltania.appbase.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.drarirel.veltania.appbase.R
import dimen.DimenUtil

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val progressWidth: Float
    private val circlePaint: Paint
    private val progressPaint: Paint
    /**
     * Built on the first draw after the view has a width, then kept for all later draws.
     */
    private var rectF: RectF? = null
    private var progress = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioRecordProgressView, defStyleAttr, defStyleRes)
        progressWidth = typedArray.getDimension(R.styleable.AudioRecordProgressView_progress_width, DimenUtil.floatDpToPx(3f))
        circlePaint = createPaint(typedArray.getColor(R.styleable.AudioRecordProgressView_circle_color, circleColor), progressWidth)
        progressPaint = createPaint(typedArray.getColor(R.styleable.AudioRecordProgressView_progress_color, progressColor), progressWidth)
        typedArray.recycle()
        // ViewGroups skip onDraw by default; this turns drawing back on so the ring is painted.
        setWillNotDraw(false)
    }

    private fun getRectF(): RectF? {
        if (rectF == null && progressWidth != 0f && width != 0) {
            // Inset by half the stroke on every side so the stroke stays inside the view bounds.
            rectF = RectF(
                progressWidth / 2,
                progressWidth / 2,
                width - progressWidth / 2,
                height - progressWidth / 2
            )
        }
        return rectF
    }

    fun createPaint(color: Int, width: Float): Paint {
        return Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.color = color
            this.strokeWidth = width
            this.strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn while the view has no width or the stroke width is zero.
        getRectF()?.let { rectF ->
            canvas?.drawArc(rectF, -90f, 360f, false, circlePaint)
            // For example, progress 0.25 sweeps 90 degrees, from the 12 o'clock to the 3 o'clock
            // position.
            val sweepAngle = 360 * progress
            canvas?.drawArc(rectF, -90f, sweepAngle, false, progressPaint)
        }
    }

    fun setProgress(progress: Float) {
        // Setting the same value again skips the redraw.
        if (this.progress == progress) return
        this.progress = progress
        invalidate()
    }

    companion object {
        private val baseProgressColor: Lazy<Int> = lazy { Color.parseColor("#FFF25A60") }
        /**
         * Alpha 00 makes the default track fully transparent, so only the progress arc shows
         * unless circle_color is set.
         */
        private val baseCircleColor: Lazy<Int> = lazy { Color.parseColor("#00FFFFFF") }

        val circleColor: Int
            get() = baseCircleColor.value
        val progressColor: Int
            get() = baseProgressColor.value
    }
}

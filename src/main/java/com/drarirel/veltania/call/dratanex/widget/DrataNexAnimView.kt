/*
 * Draws a static backdrop: one gradient fills the whole view, then a larger gradient circle is
 * drawn with its centre below the bottom edge, so only its upper arc shows. onMeasure stores the
 * size and works out the circle's geometry, and onDraw then uses those values. Both shaders are
 * built lazily on the first draw, from the size at that moment, and are never rebuilt when the
 * size changes later. The colours depend on whether AppConfig.getVersionCode() returns 2.
 */
package com.drarirel.veltania.call.dratanex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.system.AppConfig

/**
 * 快速匹配动画绘制View
 */
class DrataNexAnimView : View {
    private var width = 0
    private var height = 0
    private var circleDiameter = 0f
    private var circleCenterY = 0f

    private val paint = Paint()

    /**
     * Built on first access inside onDraw, which runs only once width and height are positive, so
     * the gradient runs along the view's diagonal at that size.
     */
    private val bgShaderLazy = lazy {
        LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            if (AppConfig.getVersionCode() == 2) 0xFFD0BCFF.toInt() else 0xFFFFD3DB.toInt(),
            -0x1,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * This gradient also spans the whole view's diagonal, not the circle's own bounds.
     */
    private val bottomCircleBgShaderLazy = lazy {
        val startColor: Int
        val endColor: Int
        if (AppConfig.getVersionCode() == 2) {
            startColor = 0xFFD0BCFF.toInt()
            endColor = 0x5CCBB8FF
        } else {
            startColor = 0xFFFED9D9.toInt()
            endColor = 0xFFFFEEEE.toInt()
        }
        LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    constructor(context: Context) : super(context)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Skips drawing until a measure pass has produced a non-zero size, and skips when no
        // canvas is given.
        if (width > 0 && height > 0 && canvas != null) {
            paint.style = Paint.Style.FILL

            // 绘制全屏背景
            paint.shader = bgShaderLazy.value
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            // 绘制最底部的大圆
            paint.shader = bottomCircleBgShaderLazy.value
            canvas.drawCircle(
                width / 2f,
                circleCenterY,
                circleDiameter / 2,
                paint
            )
            // Leaves the shared paint without a shader between draws.
            paint.shader = null
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division happens before toFloat. With width 1080: 1080*494/360 = 1482, so the
        // radius is 741.
        circleDiameter = (width * 494 / 360).toFloat()
        // With width 1080 the centre is height + 741 - 429 = height + 312, so the circle's top
        // rises 429 px above the bottom edge.
        circleCenterY = height + circleDiameter / 2 - width * 143 / 360
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}

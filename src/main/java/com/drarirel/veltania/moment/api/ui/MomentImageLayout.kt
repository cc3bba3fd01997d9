/*
 * Lays out a moment's images as a wrapping row of rounded, center-cropped thumbnails and reports
 * taps on them. setImageInfo stores the moment and rebuilds the children from its image list. It
 * sizes every cell with computeImageSize, which picks one size for the whole list from the image
 * count and, for a single image, its aspect class. Each thumbnail carries its index as its tag, so
 * onImageClicked can turn a tap into a position and a preview list for mImageClickListener.
 */
package com.drarirel.veltania.moment.api.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.ui.ext.loadImage
import dimen.DimenUtil
import display.ScreenUtils
import views.ViewUtils
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo
import com.drarirel.veltania.moment.api.R
import com.drarirel.veltania.moment.api.pojo.Moment
import com.drarirel.veltania.moment.api.pojo.MomentImageInfo
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import kotlin.math.min

/**
 * 九宫图片支持组件
 **/
class MomentImageLayout : FlexboxLayout {

    /**
     * Height caps in pixels, computed lazily from the screen width and shared by every instance; 0
     * means not yet computed, and once set they stay fixed.
     */
    companion object {
        var portraitMaxHeight: Int = 0
        var landscapeMaxHeight: Int = 0


        fun resolveLandscapeMaxHeight(): Int {
            if (landscapeMaxHeight == 0) {
                // The division runs first in integer math, so the width is truncated to a multiple
                // of 360 before scaling: a 1080 px screen gives 3 * 206 = 618 and a 1000 px screen
                // gives 2 * 206 = 412.
                landscapeMaxHeight = ScreenUtils.getScreenWidth() / 360 * 206
            }
            return landscapeMaxHeight
        }

        fun resolvePortraitMaxHeight(): Int {
            if (portraitMaxHeight == 0) {
                // Same integer steps as the landscape cap: a 1080 px screen gives 3 * 293 = 879.
                portraitMaxHeight = ScreenUtils.getScreenWidth() / 360 * 293
            }
            return portraitMaxHeight
        }
    }

    constructor(context: Context) : super(context) {
        setUpLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUpLayout()
    }

    private fun setUpLayout() {
        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
    }

    private var moment: Moment? = null

    /**
     * 图片间隔
     */
    private val imageSpacing = DimenUtil.dp(4)

    fun interface ImageClickListener {

        fun onImageClick(moment: Moment, position: Int, imageList: List<IThumbViewInfo>)
    }

    var mImageClickListener: ImageClickListener? = null


    /**
     * Returns 1 for portrait, 2 for landscape and 3 for square, and computeImageSize branches on
     * these codes.
     */
    fun classifyAspect(width: Int, height: Int): Int {
        return when {
            width < height -> 1  // 竖版
            width == height -> 3  // 正方形
            else -> 2  // 横版
        }
    }

    fun setImageInfo(momentData: Moment) {
        moment = momentData
        // Every call starts from no children, so a reused layout keeps no thumbnails from an
        // earlier moment.
        this.removeAllViews()
        val imageClickListener = OnClickListener {
            onImageClicked(this, momentData, it)
        }


        val data = momentData.imageList
        // A null or empty list hides the whole layout and adds no views.
        if (data.isNullOrEmpty()) {
            ViewUtils.gone(this)
            return
        } else {
            ViewUtils.visible(this)
        }
        val size = computeImageSize(data)
        val width = size[0]
        val height = size[1]
        data.forEachIndexed { index, momentImageInfo ->
            val view = getChildAt(index) as? RoundedImageView ?: RoundedImageView(context)
            view.cornerRadius = DimenUtil.dp(4).toFloat()
            // onImageClicked reads this tag back to know which image was tapped.
            view.tag = index
            view.setOnClickListener(imageClickListener)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LayoutParams(width, height)
            // Spacing goes only on the end and bottom edges, so neighbouring cells and wrapped
            // rows are separated by a single gap.
            params.setMargins(0, 0, imageSpacing, imageSpacing)
            this.addView(view, params)
            view.loadImage(
                momentImageInfo.url,
                R.drawable.shape_image_default_bg,
            )
        }
    }

    fun computeImageSize(list: List<MomentImageInfo>): Array<Int> {
        return when (list.size) {
            1 -> {
                val info = list.first()
                when (classifyAspect(info.width, info.height)) {
                    1 -> {
                        //竖版
                        val width = (ScreenUtils.getScreenWidth() * (182 / 360f)).toInt()
                        // Keeps the image's aspect ratio at the fixed width, then caps the height.
                        // On a 1080 px screen the width is 546, and a 600x1200 image gives 1200 *
                        // 546 / 600 = 1092, which is capped to 879.
                        var height = info.height * width / info.width
                        val maxHeight = resolvePortraitMaxHeight()
                        height = min(height, maxHeight)
                        return arrayOf(width, height)
                    }

                    2 -> {
                        //横版
                        val width = (ScreenUtils.getScreenWidth() * (222 / 360f)).toInt()
                        // On a 1080 px screen the width is 666, and a 1200x600 image gives 600 *
                        // 666 / 1200 = 333, which is below the 618 cap.
                        var height = info.height * width / info.width
                        val maxHeight = resolveLandscapeMaxHeight()
                        height = min(height, maxHeight)
                        return arrayOf(width, height)
                    }

                    else -> {
                        //正方形
                        val width = (ScreenUtils.getScreenWidth() * (182 / 360f)).toInt()
                        return arrayOf(width, width)
                    }
                }
            }

            0 -> {
                // An empty list gets a square of 138/360 of the screen width, which is 414 px on a
                // 1080 px screen.
                val size = (ScreenUtils.getScreenWidth() * 138) / 360
                return arrayOf(size, size)
            }

            else -> {
                // Two or more images share three equal columns of the width left after dp(93);
                // with dp(93) = 279 px on a 1080 px screen, each cell is (1080 - 279) / 3 = 267.
                val size = (ScreenUtils.getScreenWidth() - DimenUtil.dp(93)) / 3
                return arrayOf(size, size)
            }
        }
    }


    private fun onImageClicked(layout: MomentImageLayout, momentData: Moment, it: View) {
        // tag 中记录的是当前展示的图片的索引
        val index = it.tag as Int
        val imagePreviewInfoList = ArrayList<ImagePreviewInfo>()
        // The preview list is built from the moment stored by the last setImageInfo, not from the
        // momentData captured in the click listener.
        val imageInfoList = layout.moment?.imageList
        imageInfoList?.forEach { momentImageInfo ->
            val info = ImagePreviewInfo(momentImageInfo.url)
            imagePreviewInfoList.add(info)
        }
        // No callback fires when that moment has no images.
        if (imagePreviewInfoList.isEmpty()) {
            return
        }
        layout.mImageClickListener?.onImageClick(momentData, index, imagePreviewInfoList)
    }
}

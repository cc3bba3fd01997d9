/*
 * Shows an image message as a bubble-less thumbnail. setupContainer inflates the image layout into
 * the container, and must run before bindMessage because viewBinding is lateinit. On each bind,
 * the thumbnail is first sized from the attachment's pixel dimensions. Then the image is loaded
 * from the remote url, or else from the local file path, or else the placeholder drawable is
 * shown.
 */
package app.chat.text

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.ext.loadImageWithCallback
import chat.ChatBaseMessageVH
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding
import com.drarirel.veltania.message.databinding.ChatVhImageBinding
import com.dorrolia.baseutil.log.FMLog
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import image.loadImageUri
import java.io.File
import display.ScreenUtils
import text.StringUtils

class ChatImageMessageViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) :
    ChatBaseMessageVH(vb, viewType) {
    private lateinit var viewBinding: ChatVhImageBinding

    override fun hasBubbleBackground(): Boolean = false

    override fun setupContainer(container: ViewGroup) {
        viewBinding = ChatVhImageBinding.inflate(inflater, container, true)
    }

    private fun setThumbnailSize(attachment: ImageAttachment) {
        // Use a 150x150 fallback whenever either stored dimension is zero, so the aspect math
        // below always has something to scale.
        val dataSize = intArrayOf(150, 150)
        if (attachment.width != 0 && attachment.height != 0) {
            dataSize[0] = attachment.width // 图片宽度
            dataSize[1] = attachment.height // 图片高度
        }

        // Width is pulled into the 25% to 35% band of screen width and height is scaled by the
        // same ratio. Example on a 1080px screen (band 270 to 378): a 1000x2000 image becomes
        // 378x756.
        var width = dataSize[0].coerceAtLeast(1)
        var height = dataSize[1]
        val screenWidth = ScreenUtils.getScreenWidth()
        val minWidth = (screenWidth * 0.25f).toInt() // 最小宽度为屏幕宽25%
        val maxWidth = (screenWidth * 0.35f).toInt() // 最大宽度为屏幕宽35%
        if (width < minWidth) {
            // coerceAtLeast(1) keeps the divisor from being zero.
            height = dataSize[1] * minWidth / dataSize[0].coerceAtLeast(1)
            width = minWidth
        } else if (width > maxWidth) {
            height = dataSize[1] * maxWidth / dataSize[0].coerceAtLeast(1)
            width = maxWidth
        }
        // Height is capped at half the screen width without rescaling width, so tall images are
        // cropped in ratio. In the example above, 756 becomes 540.
        val maxHeight = ScreenUtils.getScreenWidth() * 0.5
        if (height > maxHeight) {
            height = maxHeight.toInt()
        }
        val params = viewBinding.ivThumbnail.layoutParams as FrameLayout.LayoutParams
        params.width = width
        params.height = height
        viewBinding.ivThumbnail.layoutParams = params
    }

    override fun bindMessage(message: FLIMMessage, payload: FLIMMessage?) {
        super.bindMessage(message, payload)

        val attachment = message.nimMessage.attachment
        if (attachment is ImageAttachment) {
            setThumbnailSize(attachment)
            FMLog.debug("ChatImageMessageViewHolder", "url=${attachment.url}, path=${attachment.path}")
            // The remote url wins over the local path, so a sent image shows its uploaded copy
            // once a url exists.
            if (StringUtils.isNotEmpty(attachment.url)) {
                viewBinding.ivThumbnail.loadImageWithCallback(
                    attachment.url,
                    R.drawable.shape_message_image_default_bg
                )
            } else if (StringUtils.isNotEmpty(attachment.path)) {
                viewBinding.ivThumbnail.loadImageUri(
                    Uri.fromFile(File(attachment.path)),
                    R.drawable.shape_message_image_default_bg
                )
            } else {
                viewBinding.ivThumbnail.setImageResource(R.drawable.shape_message_image_default_bg)
            }
        }
    }

}

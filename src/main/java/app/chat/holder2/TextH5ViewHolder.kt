/*
 * Renders a message whose attachment holds HTML markup as styled text in a horizontally centered
 * body, with no bubble and no sender info. setupContainer must inflate the layout before
 * bindMessage can write to it.
 */
package app.chat.holder2

import android.text.Html
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import chat.ChatBaseMessageVH
import com.drarirel.veltania.appbase.biz.im.attachment.TextH5Attachment
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding
import com.drarirel.veltania.message.databinding.ChatVhTextH5Binding

class TextH5ViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) :
    ChatBaseMessageVH(vb, viewType) {
    lateinit var viewBinding: ChatVhTextH5Binding

    override fun setupContainer(container: ViewGroup) {
        viewBinding = ChatVhTextH5Binding.inflate(inflater, container, true)
    }

    override fun bindMessage(message: FLIMMessage, oldMessage: FLIMMessage?) {
        super.bindMessage(message, oldMessage)
        // Reassigned so the view applies a horizontal bias of 0.5f on every bind.
        val layoutParams = baseBinding.messageBody.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = 0.5f
        baseBinding.messageBody.layoutParams = layoutParams
        // Without a matching attachment the text is cleared, so content from a recycled holder
        // does not linger.
        val attachment = getMessageAttachment<TextH5Attachment>(message)
        if (attachment == null) {
            viewBinding.tvContent.text = ""
            return
        }
        // The content is parsed as HTML, so its tags become formatting rather than literal
        // characters.
        viewBinding.tvContent.text = Html.fromHtml(attachment.content)

    }

    override fun hasBubbleBackground(): Boolean =
        false

    override fun showSenderInfo(): Boolean =
        false
}

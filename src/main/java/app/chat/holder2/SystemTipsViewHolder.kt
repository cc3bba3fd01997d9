/*
 * Shows a centered system notice whose text can carry one colored range, given by inclusive start
 * and end indexes from the attachment. Every tip is treated as incoming, with no sender info and
 * no bubble, and it reports clickable content. Invalid highlight ranges fall back to the plain
 * message, so a bad payload still shows its text.
 */
package app.chat.holder2

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import chat.ChatBaseMessageVH
import com.drarirel.veltania.appbase.biz.im.attachment.SystemTipsAttachment
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding
import com.drarirel.veltania.message.databinding.ChatVhSystemTipsBinding
import text.StringUtils

class SystemTipsViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) :
    ChatBaseMessageVH(vb, viewType) {
    /**
     * Set only in setupContainer, which has to run before bindMessage.
     */
    lateinit var viewbinding: ChatVhSystemTipsBinding

    override fun setupContainer(container: ViewGroup) {
        viewbinding = ChatVhSystemTipsBinding.inflate(inflater, container, true)
        viewbinding.tvSystemContent.highlightColor = Color.TRANSPARENT//点击时不显示高亮背景
    }

    override fun bindMessage(message: FLIMMessage, oldMessage: FLIMMessage?) {
        super.bindMessage(message, oldMessage)
        // The params are changed and assigned back so the view applies a horizontal bias of 0.5f.
        val layoutParams = baseBinding.messageBody.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = 0.5f
        baseBinding.messageBody.layoutParams = layoutParams
        // A missing attachment clears the text, so a reused holder does not keep the previous
        // notice.
        val attachment = getMessageAttachment<SystemTipsAttachment>(message)
        if (attachment == null) {
            viewbinding.tvSystemContent.text = ""
            return
        }
        val content = attachment.imCustomNtfContent
        // An end of 0 means no highlight. A range covering only the first character (start 0, end
        // 0) is therefore shown plain.
        if (content.highlightEnd == 0) {
            viewbinding.tvSystemContent.text = content.message
        } else if (content.highlightEnd >= content.message.length
            || content.highlightStart < 0
            || content.highlightStart > content.highlightEnd
        ) {//高亮位置超出数据范围，非法值，直接返回
            viewbinding.tvSystemContent.text = content.message
            return
        } else {
            val spannable = SpannableString(content.message)
            // Color.WHITE is passed as the default color for the highlight text.
            val color = StringUtils.parseColor(content.highlightColor, Color.WHITE)
            // The end index is inclusive, hence the +1 for the exclusive span end. For "Hello
            // world" (length 11), start 6 and end 10 color "world". The earlier check keeps end
            // below the length, so end+1 never passes it.
            spannable.setSpan(
                ForegroundColorSpan(color),
                content.highlightStart,
                content.highlightEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewbinding.tvSystemContent.text = spannable
        }
    }

    /**
     * Fixed to true whatever the real sender, so every tip takes the incoming path.
     */
    override fun isIncoming(message: FLIMMessage): Boolean =
        true

    override fun showSenderInfo(): Boolean =
        false

    override fun hasBubbleBackground(): Boolean =
        false

    override fun hasClickableContent(): Boolean =
        true
}

/*
 * Renders a gift chat message inside the shared base message layout. setupContainer inflates the
 * gift layout into the container the base holder supplies, and bindMessage fills it after the base
 * bind has run. The gift image goes into the end slot for incoming messages and the start slot for
 * outgoing ones, and the other slot is hidden.
 */
package app.chat.holder2

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import chat.ChatBaseMessageVH
import com.drarirel.veltania.appbase.biz.im.attachment.GiftAttachment
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding
import com.drarirel.veltania.message.databinding.ChatVhGiftBinding
import image.ImageLoader
import views.gone
import views.visible

class GiftMessageViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) :
    ChatBaseMessageVH(vb, viewType) {

    /**
     * Both avatar params get messageBody as topToTop, once per holder rather than on each bind.
     */
    init {
        val layoutParams1 = vb.avatarMine.layoutParams as ConstraintLayout.LayoutParams
        layoutParams1.topToTop = R.id.messageBody
        val layoutParams = vb.fromAvatar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = R.id.messageBody
    }

    /**
     * Set only in setupContainer, so bindMessage needs setupContainer to have run first, or the
     * lateinit access throws.
     */
    lateinit var binding: ChatVhGiftBinding

    override fun setupContainer(container: ViewGroup) {
        binding = ChatVhGiftBinding.inflate(inflater, container, true)
    }

    override fun bindMessage(message: FLIMMessage, oldMessage: FLIMMessage?) {
        super.bindMessage(message, oldMessage)
        // A missing or non-gift attachment returns early, so the name and icons from whatever
        // message this holder last showed stay on screen.
        val attachment = message.nimMessage.attachment as? GiftAttachment ?: return
        val giftInfo = attachment.giftInfo
        val icon = giftInfo.icon
        binding.giftName.text = giftInfo.name
        // Exactly one icon slot is visible after each bind, and the image is loaded into that
        // slot, with the default shape as placeholder.
        if (isIncoming(message)) {
            //接收的消息
            ImageLoader.loadImage(binding.iconEnd, icon, R.drawable.shape_image_default_bg)
            binding.iconStart.gone()
            binding.iconEnd.visible()
        } else {
            //发送的消息
            ImageLoader.loadImage(binding.iconStart, icon, R.drawable.shape_image_default_bg)
            binding.iconStart.visible()
            binding.iconEnd.gone()
        }
    }

    override fun hasBubbleBackground(): Boolean =
        false

}

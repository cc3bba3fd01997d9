package com.drarirel.veltania.message.conversation.adapter

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ext.loadImageWithCallback
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.appbase.util.TimeFormatUtil
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.message.databinding.LayoutMessageUserSayHiBinding
import com.drarirel.veltania.message.history.UserSayHiContactListActivity
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.core.axis.Axis
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import messagehome.UnreadBadgeHelper
import views.ViewUtils

/**
 * Row for say-hi conversations. conversationType 5 shows a fixed icon and hides the time and the
 * say-hi tag.
 */
class MessageUserSayHiLayout : ConstraintLayout {
    private val binding: LayoutMessageUserSayHiBinding
    private val kvoHelper = KvoObserver(this)
    private var boundMessage: MessageData? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMessageUserSayHiBinding.inflate(inflater, this)
        // Positions the unread badge against the avatar once, at inflation.
        UnreadBadgeHelper.alignBadgeToAvatar(binding.rivAvatar, binding.tvUnread)
        // Clicks before setData do nothing. The context must be an Activity or the cast throws.
        // The contact list always opens first, then the chat too for other types.
        setOnClickListener {
            boundMessage?.let { messageData ->
                UserSayHiContactListActivity.start(context as Activity)
                // Type 5 is the say-hi entry itself, which has no single chat to open
                if (messageData.conversationType != 5) {
                    Axis.getService(IMessageApiService::class.java)
                        ?.toChat(
                            context as Activity,
                            messageData.uid,
                            messageData.imId,
                            messageData.userInfo
                        )
                }
            }
        }

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops MessageData updates from redrawing a row that is no longer on screen.
        kvoHelper.unbind()
    }

    fun setData(messageData: MessageData) {
        // Drops the previous message's binding first, so a reused row only follows the message it
        // now shows.
        kvoHelper.unbind()
        boundMessage = messageData
        show(messageData)
        kvoHelper.bind(messageData)
    }

    private fun show(messageData: MessageData) {
        ViewUtils.setVisible(binding.tvUnread, messageData.unreadNum > 0)
        binding.tvUnread.text = messageData.unreadNum.toString()

        if(messageData.conversationType == 5){
            binding.rivAvatar.setImageResource(R.drawable.message_icon_user_say_hi)
            ViewUtils.gone(binding.tvTime)
            ViewUtils.gone(binding.tvTagSayHi)
        }else{
            binding.rivAvatar.loadImageWithCallback(
                messageData.avatar
            )
            ViewUtils.visible(binding.tvTime)
            binding.tvTime.text = TimeFormatUtil.formatShortTime(messageData.time)
            ViewUtils.visible(binding.tvTagSayHi)
        }

        binding.tvName.text = messageData.name
        // The styled text takes priority; the plain message is used only when it is null.
        if (messageData.ssbMessage == null) {
            binding.tvMessage.text = messageData.message
        } else {
            binding.tvMessage.text = messageData.ssbMessage
        }

        // Only exactly 1 counts as online.
        ViewUtils.setVisible(binding.vOnlineTag, messageData.online == 1)
    }

    @KvoMethodAnnotation(
        name = "kvo_update",
        sourceClass = MessageData::class
    )
    /**
     * Redraws from the bound message; binding it again here would call this again at once.
     */
    fun update(event: KvoEvent) {
        boundMessage?.let { show(it) }
    }
}

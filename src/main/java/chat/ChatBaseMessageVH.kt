/*
 * Lays out one chat row: it places incoming and outgoing messages on opposite sides and shows
 * avatars and names, send and read state, the reply marker, the bubble background, the time, a
 * point-status label and a revoked-message placeholder. bindMessage runs a full bind in a fixed
 * order. It calls the same handlers (onStatusChanged, onPointStatusChanged, onMessageRevoked,
 * onUserInfoChanged) that can also be called alone for partial refreshes. Subclasses put their
 * content inside messageContainer and tune behaviour through the open hooks at the end. The
 * message and listener that the click lambdas read are not declared here and are looked up when
 * the tap happens.
 */
package chat

import user.UserManager
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.im.ext.MessageTypeConstants
import app.im.ext.status
import app.im.ext.pointStatus
import app.im.ext.sessionType
import app.im.ext.isMessageRead
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgStatus
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.ChatMessageRevokedViewBinding
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding
import com.dorrolia.baseutil.log.FMLog
import dimen.dp
import views.gone
import views.invisible
import views.visible

/**
 * 基础消息 ViewHolder。封装头像、状态、撤回等通用逻辑。
 */
abstract class ChatBaseMessageVH(
    val baseBinding: ChatVhBaseMessageBinding,
    itemType: Int,
) : ChatBaseMessageViewHolder(baseBinding.root, itemType) {
    private val binding get() = baseBinding

    /** 消息内容容器。 */
    val messageContainer: ViewGroup
        get() = binding.messageContainer

    init {
        // setupContainer runs from the constructor, so an override runs before the subclass's own
        // properties are initialized and must not depend on them.
        setupContainer(messageContainer)
    }

    override fun onMessageRevoked(data: FLIMMessage) {
        // Only revoked messages change the row; for any other message the container is left as it
        // was bound.
        if (!data.isRevoked) {
            return
        }
        val messageView = binding.tvReply

        messageView.gone()
        // Clearing the container discards the subclass content, and the revoked layout is attached
        // in its place. A revoked message's container therefore holds only the revoked view.
        binding.messageContainer.removeAllViews()
        val revokedBinding = ChatMessageRevokedViewBinding.inflate(inflater, messageContainer, true)
        if (isIncoming(data) || data.fLMsgType != MessageTypeConstants.getRevokeType()) {
            // 仅自己发出的指定类型消息显示操作按钮
            revokedBinding.tvAction.gone()
        } else {
            revokedBinding.tvAction.visible()

            // The click passes the original message to onReEditClick; with no listener set the tap
            // does nothing.
            revokedBinding.tvAction.setOnClickListener {
                listener?.onReEditClick(it, data)
            }
        }
    }

    override fun onPinOptionChanged(data: FLIMMessage) {
    }

    override fun onStatusChanged(data: FLIMMessage) {
        // Only outgoing messages carry a send status, so status changes on incoming rows are
        // ignored.
        if (!isIncoming(data)) {
            updateSendStatus(data)
        }
    }

    override fun onPointStatusChanged(data: FLIMMessage) {
        // The label is cleared first so a recycled row does not keep old point text when the new
        // message fails isPointStatusVisible.
        clearPointStatus()
        if (isPointStatusVisible(data)) {
            updatePointStatus(data)
        }
    }

    override fun onUserInfoChanged(data: FLIMMessage) {
        // With no remoteUser nothing changes; outgoing rows skip the peer avatar because
        // bindSenderInfo hides it.
        data.remoteUser?.let { user ->
            if (isIncoming(data)) {
                binding.fromAvatar.setAvatar(user.avatar)
            }
        }
    }

    /**
     * 自定义是否展示积分。
     */
    open fun isPointStatusVisible(data: FLIMMessage): Boolean {
        // By default, points show only on incoming messages that isMessageRead reports as read.
        return data.isMessageRead && isIncoming(data)
    }

    /**
     * 设置点状态container控件item margin
     * @param message
     */
    fun adjustPointStatusMargin(message: FLIMMessage) {
        val layoutParams = binding.tvPointStatus.layoutParams as ConstraintLayout.LayoutParams
        // Incoming rows get no start margin and outgoing rows get 28 dp; the params are assigned
        // back so the change takes effect.
        if (isIncoming(message)) {
            layoutParams.marginStart = 0
        } else {
            layoutParams.marginStart = 28.dp
        }
        binding.tvPointStatus.layoutParams = layoutParams
    }

    /**
     * 清空点状态和容器
     */
    fun clearPointStatus() {
        binding.tvPointStatus.text = ""
        // Invisible rather than gone keeps the label's space in the layout.
        binding.tvPointStatus.invisible()
    }

    /**
     * 隐藏头像、发送状态和时间 view.
     */
    fun hideSelfSideViews() {
        binding.fromAvatar.gone()
        binding.avatarMine.gone()
        binding.messageStatus.gone()
        binding.tvTime.gone()
    }

    /**
     * 发送消息点状态更新
     * @param message 消息
     */
    fun updatePointStatus(message: FLIMMessage) {
        // Returns without touching the view when msgPointStatus is null or pointStatus.points is
        // null, zero or negative. The elvis binds before the comparison, so null becomes 0f and
        // fails: points 0.5 passes, while null gives 0f <= 0 and returns.
        val info: ImMsgPointStatus = message.msgPointStatus ?: return
        if (message.pointStatus?.points ?: 0f <= 0) {
            return
        }
        FMLog.debug("ChatBaseMessageVH", "onPointStatusUpdate ${info.content}  ${message.nimMessage.content}")
        // Statuses 1 and 3 share one text colour and 2 uses another; each of these shows
        // info.content and sets the margin, and any other status clears the label.
        when (info.status) {
            1 -> {
                binding.tvPointStatus.setTextColor(Color.parseColor("#BABABA"))
                binding.tvPointStatus.text = info.content
                binding.tvPointStatus.visible()
                adjustPointStatusMargin(message)
            }

            3 -> {
                binding.tvPointStatus.setTextColor(Color.parseColor("#BABABA"))
                binding.tvPointStatus.text = info.content
                binding.tvPointStatus.visible()
                adjustPointStatusMargin(message)
            }

            2 -> {
                binding.tvPointStatus.setTextColor(Color.parseColor("#0AC145"))
                binding.tvPointStatus.text = info.content
                binding.tvPointStatus.visible()
                adjustPointStatusMargin(message)
            }

            else -> clearPointStatus()
        }
    }

    /**
     * 更新消息气泡背景：基于子类声明的 hasBubbleBackground 决定是否显示背景。
     */
    fun updateBubbleBackground(isIncoming: Boolean) {
        // Without a bubble the background is removed outright, so a recycled row never keeps an
        // earlier bubble.
        if (!hasBubbleBackground()) {
            binding.messageLayout.background = null
            return
        }
        if (isIncoming) {
            binding.messageLayout.setBackgroundResource(properties.receiveBubbleBg)
        } else {
            binding.messageLayout.setBackgroundResource(properties.selfBubbleBg)
        }
    }

    fun updateReplyVisibility(message: FLIMMessage) {
        // The reply marker shows only when the thread option names a replied-to account; an empty
        // or null account hides it.
        if (TextUtils.isEmpty(message.nimMessage.threadOption.replyMsgFromAccount)) {
            binding.tvReply.gone()
        } else {
            binding.tvReply.visible()
        }
    }

    /**
     * 更新消息发送状态
     */
    open fun updateSendStatus(data: FLIMMessage) {
        val message = data.nimMessage
        // Checks run in order Sending, Fail, then P2P read state. A non-P2P message that is
        // neither sending nor failed only hides the spinner and leaves the status icon unchanged.
        if (data.status == EChatMsgStatus.Sending) {
            if (showSendingProgress()) {
                binding.messageSending.visible()
            } else {
                binding.messageSending.invisible()
            }
            binding.status.gone()
        } else if (data.status == EChatMsgStatus.Fail) {
            binding.status.visible()
            binding.status.setImageResource(R.drawable.message_icon_send_error)
            binding.messageSending.gone()
        } else if (data.sessionType == EChatMsgSessionType.P2P) {
            binding.messageSending.gone()
            // An unread message is newer than the last receipt and not flagged remotely read. With
            // time 1000, receiptTime 900 and isRemoteRead false, the icon is hidden; with
            // receiptTime 1200, the read icon shows and hadRead is set on the message.
            if (data.time > data.receiptTime && !message.isRemoteRead) {
                binding.status.invisible()
                binding.status.setImageDrawable(null)
            } else {
                binding.status.visible()
                binding.status.setImageResource(R.drawable.message_icon_send_read)
                data.hadRead = true
            }
        } else {
            binding.messageSending.gone()
        }
    }

    /**
     * 绑定发送状态、头像和消息内容的点击事件。
     */
    fun bindClickListeners() {
        // Resend fires only if the holder's message is in Fail at the moment of the tap, not at
        // bind time.
        binding.status.setOnClickListener {
            message?.let { data ->
                if (data.status == EChatMsgStatus.Fail) {
                    listener?.onResendClick(it, data)
                }
            }
        }
        binding.fromAvatar.setOnClickListener {
            listener?.onPeerAvatarClick(it, message)
        }
        binding.avatarMine.setOnClickListener {
            listener?.onSelfAvatarClick(it)
        }
        // When this hook returns false, the container gets no click handling from here.
        if (hasClickableContent()) {
            setupClickListeners(messageContainer)
        }
    }

    fun bindSenderInfo(isIncoming: Boolean) {
        if (isIncoming) {
            binding.fromAvatar.visible()
            binding.avatarMine.gone()
            // Reads the holder's stored message, not a parameter; missing user data gives empty
            // avatar and name strings.
            val data = message
            val userinfo = data?.remoteUser
            val avatar = userinfo?.avatar ?: ""
            val name = userinfo?.nickname ?: ""
            binding.fromAvatar.setAvatar(avatar)
            // Only team sessions show the nickname, and the message body is then constrained below
            // tv_name.
            if (data?.sessionType == EChatMsgSessionType.Team) {
                binding.tvName.visible()
                binding.tvName.text = name
                val lp = binding.messageBody.layoutParams as ConstraintLayout.LayoutParams
                lp.topToBottom = R.id.tv_name
                binding.messageBody.layoutParams = lp
            } else {
                binding.tvName.gone()
            }
        } else {
            binding.avatarMine.visible()
            binding.fromAvatar.gone()
            binding.tvName.gone()
            val currentUser = UserManager.currentUser()
            // With no current user, the own avatar keeps whatever it showed before.
            if (currentUser != null) {
                binding.avatarMine.setAvatar(currentUser.avatar)
            }
        }
    }

    override fun bindMessage(data: FLIMMessage, previous: FLIMMessage?) {
        // The parent bind runs first, and everything below then sets sides, status and
        // decorations.
        super.bindMessage(data, previous)
        val isIncoming = isIncoming(data)
        binding.vUnreadTag.gone()
        val message = data.nimMessage
        if (showSenderInfo()) {
            bindSenderInfo(isIncoming)
        } else {
            hideSelfSideViews()
        }
        if (message.threadOption != null) {
            updateReplyVisibility(data)
        } else {
            binding.tvReply.gone()
        }
        val msgContainerParams =
            binding.messageBody.layoutParams as ConstraintLayout.LayoutParams
        val msgContentParams =
            binding.messageContent.layoutParams as ConstraintLayout.LayoutParams
        val voiceLayoutParams =
            binding.voiceTextLayout.layoutParams as ConstraintLayout.LayoutParams

        // Incoming rows bias the body to 0 and pin content to the parent's start (0 is PARENT_ID,
        // -1 is UNSET). Outgoing rows mirror this with bias 1 and end alignment, and move the 30
        // dp voice-text margin to the other side.
        if (isIncoming) {
            binding.messageStatus.gone()
            msgContainerParams.horizontalBias = 0f
            msgContentParams.startToStart = 0
            msgContentParams.endToEnd = -1
            voiceLayoutParams.marginStart = 0
            voiceLayoutParams.marginEnd = 30.dp
        } else {
            binding.messageStatus.visible()
            updateSendStatus(data)
            msgContainerParams.horizontalBias = 1f
            msgContentParams.endToEnd = 0
            msgContentParams.startToStart = -1
            voiceLayoutParams.marginStart = 30.dp
            voiceLayoutParams.marginEnd = 0
        }
        binding.messageBody.layoutParams = msgContainerParams

        updateBubbleBackground(isIncoming)

        bindTimeText(binding.tvTime, data, previous)

        onPinOptionChanged(data)

        // Revocation runs after bubble and time so it replaces the content last; click listeners
        // then attach to the container as it now stands, and point status is refreshed at the end.
        onMessageRevoked(data)

        bindClickListeners()

        onPointStatusChanged(data)
    }

    /** 子类可覆写的容器配置钩子。 */
    open fun setupContainer(container: ViewGroup) = Unit

    /** 是否展示消息气泡背景，默认展示。 */
    open fun hasBubbleBackground(): Boolean = true

    /** 是否展示发送中进度指示。 */
    open fun showSendingProgress(): Boolean = true

    /** 是否显示发送者信息（头像与昵称）。 */
    open fun showSenderInfo(): Boolean = true

    /** 是否启用通用点击事件。 */
    open fun hasClickableContent(): Boolean = true
}

/*
 * Renders a chat voice message inside the shared message bubble and drives its playback animation.
 * bindMessage sizes the bubble from the audio duration, picks the icon and duration label for the
 * message's direction, then refreshes the unread tag, the voice-to-text row and the playing state.
 * A tap hands the message to the ChatAudioMessagePlayer singleton together with audioListener.
 * That listener animates the icon only while the reported clientId matches the bound message,
 * because the holder is reused for other rows. KVO callbacks on FLIMMessage rerun the text-row and
 * unread-tag updates.
 */
package app.chat.text

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.call3.CallRuntime
import app.chat.ChatHelper
import app.chataudio.AudioMessageListener
import app.chataudio.ChatAudioMessagePlayer
import app.im.ext.isExternalAudio
import app.im.ext.isHistory
import app.im.ext.setVoicePlayed
import app.keyboard.ResourceUtils
import chat.ChatBaseMessageVH
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.ChatVhAudioBinding
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import dimen.DimenUtil
import display.ScreenUtils
import com.dorrolia.baseutil.event.kvo.KvoEvent
import toast.ToastUtils
import views.gone
import views.setVisible
import views.visible

/**
 * 语音消息
 */
class AudioMessageViewHolder(
    vb: ChatVhBaseMessageBinding,
    type: Int
) : ChatBaseMessageVH(vb, type) {

    /**
     * Inflated in setupContainer, so every binding, click and animation step relies on the
     * container having been set up first.
     */
    private lateinit var viewbind: ChatVhAudioBinding

    //非线性增长
    private val minBubbleWidth = DimenUtil.dp(70)
    /**
     * Computed once at construction from the screen width minus fixed side space; bindBubble keeps
     * every width between minBubbleWidth and this value.
     */
    private val maxBubbleWidth = ScreenUtils.getScreenWidth() - DimenUtil.dp(170) - DimenUtil.dp(63)

    /**
     * Inflates the audio layout into the base container and routes taps, long presses and the
     * voice-to-text button to the handlers below.
     */
    override fun setupContainer(container: ViewGroup) {
        viewbind = ChatVhAudioBinding.inflate(inflater, container, true)
        viewbind.container.setOnClickListener {
            handleClick(it)
        }
        viewbind.container.setOnLongClickListener {
            handleLongClick(it)
        }
        baseBinding.tvBtnVoiceToText.setOnClickListener {
            handleVoiceToTextClick(it)
        }
    }

    /**
     * Unregisters from the shared player so a detached holder stops receiving start and stop
     * callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ChatAudioMessagePlayer.INSTANCE.removeListener(audioListener)
    }

    /**
     * Order matters. setMessage stores the message that later steps and the listener read through
     * this.message. updatePlayback runs last, so the static icon set in bindBubble is replaced by
     * the animation when this message is already playing.
     */
    override fun bindMessage(message: FLIMMessage, preMessage: FLIMMessage?) {
        super.bindMessage(message, preMessage)
        viewbind.selfDuration.tag = message.clientId
        viewbind.remoteDuration.tag = message.clientId
        setMessage(message)
        bindBubble(message)
        updateUnreadTag()
        updatePlayback(message)
    }

    @KvoMethodAnnotation(
        name = "kvo_trans_voice_to_text_status",
        sourceClass = FLIMMessage::class
    )
    /**
     * Called when the message's voice-to-text status changes; it does nothing while no message is
     * bound.
     */
    public fun transVoiceToTextStatusUpdate(event: KvoEvent) {
        val message = message ?: return
        updateVoiceToTextView()
    }

    @KvoMethodAnnotation(name = "kvo_voice_played", sourceClass = FLIMMessage::class)
    fun voicePlayedUpdate(event: KvoEvent) {
        val message = message ?: return
        updateUnreadTag()
    }

    /**
     * Chooses the visibility of the text row, progress bar and convert button from
     * transVoiceToTextStatus. The convert button is offered only for incoming messages, and in the
     * default state only for incoming external audio that is not history.
     */
    private fun updateVoiceToTextView() {
        val message = this.message ?: return
        val isRemote = isIncoming(message)
        when (message.transVoiceToTextStatus) {
            // 转换中
            1 -> {
                baseBinding.voiceTextLayout.visible()
                baseBinding.tvTextOfVoice.gone()
                baseBinding.pbAudioTrans.visible()
                baseBinding.tvBtnVoiceToText.setVisible(isRemote)
            }

            // 转换失败
            2 -> {
                baseBinding.voiceTextLayout.gone()
                baseBinding.tvTextOfVoice.gone()
                baseBinding.pbAudioTrans.gone()
                baseBinding.tvBtnVoiceToText.gone()
            }

            // 转换完成
            3 -> {
                baseBinding.voiceTextLayout.visible()
                baseBinding.tvTextOfVoice.visible()
                baseBinding.tvTextOfVoice.text = message.textOfVoice
                baseBinding.pbAudioTrans.gone()
                baseBinding.tvBtnVoiceToText.gone()
            }

            else -> {
                baseBinding.voiceTextLayout.gone()
                if (message.isHistory) {
                    baseBinding.tvBtnVoiceToText.gone()
                } else {
                    baseBinding.tvBtnVoiceToText.setVisible(isRemote && message.isExternalAudio())
                }
            }
        }
    }

    /**
     * If the static frame is showing, swaps in the animated drawable for the message's direction
     * before starting it.
     */
    private fun startAnimation() {
        if (viewbind.animation.drawable !is AnimationDrawable) {
            setAnimationIcon()
        }
        (viewbind.animation.drawable as AnimationDrawable).start()
    }

    private fun bindBubble(message: FLIMMessage) {
        // Duration is in milliseconds, and integer division drops the fraction, so 1999 ms gives 1
        // second.
        val second = (message.nimMessage.attachment as AudioAttachment).duration / 1000

        val lp = viewbind.container.layoutParams
        // Up to 1 s the bubble has the minimum width. From 2 to 10 s it grows by 0.8 of a ninth of
        // the range per second. Past 10 s it sits below the maximum by 0.2 of a fiftieth of the
        // range for each second under 50, and it reaches the maximum at 50 s. With a 900 px range,
        // 5 s gives min+320, 10 s gives min+720 and 30 s gives max-72.
        val width = when {
            second <= 1L -> minBubbleWidth
            second <= 10 ->
                (minBubbleWidth + (second - 1) * 0.8 * ((maxBubbleWidth - minBubbleWidth) / 9)).toInt()

            else -> (maxBubbleWidth - (50 - second).coerceAtLeast(0L) * 0.2 * ((maxBubbleWidth - minBubbleWidth) / 50)).toInt()
        }
        lp.width = width

        // Incoming bubbles align their content to the start and show the other-side icon and the
        // remote label; outgoing bubbles mirror this on the end side.
        if (isIncoming(message)) {
            viewbind.container.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            viewbind.animation.setImageResource(R.drawable.message_icon_others_audio_3)
            viewbind.remoteDuration.visible()
            viewbind.selfDuration.gone()
        } else {
            viewbind.container.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            viewbind.animation.setImageResource(R.drawable.message_icon_self_audio_3)
            viewbind.selfDuration.visible()
            viewbind.remoteDuration.gone()
        }

        viewbind.container.layoutParams = lp

        setDurationText(getAudioDuration(message))

        updateVoiceToTextView()
    }

    /**
     * Acts only when the animated drawable is in place, then restores the static icon for the
     * message's direction.
     */
    private fun stopAnimation() {
        if (viewbind.animation.drawable is AnimationDrawable) {
            (viewbind.animation.drawable as AnimationDrawable).stop()
            setStaticIcon()
        }
    }

    /**
     * Shows whole seconds followed by two apostrophes, so 4500 ms becomes 4''. A negative time
     * leaves both labels blank.
     */
    private fun setDurationText(time: Long) {
        val second = time / 1000
        if (second >= 0) {
            viewbind.remoteDuration.text = String.format("%s''", second)
            viewbind.selfDuration.text = String.format("%s''", second)
        } else {
            viewbind.remoteDuration.text = ""
            viewbind.selfDuration.text = ""
        }
    }

    /**
     * While a call is active, playback is refused with a toast. Otherwise an incoming message is
     * marked as played, the animated icon is set, and the shared player is asked to play with a
     * delay, reporting back through audioListener.
     */
    private fun handleClick(view: View) {
        if (CallRuntime.isInCall()) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.calling_no_audio))
            return
        }

        val message = this.message ?: return

        if (isIncoming(message)) {
            message.setVoicePlayed(true)
        }

        setAnimationIcon()
        ChatAudioMessagePlayer.INSTANCE.playAudioDelayed(
            message,
            audioListener
        )
    }

    /**
     * Delegates to the list listener with the bound message; when there is no listener, the long
     * press is not consumed.
     */
    private fun handleLongClick(view: View): Boolean {
        return listener?.onMessageLongClick(view, message) ?: false
    }

    private fun handleVoiceToTextClick(view: View) {
        val message = this.message ?: return
        ChatHelper.transVoiceToText(message)
    }

    private fun setStaticIcon() {
        val message = this.message ?: return
        if (isIncoming(message)) {
            viewbind.animation.setImageResource(R.drawable.message_icon_others_audio_3)
        } else {
            viewbind.animation.setImageResource(R.drawable.message_icon_self_audio_3)
        }
    }

    private fun getAudioDuration(message: FLIMMessage): Long {
        val attachment = message.nimMessage.attachment
        return (attachment as AudioAttachment).duration
    }

    private fun setAnimationIcon() {
        val message = this.message ?: return
        if (isIncoming(message)) {
            viewbind.animation.setImageResource(R.drawable.ani_message_audio_others)
        } else {
            viewbind.animation.setImageResource(R.drawable.ani_message_audio_self)
        }
    }

    /**
     * Registered with the shared player, which can report on any message. The clientId comparison
     * keeps a reused holder from animating for a message it no longer shows. Progress is ignored.
     */
    private val audioListener = object : AudioMessageListener {
        override fun onStart(message: FLIMMessage) {
            if (this@AudioMessageViewHolder.message?.clientId == message.clientId) {
                startAnimation()
            }
        }

        override fun onStop(message: FLIMMessage) {
            if (this@AudioMessageViewHolder.message?.clientId == message.clientId) {
                stopAnimation()
            }
        }

        override fun onProgress(message: FLIMMessage, progress: Long) {
        }
    }

    /**
     * The tag shows for any incoming message that is not history and is hidden for outgoing
     * messages. For incoming history, the convert button is hidden as well.
     */
    private fun updateUnreadTag() {
        val message = this.message ?: return

        if (isIncoming(message)) {
            if (message.isHistory) {
                baseBinding.vUnreadTag.gone()
                baseBinding.tvBtnVoiceToText.gone()
            } else {
                baseBinding.vUnreadTag.visible()
            }
        } else {
            baseBinding.vUnreadTag.gone()
        }
    }

    /**
     * Syncs a freshly bound holder with the player. If this message is playing, the listener is
     * set so that later stop events reach this holder, and the animation resumes. Otherwise the
     * listener is removed and any animation left from a previous binding is stopped.
     */
    private fun updatePlayback(message: FLIMMessage) {
        if (ChatAudioMessagePlayer.INSTANCE.isMessagePlaying(message)) {
            ChatAudioMessagePlayer.INSTANCE.setListener(audioListener)
            startAnimation()
        } else {
            ChatAudioMessagePlayer.INSTANCE.removeListener(audioListener)
            stopAnimation()
        }
    }

}

package app.im.ext

/** IM message types as the app stores them. */
object MessageTypeConstants {

    @JvmField
    val instance: MessageTypeConstants = this

    /** The message view types of NIM's own message kinds (their NIM type numbers). */
    val textType = ChatMessageType.TYPE_TEXT
    val imageType = ChatMessageType.TYPE_IMAGE
    val audioType = ChatMessageType.TYPE_AUDIO
    val videoType = ChatMessageType.TYPE_VIDEO

    /** The type a conversation starts with: a text message (NIM's text type, 0). */
    fun getDefaultType(): Int = 0

    /** A revoke leaves a system-tips message in its place. */
    fun getRevokeType(): Int = 1103
}

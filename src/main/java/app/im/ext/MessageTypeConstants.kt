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

    /**
     * The in-chat guide prompts (balance recharge, video chat, lucky gift, guide card): shown in a
     * chat only, never as its conversation's latest message.
     */
    val typeOne = 1101
    val typeTwo = 1102
    val typeThree = 1106
    val typeFour = 1107

    /** The type a conversation starts with: a text message (NIM's text type, 0). */
    fun getDefaultType(): Int = 0

    /** A revoke leaves a system-tips message in its place. */
    fun getRevokeType(): Int = 1103
}

package app.im.ext

/** IM message types as the app stores them. */
object MessageTypeConstants {

    /** The type a conversation starts with: a text message (NIM's text type, 0). */
    fun getDefaultType(): Int = 0
}

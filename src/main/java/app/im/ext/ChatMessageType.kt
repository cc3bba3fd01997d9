package app.im.ext

/** View types of chat messages: NIM's text, image, audio and video kinds; custom ones use their attachment's type. */
object ChatMessageType {
    const val TYPE_TEXT = 0
    const val TYPE_IMAGE = 1
    const val TYPE_AUDIO = 2
    const val TYPE_VIDEO = 3

    /** Text drawn with highlight colours. */
    const val TYPE_COLORED_TEXT = 1003
}

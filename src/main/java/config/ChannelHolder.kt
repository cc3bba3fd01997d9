package config

/** The main tab ("recommend", "moment", "message", "me") the main screen shows now. */
object ChannelHolder {
    private var current: String? = null

    @JvmStatic
    fun getCurrentChannel(): String? = current

    @JvmStatic
    fun setCurrentChannel(channel: String?) {
        current = channel
    }
}

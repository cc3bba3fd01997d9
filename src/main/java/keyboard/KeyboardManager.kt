package keyboard

/** Whether call prices are fixed by the server (the settings then hide the price entry in restricted mode). */
object KeyboardManager {
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}

package callbacks

/** App-wide hooks that the base widgets call. */
object GlobalHooks {
    /** Run after every click that FMImageView, FMTextView or ScrollListener lets through; null runs nothing. */
    var afterAction: (() -> Unit)? = null
}

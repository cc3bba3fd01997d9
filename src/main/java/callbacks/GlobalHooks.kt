package callbacks

/** App-wide hooks the base widgets call; afterAction runs after every accepted click. */
object GlobalHooks {
    var afterAction: (() -> Unit)? = null
}

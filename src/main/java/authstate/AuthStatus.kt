package authstate

/**
 * Whether a verification the user already passed is locked for a redo; the verification centre
 * then opens the page again instead of saying it is done. Nothing locks one in this app.
 */
object AuthStatus {
    @JvmStatic
    fun isIdAuthLocked(): Boolean = false

    @JvmStatic
    fun isAvatarAuthLocked(): Boolean = false
}

package login

import app.account.AccountManager

/**
 * Tells whether an account is logged in (a user id and its token are held).
 */
object LoginChecker {
    @JvmStatic
    fun isLoggedIn(): Boolean = AccountManager.INSTANCE.isLoggedIn()
}

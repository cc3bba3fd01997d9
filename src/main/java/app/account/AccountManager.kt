package app.account

import com.dorrolia.auth.AuthState

/**
 * The logged-in identity (uid and token). Java callers use INSTANCE or instance, Kotlin callers
 * the object itself, as property or as getter.
 */
object AccountManager {

    @JvmField
    val instance: AccountManager = this

    @JvmField
    var provider: Account? = null

    @JvmField
    var authState: AuthState = AuthState.NOT_LOGIN

    fun setProvider(provider: Account?) {
        AccountManager.provider = provider
    }

    fun getUid(): Long = provider?.getUid() ?: 0

    val uid: Long
        @JvmName("uidValue") get() = getUid()

    fun getToken(): String? = provider?.getToken()

    val token: String?
        @JvmName("tokenValue") get() = getToken()

    fun setAuthState(value: AuthState) {
        authState = value
    }

    fun isLoggedIn(): Boolean {
        // Login is judged by uid alone: no provider, or a uid of zero or below, counts as logged
        // out.
        return getUid() > 0
    }
}

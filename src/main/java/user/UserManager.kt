package user

import app.account.Account
import app.account.AccountManager
import app.db.ObjectBoxHelper
import app.keyboard.JsonConverter
import appcontext.AppContextHolder
import com.dorrolia.auth.AuthState
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.drarirel.veltania.appbase.biz.customerservice.CustomerServiceManager
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp
import com.drarirel.veltania.appbase.biz.user.pojo.ImLoginInfo
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.login.api.ILoginApiService
import event.UserInfoUpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * The logged-in user's profile and session. A login stores the token and profile here and hands
 * the identity to AccountManager; both survive restarts in CommonDBCache and come back the first
 * time this object is used. Callers read the profile under several names.
 */
object UserManager {

    private const val TAG = "UserManager"
    private const val KEY_USER = "user_manager_user_info"
    private const val KEY_TOKEN = "user_manager_token"
    private const val KEY_IM_LOGIN = "user_manager_im_login_info"

    @JvmField
    val instance: UserManager = this

    private var user: UserInfo? = null

    private var imLogin: ImLoginInfo? = null

    init {
        user = JsonConverter.fromJson(CommonDBCache.getString(KEY_USER), UserInfo::class.java)
        imLogin = JsonConverter.fromJson(CommonDBCache.getString(KEY_IM_LOGIN), ImLoginInfo::class.java)
        restoreAccount()
    }

    private fun restoreAccount() {
        val token = CommonDBCache.getString(KEY_TOKEN)
        val restored = user
        if (restored != null && !token.isNullOrEmpty() && AccountManager.provider == null) {
            AccountManager.INSTANCE.setProvider(Account(restored.uid, token, restored.nickname, restored.avatar))
            AccountManager.INSTANCE.setAuthState(AuthState.LOGGED_IN)
        }
    }

    fun getUserInfo(): UserInfo? = user

    val userInfo: UserInfo?
        @JvmName("userInfoValue") get() = user

    fun getCurrentUser(): UserInfo? = user

    val currentUser: UserInfo?
        @JvmName("currentUserValue") get() = user

    fun currentUser(): UserInfo? = user

    fun getCurrentUserInfo(): UserInfo? = user

    fun getLoginUser(): UserInfo? = user

    /**
     * Replaces the profile and stores it. A new profile is announced with UserInfoUpdateEvent;
     * null clears the cached profile only (the session stays).
     */
    fun setUserInfo(info: UserInfo?) {
        user = info
        CommonDBCache.put(KEY_USER, JsonConverter.toJson(info))
        if (info != null) {
            EventBus.getDefault().post(UserInfoUpdateEvent(info))
        }
    }

    var imLoginInfo: ImLoginInfo?
        get() = imLogin
        set(value) {
            imLogin = value
            CommonDBCache.put(KEY_IM_LOGIN, JsonConverter.toJson(value))
        }

    /** Stores a successful login: token, profile, and the identity in AccountManager. */
    fun saveLoginInfo(resp: ServerLoginResp) {
        FMLog.info(TAG, "saveLoginInfo uid=${resp.userInfo?.uid}")
        val info = resp.userInfo
        CommonDBCache.put(KEY_TOKEN, resp.token)
        if (info != null) {
            AccountManager.INSTANCE.setProvider(Account(info.uid, resp.token, info.nickname, info.avatar))
            AccountManager.INSTANCE.setAuthState(AuthState.LOGGED_IN)
        }
        AppContextHolder.markLoggedIn()
        setUserInfo(info)
    }

    fun saveUser(resp: ServerLoginResp) = saveLoginInfo(resp)

    /**
     * [reload] reads the stored profile again, [restoreAccount] hands the stored identity to
     * AccountManager again when it has none, [notify] announces the profile held now.
     */
    fun refresh(reload: Boolean, restoreAccount: Boolean, notify: Boolean) {
        if (reload) {
            user = JsonConverter.fromJson(CommonDBCache.getString(KEY_USER), UserInfo::class.java)
        }
        if (restoreAccount) {
            restoreAccount()
        }
        val current = user
        if (notify && current != null) {
            EventBus.getDefault().post(UserInfoUpdateEvent(current))
        }
    }

    /**
     * Ends the session: profile, token, identity, IM and customer service go. With [toLogin] the
     * login page opens in a new task; [fromTaskNotification] is handed on to it, and [kick] makes it
     * say that the account was signed in on another device.
     */
    @JvmOverloads
    fun logout(toLogin: Boolean, fromTaskNotification: Boolean, kick: Boolean = false) {
        FMLog.info(TAG, "logout toLogin=$toLogin")
        user = null
        imLogin = null
        CommonDBCache.put(KEY_USER, null)
        CommonDBCache.put(KEY_TOKEN, null)
        CommonDBCache.put(KEY_IM_LOGIN, null)
        AccountManager.INSTANCE.setProvider(null)
        AccountManager.INSTANCE.setAuthState(AuthState.NOT_LOGIN)
        CustomerServiceManager.logout()
        // The local database belongs to the account: it is closed, so the next account opens its own.
        ObjectBoxHelper.instance.onExit()
        if (toLogin) {
            Axis.getService(ILoginApiService::class.java)
                ?.toLogin(AppContextHolder.getContext(), fromTaskNotification, kick)
        }
    }
}

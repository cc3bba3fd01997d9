/*
 * Keeps the current Account and auth state in static fields, shared by INSTANCE and its alias
 * instance. Without an account, getUid yields 0 and getToken yields null.
 */
package app.account;

import com.dorrolia.auth.AuthState;

public final class AccountManager {

    public static final AccountManager INSTANCE = new AccountManager();

    public static final AccountManager instance = INSTANCE;

    private AccountManager() {
    }

    public static Account provider = null;

    public static AuthState authState = AuthState.NOT_LOGIN;

    public void setProvider(Account provider) {
        AccountManager.provider = provider;
    }

    public long getUid() {
        return provider != null ? provider.getUid() : 0;
    }

    public String getToken() {
        return provider != null ? provider.getToken() : null;
    }

    public void setAuthState(AuthState value) {
        authState = value;
    }

    /**
     * Login is judged only by a positive uid, independent of authState.
     */
    public boolean isLoggedIn() {
        return getUid() > 0;
    }

}

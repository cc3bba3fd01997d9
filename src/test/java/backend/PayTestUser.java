package backend;

import app.account.Account;
import app.account.AccountManager;

import java.util.Map;

/**
 * A user for the pay tests: made on the backend stand-in as a login makes one, with its session
 * set in the app the way a login leaves it (AccountManager's account and token).
 */
public final class PayTestUser {
    private PayTestUser() {
    }

    public static long login(BackendServer backend, String phone) {
        Map<String, Object> user = backend.store.userFor("sms:" + phone, phone);
        long uid = (Long) user.get("uid");
        AccountManager.INSTANCE.setProvider(new Account(uid, backend.store.newToken(uid), "", ""));
        return uid;
    }
}

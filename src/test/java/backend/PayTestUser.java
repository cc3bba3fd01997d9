package backend;

import app.account.Account;
import app.account.AccountManager;
import com.dorrolia.core.axis.ServiceCenter;
import com.drarirel.veltania.pay.api.IPayApiService;

import java.util.Map;

/**
 * A user for the pay tests: made on the backend stand-in as a login makes one, with its session
 * set in the app the way a login leaves it (AccountManager's account and token), and the wallet
 * changes that other areas (calls, gifts) or a finished payment make on the server.
 */
public final class PayTestUser {
    private PayTestUser() {
    }

    /** Another user (a callee), made on the server without a session in the app. */
    public static long other(BackendServer backend, String phone) {
        return (Long) backend.store.userFor("sms:" + phone, phone).get("uid");
    }

    public static long login(BackendServer backend, String phone) {
        Map<String, Object> user = backend.store.userFor("sms:" + phone, phone);
        long uid = (Long) user.get("uid");
        // A new session starts with a new pay service, as in a new app process: the one kept from
        // an earlier test may still wait for a cash answer that test's looper never delivered.
        ServiceCenter.Companion.removeAxisPoint(IPayApiService.class);
        AccountManager.INSTANCE.setProvider(new Account(uid, backend.store.newToken(uid), "", ""));
        return uid;
    }

    /** The test's own payment: an order for the first diamond goods, marked paid. */
    public static PayStore.Order paidRecharge(BackendServer backend, long uid) {
        PayStore pay = backend.pay;
        PayStore.Order order = pay.newOrder(uid, pay.diamondGoods.get(0), pay.payChannels.get(1), false, "test");
        pay.markPaid(order.tradeNo);
        return order;
    }

    /** Points income as a call or gift route credits it. */
    public static void earnPoints(BackendServer backend, long uid, float points, String title, String source) {
        backend.pay.addPoints(uid, points, title, PayStore.POINTS_INCOME, source);
    }

    /** Diamonds spent elsewhere (a gift, a call), as those routes take them. */
    public static void spend(BackendServer backend, long uid, int diamonds) {
        backend.pay.addDiamonds(uid, -diamonds, "Spent", PayStore.DIAMOND_SPENT);
    }

    /** The balances the server holds for the user (diamonds, points, to_be_credited_points). */
    public static Map<String, Object> cash(BackendServer backend, long uid) {
        return backend.pay.cash(uid);
    }
}

/*
 * Part of the backend stand-in (see BackendServer): the pay area's data. Each user's diamonds and
 * points, the recharge orders (created unpaid), the diamond and points logs written as balances
 * move, the Alipay accounts users bound and the third-party pay results the app reported; beside
 * them the server's catalogue (goods, pay channels, log types), which the server owns as a real one
 * does.
 */
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PayStore {
    /** Order states as queryOrder reports them. */
    public static final String NOTPAY = "NOTPAY";
    public static final String SUCCESS = "SUCCESS";

    /** Diamond log types (getLogTypes type 0) and points log types (type 1); 0 or less means all. */
    static final int DIAMOND_RECHARGE = 1, DIAMOND_EXCHANGE = 2, DIAMOND_SPENT = 3;
    static final int POINTS_INCOME = 1, POINTS_WITHDRAW = 3, POINTS_EXCHANGE = 4;

    /** A recharge order. */
    public static final class Order {
        public final String tradeNo;
        public final long uid;
        public final Map<String, Object> goods;
        public final Map<String, Object> channel;
        public final boolean firstRecharge;
        public final String from;
        public String state = NOTPAY;

        Order(String tradeNo, long uid, Map<String, Object> goods, Map<String, Object> channel, boolean firstRecharge, String from) {
            this.tradeNo = tradeNo;
            this.uid = uid;
            this.goods = goods;
            this.channel = channel;
            this.firstRecharge = firstRecharge;
            this.from = from;
        }

        public int diamonds() {
            return (Integer) goods.get("units") + (Integer) goods.get("give");
        }
    }

    /** One user's balances and logs. */
    static final class Wallet {
        float diamonds;
        float points;
        float pendingPoints;
        boolean recharged;
        String aliUserId = "";
        final List<Map<String, Object>> diamondLog = new ArrayList<>();
        final List<Map<String, Object>> pointsLog = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final byte[] signKey = new byte[16];
    private long nextTradeNo = 1;
    private long nextLogId = 1;
    private final Map<Long, Wallet> wallets = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Third-party pay results the app reported, in arrival order. */
    public final List<Map<String, Object>> reports = new ArrayList<>();

    /** The catalogue: diamond goods, first-recharge goods, points-to-diamond goods, withdraw goods. */
    final List<Map<String, Object>> diamondGoods = new ArrayList<>();
    final List<Map<String, Object>> firstRechargeGoods = new ArrayList<>();
    final List<Map<String, Object>> exchangeGoods = new ArrayList<>();
    final List<Map<String, Object>> withdrawGoods = new ArrayList<>();
    final List<Map<String, Object>> withdrawChannels = new ArrayList<>();
    final List<Map<String, Object>> payChannels = new ArrayList<>();
    /** Diamonds a minute of a call costs when the callee set no price, by call type. */
    final Map<String, Integer> callPrices = new HashMap<>();

    PayStore() {
        random.nextBytes(signKey);
        for (int[] g : new int[][]{{600, 60, 0}, {3000, 300, 30}, {9800, 980, 120}, {19800, 1980, 300}, {49800, 4980, 800}, {99800, 9980, 2000}}) {
            diamondGoods.add(goods("d" + g[0], g[0], g[1], g[2], 0));
        }
        diamondGoods.get(1).put("is_default", 1);
        Map<String, Object> first = goods("f600", 600, 60, 60, 1);
        first.put("is_default", 1);
        first.put("title", "First recharge offer");
        first.put("sub_title", "Double diamonds on your first recharge");
        first.put("reward_tips", "Rewards for your first recharge");
        first.put("reward_title", "First recharge rewards");
        first.put("recharge_reward", Collections.singletonList(reward("Bonus diamonds", 60)));
        firstRechargeGoods.add(first);
        long id = 1;
        for (int[] g : new int[][]{{100, 10, 0}, {500, 50, 5}, {1000, 100, 15}, {5000, 500, 100}}) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("goodsId", id++);
            e.put("points", g[0]);
            e.put("diamonds", g[1]);
            e.put("give_diamonds", g[2]);
            exchangeGoods.add(e);
        }
        withdrawChannels.add(channel("ali", "Alipay"));
        for (int[] g : new int[][]{{1000, 1000}, {5000, 5000}, {10000, 10000}}) {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("goodsId", "w" + g[0]);
            w.put("fee", g[1]);
            w.put("points", g[0]);
            w.put("icon", "");
            w.put("tag", "");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("tag", "");
            c.put("channel", "ali");
            c.put("channel_id", 1);
            w.put("channel_list", Collections.singletonList(c));
            withdrawGoods.add(w);
        }
        payChannels.add(payChannel("WeChat Pay", "wechat", 1, 101, "", -1));
        payChannels.add(payChannel("Alipay", "alipay", 2, 102, "", -1));
        payChannels.add(payChannel("WeChat (cashier)", "sandpay", 8, 108, "Bonus on the cashier", 7));
        callPrices.put("video", 60);
        callPrices.put("audio", 30);
    }

    private static Map<String, Object> goods(String id, int fee, int units, int give, int first) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("goodsId", id);
        g.put("fee", fee);
        g.put("units", units);
        g.put("give", give);
        g.put("tag", give > 0 ? "+" + give : "");
        g.put("icon", "");
        g.put("is_default", 0);
        g.put("is_first_recharge", first);
        g.put("recharge_reward", Collections.emptyList());
        g.put("reward_title", "");
        return g;
    }

    private static Map<String, Object> reward(String name, int num) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", name);
        r.put("num", num);
        r.put("tag", "");
        r.put("icon", "");
        return r;
    }

    private static Map<String, Object> channel(String channel, String name) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("channel", channel);
        c.put("name", name);
        c.put("icon", "");
        return c;
    }

    private static Map<String, Object> payChannel(String title, String str, int type, int id, String tips, int payChannel) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("title", title);
        c.put("icon", "");
        c.put("channel_str", str);
        c.put("channel", type);
        c.put("channel_id", id);
        c.put("activity_tips", tips);
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("pay_channel", payChannel);
        c.put("ext", ext);
        return c;
    }

    synchronized Wallet wallet(long uid) {
        return wallets.computeIfAbsent(uid, k -> new Wallet());
    }

    synchronized Map<String, Object> cash(long uid) {
        Wallet w = wallet(uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("diamonds", w.diamonds);
        data.put("points", w.points);
        data.put("to_be_credited_points", w.pendingPoints);
        return data;
    }

    synchronized Map<String, Object> findGoods(String goodsId) {
        for (Map<String, Object> g : diamondGoods) {
            if (g.get("goodsId").equals(goodsId)) {
                return g;
            }
        }
        for (Map<String, Object> g : firstRechargeGoods) {
            if (g.get("goodsId").equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    synchronized Map<String, Object> findPayChannel(int channelId) {
        for (Map<String, Object> c : payChannels) {
            if (c.get("channel_id").equals(channelId)) {
                return c;
            }
        }
        return null;
    }

    synchronized Order newOrder(long uid, Map<String, Object> goods, Map<String, Object> channel, boolean firstRecharge, String from) {
        String tradeNo = String.format(Locale.ROOT, "P%d%06d", System.currentTimeMillis(), nextTradeNo++);
        Order order = new Order(tradeNo, uid, goods, channel, firstRecharge, from);
        orders.put(tradeNo, order);
        return order;
    }

    public synchronized Order order(String tradeNo) {
        return orders.get(tradeNo);
    }

    /** The orders of a user, oldest first. */
    public synchronized List<Order> orders(long uid) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid == uid) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Test-only: the payment of an order arrived (as the pay provider's notice would tell the
     * server). The order is paid and its diamonds credited once; no request of the app reaches
     * this.
     */
    public synchronized void markPaid(String tradeNo) {
        Order order = orders.get(tradeNo);
        if (order == null || SUCCESS.equals(order.state)) {
            return;
        }
        order.state = SUCCESS;
        Wallet w = wallet(order.uid);
        w.recharged = true;
        addDiamonds(order.uid, order.diamonds(), "Recharge " + order.goods.get("units") + " diamonds", DIAMOND_RECHARGE);
    }

    /** Diamonds in (positive) or out, with the log row that tells of it. */
    synchronized void addDiamonds(long uid, float diamonds, String title, int type) {
        Wallet w = wallet(uid);
        w.diamonds += diamonds;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("units", diamonds);
        row.put("base_units", w.diamonds);
        row.put("bonus_units", 0f);
        row.put("create_time", now());
        row.put("type", type);
        row.put("time", System.currentTimeMillis());
        w.diamondLog.add(0, row);
    }

    /** The diamonds (or points) of uid's log rows of type made in [from, to). */
    synchronized float sum(long uid, boolean points, int type, long from, long to) {
        Wallet w = wallet(uid);
        float sum = 0;
        for (Map<String, Object> row : points ? w.pointsLog : w.diamondLog) {
            long time = (Long) row.get("time");
            if (Integer.valueOf(type).equals(row.get("type")) && time >= from && time < to) {
                sum += ((Number) row.get(points ? "users_dot_log_dot" : "units")).floatValue();
            }
        }
        return sum;
    }

    /**
     * Points in (positive) or out, with the log row; source is "call", "message", "gift" or "others"
     * for income. Other areas' routes (calls, gifts) credit points through this; tests may too.
     */
    public synchronized void addPoints(long uid, float points, String title, int type, String source) {
        Wallet w = wallet(uid);
        w.points += points;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("users_dot_log_id", nextLogId++);
        row.put("users_dot_log_user_id", uid);
        row.put("users_dot_log_current_dot", w.points);
        row.put("users_dot_log_dot", points);
        row.put("users_dot_log_remark", title);
        row.put("users_dot_log_create_time_text", now());
        row.put("status", type == POINTS_WITHDRAW ? "processing" : "");
        row.put("type", type);
        row.put("source", source);
        row.put("time", System.currentTimeMillis());
        w.pointsLog.add(0, row);
    }

    /** Test-only: the user authorised this Alipay account (what the Alipay auth would have done). */
    public synchronized void bindAlipay(long uid, String aliUserId) {
        wallet(uid).aliUserId = aliUserId;
    }

    /** Rows of a log filtered by type (0 or less keeps all), without the filter fields. */
    synchronized List<Map<String, Object>> log(List<Map<String, Object>> rows, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (type <= 0 || Integer.valueOf(type).equals(row.get("type"))) {
                Map<String, Object> copy = new LinkedHashMap<>(row);
                copy.remove("type");
                copy.remove("source");
                copy.remove("time");
                list.add(copy);
            }
        }
        return list;
    }

    static List<Map<String, Object>> logTypes(int type) {
        List<String> names = type == 0
                ? Arrays.asList("All", "Recharge", "Exchange", "Spent")
                : Arrays.asList("All", "Income", "Pending", "Withdrawn", "Exchanged");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("type", i);
            t.put("name", names.get(i));
            list.add(t);
        }
        return list;
    }

    /** A signature over the values with the server's key, as the pay providers' requests carry. */
    synchronized String sign(String... values) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(signKey);
            digest.update(String.join("&", values).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String nonce() {
        return Long.toHexString(random.nextLong());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}

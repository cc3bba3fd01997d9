/*
 * Part of the backend stand-in (see BackendServer): pay endpoints. Goods lists, pay channels,
 * recharge orders (created unpaid; only PayStore.markPaid, which no request reaches, pays one),
 * order queries, first-recharge goods, points-to-diamond exchange and withdrawal, Alipay account
 * binding, diamond and points logs paged from what happened, points income, wallet balance and the
 * balance check before a paid call.
 */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PayRoutes {
    private PayRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        PayStore pay = server.pay;

        server.route("GET", "/api/pay/getUserCash", call -> pay.cash(own(call, "uid")));

        server.route("POST", "/api/user/check", call -> {
            long uid = (Long) call.user().get("uid");
            long to = call.requireLong("to_user_id");
            Map<String, Object> callee = store.user(to);
            if (callee == null) {
                throw new BackendServer.ApiError(404, "no such user");
            }
            String type = call.require("type");
            Integer price;
            synchronized (store) {
                Object set = callee.get("price_" + type);
                price = set instanceof Integer ? (Integer) set : pay.callPrices.get(type);
            }
            if (price == null) {
                throw new BackendServer.ApiError(400, "bad parameter: type");
            }
            // The caller pays for a call (CallRoutes): the callee of the room it answers needs nothing.
            CallRoutes.Room room;
            synchronized (CallRoutes.calls) {
                room = CallRoutes.calls.rooms.get(call.opt("room_id", ""));
            }
            boolean answering = room != null && room.callee == uid && room.caller == to;
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (pay) {
                data.put("check", answering || pay.wallet(uid).diamonds >= price ? 1 : 0);
            }
            return data;
        });

        server.route("GET", "/api/pay/getDiamondsList", call -> {
            call.user();
            synchronized (pay) {
                return new ArrayList<>(pay.diamondGoods);
            }
        });

        server.route("GET", "/api/pay/garteViaList", call -> {
            long uid = (Long) call.user().get("uid");
            synchronized (pay) {
                // The offer is for the first recharge only.
                return pay.wallet(uid).recharged ? Collections.emptyList() : new ArrayList<>(pay.firstRechargeGoods);
            }
        });

        server.route("GET", "/api/pay/v3/getPayChannels", call -> {
            call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (pay) {
                data.put("pay_channel_list", new ArrayList<>(pay.payChannels));
            }
            data.put("auth", null);
            return data;
        });

        server.route("POST", "/api/pay/v2/unifiedOrder", call -> {
            long uid = own(call, "uid");
            Map<String, Object> goods = pay.findGoods(call.require("goodsId"));
            if (goods == null) {
                throw new BackendServer.ApiError(400, "no such goods");
            }
            Map<String, Object> channel = pay.findPayChannel(call.requireInt("channelId"));
            if (channel == null) {
                throw new BackendServer.ApiError(400, "no such pay channel");
            }
            boolean first = call.optInt("first_recharge", 0) == 1;
            synchronized (pay) {
                if (first && pay.wallet(uid).recharged) {
                    throw new BackendServer.ApiError(10001, "The first recharge offer has been used");
                }
            }
            String from = call.opt("from", "");
            PayStore.Order order = pay.newOrder(uid, goods, channel, first, from);
            return unifiedOrder(pay, order);
        });

        server.route("GET", "/api/pay/v2/queryOrder", call -> {
            long uid = (Long) call.user().get("uid");
            PayStore.Order order = pay.order(call.require("order_no"));
            if (order == null || order.uid != uid) {
                throw new BackendServer.ApiError(404, "no such order");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (pay) {
                data.put("tradeState", order.state);
                data.put("tradeStateDesc", PayStore.SUCCESS.equals(order.state) ? "paid" : "not paid");
            }
            data.put("amount", order.goods.get("fee"));
            data.put("total_diamond", order.diamonds());
            return data;
        });

        server.route("POST", "/api/pay/reportThirdPartyPayResult", call -> {
            long uid = (Long) call.user().get("uid");
            String tradeNo = call.require("trade_no");
            PayStore.Order order = pay.order(tradeNo);
            if (order == null || order.uid != uid) {
                throw new BackendServer.ApiError(404, "no such order");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("trade_no", tradeNo);
            report.put("type", call.requireInt("type"));
            report.put("content", call.opt("content", ""));
            report.put("ext", call.opt("ext", ""));
            synchronized (pay) {
                pay.reports.add(report);
            }
            return null;
        });

        server.route("GET", "/api/pay/diamondChangeList", call -> {
            call.user();
            synchronized (pay) {
                return new ArrayList<>(pay.exchangeGoods);
            }
        });

        server.route("POST", "/api/pay/points2Diamond", call -> {
            long uid = own(call, "uid");
            long goodsId = call.requireLong("diamond_id");
            synchronized (pay) {
                Map<String, Object> goods = null;
                for (Map<String, Object> g : pay.exchangeGoods) {
                    if (((Long) g.get("goodsId")) == goodsId) {
                        goods = g;
                    }
                }
                if (goods == null) {
                    throw new BackendServer.ApiError(400, "no such goods");
                }
                int points = (Integer) goods.get("points");
                if (pay.wallet(uid).points < points) {
                    throw new BackendServer.ApiError(10002, "Not enough points");
                }
                int diamonds = (Integer) goods.get("diamonds") + (Integer) goods.get("give_diamonds");
                pay.addPoints(uid, -points, "Exchanged for " + diamonds + " diamonds", PayStore.POINTS_EXCHANGE, "others");
                pay.addDiamonds(uid, diamonds, "Exchanged " + points + " points", PayStore.DIAMOND_EXCHANGE);
            }
            return null;
        });

        server.route("GET", "/api/pay/v2/getPointsList", call -> {
            call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (pay) {
                data.put("goods_list", new ArrayList<>(pay.withdrawGoods));
                data.put("channel_list", new ArrayList<>(pay.withdrawChannels));
            }
            return data;
        });

        server.route("GET", "/api/pay/getAliAuthInfo", call -> {
            long uid = own(call, "uid");
            String info = "apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id=" + uid;
            // The auth string here has only these three fields and a SHA-256 digest keyed with the
            // server's random bytes as its sign, whereas Alipay's account auth string also names
            // the app and partner and is signed with RSA.
            return info + "&sign=" + pay.sign(info);
        });

        server.route("GET", "/api/pay/bindAliUseridWithUid", call -> {
            long uid = own(call, "uid");
            pay.bindAlipay(uid, call.require("userid"));
            return null;
        });

        server.route("GET", "/api/pay/getAliUserIdByUid", call -> {
            long uid = own(call, "uid");
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (pay) {
                data.put("userid", pay.wallet(uid).aliUserId);
            }
            return data;
        });

        server.route("POST", "/api/pay/pointsWithdraw", call -> {
            long uid = own(call, "uid");
            String goodsId = call.require("goodsId");
            String channel = call.require("channel");
            synchronized (pay) {
                Map<String, Object> goods = null;
                for (Map<String, Object> g : pay.withdrawGoods) {
                    if (g.get("goodsId").equals(goodsId)) {
                        goods = g;
                    }
                }
                if (goods == null) {
                    throw new BackendServer.ApiError(400, "no such goods");
                }
                PayStore.Wallet wallet = pay.wallet(uid);
                if ("ali".equals(channel) && (wallet.aliUserId.isEmpty() || !wallet.aliUserId.equals(call.opt("userid", "")))) {
                    throw new BackendServer.ApiError(10012, "Bind your Alipay account first");
                }
                int points = (Integer) goods.get("points");
                if (wallet.points < points) {
                    throw new BackendServer.ApiError(10002, "Not enough points");
                }
                pay.addPoints(uid, -points, "Withdrawal to " + channel, PayStore.POINTS_WITHDRAW, "others");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "Withdrawal submitted");
            data.put("message", "The money arrives in your account within a few days");
            return data;
        });

        server.route("GET", "/api/message/getLogTypes", call -> {
            call.user();
            int type = call.requireInt("type");
            if (type != 0 && type != 1) {
                throw new BackendServer.ApiError(400, "bad parameter: type");
            }
            return PayStore.logTypes(type);
        });

        server.route("POST", "/api/message/coinLog", call -> {
            long uid = (Long) call.user().get("uid");
            synchronized (pay) {
                return listPage(call, pay.log(pay.wallet(uid).diamondLog, call.optInt("type", 0)));
            }
        });

        server.route("POST", "/api/message/dotLog", call -> {
            long uid = (Long) call.user().get("uid");
            synchronized (pay) {
                return listPage(call, pay.log(pay.wallet(uid).pointsLog, call.optInt("type", 0)));
            }
        });

        server.route("GET", "/api/pay/getUserPointsIncome", call -> {
            long uid = (Long) call.user().get("uid");
            int type = call.requireInt("type");
            long[] window = window(type);
            Map<String, Float> sums = new LinkedHashMap<>();
            for (String source : new String[]{"call", "gift", "message", "others"}) {
                sums.put(source, 0f);
            }
            synchronized (pay) {
                for (Map<String, Object> row : pay.wallet(uid).pointsLog) {
                    long time = (Long) row.get("time");
                    float points = (Float) row.get("users_dot_log_dot");
                    if (Integer.valueOf(PayStore.POINTS_INCOME).equals(row.get("type")) && time >= window[0] && time < window[1]) {
                        sums.merge((String) row.get("source"), points, Float::sum);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", type);
            float total = 0;
            for (float v : sums.values()) {
                total += v;
            }
            data.put("total", total);
            data.putAll(sums);
            data.put("refresh_frequency_tips", "");
            return data;
        });
    }

    /** The uid parameter, which must be the caller's own. */
    private static long own(BackendServer.Call call, String name) {
        long uid = call.requireLong(name);
        if (!call.user().get("uid").equals(uid)) {
            throw new BackendServer.ApiError(403, "not your account");
        }
        return uid;
    }

    /** One page ("page" from 1, "pageSize" rows) of the rows, as {list}. */
    private static Map<String, Object> listPage(BackendServer.Call call, List<Map<String, Object>> rows) {
        int page = Math.max(1, call.optInt("page", 1));
        int size = Math.max(1, call.optInt("pageSize", 20));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return data;
    }

    /** Start and end (ms) of today (0), yesterday (1), this week (2) or last week (3). */
    private static long[] window(int type) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        switch (type) {
            case 0:
                end.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case 1:
                start.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 2:
            case 3:
                start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
                end = (Calendar) start.clone();
                end.add(Calendar.DAY_OF_MONTH, 7);
                if (type == 3) {
                    start.add(Calendar.DAY_OF_MONTH, -7);
                    end.add(Calendar.DAY_OF_MONTH, -7);
                }
                break;
            default:
                throw new BackendServer.ApiError(400, "bad parameter: type");
        }
        return new long[]{start.getTimeInMillis(), end.getTimeInMillis()};
    }

    /** The unified-order answer: what each pay channel needs to pay the order. */
    private static Map<String, Object> unifiedOrder(PayStore pay, PayStore.Order order) {
        String yuan = String.format(java.util.Locale.ROOT, "%.2f", (Integer) order.goods.get("fee") / 100.0);
        String subject = order.goods.get("units") + " diamonds";
        Map<String, Object> data = new LinkedHashMap<>();
        String appId = (String) order.channel.get("channel_str");
        String nonce = pay.nonce();
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayId = "prepay_" + order.tradeNo;
        data.put("appId", appId);
        data.put("tradeNo", order.tradeNo);
        data.put("partnerId", "veltania");
        data.put("nonceStr", nonce);
        data.put("timeStamp", timeStamp);
        data.put("packageValue", "Sign=WXPay");
        data.put("prepayId", prepayId);
        data.put("signType", "HMAC-SHA256");
        // paySign here is a plain SHA-256 over the server's random key followed by these four
        // values joined by "&", though signType says HMAC-SHA256, which WeChat Pay computes as an
        // HMAC over the sorted key=value pairs.
        data.put("paySign", pay.sign(appId, prepayId, nonce, timeStamp));
        String body = "out_trade_no=" + order.tradeNo + "&total_amount=" + yuan + "&subject=" + subject;
        data.put("body", body + "&sign=" + pay.sign(body));
        Map<String, Object> sand = new LinkedHashMap<>();
        sand.put("mer_order_no", order.tradeNo);
        sand.put("order_amt", yuan);
        sand.put("goods_name", subject);
        sand.put("create_time", PayStore.now());
        sand.put("product_code", "wechat_mini_program");
        sand.put("sign", pay.sign(order.tradeNo, yuan));
        data.put("sandpay_order_json", sand);
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("success_message", "You got " + order.diamonds() + " diamonds");
        ext.put("can_continue_call", "video_call".equals(order.from) || "audio_call".equals(order.from) ? 1 : 0);
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("data", data);
        resp.put("ext", ext);
        return resp;
    }
}

/*
 * Part of the backend stand-in (see BackendServer): gifts and the app-level services. The gift
 * catalog and backpacks, the lucky-gift draw (paid from the account's diamonds), red-number
 * counters, agreement texts, ad banners, the anti-fraud warning, review mode, feedback and report
 * categories and what users sent with them, and page-stay reports.
 */
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MixRoutes {
    /** Gift categories: 1 normal, 2 lucky (a draw). */
    public static final int CATEGORY_NORMAL = 1;
    public static final int CATEGORY_LUCKY = 2;

    /** The gifts, counters and texts the routes serve, and what users reported. */
    public static final class MixStore {
        /** The gift catalog by id (gift_id, gift_name, gift_coin, gift_category_id, ...). */
        public final Map<Long, Map<String, Object>> gifts = new LinkedHashMap<>();
        /** Gifts a user owns: uid to gift id to count. */
        public final Map<Long, Map<Long, Integer>> backpacks = new LinkedHashMap<>();
        /** Red-number counters: "uid:type" to count. */
        public final Map<String, Integer> redNums = new LinkedHashMap<>();
        /** Agreement texts by type (1 privacy, 2 user, 3 recharge). */
        public final Map<Integer, String> protocols = new LinkedHashMap<>();
        /** Ad banners by placement. */
        public final Map<Integer, List<Map<String, Object>>> banners = new LinkedHashMap<>();
        /** The anti-fraud warning, or null for none. */
        public Map<String, Object> antiFraudWarn;
        /** Whether this app version is under store review. */
        public boolean examine;
        /** Feedback topics by feedback type. */
        public final Map<Integer, List<Map<String, Object>>> feedbackTopics = new LinkedHashMap<>();
        public final List<Map<String, Object>> reportCategories = new ArrayList<>();
        /** What users sent: feedback, reports, page stays. */
        public final List<Map<String, Object>> feedbacks = new ArrayList<>();
        public final List<Map<String, Object>> reports = new ArrayList<>();
        public final List<Map<String, Object>> pageStays = new ArrayList<>();
        final Random random = new Random();
        long nextLog = 1;

        MixStore() {
            addGift(1, "Rose", 10, CATEGORY_NORMAL, 0);
            addGift(2, "Kiss", 50, CATEGORY_NORMAL, 1);
            addGift(3, "Lucky box", 20, CATEGORY_LUCKY, 0);
            protocols.put(1, "Privacy policy: we keep only what the app needs to work.");
            protocols.put(2, "User agreement: be kind to other users.");
            protocols.put(3, "Recharge agreement: diamonds are not refundable.");
            feedbackTopics.put(1, new ArrayList<>(List.of(topic(1, "Video is stuck"), topic(2, "No sound"),
                    topic(3, "The other side cannot hear me"))));
            Map<String, Object> harass = category(1, 0, "Harassment", null);
            Map<String, Object> fraud = category(2, 0, "Fraud", new ArrayList<>(List.of(
                    category(21, 2, "Asks for money", null), category(22, 2, "Fake profile", null))));
            reportCategories.add(harass);
            reportCategories.add(fraud);
            // The app opens its free-text page for the category of this name.
            reportCategories.add(category(3, 0, "其他", null));
        }

        /** Adds a gift to the catalog; animType 1 plays full screen. */
        public synchronized Map<String, Object> addGift(long id, String name, float price, int category, int animType) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("gift_id", id);
            gift.put("gift_name", name);
            gift.put("gift_logo", "");
            gift.put("gift_coin", price);
            gift.put("gift_category_id", category);
            gift.put("gift_type_anim", animType);
            gift.put("gift_type_res", "img");
            gifts.put(id, gift);
            return gift;
        }

        private static Map<String, Object> topic(int id, String title) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("title", title);
            return item;
        }

        private static Map<String, Object> category(int id, int pid, String name, List<Map<String, Object>> child) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("pid", pid);
            item.put("config_name", name);
            item.put("child", child);
            return item;
        }
    }

    public static final MixStore mix = new MixStore();

    private MixRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // NetEase's callback for each P2P message: a gift message (custom type 1001) is paid from the
        // sender's diamonds, the gift's price times its count, or taken from the sender's backpack.
        com.netease.nimlib.sdk.NimServer.messageCallback = (from, message) -> {
            String json = message.getAttachment() == null ? null : message.getAttachment().toJson(true);
            Map<?, ?> attach = json == null || !json.startsWith("{") ? null : new Gson().fromJson(json, Map.class);
            if (attach == null || !Double.valueOf(1001).equals(attach.get("type"))) {
                return;
            }
            Map<?, ?> data = (Map<?, ?>) attach.get("data");
            Map<String, Object> user = store.user(Long.parseLong(from));
            if (user == null || ((Number) data.get("log_id")).longValue() != 0) {
                return; // a lucky draw's prize was paid with the draw
            }
            Map<?, ?> gift = new Gson().fromJson((String) data.get("gift"), Map.class);
            int num = ((Number) data.get("num")).intValue();
            if (gift.get("gift_num") instanceof Number && ((Number) gift.get("gift_num")).floatValue() > 0) {
                // a gift from the backpack (its entries carry the owned count) is taken from it
                synchronized (mix) {
                    mix.backpacks.getOrDefault(Long.parseLong(from), new LinkedHashMap<>())
                            .computeIfPresent(((Number) gift.get("gift_id")).longValue(), (id, owned) -> owned > num ? owned - num : null);
                }
                return;
            }
            CallRoutes.charge(server.pay, user, ((Number) gift.get("gift_coin")).floatValue() * num);
        };

        server.route("GET", "/api/v2/gift/list", call -> {
            long uid = CallRoutes.uid(call.user());
            call.requireInt("position");
            if (store.user(call.requireLong("to_uid")) == null) {
                throw new BackendServer.ApiError(400, "no such user");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (mix) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> gift : mix.gifts.values()) {
                    list.add(new LinkedHashMap<>(gift));
                }
                List<Map<String, Object>> backpack = new ArrayList<>();
                for (Map.Entry<Long, Integer> entry : mix.backpacks.getOrDefault(uid, new LinkedHashMap<>()).entrySet()) {
                    Map<String, Object> gift = new LinkedHashMap<>(mix.gifts.get(entry.getKey()));
                    gift.put("gift_num", entry.getValue());
                    backpack.add(gift);
                }
                data.put("gift_list", list);
                data.put("backpack_gift", backpack);
                data.put("backpack_new", mix.redNums.getOrDefault(uid + ":1", 0));
            }
            return data;
        });

        // The lucky value of a lucky gift: the chance (0..1) that its next draw wins more than it costs.
        server.route("GET", "/api/activity/getLuckyValueOfGifts", call -> {
            call.user();
            Map<Long, Float> values = new LinkedHashMap<>();
            synchronized (mix) {
                for (String key : call.params.keySet()) {
                    if (!key.startsWith("gift_ids")) {
                        continue;
                    }
                    Map<String, Object> gift = mix.gifts.get(Long.parseLong(call.params.get(key)));
                    if (gift != null && Integer.valueOf(CATEGORY_LUCKY).equals(gift.get("gift_category_id"))) {
                        values.put((Long) gift.get("gift_id"), 0.5f);
                    }
                }
            }
            return values;
        });

        // A lucky-gift draw: the box's price is paid in diamonds; the prize is a catalog gift that goes
        // into the drawer's backpack (a red number on it), or nothing.
        server.route("POST", "/api/activity/goodLuck", call -> {
            Map<String, Object> user = call.user();
            long uid = CallRoutes.uid(user);
            if (store.user(call.requireLong("to_uid")) == null) {
                throw new BackendServer.ApiError(400, "no such user");
            }
            Map<String, Object> box;
            synchronized (mix) {
                box = mix.gifts.get(call.requireLong("gift_id"));
            }
            if (box == null || !Integer.valueOf(CATEGORY_LUCKY).equals(box.get("gift_category_id"))) {
                throw new BackendServer.ApiError(400, "not a lucky gift");
            }
            if (!CallRoutes.charge(server.pay, user, ((Number) box.get("gift_coin")).floatValue())) {
                throw new BackendServer.ApiError(20051, "not enough diamonds");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (mix) {
                List<Map<String, Object>> prizes = new ArrayList<>();
                for (Map<String, Object> gift : mix.gifts.values()) {
                    if (Integer.valueOf(CATEGORY_NORMAL).equals(gift.get("gift_category_id"))) {
                        prizes.add(gift);
                    }
                }
                if (!prizes.isEmpty() && mix.random.nextBoolean()) {
                    Map<String, Object> prize = prizes.get(mix.random.nextInt(prizes.size()));
                    long prizeId = (Long) prize.get("gift_id");
                    mix.backpacks.computeIfAbsent(uid, k -> new LinkedHashMap<>()).merge(prizeId, 1, Integer::sum);
                    mix.redNums.merge(uid + ":1", 1, Integer::sum);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type", 2);
                    item.put("num", 1);
                    item.put("icon", prize.get("gift_logo"));
                    item.put("name", prize.get("gift_name"));
                    item.put("gift", new LinkedHashMap<>(prize));
                    items.add(item);
                    data.put("gift", new LinkedHashMap<>(prize));
                }
                data.put("log_id", mix.nextLog++);
            }
            data.put("box_id", box.get("gift_id"));
            data.put("value_desc", items.isEmpty() ? "No prize this time" : "");
            data.put("total_value", "");
            data.put("items", items);
            return data;
        });

        server.route("GET", "/api/app/redNum", call -> {
            long uid = CallRoutes.uid(call.user());
            int type = call.requireInt("type");
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (mix) {
                data.put("num", mix.redNums.getOrDefault(uid + ":" + type, 0));
            }
            return data;
        });

        server.route("POST", "/api/app/cleanRedNum", call -> {
            long uid = CallRoutes.uid(call.user());
            int type = call.requireInt("show");
            synchronized (mix) {
                mix.redNums.remove(uid + ":" + type);
            }
            return null;
        });

        server.route("GET", "/api/app/protocol", call -> {
            int type = call.requireInt("type");
            String text;
            synchronized (mix) {
                text = mix.protocols.get(type);
            }
            if (text == null) {
                throw new BackendServer.ApiError(404, "no such agreement");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", text);
            return data;
        });

        server.route("GET", "/api/app/bannerList", call -> {
            int position = call.requireInt("position");
            synchronized (mix) {
                return new ArrayList<>(mix.banners.getOrDefault(position, new ArrayList<>()));
            }
        });

        server.route("GET", "/api/app/antiFraudWarn", call -> {
            call.user();
            synchronized (mix) {
                return mix.antiFraudWarn == null ? null : new LinkedHashMap<>(mix.antiFraudWarn);
            }
        });

        server.route("GET", "/api/app/examineStatus", call -> {
            call.requireLong("uid");
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (mix) {
                data.put("is_examine", mix.examine ? 1 : 0);
            }
            return data;
        });

        server.route("GET", "/api/feedback/list", call -> {
            int type = call.requireInt("type");
            synchronized (mix) {
                return new ArrayList<>(mix.feedbackTopics.getOrDefault(type, new ArrayList<>()));
            }
        });

        server.route("POST", "/api/feedback/report", call -> {
            long uid = CallRoutes.uid(call.user());
            int type = call.requireInt("type");
            int id = call.requireInt("id");
            synchronized (mix) {
                boolean known = false;
                for (Map<String, Object> topic : mix.feedbackTopics.getOrDefault(type, new ArrayList<>())) {
                    known |= Integer.valueOf(id).equals(topic.get("id"));
                }
                if (!known) {
                    throw new BackendServer.ApiError(400, "no such feedback topic");
                }
                Map<String, Object> feedback = new LinkedHashMap<>();
                feedback.put("uid", uid);
                feedback.put("type", type);
                feedback.put("id", id);
                feedback.put("extra", call.opt("extra", ""));
                mix.feedbacks.add(feedback);
            }
            return null;
        });

        server.route("GET", "/api/report/category", call -> {
            call.require("source");
            synchronized (mix) {
                return new ArrayList<>(mix.reportCategories);
            }
        });

        server.route("POST", "/api/report/submit", call -> {
            long uid = CallRoutes.uid(call.user());
            @SuppressWarnings("unchecked")
            Map<String, Object> report = call.body == null || call.body.isEmpty()
                    ? new LinkedHashMap<>(call.params) : new Gson().fromJson(call.body, Map.class);
            if (report == null || report.isEmpty()) {
                throw new BackendServer.ApiError(400, "empty report");
            }
            report.put("reporter", uid);
            synchronized (mix) {
                mix.reports.add(report);
            }
            return null;
        });

        server.route("POST", "/api/user/stayReport", call -> {
            long uid = CallRoutes.uid(call.user());
            int page = call.requireInt("page");
            if (page < 1 || page > 3) {
                throw new BackendServer.ApiError(400, "bad parameter: page");
            }
            Map<String, Object> stay = new LinkedHashMap<>();
            stay.put("uid", uid);
            stay.put("target", call.requireLong("uid"));
            stay.put("page", page);
            stay.put("stay_time", call.requireInt("stay_time"));
            synchronized (mix) {
                mix.pageStays.add(stay);
            }
            return null;
        });
    }
}

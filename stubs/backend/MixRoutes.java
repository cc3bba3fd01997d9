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
        /** Lucky draws whose prize is not sent yet: log id to {drawer uid, prize gift id}. */
        public final Map<Long, long[]> draws = new LinkedHashMap<>();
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

        /**
         * Adds a gift to the catalog; animType 1 plays full screen (an SVGA source), else its picture.
         * Picture and source are served under /gift/ (paths here, full URLs in the answers).
         */
        public synchronized Map<String, Object> addGift(long id, String name, float price, int category, int animType) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("gift_id", id);
            gift.put("gift_name", name);
            gift.put("gift_logo", "/gift/" + id + ".png");
            gift.put("gift_coin", price);
            gift.put("gift_category_id", category);
            gift.put("gift_type_anim", animType);
            gift.put("gift_type_res", animType == 1 ? "svga" : "img");
            gift.put("gift_source", "/gift/" + id + (animType == 1 ? ".svga" : ".png"));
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

    static void register(BackendServer server, UserRoutes.State users) {
        Store store = server.store;

        // NetEase's callback for each P2P message: a gift message (custom type 1001) is paid from the
        // sender's diamonds, the gift's price times its count, taken from the sender's backpack, or is
        // the prize of the sender's lucky draw (sent once); one that is none of these is refused.
        com.netease.nimlib.sdk.NimServer.messageCallback = (from, message) -> {
            // a greeting (the chat's say-hi marks it greet=1 in its remote extension) is recorded as one
            // sent through the greeting endpoint, and passes
            Map<String, Object> ext = message.getRemoteExtension();
            if (ext != null && Integer.valueOf(1).equals(ext.get("greet")) && store.user(Long.parseLong(from)) != null) {
                UserRoutes.greet(server, users, store.user(Long.parseLong(from)), Long.parseLong(message.getSessionId()));
            }
            String json = message.getAttachment() == null ? null : message.getAttachment().toJson(true);
            Map<?, ?> attach = json == null || !json.startsWith("{") ? null : new Gson().fromJson(json, Map.class);
            if (attach == null || !Double.valueOf(1001).equals(attach.get("type"))) {
                return true;
            }
            Map<?, ?> data = (Map<?, ?>) attach.get("data");
            Map<String, Object> user = store.user(Long.parseLong(from));
            if (user == null) {
                return true;
            }
            Map<?, ?> gift = new Gson().fromJson((String) data.get("gift"), Map.class);
            long giftId = ((Number) gift.get("gift_id")).longValue();
            long logId = ((Number) data.get("log_id")).longValue();
            if (logId != 0) {
                // a lucky draw's prize was paid with the draw
                synchronized (mix) {
                    long[] draw = mix.draws.get(logId);
                    if (draw == null || draw[0] != Long.parseLong(from) || draw[1] != giftId) {
                        return false;
                    }
                    mix.draws.remove(logId);
                    return true;
                }
            }
            int num = ((Number) data.get("num")).intValue();
            if (gift.get("gift_num") instanceof Number && ((Number) gift.get("gift_num")).floatValue() > 0) {
                // a gift from the backpack (its entries carry the owned count) is taken from it
                synchronized (mix) {
                    Map<Long, Integer> backpack = mix.backpacks.getOrDefault(Long.parseLong(from), new LinkedHashMap<>());
                    if (backpack.getOrDefault(giftId, 0) < num) {
                        return false;
                    }
                    backpack.computeIfPresent(giftId, (id, owned) -> owned > num ? owned - num : null);
                }
                return true;
            }
            float cost = ((Number) gift.get("gift_coin")).floatValue() * num;
            if (!CallRoutes.charge(server.pay, user, cost)) {
                return false;
            }
            MessageRoutes.addIntimacy(store, Long.parseLong(from), Long.parseLong(message.getSessionId()), cost / MessageRoutes.DIAMONDS_PER_INTIMACY);
            return true;
        };

        server.route("GET", "/gift/*", call -> {
            String name = call.exchange.getRequestURI().getPath().substring("/gift/".length());
            if (name.endsWith(".svga")) {
                call.sendBytes(200, "application/octet-stream", svga());
            } else {
                call.sendBytes(200, "image/png", png(name.hashCode()));
            }
            return null;
        });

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
                    list.add(served(server, gift));
                }
                List<Map<String, Object>> backpack = new ArrayList<>();
                for (Map.Entry<Long, Integer> entry : mix.backpacks.getOrDefault(uid, new LinkedHashMap<>()).entrySet()) {
                    Map<String, Object> gift = served(server, mix.gifts.get(entry.getKey()));
                    gift.put("gift_num", entry.getValue());
                    backpack.add(gift);
                }
                data.put("gift_list", list);
                data.put("backpack_gift", backpack);
                data.put("backpack_new", mix.redNums.getOrDefault(uid + ":1", 0));
            }
            return data;
        });

        // The lucky value of a lucky gift: the chance (0..1) that its next draw wins more than it costs
        // (a draw wins half the time, a prize drawn evenly from the normal gifts).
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
                        float price = ((Number) gift.get("gift_coin")).floatValue();
                        int prizes = 0;
                        int dearer = 0;
                        for (Map<String, Object> prize : mix.gifts.values()) {
                            if (Integer.valueOf(CATEGORY_NORMAL).equals(prize.get("gift_category_id"))) {
                                prizes++;
                                dearer += ((Number) prize.get("gift_coin")).floatValue() > price ? 1 : 0;
                            }
                        }
                        values.put((Long) gift.get("gift_id"), prizes == 0 ? 0f : 0.5f * dearer / prizes);
                    }
                }
            }
            return values;
        });

        // A lucky-gift draw: the box's price is paid in diamonds; the prize is a catalog gift that the
        // drawer's app sends to to_uid with the draw's log_id, or nothing.
        server.route("POST", "/api/activity/goodLuck", call -> {
            Map<String, Object> user = call.user();
            long uid = CallRoutes.uid(user);
            long toUid = call.requireLong("to_uid");
            if (store.user(toUid) == null) {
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
            MessageRoutes.addIntimacy(store, uid, toUid, ((Number) box.get("gift_coin")).floatValue() / MessageRoutes.DIAMONDS_PER_INTIMACY);
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (mix) {
                List<Map<String, Object>> prizes = new ArrayList<>();
                for (Map<String, Object> gift : mix.gifts.values()) {
                    if (Integer.valueOf(CATEGORY_NORMAL).equals(gift.get("gift_category_id"))) {
                        prizes.add(gift);
                    }
                }
                long logId = mix.nextLog++;
                if (!prizes.isEmpty() && mix.random.nextBoolean()) {
                    Map<String, Object> prize = served(server, prizes.get(mix.random.nextInt(prizes.size())));
                    mix.draws.put(logId, new long[]{uid, (Long) prize.get("gift_id")});
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type", 2);
                    item.put("num", 1);
                    item.put("icon", prize.get("gift_logo"));
                    item.put("name", prize.get("gift_name"));
                    item.put("gift", new LinkedHashMap<>(prize));
                    items.add(item);
                    data.put("gift", prize);
                }
                data.put("log_id", logId);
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

    /** A copy of a catalog gift with its picture and source as full URLs on this server. */
    private static Map<String, Object> served(BackendServer server, Map<String, Object> gift) {
        Map<String, Object> copy = new LinkedHashMap<>(gift);
        for (String key : new String[]{"gift_logo", "gift_source"}) {
            if (copy.get(key) instanceof String && ((String) copy.get(key)).startsWith("/")) {
                copy.put(key, server.baseUrl() + copy.get(key));
            }
        }
        return copy;
    }

    /** A plain 64x64 PNG of one colour (from seed): a gift's or a default avatar's placeholder picture. */
    static byte[] png(int seed) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (seed & 0xBFBFBF);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A placeholder SVGA 1.x movie (a zip holding movie.spec): 300x300, 20 fps, 2 s, no sprites. */
    private static byte[] svga() throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
            zip.write("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,\"frames\":40},\"images\":{},\"sprites\":[]}"
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}

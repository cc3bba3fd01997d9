/*
 * Part of the backend stand-in (see BackendServer): the user endpoints of app.user.blacklist.UserApi:
 * profiles as the caller sees them and their edits, photos, search, follows and fans, blacklist,
 * visitors, greetings, activity stats, daily check-in, tags and remarks, sign-out and deletion.
 * Lists of ids come as repeated query parameters.
 */
package backend;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserRoutes {
    /** The tag catalogue (id, title, type): type 1 personality, 2 interest. */
    private static final List<Object[]> TAGS = Arrays.asList(
            new Object[]{1, "Cheerful", 1}, new Object[]{2, "Gentle", 1}, new Object[]{3, "Honest", 1},
            new Object[]{4, "Curious", 1}, new Object[]{5, "Calm", 1}, new Object[]{6, "Funny", 1},
            new Object[]{101, "Music", 2}, new Object[]{102, "Travel", 2}, new Object[]{103, "Movies", 2},
            new Object[]{104, "Cooking", 2}, new Object[]{105, "Sports", 2}, new Object[]{106, "Reading", 2});
    private static final int TAG_PAGE_SIZE = 4;
    private static final int TAG_MAX = 5;
    /** Profile fields the update endpoint changes, as the user info names them. */
    private static final List<String> TEXT_FIELDS = Arrays.asList("username", "avatar", "occupation", "zodiacs",
            "constellation", "emotional_state", "declaration", "province", "city", "audioSincere", "income");
    private static final List<String> NUMBER_FIELDS = Arrays.asList("age", "height", "weight", "audioSincereDuration");

    /** What this area knows, by the uid of whom it belongs to. */
    static final class State {
        final Map<Long, LinkedHashMap<Long, Long>> follows = new HashMap<>();
        final Map<Long, LinkedHashSet<Long>> blacks = new HashMap<>();
        final Map<Long, LinkedHashMap<Long, Long>> visitors = new HashMap<>();
        final Map<Long, LinkedHashSet<Long>> greeted = new HashMap<>();
        final Map<Long, Integer> newFans = new HashMap<>();
        final Map<Long, List<LocalDate>> checkIns = new HashMap<>();
        final Map<Long, Map<Integer, List<Integer>>> tags = new HashMap<>();
        final Map<Long, LinkedHashMap<Long, String>> remarks = new HashMap<>();

        boolean follows(long uid, long other) {
            return follows.containsKey(uid) && follows.get(uid).containsKey(other);
        }

        /** 0 none, 1 uid follows other, 2 other follows uid, 3 both. */
        int relation(long uid, long other) {
            return (follows(uid, other) ? 1 : 0) | (follows(other, uid) ? 2 : 0);
        }

        boolean blacked(long uid, long other) {
            return blacks.containsKey(uid) && blacks.get(uid).contains(other);
        }

        boolean greeted(long uid, long other) {
            return greeted.containsKey(uid) && greeted.get(uid).contains(other);
        }

        /** Friends, or a greeting sent either way, open the private chat. */
        boolean canPrivateChat(long uid, long other) {
            return relation(uid, other) == 3 || greeted(uid, other) || greeted(other, uid);
        }
    }

    private UserRoutes() {
    }

    /** Registers the user area's routes; its state is shared with the recommend routes. */
    static State register(BackendServer server) {
        Store store = server.store;
        State state = new State();

        server.route("GET", "/api/user/profile", call -> {
            long me = uid(call.user());
            return profile(store, state, me, existing(store, call.requireLong("uid")));
        });

        // The profile's status: is_black is the caller's own block of the user, as the profile answers it.
        server.route("GET", "/api/user/checkUser", call -> {
            long me = uid(call.user());
            Map<String, Object> user = existing(store, call.requireLong("uid"));
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                data.put("is_delete", user.get("is_delete"));
            }
            data.put("is_banned", 0);
            data.put("banned_tips", "");
            synchronized (state) {
                data.put("is_black", state.blacked(me, uid(user)) ? 1 : 0);
            }
            return data;
        });

        server.route("GET", "/api/user/profileByImId", call -> {
            long me = uid(call.user());
            return profile(store, state, me, byImId(store, call.require("imid")));
        });

        server.route("GET", "/api/user/infoList", call -> {
            long me = uid(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String imId : call.multi("imids")) {
                Map<String, Object> user = findImId(store, imId);
                if (user != null) {
                    list.add(profile(store, state, me, user));
                }
            }
            return list;
        });

        server.route("POST", "/api/user/update", call -> {
            Map<String, Object> user = call.user();
            if (!user.get("uid").equals(call.requireLong("uid"))) {
                throw new BackendServer.ApiError(403, "not your profile");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                for (String field : TEXT_FIELDS) {
                    if (call.params.containsKey(field)) {
                        user.put(field, call.params.get(field));
                    }
                }
                for (String field : NUMBER_FIELDS) {
                    if (call.params.containsKey(field)) {
                        double value = number(call, field);
                        user.put(field, field.equals("height") || field.equals("weight") ? (Object) value : (Object) (int) value);
                    }
                }
                // A new avatar of a verified user must be verified again.
                boolean reAuth = call.params.containsKey("avatar") && Integer.valueOf(1).equals(user.get("avatarAuth"));
                if (reAuth) {
                    user.put("avatarAuth", 0);
                }
                data.put("uid", user.get("uid"));
                data.put("avatar_toast", reAuth);
                data.put("nickname_status", user.get("nickname_status"));
                data.put("declaration_status", user.get("declaration_status"));
                data.put("sincere_status", user.get("sincere_status"));
                data.put("avatar_status", user.get("avatar_status"));
            }
            return data;
        });

        server.route("POST", "/api/user/picture", call -> {
            Map<String, Object> user = call.user();
            if (!user.get("uid").equals(call.requireLong("uid"))) {
                throw new BackendServer.ApiError(403, "not your profile");
            }
            String operation = call.require("operation");
            List<String> pictures = Arrays.asList(server.gson.fromJson(call.require("picture"), String[].class));
            synchronized (store) {
                List<String> current = pictures(user);
                if (operation.equals("add")) {
                    if (current.size() + pictures.size() > 9) {
                        throw new BackendServer.ApiError(400, "at most 9 pictures");
                    }
                    current.addAll(pictures);
                } else if (operation.equals("del")) {
                    current.removeAll(pictures);
                } else {
                    throw new BackendServer.ApiError(400, "bad parameter: operation");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                // an add answers the pictures it added, which the app adds to its own list
                data.put("picture", new ArrayList<>(operation.equals("add") ? pictures : current));
                return data;
            }
        });

        server.route("GET", "/api/user/search", call -> {
            long me = uid(call.user());
            String content = call.require("content");
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> user : store.users.values()) {
                    if (!user.get("uid").equals(me) && (String.valueOf(user.get("uid")).equals(content)
                            || String.valueOf(user.get("username")).contains(content))) {
                        found.add(user);
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> user : call.page(found)) {
                list.add(profile(store, state, me, user));
            }
            return pageData("list", list, found.size(), call);
        });

        server.route("GET", "/api/user/price", call -> {
            call.user();
            Map<String, Object> user = existing(store, call.requireLong("uid"));
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                data.put("video", price(user.get("video_price")));
                data.put("audio", price(user.get("audio_price")));
                data.put("message", price(user.get("message_price")));
            }
            return data;
        });

        server.route("GET", "/api/user/videoCallButton", call -> {
            call.user();
            Map<String, Object> user = existing(store, call.requireLong("uid"));
            synchronized (store) {
                Object price = user.get("video_price");
                if (price == null) {
                    return null;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("title", price + "/min");
                data.put("subtitle", "");
                data.put("subtitle_show_duration", 0);
                return data;
            }
        });

        server.route("GET", "/api/user/extraCashInfo", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                Object free = user.get("free_call_num");
                data.put("free_call_num", free == null ? 0 : free);
            }
            return data;
        });

        server.route("POST", "/api/user/reportAction", call -> {
            long me = uid(call.user());
            long target = uid(existing(store, call.requireLong("uid")));
            synchronized (state) {
                state.visitors.computeIfAbsent(target, k -> new LinkedHashMap<>()).put(me, System.currentTimeMillis());
            }
            MessageRoutes.recordVisit(me, target);
            return null;
        });

        server.route("GET", "/api/user/onlineTags", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> user : users(store, call)) {
                Map<String, Object> tag = new LinkedHashMap<>();
                synchronized (store) {
                    tag.put("uid", user.get("uid"));
                    tag.put("imid", user.get("imAccid"));
                    tag.put("online", user.get("online"));
                    tag.put("current_city", user.get("current_city"));
                }
                list.add(tag);
            }
            return list;
        });

        server.route("GET", "/api/user/intimacy", call -> {
            long me = uid(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> user : users(store, call)) {
                Map<String, Object> item = new LinkedHashMap<>();
                synchronized (store) {
                    item.put("user_id", user.get("uid"));
                    item.put("imAccid", user.get("imAccid"));
                }
                item.put("intimacy", MessageRoutes.intimacy(me, uid(user)));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", list);
            return data;
        });

        server.route("GET", "/api/user/activeInfo", call -> {
            long me = uid(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state) {
                int fans = 0;
                for (Map<Long, Long> follow : state.follows.values()) {
                    fans += follow.containsKey(me) ? 1 : 0;
                }
                int greetings = 0;
                for (Set<Long> targets : state.greeted.values()) {
                    greetings += targets.contains(me) ? 1 : 0;
                }
                list.add(activeItem(size(state.visitors.get(me)), "Visitors"));
                list.add(activeItem(fans, "Fans"));
                list.add(activeItem(size(state.follows.get(me)), "Following"));
                list.add(activeItem(greetings, "Greetings received"));
            }
            return list;
        });

        server.route("GET", "/api/user/relation/list", call -> {
            long me = uid(call.user());
            int type = call.requireInt("type");
            if (type != 1 && type != 2) {
                throw new BackendServer.ApiError(400, "bad parameter: type");
            }
            List<long[]> rows = new ArrayList<>();
            synchronized (state) {
                if (type == 1) {
                    for (Map.Entry<Long, Long> e : state.follows.getOrDefault(me, new LinkedHashMap<>()).entrySet()) {
                        rows.add(new long[]{e.getKey(), e.getValue()});
                    }
                } else {
                    for (Map.Entry<Long, LinkedHashMap<Long, Long>> e : state.follows.entrySet()) {
                        Long time = e.getValue().get(me);
                        if (time != null) {
                            rows.add(new long[]{e.getKey(), time});
                        }
                    }
                    if (call.optInt("page", 1) == 1) {
                        state.newFans.remove(me);
                    }
                }
            }
            rows.sort((a, b) -> Long.compare(b[1], a[1]));
            List<Map<String, Object>> data = new ArrayList<>();
            for (long[] row : call.page(rows)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", row[0]);
                item.put("follow_time", String.valueOf(row[1]));
                item.put("user_info", profile(store, state, me, existing(store, row[0])));
                data.add(item);
            }
            return pageData("data", data, rows.size(), call);
        });

        server.route("GET", "/api/user/relation/count", call -> {
            long me = uid(call.user());
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (state) {
                int fans = 0;
                for (Map<Long, Long> follow : state.follows.values()) {
                    fans += follow.containsKey(me) ? 1 : 0;
                }
                data.put("fans_num", fans);
                data.put("follow_num", size(state.follows.get(me)));
            }
            return data;
        });

        server.route("GET", "/api/user/relation/newFans", call -> {
            long me = uid(call.user());
            synchronized (state) {
                return state.newFans.getOrDefault(me, 0);
            }
        });

        server.route("POST", "/api/user/relation/follow", call -> {
            long me = uid(call.user());
            long target = uid(existing(store, call.requireLong("uid")));
            if (target == me) {
                throw new BackendServer.ApiError(400, "cannot follow yourself");
            }
            synchronized (state) {
                if (state.blacked(target, me)) {
                    throw new BackendServer.ApiError(403, "this user blocked you");
                }
                if (state.follows.computeIfAbsent(me, k -> new LinkedHashMap<>()).putIfAbsent(target, System.currentTimeMillis()) == null) {
                    state.newFans.merge(target, 1, Integer::sum);
                }
                return relation(state, me, target);
            }
        });

        server.route("POST", "/api/user/relation/unfollow", call -> {
            long me = uid(call.user());
            long target = uid(existing(store, call.requireLong("uid")));
            synchronized (state) {
                LinkedHashMap<Long, Long> follows = state.follows.get(me);
                if (follows != null) {
                    follows.remove(target);
                }
                return relation(state, me, target);
            }
        });

        server.route("GET", "/api/user/black/list", call -> {
            long me = uid(call.user());
            List<Long> blacked;
            synchronized (state) {
                blacked = new ArrayList<>(state.blacks.getOrDefault(me, new LinkedHashSet<>()));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Long uid : call.page(blacked)) {
                list.add(profile(store, state, me, existing(store, uid)));
            }
            return pageData("list", list, blacked.size(), call);
        });

        server.route("POST", "/api/user/black/update", call -> {
            long me = uid(call.user());
            long target = uid(existing(store, call.requireLong("uid")));
            // 1 blocks; 0 and 2 (the black list's remove) unblock.
            int black = call.requireInt("black");
            // 0 and 2 both unblock: the blocked-user list sends 2, the profile menu 0.
            if (target == me || (black < 0 || black > 2)) {
                throw new BackendServer.ApiError(400, "bad parameter: " + (target == me ? "uid" : "black"));
            }
            synchronized (state) {
                LinkedHashSet<Long> blacks = state.blacks.computeIfAbsent(me, k -> new LinkedHashSet<>());
                if (black == 1) {
                    blacks.add(target);
                } else {
                    blacks.remove(target);
                }
            }
            return null;
        });

        server.route("GET", "/api/user/greet/check", call -> {
            Map<String, Object> me = call.user();
            Map<String, Object> target = existing(store, call.requireLong("uid"));
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (state) {
                boolean blocked = state.blacked(uid(target), uid(me)) || state.blacked(uid(me), uid(target));
                boolean sameSex;
                synchronized (store) {
                    sameSex = me.get("sex").equals(target.get("sex"));
                }
                data.put("can_say_hi", blocked || sameSex ? "N" : "Y");
                data.put("desc", blocked ? "blocked" : sameSex ? "same sex" : "");
                call.msg = blocked ? "You can't greet this user" : sameSex ? "Not available between users of the same sex" : "ok";
            }
            return data;
        });

        server.route("GET", "/api/user/greet/all", call -> {
            Map<String, Object> me = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                data.put("text", me.getOrDefault("greet_text", new ArrayList<>()));
                data.put("img", me.getOrDefault("greet_img", new ArrayList<>()));
                data.put("audio", me.getOrDefault("greet_audio", new ArrayList<>()));
            }
            return data;
        });

        server.route("GET", "/api/user/greet/texts", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                Object texts = store.config.get("greeting_texts");
                if (texts instanceof List) {
                    for (Object text : (List<?>) texts) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("say_hi_content", text);
                        list.add(item);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        server.route("POST", "/api/user/greet/send", call -> {
            Map<String, Object> me = call.user();
            List<String> uids = call.multi("uids");
            if (uids.isEmpty()) {
                throw new BackendServer.ApiError(400, "missing parameter: uids");
            }
            boolean empty = true;
            for (String uid : uids) {
                Map<String, Object> target;
                try {
                    target = existing(store, Long.parseLong(uid));
                } catch (NumberFormatException e) {
                    throw new BackendServer.ApiError(400, "bad parameter: uids");
                }
                if (!greet(server, state, me, uid(target))) {
                    continue;
                }
                empty = false;
                String from;
                String to;
                synchronized (store) {
                    from = (String) me.get("imAccid");
                    to = (String) target.get("imAccid");
                }
                NimServer.pushMessage(from, MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, greeting(store, me)));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_empty", empty ? 1 : 0);
            return data;
        });

        server.route("POST", "/api/user/checkIn", call -> {
            long me = uid(call.user());
            synchronized (state) {
                List<LocalDate> days = state.checkIns.computeIfAbsent(me, k -> new ArrayList<>());
                if (days.contains(LocalDate.now())) {
                    throw new BackendServer.ApiError(400, "already checked in today");
                }
                days.add(LocalDate.now());
            }
            return new LinkedHashMap<>();
        });

        server.route("GET", "/api/user/checkIn/history", call -> {
            long me = uid(call.user());
            List<LocalDate> days;
            synchronized (state) {
                days = new ArrayList<>(state.checkIns.getOrDefault(me, new ArrayList<>()));
            }
            boolean today = days.contains(LocalDate.now());
            // Days checked in a row, up to today (or yesterday when today is not checked yet).
            int streak = 0;
            LocalDate day = today ? LocalDate.now() : LocalDate.now().minusDays(1);
            while (days.contains(day)) {
                streak++;
                day = day.minusDays(1);
            }
            int checkedInCycle = streak == 0 ? 0 : (streak - 1) % 7 + 1;
            List<Map<String, Object>> boxes = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Map<String, Object> reward = new LinkedHashMap<>();
                reward.put("diamond", (i + 1) * 10);
                reward.put("dot", 0);
                Map<String, Object> box = new LinkedHashMap<>();
                box.put("checked", i < checkedInCycle ? 1 : 0);
                box.put("icon", "");
                box.put("name", (i + 1) * 10 + " diamonds");
                box.put("reward", reward);
                boxes.add(box);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("days_already_checked", streak);
            data.put("today_already_checked", today ? 1 : 0);
            data.put("boxes", boxes);
            return data;
        });

        server.route("GET", "/api/user/tag/list", call -> {
            call.user();
            int type = call.requireInt("type");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object[] tag : TAGS) {
                if ((int) tag[2] == type) {
                    all.add(tag(tag));
                }
            }
            int page = Math.max(1, call.optInt("page", 1));
            int from = Math.min(all.size(), (page - 1) * TAG_PAGE_SIZE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", all.subList(from, Math.min(all.size(), from + TAG_PAGE_SIZE)));
            data.put("total", all.size());
            data.put("total_page", (all.size() + TAG_PAGE_SIZE - 1) / TAG_PAGE_SIZE);
            return data;
        });

        server.route("GET", "/api/user/tag/selected", call -> {
            call.user();
            long uid = uid(existing(store, call.requireLong("uid")));
            int type = call.optInt("type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state) {
                Map<Integer, List<Integer>> chosen = state.tags.getOrDefault(uid, new HashMap<>());
                for (Object[] tag : TAGS) {
                    if ((type == 0 || (int) tag[2] == type) && chosen.getOrDefault((Integer) tag[2], new ArrayList<>()).contains((Integer) tag[0])) {
                        list.add(tag(tag));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("interest_max", TAG_MAX);
            data.put("personality_max", TAG_MAX);
            data.put("list", list);
            return data;
        });

        server.route("POST", "/api/user/tag/save", call -> {
            long me = uid(call.user());
            int type = call.requireInt("type");
            List<Integer> ids = new ArrayList<>();
            for (String id : call.opt("tag_ids", "").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                Object[] tag = TAGS.stream().filter(t -> String.valueOf(t[0]).equals(id) && (int) t[2] == type).findFirst().orElse(null);
                if (tag == null) {
                    throw new BackendServer.ApiError(400, "bad parameter: tag_ids");
                }
                ids.add((Integer) tag[0]);
            }
            if (ids.size() > TAG_MAX) {
                throw new BackendServer.ApiError(400, "at most " + TAG_MAX + " tags");
            }
            synchronized (state) {
                state.tags.computeIfAbsent(me, k -> new HashMap<>()).put(type, ids);
            }
            return null;
        });

        server.route("GET", "/api/user/remark/list", call -> {
            long me = uid(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state) {
                for (Map.Entry<Long, String> e : state.remarks.getOrDefault(me, new LinkedHashMap<>()).entrySet()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("uid", e.getKey());
                    item.put("remark_name", e.getValue());
                    list.add(item);
                }
            }
            return list;
        });

        server.route("POST", "/api/user/remark/update", call -> {
            long me = uid(call.user());
            long target = uid(existing(store, call.requireLong("uid")));
            String remark = call.opt("remark_name", "");
            if (remark.length() > 10) {
                throw new BackendServer.ApiError(400, "remark too long");
            }
            synchronized (state) {
                LinkedHashMap<Long, String> remarks = state.remarks.computeIfAbsent(me, k -> new LinkedHashMap<>());
                if (remark.isEmpty()) {
                    remarks.remove(target);
                } else {
                    remarks.put(target, remark);
                }
            }
            return null;
        });

        server.route("POST", "/api/user/signOut", call -> {
            call.user();
            return null;
        });

        server.route("POST", "/api/user/delete", call -> {
            Map<String, Object> user = call.user();
            synchronized (store) {
                user.put("is_delete", 1);
            }
            return null;
        });
        return state;
    }

    /**
     * Records me's greeting to target, unless target blocked me or me greeted target before (false);
     * a new user's first greeting earns the greeting reward.
     */
    static boolean greet(BackendServer server, State state, Map<String, Object> me, long target) {
        boolean firstGreeting;
        synchronized (state) {
            Set<Long> greeted = state.greeted.computeIfAbsent(uid(me), k -> new LinkedHashSet<>());
            firstGreeting = greeted.isEmpty();
            if (state.blacked(target, uid(me)) || !greeted.add(target)) {
                return false;
            }
        }
        if (firstGreeting && RecommendRoutes.isNewUser(server.store, me)) {
            server.pay.addDiamonds(uid(me), RecommendRoutes.NEW_USER_GREET_REWARD, "New user greeting reward", 0);
        }
        return true;
    }

    private static long uid(Map<String, Object> user) {
        return (Long) user.get("uid");
    }

    private static Map<String, Object> existing(Store store, long uid) {
        Map<String, Object> user = store.user(uid);
        if (user == null) {
            throw new BackendServer.ApiError(404, "no such user");
        }
        return user;
    }

    private static Map<String, Object> findImId(Store store, String imId) {
        synchronized (store) {
            for (Map<String, Object> user : store.users.values()) {
                if (imId.equals(user.get("imAccid"))) {
                    return user;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> byImId(Store store, String imId) {
        Map<String, Object> user = findImId(store, imId);
        if (user == null) {
            throw new BackendServer.ApiError(404, "no such user");
        }
        return user;
    }

    /** The users named by the "uids" and "imids" parameters. */
    private static List<Map<String, Object>> users(Store store, BackendServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : call.multi("uids")) {
            try {
                Map<String, Object> user = store.user(Long.parseLong(uid));
                if (user != null) {
                    list.add(user);
                }
            } catch (NumberFormatException e) {
                throw new BackendServer.ApiError(400, "bad parameter: uids");
            }
        }
        for (String imId : call.multi("imids")) {
            Map<String, Object> user = findImId(store, imId);
            if (user != null) {
                list.add(user);
            }
        }
        return list;
    }

    /** A copy of user's info as the caller me sees it. */
    private static Map<String, Object> profile(Store store, State state, long me, Map<String, Object> user) {
        Map<String, Object> copy;
        synchronized (store) {
            copy = new LinkedHashMap<>(user);
        }
        long uid = uid(copy);
        copy.put("pictures", new ArrayList<>(pictures(copy)));
        if (uid == me) {
            return copy;
        }
        synchronized (state) {
            copy.put("relation", state.relation(me, uid));
            copy.put("is_black", state.blacked(me, uid) ? 1 : 0);
            copy.put("remark_name", state.remarks.getOrDefault(me, new LinkedHashMap<>()).get(uid));
            copy.put("can_private_chat", state.canPrivateChat(me, uid));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static List<String> pictures(Map<String, Object> user) {
        Object pictures = user.get("pictures");
        if (!(pictures instanceof List)) {
            pictures = new ArrayList<String>();
            user.put("pictures", pictures);
        }
        return (List<String>) pictures;
    }

    private static double number(BackendServer.Call call, String name) {
        try {
            return Double.parseDouble(call.require(name));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(400, "bad parameter: " + name);
        }
    }

    private static Map<String, Object> price(Object price) {
        if (price == null) {
            return null;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("price", price);
        info.put("price_tips", price + "/min");
        return info;
    }

    private static Map<String, Object> relation(State state, long me, long target) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("relation", state.relation(me, target));
        data.put("follow_num", size(state.follows.get(me)));
        return data;
    }

    private static Map<String, Object> pageData(String key, List<?> list, int total, BackendServer.Call call) {
        int size = Math.max(1, call.optInt("size", 20));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, list);
        data.put("total", total);
        data.put("total_page", (total + size - 1) / size);
        return data;
    }

    private static Map<String, Object> activeItem(int count, String desc) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("data", String.valueOf(count));
        item.put("colling_timestamp", 0);
        item.put("desc", desc);
        item.put("bg_url", "");
        return item;
    }

    private static Map<String, Object> tag(Object[] tag) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", tag[0]);
        item.put("title", tag[1]);
        item.put("type", tag[2]);
        return item;
    }

    /** The sender's first text greeting, else the server's first greeting text, else a plain hello. */
    private static String greeting(Store store, Map<String, Object> me) {
        synchronized (store) {
            Object texts = me.get("greet_text");
            if (texts instanceof List && !((List<?>) texts).isEmpty() && ((List<?>) texts).get(0) instanceof Map) {
                return String.valueOf(((Map<?, ?>) ((List<?>) texts).get(0)).get("content"));
            }
            Object server = store.config.get("greeting_texts");
            if (server instanceof List && !((List<?>) server).isEmpty()) {
                return String.valueOf(((List<?>) server).get(0));
            }
        }
        return "Hi";
    }

    private static int size(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }
}

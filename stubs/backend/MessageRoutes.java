/*
 * Part of the backend stand-in (see BackendServer): the message part's endpoints (who visited me,
 * intimacy list and privilege levels, call history, TV-wall broadcasts, stranger checks, the
 * reply-to-earn prompt, message point status, poke) and the pushes the real backend sends through
 * the NetEase server API: custom notifications and messages to an account, here through the NIM
 * stand-in's server side (NimServer).
 */
package backend;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NimServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps in-memory messaging state (profile visits, intimacy per pair of users keyed by the smaller
 * uid first, per-user call records, TV-wall broadcasts, users off the wall and point statuses) in
 * static collections guarded by one shared lock, while user records are copied out of the Store
 * under the store's own monitor. register binds the HTTP handlers, which read that state and
 * mostly answer with pages of it. The public static methods are how other routes feed the state.
 * addIntimacy also pushes the new value to both users through NimServer.
 */
public final class MessageRoutes {
    /** The official account that system pushes come from. */
    public static final String SYSTEM_IM_ID = "10000";
    /** The intimacy each privilege level needs, its title and its call discount. */
    private static final float[] LEVEL_THRESHOLDS = {0f, 10f, 50f, 200f};
    private static final String[] LEVEL_TITLES = {"Acquaintance", "Friend", "Close friend", "Soulmate"};
    private static final String[] LEVEL_DISCOUNTS = {"0%", "5%", "10%", "20%"};
    /** Diamonds the backend charges between a pair (gifts, calls) per point of their intimacy. */
    public static final float DIAMONDS_PER_INTIMACY = 10f;
    /** How long one TV-wall broadcast stays on air, in seconds. */
    private static final int BROADCAST_SECONDS = 10;

    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();
    /** Visits of each user's profile, newest first: owner uid -> visits. */
    private static final Map<Long, List<Visit>> VISITS = new LinkedHashMap<>();
    /** Intimacy of each pair of users, keyed by the pair (smaller uid first). */
    private static final Map<List<Long>, Float> INTIMACY = new LinkedHashMap<>();
    private static final Map<Long, List<Map<String, Object>>> CALLS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> BROADCASTS = new ArrayList<>();
    /** Users who don't want to be on the TV wall (willing_to_be_broadcast 0). */
    private static final List<Long> OFF_AIR = new ArrayList<>();
    /** Point status of messages and calls, by message server id or call channel name. */
    private static final Map<String, Map<String, Object>> POINT_STATUS = new LinkedHashMap<>();
    private static long nextId = 1;

    private static final class Visit {
        final long visitor;
        long time;
        int count;
        boolean read;

        Visit(long visitor) {
            this.visitor = visitor;
        }
    }

    private MessageRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("GET", "/api/user/visit", call -> {
            long uid = uid(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (LOCK) {
                for (Visit visit : VISITS.getOrDefault(uid, Collections.emptyList())) {
                    Map<String, Object> item = userCopy(store, visit.visitor);
                    item.put("visit_time", visit.time);
                    item.put("count", visit.count);
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", call.page(list));
            data.put("page", call.optInt("page", 1));
            return data;
        });

        server.route("GET", "/api/user/visit/unReadCount", call -> {
            long uid = uid(call.user());
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (LOCK) {
                List<Visit> visits = VISITS.getOrDefault(uid, Collections.emptyList());
                int unread = 0;
                for (Visit visit : visits) {
                    unread += visit.read ? 0 : 1;
                }
                data.put("count", unread);
                if (!visits.isEmpty()) {
                    Map<String, Object> last = userCopy(store, visits.get(0).visitor);
                    data.put("username", last.get("username"));
                    data.put("avatar", last.get("avatar"));
                    data.put("uid", last.get("uid"));
                    data.put("im_id", last.get("imAccid"));
                    data.put("online", last.get("online"));
                }
            }
            return data;
        });

        server.route("POST", "/api/user/visit/read", call -> {
            long uid = uid(call.user());
            synchronized (LOCK) {
                for (Visit visit : VISITS.getOrDefault(uid, Collections.emptyList())) {
                    visit.read = true;
                }
            }
            return null;
        });

        server.route("POST", "/api/user/visit/removeAll", call -> {
            synchronized (LOCK) {
                VISITS.remove(uid(call.user()));
            }
            return null;
        });

        server.route("GET", "/api/message/intimacyList", call -> {
            long uid = uid(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (LOCK) {
                for (Map.Entry<List<Long>, Float> entry : INTIMACY.entrySet()) {
                    List<Long> pair = entry.getKey();
                    if (pair.contains(uid) && entry.getValue() > 0) {
                        long other = pair.get(0) == uid ? pair.get(1) : pair.get(0);
                        Map<String, Object> user = userCopy(store, other);
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", other);
                        item.put("user_info", user);
                        item.put("is_online", user.getOrDefault("online", 0));
                        item.put("intimacy", entry.getValue());
                        list.add(item);
                    }
                }
            }
            list.sort((a, b) -> Float.compare((Float) b.get("intimacy"), (Float) a.get("intimacy")));
            return page(list, call);
        });

        server.route("GET", "/api/message/delIntimacy", call -> {
            long uid = uid(call.user());
            long other = call.requireLong("id");
            synchronized (LOCK) {
                if (INTIMACY.remove(pair(uid, other)) == null) {
                    throw new BackendServer.ApiError(400, "no such intimacy entry");
                }
            }
            return null;
        });

        server.route("GET", "/api/user/intimacyDiscountList", call -> {
            float intimacy = intimacy(uid(call.user()), call.requireLong("to_uid"));
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int i = 0; i < LEVEL_THRESHOLDS.length; i++) {
                Map<String, Object> level = new LinkedHashMap<>();
                level.put("is_lock", intimacy >= LEVEL_THRESHOLDS[i] ? 0 : 1);
                level.put("discount", LEVEL_DISCOUNTS[i]);
                level.put("desc", "Calls " + LEVEL_DISCOUNTS[i] + " off");
                level.put("intimacy_threshold", String.valueOf((int) LEVEL_THRESHOLDS[i]));
                level.put("title", LEVEL_TITLES[i]);
                levels.add(level);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("current_intimacy", intimacy);
            data.put("list", levels);
            return data;
        });

        server.route("GET", "/api/user/isStranger", call -> {
            long uid = uid(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String other : call.multi("uids[]")) {
                long otherUid = parse(other, "uids[]");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", otherUid);
                item.put("is_stranger", intimacy(uid, otherUid) > 0 ? 0 : 1);
                list.add(item);
            }
            return list;
        });

        server.route("GET", "/api/call/callHistory", call -> {
            long uid = uid(call.user());
            List<Map<String, Object>> list;
            synchronized (LOCK) {
                list = new ArrayList<>(CALLS.getOrDefault(uid, Collections.emptyList()));
            }
            return page(list, call);
        });

        server.route("POST", "/api/call/deleteCallHistory", call -> {
            long uid = uid(call.user());
            long id = call.requireLong("id");
            synchronized (LOCK) {
                if (!CALLS.getOrDefault(uid, new ArrayList<>()).removeIf(item -> Long.valueOf(id).equals(item.get("id")))) {
                    throw new BackendServer.ApiError(400, "no such call record");
                }
            }
            return null;
        });

        server.route("GET", "/api/activity/getBroadcastList", call -> {
            call.user();
            long now = System.currentTimeMillis();
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (LOCK) {
                for (Map<String, Object> item : BROADCASTS) {
                    if ((Long) item.get("create_time") + BROADCAST_SECONDS * 1000L > now) {
                        items.add(new LinkedHashMap<>(item));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("normal_duration", BROADCAST_SECONDS);
            data.put("items", items);
            return data;
        });

        server.route("GET", "/api/activity/getSelteVexBroadcastsStatus", call -> {
            long uid = uid(call.user());
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (LOCK) {
                data.put("willing_to_be_broadcast", OFF_AIR.contains(uid) ? 0 : 1);
            }
            return data;
        });

        server.route("POST", "/api/activity/setSelteVexBroadcastsStatus", call -> {
            long uid = uid(call.user());
            int willing = call.requireInt("willing_to_be_broadcast");
            if (willing != 0 && willing != 1) {
                throw new BackendServer.ApiError(400, "bad parameter: willing_to_be_broadcast");
            }
            synchronized (LOCK) {
                OFF_AIR.remove(uid);
                if (willing == 0) {
                    OFF_AIR.add(uid);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("normal_duration", BROADCAST_SECONDS);
            data.put("items", new ArrayList<>());
            return data;
        });

        // The prompt shows for women (sex 2) who have not been prompted yet.
        server.route("GET", "/api/naturalFemale/showDialog", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                boolean display = Integer.valueOf(2).equals(user.get("sex")) && user.get("reply_prompted") == null;
                user.put("reply_prompted", true);
                data.put("dialog_type", 1);
                data.put("display", display ? 1 : 0);
            }
            return data;
        });

        server.route("GET", "/api/user/matchmakingCollingNotice", call -> {
            call.user();
            return null;
        });

        server.route("POST", "/api/message/messageServerStatus", call -> {
            call.user();
            return pointStatus(call.multi("server_id[]"));
        });

        server.route("GET", "/api/message/callMsgPointStatus", call -> {
            call.user();
            return pointStatus(call.multi("cname_list[]"));
        });

        // A poke answers an online notice: the sender of that message gets a text message from the caller.
        server.route("POST", "/api/user/poke", call -> {
            Map<String, Object> user = call.user();
            call.requireLong("server_id");
            String accid = call.require("accid");
            Map<String, Object> tip = new LinkedHashMap<>();
            tip.put("message", user.get("username") + " poked you");
            tip.put("contactContent", "[poke]");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("system_msg", GSON.toJson(tip));
            data.put("show_uid", 0);
            Map<String, Object> attach = new LinkedHashMap<>();
            attach.put("type", 1103);
            attach.put("data", data);
            NimServer.pushCustomMessage((String) user.get("imAccid"), accid, "[poke]", GSON.toJson(attach));
            return null;
        });
    }

    /** Records that {@code visitor} opened the profile of {@code owner}. */
    public static void recordVisit(long visitor, long owner) {
        if (visitor == owner) {
            return;
        }
        synchronized (LOCK) {
            List<Visit> visits = VISITS.computeIfAbsent(owner, k -> new ArrayList<>());
            Visit visit = null;
            for (Visit v : visits) {
                if (v.visitor == visitor) {
                    visit = v;
                }
            }
            if (visit == null) {
                visit = new Visit(visitor);
            }
            visits.remove(visit);
            visit.count++;
            visit.time = System.currentTimeMillis() / 1000;
            visit.read = false;
            visits.add(0, visit);
        }
    }

    /** Adds {@code delta} to the intimacy of two users and tells both (notification type 1). */
    public static float addIntimacy(Store store, long uid, long other, float delta) {
        float value;
        synchronized (LOCK) {
            value = INTIMACY.getOrDefault(pair(uid, other), 0f) + delta;
            INTIMACY.put(pair(uid, other), value);
        }
        for (long[] side : new long[][]{{uid, other}, {other, uid}}) {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("type", 1);
            content.put("intimacy", value);
            pushNotification(imId(store, side[1]), side[0], content);
        }
        return value;
    }

    public static float intimacy(long uid, long other) {
        synchronized (LOCK) {
            return INTIMACY.getOrDefault(pair(uid, other), 0f);
        }
    }

    /** Records a call for both sides' histories; {@code connected} calls last {@code seconds}. */
    public static void recordCall(Store store, long caller, long callee, int callType, boolean connected, int seconds) {
        for (long[] side : new long[][]{{caller, callee}, {callee, caller}}) {
            Map<String, Object> peer = userCopy(store, side[1]);
            Map<String, Object> item = new LinkedHashMap<>();
            synchronized (LOCK) {
                item.put("id", nextId++);
            }
            item.put("user_info", peer);
            item.put("is_online", peer.getOrDefault("online", 0));
            item.put("call_type", callType);
            item.put("time", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date()));
            item.put("is_connected", connected ? 1 : 0);
            item.put("content", connected ? "Call " + seconds + " s" : "Not connected");
            item.put("content_color", connected ? "#333333" : "#D32F2F");
            synchronized (LOCK) {
                CALLS.computeIfAbsent(side[0], k -> new ArrayList<>()).add(0, item);
            }
        }
    }

    /** Puts {@code uid} on the TV wall with {@code content} and tells every logged-in account (type 12). */
    public static Map<String, Object> broadcast(Store store, long uid, String content) {
        Map<String, Object> user = userCopy(store, uid);
        Map<String, Object> item = new LinkedHashMap<>();
        synchronized (LOCK) {
            if (OFF_AIR.contains(uid)) {
                throw new IllegalStateException("user " + uid + " is off the TV wall");
            }
            item.put("id", nextId++);
        }
        item.put("uid", uid);
        item.put("avatar", user.get("avatar"));
        item.put("content", content);
        item.put("display_duration", BROADCAST_SECONDS);
        item.put("create_time", System.currentTimeMillis());
        synchronized (LOCK) {
            BROADCASTS.add(item);
        }
        return item;
    }

    /** Sets the point status of a message (by server id) or a call (by channel name). */
    public static void setPointStatus(String key, Map<String, Object> status) {
        synchronized (LOCK) {
            POINT_STATUS.put(key, new LinkedHashMap<>(status));
        }
    }

    /**
     * Pushes a custom notification with {@code content} (its "type" picks the app's handler) to the
     * IM account of {@code toUid}, from {@code fromImId}; it waits for an account that is not logged in.
     */
    public static void pushNotification(String fromImId, long toUid, Map<String, Object> content) {
        String to = String.valueOf(toUid);
        NimServer.pushCustomNotification(fromImId, to, GSON.toJson(content), false);
    }

    /** Pushes a custom message (attachment JSON {@code attachJson}, text {@code content}) to {@code toUid}. */
    public static void pushMessage(String fromImId, long toUid, String content, String attachJson) {
        NimServer.pushCustomMessage(fromImId, String.valueOf(toUid), content, attachJson);
    }

    private static List<Map<String, Object>> pointStatus(List<String> keys) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (LOCK) {
            for (String key : keys) {
                Map<String, Object> status = POINT_STATUS.get(key);
                if (status != null) {
                    list.add(new LinkedHashMap<>(status));
                }
            }
        }
        return list;
    }

    private static long parse(String value, String name) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(400, "bad parameter: " + name);
        }
    }

    private static List<Long> pair(long a, long b) {
        return Arrays.asList(Math.min(a, b), Math.max(a, b));
    }

    /** One page ("page", "pageSize") of list: {list, total_page, total}. */
    private static Map<String, Object> page(List<Map<String, Object>> list, BackendServer.Call call) {
        int pageSize = Math.max(1, call.optInt("pageSize", 20));
        int page = Math.max(1, call.optInt("page", 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list.subList(Math.min(list.size(), (page - 1) * pageSize), Math.min(list.size(), page * pageSize)));
        data.put("total_page", (list.size() + pageSize - 1) / pageSize);
        data.put("total", list.size());
        return data;
    }

    private static long uid(Map<String, Object> user) {
        return (Long) user.get("uid");
    }

    private static String imId(Store store, long uid) {
        Object imId = userCopy(store, uid).get("imAccid");
        return imId == null ? String.valueOf(uid) : imId.toString();
    }

    private static Map<String, Object> userCopy(Store store, long uid) {
        synchronized (store) {
            Map<String, Object> user = store.user(uid);
            return user == null ? new LinkedHashMap<>() : new LinkedHashMap<>(user);
        }
    }
}

/*
 * Part of the backend stand-in (see BackendServer): the recommend tab. Recommended users come from
 * the stored accounts, filtered as the app asks (and the online women for the call popup and the
 * discount tab and card, priced at the video price calls are billed at); also
 * the batch-greeting list and the new-user tasks, from what the app sent (greetings, check-ins and
 * user search are the user area's routes, whose state this reads).
 */
package backend;


import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecommendRoutes {
    static final String TAB_RECOMMEND = "recommend";
    static final String TAB_NEARBY = "nearby";
    static final String TAB_NEW_USER = "new_user";
    static final String TAB_BEAUTY = "beauty";
    static final String TAB_DISCOUNT = "discount";
    /** The discount card at the top of the recommend tab. */
    static final String TAB_DISCOUNT_CARD = "discount_card";
    /** An account this young (ms) counts as a new user. */
    static final long NEW_USER_AGE = 7L * 24 * 3600 * 1000;
    /** Error code the app reads as "the new-user activity is over for you". */
    static final int CODE_NO_ACTIVITY = 10013;
    /** Diamonds a new user gets for the first greeting (the "Greet someone" task's reward). */
    static final int NEW_USER_GREET_REWARD = 10;
    /** The most users one batch-greeting list offers. */
    static final int BATCH_GREET_SIZE = 9;

    private final Store store;
    /** The user area's state: whom each user greeted, the days each user checked in. */
    private final UserRoutes.State users;
    /** Users each user has seen on each tab. */
    private static final Map<Long, Map<String, Set<Long>>> seen = new HashMap<>();

    private RecommendRoutes(Store store, UserRoutes.State users) {
        this.store = store;
        this.users = users;
    }

    static void register(BackendServer server, UserRoutes.State userState) {
        RecommendRoutes r = new RecommendRoutes(server.store, userState);

        server.route("GET", "/api/recommend/tabs", call -> {
            Map<String, Object> me = call.user();
            int viewType = r.viewTypeFor(me);
            List<Map<String, Object>> tabs = new ArrayList<>();
            tabs.add(tab(TAB_RECOMMEND, "Recommended", viewType, 1));
            tabs.add(tab(TAB_NEW_USER, "New", viewType, 0));
            tabs.add(tab(TAB_NEARBY, "Nearby", viewType, 0));
            // A man also gets the women's beauty cards (view type 2) and discount cards (3).
            if (viewType == 1) {
                tabs.add(tab(TAB_BEAUTY, "Beauty", 2, 0));
                tabs.add(tab(TAB_DISCOUNT, "Discount", 3, 0));
            }
            return tabs;
        });

        server.route("GET", "/api/recommend/config", call -> {
            call.user();
            return new LinkedHashMap<>();
        });

        server.route("GET", "/api/recommend/list", call -> {
            Map<String, Object> me = call.user();
            String tabId = call.require("tab_id");
            int sourceType = call.optInt("source_type", 0);
            int[] ages = r.ageRange(call);
            long myUid = (Long) me.get("uid");
            List<Map<String, Object>> users = r.candidates(me);
            List<Map<String, Object>> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            synchronized (r) {
                Set<Long> greetedByMe = r.users.greeted.getOrDefault(myUid, new LinkedHashSet<>());
                for (Map<String, Object> user : users) {
                    int age = ((Number) user.get("age")).intValue();
                    if (ages != null && (age < ages[0] || age > ages[1])) {
                        continue;
                    }
                    if (sourceType == 1 && greetedByMe.contains((Long) user.get("uid"))) {
                        continue;
                    }
                    switch (tabId) {
                        case TAB_RECOMMEND:
                            break;
                        case TAB_NEW_USER:
                            if (now - ((Number) user.get("createTime")).longValue() > NEW_USER_AGE) {
                                continue;
                            }
                            break;
                        case TAB_NEARBY:
                            Object city = me.get("current_city");
                            if (city == null || "".equals(city) || !city.equals(user.get("current_city"))) {
                                continue;
                            }
                            break;
                        case TAB_BEAUTY:
                            if (!Integer.valueOf(2).equals(user.get("sex"))) {
                                continue;
                            }
                            break;
                        case TAB_DISCOUNT:
                        case TAB_DISCOUNT_CARD:
                            // The women who take calls now.
                            if (!Integer.valueOf(2).equals(user.get("sex")) || !Integer.valueOf(1).equals(user.get("online"))) {
                                continue;
                            }
                            break;
                        default:
                            throw new BackendServer.ApiError(400, "bad parameter: tab_id");
                    }
                    Map<String, Object> json = recommendUser(user);
                    json.put("can_private_chat", r.users.canPrivateChat(myUid, (Long) user.get("uid")));
                    list.add(json);
                }
            }
            if (TAB_NEW_USER.equals(tabId)) {
                list.sort(Comparator.comparing(u -> -((Number) u.get("createTime")).longValue()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(call.page(list)));
            data.put("tab_name", tabId);
            return data;
        });

        server.route("GET", "/api/recommend/femaleList", call -> {
            Map<String, Object> me = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> user : r.candidates(me)) {
                if (Integer.valueOf(2).equals(user.get("sex")) && Integer.valueOf(1).equals(user.get("online"))) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("uid", user.get("uid"));
                    json.put("imId", user.get("imAccid"));
                    json.put("avatar", user.get("avatar"));
                    json.put("message", user.get("username") + ", " + user.get("age"));
                    json.put("dialog_button_text", "Video call");
                    json.put("call_type", 0);
                    list.add(json);
                }
            }
            return new ArrayList<>(call.page(list));
        });

        server.route("POST", "/api/recommend/reportUserIds", call -> {
            long myUid = (Long) call.user().get("uid");
            String tabId = call.require("tab_id");
            synchronized (seen) {
                Set<Long> tabSeen = seen.computeIfAbsent(myUid, k -> new HashMap<>())
                        .computeIfAbsent(tabId, k -> new LinkedHashSet<>());
                for (String uid : call.multi("uids")) {
                    try {
                        tabSeen.add(Long.parseLong(uid));
                    } catch (NumberFormatException e) {
                        throw new BackendServer.ApiError(400, "bad parameter: uids");
                    }
                }
            }
            return null;
        });

        server.route("GET", "/api/recommend/batchGreetList", call -> {
            Map<String, Object> me = call.user();
            int sex = call.requireInt("sex");
            if (sex != 1 && sex != 2) {
                throw new BackendServer.ApiError(400, "bad parameter: sex");
            }
            long myUid = (Long) me.get("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            boolean firstGreeting;
            synchronized (r) {
                Set<Long> greetedByMe = r.users.greeted.getOrDefault(myUid, new LinkedHashSet<>());
                firstGreeting = greetedByMe.isEmpty();
                for (Map<String, Object> user : r.candidates(me)) {
                    if (list.size() < BATCH_GREET_SIZE && !greetedByMe.contains((Long) user.get("uid"))) {
                        list.add(user);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("tag", "");
            data.put("tips", "");
            data.put("can_say_hi", list.isEmpty() ? 0 : 1);
            data.put("expire", 0);
            data.put("free_diamond", !list.isEmpty() && firstGreeting && isNewUser(r.store, me) ? NEW_USER_GREET_REWARD : 0);
            return data;
        });

        server.route("GET", "/api/recommend/newUserActivity", call -> {
            Map<String, Object> me = call.user();
            r.requireNewUserTasksOpen(me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("icon", "");
            data.put("menu_icon_width", 64);
            data.put("menu_icon_height", 64);
            return data;
        });

        server.route("GET", "/api/recommend/newUserTasks", call -> {
            Map<String, Object> me = call.user();
            r.requireNewUserTasksOpen(me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "New user tasks");
            data.put("tips", "Finish the tasks to get your rewards");
            data.put("list", r.tasks(me));
            return data;
        });

        server.route("GET", "/api/recommend/avatarAuthGuide", call -> {
            Map<String, Object> me = call.user();
            synchronized (server.store) {
                if (!Integer.valueOf(0).equals(me.get("avatarAuth"))) {
                    throw new BackendServer.ApiError(400, "avatar already verified");
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar_auth_tips", "Verify your avatar to be recommended to more people");
            return data;
        });
    }

    /** The users {@code uid} has reported seen on tab {@code tabId}. */
    public static Set<Long> seen(long uid, String tabId) {
        synchronized (seen) {
            return new LinkedHashSet<>(seen.getOrDefault(uid, Map.of()).getOrDefault(tabId, Set.of()));
        }
    }

    static boolean isNewUser(Store store, Map<String, Object> user) {
        synchronized (store) {
            return System.currentTimeMillis() - ((Number) user.get("createTime")).longValue() <= NEW_USER_AGE;
        }
    }

    private static Map<String, Object> tab(String id, String name, int viewType, int isDefault) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("tab_id", id);
        tab.put("tab_name", name);
        tab.put("default", isDefault);
        tab.put("view_type", viewType);
        tab.put("join_discount_tips_visibility", 0);
        return tab;
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    private static boolean hasInfo(Map<String, Object> user) {
        return !"".equals(user.get("username")) && !Integer.valueOf(0).equals(user.get("sex"));
    }

    /** Women's cards (view type 1) for men, men's cards (0) for women. */
    private int viewTypeFor(Map<String, Object> me) {
        synchronized (store) {
            return Integer.valueOf(1).equals(me.get("sex")) ? 1 : 0;
        }
    }

    /** The age range asked for: two values, lowest first, else null (any age). */
    private int[] ageRange(BackendServer.Call call) {
        List<String> values = call.multi("age_range");
        if (values.isEmpty()) {
            return null;
        }
        if (values.size() != 2) {
            throw new BackendServer.ApiError(400, "bad parameter: age_range");
        }
        try {
            int low = Integer.parseInt(values.get(0));
            int high = Integer.parseInt(values.get(1));
            if (low > high) {
                throw new BackendServer.ApiError(400, "bad parameter: age_range");
            }
            return new int[]{low, high};
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(400, "bad parameter: age_range");
        }
    }

    /** Other users with a profile, of the other sex when me has one; online first, then newest. */
    private List<Map<String, Object>> candidates(Map<String, Object> me) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            Object mySex = me.get("sex");
            for (Map<String, Object> user : store.users.values()) {
                if (user == me || !hasInfo(user) || Integer.valueOf(1).equals(user.get("is_delete"))) {
                    continue;
                }
                if (!Integer.valueOf(0).equals(mySex) && mySex.equals(user.get("sex"))) {
                    continue;
                }
                list.add(new LinkedHashMap<>(user));
            }
        }
        list.sort(Comparator.<Map<String, Object>, Integer>comparing(u -> -((Number) u.get("online")).intValue())
                .thenComparing(u -> -((Number) u.get("createTime")).longValue()));
        return list;
    }

    private static Map<String, Object> recommendUser(Map<String, Object> user) {
        Map<String, Object> json = new LinkedHashMap<>(user);
        json.put("active_recently", user.get("online"));
        json.put("callable", user.get("online"));
        json.put("video_price_text", CallRoutes.VIDEO_PRICE + "/min");
        return json;
    }

    /** The new-user tasks are open to accounts younger than NEW_USER_AGE until all are done. */
    private void requireNewUserTasksOpen(Map<String, Object> me) {
        long created;
        synchronized (store) {
            created = ((Number) me.get("createTime")).longValue();
        }
        boolean allDone = true;
        for (Map<String, Object> task : tasks(me)) {
            allDone &= Integer.valueOf(1).equals(task.get("is_complete"));
        }
        if (System.currentTimeMillis() - created > NEW_USER_AGE || allDone) {
            throw new BackendServer.ApiError(CODE_NO_ACTIVITY, "the new-user activity is over");
        }
    }

    /** The new-user tasks, each complete when what it asks for is stored. */
    private List<Map<String, Object>> tasks(Map<String, Object> me) {
        long myUid;
        boolean profile;
        synchronized (store) {
            myUid = (Long) me.get("uid");
            profile = hasInfo(me) && !"".equals(me.get("avatar"));
        }
        boolean greetedSomeone;
        boolean checkedIn;
        synchronized (this) {
            greetedSomeone = !users.greeted.getOrDefault(myUid, new LinkedHashSet<>()).isEmpty();
            checkedIn = users.checkIns.getOrDefault(myUid, new ArrayList<>()).contains(today());
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        tasks.add(task("Complete your profile", "10 diamonds", "/user/edit", profile));
        tasks.add(task("Check in today", "10 diamonds", null, checkedIn));
        tasks.add(task("Greet someone", "10 diamonds", null, greetedSomeone));
        return tasks;
    }

    private static Map<String, Object> task(String name, String reward, String jumpUrl, boolean complete) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("name", name);
        task.put("icon", "");
        task.put("reward", reward);
        task.put("button_guide_tips", complete ? "Done" : "Go");
        task.put("jump_url", jumpUrl);
        task.put("is_complete", complete ? 1 : 0);
        task.put("type", 1);
        return task;
    }
}

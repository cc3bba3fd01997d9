/*
 * Part of the backend stand-in (see BackendServer): the me part's endpoints: verification
 * (checks, ID, face and real-person avatar, phone binding, rewards), feedback, invitations
 * (code, programme info, invited users, earnings), call and message prices, greetings and the
 * free invite-call switch. The verification state lives on the user; the rest of the part's state
 * is kept here, per user.
 */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeRoutes {
    /** Greeting types: text, picture, voice; each may hold up to GREET_TOTAL entries. */
    private static final int[] GREET_TYPES = {1, 2, 3};
    private static final int GREET_TOTAL = 10;
    /** Price types: video call, audio call, message; each offers these per-minute classes. */
    private static final int[] PRICE_CLASSES = {0, 20, 40, 60, 80, 100};
    /** Price classes open to a user: up to 1 + the user's level. */
    private static final int FREE_CLASSES = 1;

    /** What the me part keeps for one user. */
    static final class MeState {
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> greetings = new ArrayList<>();
        final Map<Integer, Integer> prices = new LinkedHashMap<>();
        final List<long[]> invited = new ArrayList<>();
        String faceAuthName;
        String faceAuthIdNo;
        int freeCallStatus = 1;
        long inviterUid;
    }

    /** The registered instance, for tests that look at what the app sent. */
    static MeRoutes instance;

    /** Invite rewards unless the config sets them: per user invited, and % of invitees' recharges and income. */
    static final String HEADCOUNT_REWARD = "10", RECHARGE_RATIO = "10%", EARNING_RATIO = "10%";

    private final Store store;
    private final Map<Long, MeState> states = new LinkedHashMap<>();
    private long nextGreetId = 1;

    private MeRoutes(Store store) {
        this.store = store;
    }

    /** The me part's state of a user (made on first use). */
    synchronized MeState state(long uid) {
        return states.computeIfAbsent(uid, k -> new MeState());
    }

    static String inviteCode(long uid) {
        return "V" + Long.toString(uid, 36).toUpperCase();
    }

    static void register(BackendServer server) {
        MeRoutes me = new MeRoutes(server.store);
        instance = me;
        Store store = server.store;

        server.route("GET", "/api/auth/rewardInfo", call -> {
            call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                for (String key : new String[]{"phone_auth_reward", "id_auth_reward", "avatar_auth_reward_diamonds",
                        "avatar_auth_reward_points", "id_auth_reward_points"}) {
                    Object value = store.config.get(key);
                    data.put(key, value instanceof Number ? value : 0);
                }
                data.put("user_photo_upload_reward_tips", String.valueOf(store.config.getOrDefault("user_photo_upload_reward_tips", "")));
                data.put("user_info_fill_reward_tips", String.valueOf(store.config.getOrDefault("user_info_fill_reward_tips", "")));
            }
            return data;
        });

        server.route("GET", "/api/user/checkUserAuth", call -> {
            Map<String, Object> user = call.user();
            int type = call.requireInt("type");
            int code = 0;
            String title = "";
            synchronized (store) {
                boolean phone = user.get("phone") != null && !"".equals(user.get("phone"));
                boolean id = Integer.valueOf(1).equals(user.get("idAuth"));
                boolean avatar = Integer.valueOf(1).equals(user.get("avatarAuth"));
                if (type == 2 && !phone || (type == 3 || type == 4) && !phone) {
                    code = 10005;
                    title = "Bind your phone number first";
                } else if (type == 2 && !id) {
                    code = 10007;
                    title = "Verify your real name first";
                } else if (type == 1 && !avatar && !id) {
                    code = 10008;
                    title = "Verify your avatar first";
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("auth_code", code);
            data.put("auth_title", title);
            data.put("auth_message", code == 0 ? "" : title);
            data.put("auth_positive_Button", code == 0 ? "" : "Verify now");
            data.put("auth_negative_button", code == 0 ? "" : "Later");
            data.put("auth_positive_jump_url", "");
            return data;
        });

        server.route("POST", "/api/user/certify/idNoName", call -> {
            Map<String, Object> user = call.user();
            String idNo = call.require("idNo");
            String name = call.require("name");
            checkIdentity(idNo, name);
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                user.put("idAuth", 1);
                user.put("cert", cert(name, idNo));
                data.put("name", name);
                data.put("idNo", idNo);
                data.put("diamonds", store.config.get("id_auth_reward") instanceof Number ? store.config.get("id_auth_reward") : 0);
            }
            return data;
        });

        server.route("POST", "/api/user/certify/face", call -> {
            Map<String, Object> user = call.user();
            String idNo = call.opt("idNo", "");
            String name = call.opt("name", "");
            MeState state = me.state((Long) user.get("uid"));
            synchronized (store) {
                if (idNo.isEmpty() && name.isEmpty()) {
                    // A locked (already certified) identity is verified again by face.
                    Object cert = user.get("cert");
                    if (!(cert instanceof Map)) {
                        throw new BackendServer.ApiError(400, "missing parameter: idNo");
                    }
                    idNo = String.valueOf(((Map<?, ?>) cert).get("idNo"));
                    name = String.valueOf(((Map<?, ?>) cert).get("name"));
                } else {
                    checkIdentity(idNo, name);
                }
                state.faceAuthName = name;
                state.faceAuthIdNo = idNo;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", server.baseUrl() + "/h5/faceAuth?uid=" + user.get("uid"));
            return data;
        });

        // The page the face check opens; finishing it (as the user would) certifies the identity.
        server.route("GET", "/h5/faceAuth", call -> {
            long uid = call.requireLong("uid");
            Map<String, Object> user = store.user(uid);
            MeState state = me.state(uid);
            synchronized (store) {
                if (user == null || state.faceAuthIdNo == null) {
                    throw new BackendServer.ApiError(404, "no face check started");
                }
                user.put("idAuth", 1);
                user.put("cert", cert(state.faceAuthName, state.faceAuthIdNo));
                state.faceAuthIdNo = null;
            }
            call.sendBytes(200, "text/html", "<html><body>Verified</body></html>".getBytes());
            return null;
        });

        server.route("POST", "/api/user/certify/compareFace", call -> {
            Map<String, Object> user = call.user();
            String photo = call.require("photo");
            Store.StoredFile selfie = store.file(photo.substring(photo.lastIndexOf('/') + 1));
            synchronized (store) {
                String avatar = String.valueOf(user.get("avatar"));
                if (avatar.isEmpty()) {
                    throw new BackendServer.ApiError(400, "upload an avatar first");
                }
                Store.StoredFile avatarFile = store.file(avatar.substring(avatar.lastIndexOf('/') + 1));
                if (selfie == null) {
                    throw new BackendServer.ApiError(400, "bad parameter: photo");
                }
                // The stand-in "compares faces" by comparing the uploaded images' bytes.
                if (avatarFile == null || !java.util.Arrays.equals(avatarFile.bytes, selfie.bytes)) {
                    throw new BackendServer.ApiError(400, "the photo does not match the avatar");
                }
                user.put("avatarAuth", 1);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("reward_detail", null);
            return data;
        });

        server.route("POST", "/api/modifyPhone/index", call -> {
            Map<String, Object> user = call.user();
            String token = call.opt("access_token", "");
            String phone;
            if (!token.isEmpty()) {
                // One-click binding: the carrier token ("pns-<number>", see the Aliyun stand-in) names the number.
                if (!token.startsWith("pns-")) {
                    throw new BackendServer.ApiError(400, "bad parameter: access_token");
                }
                phone = token.substring("pns-".length());
            } else {
                phone = call.require("phone");
                if (!store.useSmsCode(phone, call.require("code"))) {
                    throw new BackendServer.ApiError(400, "wrong verification code");
                }
            }
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.ApiError(400, "bad phone number");
            }
            synchronized (store) {
                if (phone.equals(user.get("phone"))
                        || !store.movePhone((Long) user.get("uid"), (String) user.get("phone"), phone)) {
                    throw new BackendServer.ApiError(400, "this number is already bound");
                }
                user.put("phone", phone);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", phone);
            data.put("diamonds", 0);
            data.put("reward_detail", null);
            return data;
        });

        server.route("POST", "/api/user/feedback", call -> {
            Map<String, Object> user = call.user();
            String content = call.require("content");
            if (content.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "bad parameter: content");
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("content", content);
            entry.put("contact_info", call.opt("contact_info", ""));
            entry.put("log_url", call.opt("log_url", ""));
            entry.put("type", call.optInt("type", 0));
            MeState state = me.state((Long) user.get("uid"));
            synchronized (store) {
                state.feedback.add(entry);
            }
            return null;
        });

        server.route("GET", "/api/call/getFreeIxlaRioSwitch", call -> {
            Map<String, Object> user = call.user();
            MeState state = me.state((Long) user.get("uid"));
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                data.put("visible", Integer.valueOf(2).equals(user.get("sex")) ? 1 : 0);
                data.put("switch_status", state.freeCallStatus);
            }
            data.put("switch_title", "Free invite calls");
            data.put("switch_desc", "Let users you invite call you free of charge");
            return data;
        });

        server.route("POST", "/api/call/setFreeIxlaRioSwitch", call -> {
            Map<String, Object> user = call.user();
            int status = call.requireInt("status");
            if (status != 0 && status != 1) {
                throw new BackendServer.ApiError(400, "bad parameter: status");
            }
            MeState state = me.state((Long) user.get("uid"));
            synchronized (store) {
                state.freeCallStatus = status;
            }
            return null;
        });

        registerInvites(server, me);
        registerPrices(server, me);
        registerGreetings(server, me);
    }

    private static void registerInvites(BackendServer server, MeRoutes me) {
        Store store = server.store;

        server.route("POST", "/api/user/invite", call -> {
            Map<String, Object> user = call.user();
            long uid = (Long) user.get("uid");
            String code = call.require("user_invite").trim().toUpperCase();
            Map<String, Object> inviter = null;
            synchronized (store) {
                for (Map<String, Object> other : store.users.values()) {
                    if (inviteCode((Long) other.get("uid")).equals(code)) {
                        inviter = other;
                    }
                }
                if (inviter == null) {
                    throw new BackendServer.ApiError(400, "no such invite code");
                }
                long inviterUid = (Long) inviter.get("uid");
                if (inviterUid == uid) {
                    throw new BackendServer.ApiError(400, "this is your own invite code");
                }
                MeState state = me.state(uid);
                if (state.inviterUid != 0) {
                    throw new BackendServer.ApiError(400, "an invite code is already filled in");
                }
                state.inviterUid = inviterUid;
                me.state(inviterUid).invited.add(new long[]{uid, System.currentTimeMillis()});
                user.put("bind_code_str", code);
            }
            return null;
        });

        server.route("GET", "/api/user/invite/getInviteInfo", call -> {
            Map<String, Object> user = call.user();
            long uid = (Long) user.get("uid");
            String code = inviteCode(uid);
            Map<String, Object> tips = new LinkedHashMap<>();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                tips.put("headcount_reward", String.valueOf(store.config.getOrDefault("invite_headcount_reward", HEADCOUNT_REWARD)));
                tips.put("earning_commission_ratio", String.valueOf(store.config.getOrDefault("invite_earning_commission_ratio", EARNING_RATIO)));
                tips.put("recharge_commission_ratio", String.valueOf(store.config.getOrDefault("invite_recharge_commission_ratio", RECHARGE_RATIO)));
                data.put("id", uid);
                data.put("invite_code", code);
                data.put("invite_code_visibility", me.state(uid).inviterUid == 0 ? 1 : 0);
                data.put("invite_activity_visibility", 1);
            }
            data.put("commission_tips", tips);
            data.put("rule_url", server.baseUrl() + "/h5/inviteRule");
            List<Map<String, Object>> shares = new ArrayList<>();
            String web = server.baseUrl() + "/h5/invite?code=" + code;
            for (int i = 0; i < 3; i++) {
                Map<String, Object> share = new LinkedHashMap<>();
                share.put("web", web);
                share.put("copy_web", web);
                share.put("title", user.get("username") + " invites you");
                share.put("desc", "Join with invite code " + code);
                share.put("share_QR_code_icon", "");
                share.put("poster_tips", "");
                share.put("poster_icon", "");
                share.put("thumb_image", "");
                shares.add(share);
            }
            data.put("share_list", shares);
            return data;
        });

        server.route("GET", "/api/user/invite/getInviteProfile", call -> {
            Map<String, Object> user = call.user();
            long uid = (Long) user.get("uid");
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (store) {
                List<long[]> invited = me.state(uid).invited;
                int today = 0;
                for (long[] entry : invited) {
                    if (entry[1] >= startOfToday()) {
                        today++;
                    }
                }
                data.put("invite_code", inviteCode(uid));
                data.put("total_invited_num", invited.size());
                data.put("invited_num_of_today", today);
            }
            data.put("earning_of_today", amount(me.earnings(server.pay, uid, startOfToday(), Long.MAX_VALUE)[0]));
            data.put("total_earning", amount(me.earnings(server.pay, uid, 0, Long.MAX_VALUE)[0]));
            data.put("invite_tips", "");
            data.put("total_invited_num_label", "Invited");
            data.put("invited_num_of_today_label", "Invited today");
            return data;
        });

        // Periods: 1 today, 2 yesterday, 3 this week, 4 last week, 5 all time.
        server.route("GET", "/api/user/invite/getEarningDetail", call -> {
            long uid = (Long) call.user().get("uid");
            int type = call.requireInt("type");
            if (type < 1 || type > 5) {
                throw new BackendServer.ApiError(400, "bad parameter: type");
            }
            long day = 24L * 3600 * 1000;
            Calendar week = Calendar.getInstance();
            week.setTimeInMillis(startOfToday());
            week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
            long[][] periods = {{startOfToday(), Long.MAX_VALUE}, {startOfToday() - day, startOfToday()},
                    {week.getTimeInMillis(), Long.MAX_VALUE}, {week.getTimeInMillis() - 7 * day, week.getTimeInMillis()},
                    {0, Long.MAX_VALUE}};
            float[] earnings = me.earnings(server.pay, uid, periods[type - 1][0], periods[type - 1][1]);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_earning", amount(earnings[0]));
            data.put("headcount_earning", amount(earnings[1]));
            data.put("recharge_earning", amount(earnings[2]));
            data.put("earning_commission", amount(earnings[3]));
            data.put("refresh_frequency_tips", "");
            return data;
        });

        server.route("GET", "/api/user/invite/getInviteList", call -> {
            Map<String, Object> user = call.user();
            int type = call.requireInt("type");
            int pageNum = Math.max(1, call.optInt("page_num", 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (store) {
                List<long[]> invited = new ArrayList<>(me.state((Long) user.get("uid")).invited);
                invited.sort((a, b) -> Long.compare(b[1], a[1]));
                for (long[] entry : invited) {
                    Map<String, Object> other = store.user(entry[0]);
                    boolean registered = other != null && !"".equals(other.get("username"));
                    boolean include = type == 1 || type == 2 && registered && Integer.valueOf(1).equals(other.get("online"))
                            || type == 4 && !registered;
                    if (!include) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uid", entry[0]);
                    row.put("username", other == null ? "" : other.get("username"));
                    row.put("age", other == null ? 0 : other.get("age"));
                    row.put("sex", other == null ? 0 : other.get("sex"));
                    row.put("avatar", other == null ? "" : other.get("avatar"));
                    row.put("invite_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(entry[1]));
                    row.put("latest_active_time", "");
                    row.put("earning_commission_remark", "");
                    row.put("remark", registered ? "" : "Not registered");
                    rows.add(row);
                }
            }
            int size = 20;
            int from = Math.min(rows.size(), (pageNum - 1) * size);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", rows.subList(from, Math.min(rows.size(), from + size)));
            data.put("total_page", (rows.size() + size - 1) / size);
            data.put("total", rows.size());
            return data;
        });
    }

    private static void registerPrices(BackendServer server, MeRoutes me) {
        Store store = server.store;

        server.route("GET", "/api/user/userPriceInfo", call -> {
            Map<String, Object> user = call.user();
            MeState state = me.state((Long) user.get("uid"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (int type = 1; type <= 3; type++) {
                    int index = state.prices.getOrDefault(type, 0);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", type == 1 ? "Video call" : type == 2 ? "Audio call" : "Message");
                    row.put("type", type);
                    row.put("price", priceText(index));
                    list.add(row);
                }
            }
            return list;
        });

        server.route("GET", "/api/user/diamondsPrices", call -> {
            Map<String, Object> user = call.user();
            int type = call.requireInt("type");
            if (type < 1 || type > 3) {
                throw new BackendServer.ApiError(400, "bad parameter: type");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (int i = 0; i < PRICE_CLASSES.length; i++) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", String.valueOf(i));
                    row.put("price", PRICE_CLASSES[i]);
                    row.put("text", priceText(i));
                    row.put("is_selected", i <= FREE_CLASSES + ((Number) user.get("level")).intValue());
                    list.add(row);
                }
            }
            return list;
        });

        server.route("POST", "/api/user/updateUserPrice", call -> {
            Map<String, Object> user = call.user();
            int type = call.requireInt("type");
            int index = call.requireInt("id");
            if (type < 1 || type > 3 || index < 0 || index >= PRICE_CLASSES.length
                    || PRICE_CLASSES[index] != call.requireInt("price")) {
                throw new BackendServer.ApiError(400, "bad parameter: price");
            }
            MeState state = me.state((Long) user.get("uid"));
            synchronized (store) {
                if (index > FREE_CLASSES + ((Number) user.get("level")).intValue()) {
                    throw new BackendServer.ApiError(403, "not enough points last week for this price");
                }
                state.prices.put(type, index);
            }
            return null;
        });
    }

    private static void registerGreetings(BackendServer server, MeRoutes me) {
        Store store = server.store;

        server.route("GET", "/api/user/greetConfig", call -> {
            Map<String, Object> user = call.user();
            MeState state = me.state((Long) user.get("uid"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (int type : GREET_TYPES) {
                    int num = 0;
                    for (Map<String, Object> greet : state.greetings) {
                        if (greet.get("type").equals(type)) {
                            num++;
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", type);
                    row.put("num", num);
                    row.put("total", GREET_TOTAL);
                    row.put("title", "");
                    list.add(row);
                }
            }
            return list;
        });

        server.route("GET", "/api/user/greetList", call -> {
            Map<String, Object> user = call.user();
            int type = call.requireInt("type");
            MeState state = me.state((Long) user.get("uid"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> greet : state.greetings) {
                    if (greet.get("type").equals(type)) {
                        list.add(new LinkedHashMap<>(greet));
                    }
                }
            }
            return list;
        });

        server.route("POST", "/api/user/setGreet", call -> {
            Map<String, Object> user = call.user();
            int type = call.requireInt("type");
            String content = call.require("content");
            if (type != 1 && type != 2 && type != 3 || content.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "bad parameter: " + (content.trim().isEmpty() ? "content" : "type"));
            }
            MeState state = me.state((Long) user.get("uid"));
            synchronized (store) {
                int num = 0;
                for (Map<String, Object> greet : state.greetings) {
                    if (greet.get("type").equals(type)) {
                        num++;
                    }
                }
                if (num >= GREET_TOTAL) {
                    throw new BackendServer.ApiError(400, "no more greetings of this kind can be added");
                }
                Map<String, Object> greet = new LinkedHashMap<>();
                greet.put("id", me.nextGreetId++);
                greet.put("type", type);
                greet.put("content", content);
                greet.put("status", 0);
                greet.put("width", call.optInt("width", 0));
                greet.put("height", call.optInt("height", 0));
                greet.put("dur", call.optInt("dur", 0));
                state.greetings.add(greet);
            }
            return null;
        });

        server.route("POST", "/api/user/delGreet", call -> {
            Map<String, Object> user = call.user();
            long id = call.requireLong("id");
            MeState state = me.state((Long) user.get("uid"));
            synchronized (store) {
                if (!state.greetings.removeIf(greet -> greet.get("id").equals(id))) {
                    throw new BackendServer.ApiError(404, "no such greeting");
                }
            }
            return null;
        });
    }

    /** A name and an 18-character ID number (17 digits and a digit or X) make a claimed identity. */
    private static void checkIdentity(String idNo, String name) {
        if (name.trim().isEmpty()) {
            throw new BackendServer.ApiError(400, "bad parameter: name");
        }
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            throw new BackendServer.ApiError(400, "bad ID number");
        }
    }

    private static Map<String, Object> cert(String name, String idNo) {
        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("name", name);
        cert.put("idNo", idNo);
        return cert;
    }

    private static String priceText(int index) {
        return PRICE_CLASSES[index] == 0 ? "Free" : PRICE_CLASSES[index] + " diamonds/min";
    }

    /**
     * uid's invite earnings in [from, to): {total, headcount reward per user invited, commission on the
     * invitees' recharged diamonds, commission on their points income}, at the rates the invite info shows.
     */
    float[] earnings(PayStore pay, long uid, long from, long to) {
        float headcount;
        float rechargeRatio;
        float earningRatio;
        List<long[]> invited;
        synchronized (store) {
            headcount = number(store.config.getOrDefault("invite_headcount_reward", HEADCOUNT_REWARD));
            rechargeRatio = number(store.config.getOrDefault("invite_recharge_commission_ratio", RECHARGE_RATIO)) / 100f;
            earningRatio = number(store.config.getOrDefault("invite_earning_commission_ratio", EARNING_RATIO)) / 100f;
            invited = new ArrayList<>(state(uid).invited);
        }
        float[] sums = new float[4];
        for (long[] entry : invited) {
            sums[1] += entry[1] >= from && entry[1] < to ? headcount : 0;
            sums[2] += pay.sum(entry[0], false, PayStore.DIAMOND_RECHARGE, from, to) * rechargeRatio;
            sums[3] += pay.sum(entry[0], true, PayStore.POINTS_INCOME, from, to) * earningRatio;
        }
        sums[0] = sums[1] + sums[2] + sums[3];
        return sums;
    }

    private static float number(Object value) {
        try {
            return Float.parseFloat(String.valueOf(value).replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String amount(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

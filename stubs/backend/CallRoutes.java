/*
 * Part of the backend stand-in (see BackendServer): calls. A call room is made for a caller and a
 * callee; it is billed to the caller's diamonds by the minute from the moment both sides entered
 * until one leaves; the call heartbeat charges each started minute and refuses (10003) once the
 * balance runs out. Also the RTC token, room state, fast-call pairing, call-pair invite settings,
 * level privilege and call diagnostics reports.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CallRoutes {
    /** Diamonds per started minute of a video (type 0) and an audio call. */
    public static final int VIDEO_PRICE = 60;
    public static final int AUDIO_PRICE = 30;
    /** How long an invite may ring, in seconds. */
    static final int TIMEOUT_SECONDS = 30;
    /** Answered when the caller cannot pay for the first minute. */
    static final int CODE_NO_BALANCE = 408;
    /** Answered to a heartbeat of a call that is over or no longer paid for. */
    static final int CODE_CALL_OVER = 10003;

    /** One call room. */
    public static final class Room {
        public final String cname;
        public final long caller;
        public final long callee;
        public final int type;
        public final int price;
        public final String requestId = UUID.randomUUID().toString();
        public boolean callerIn;
        public boolean calleeIn;
        /** When both sides were in (ms), 0 before. */
        public long startedAt;
        public long endedAt;
        public int billedMinutes;
        public final List<Integer> events = new ArrayList<>();

        Room(String cname, long caller, long callee, int type) {
            this.cname = cname;
            this.caller = caller;
            this.callee = callee;
            this.type = type;
            this.price = type == 0 ? VIDEO_PRICE : AUDIO_PRICE;
        }

        public boolean isOver() {
            return endedAt != 0;
        }
    }

    /** The calls' state. */
    public static final class CallStore {
        public final Map<String, Room> rooms = new LinkedHashMap<>();
        /** RTC tokens issued, to their uid. */
        public final Map<String, Long> rtcTokens = new LinkedHashMap<>();
        /** Diagnostics reports by channel. */
        public final Map<String, List<String>> reports = new LinkedHashMap<>();
        /** Fast-call pairing: users waiting to be paired, and users who turned pairing invites off. */
        public final List<Long> waiting = new ArrayList<>();
        public final Map<Long, Integer> pairStatus = new LinkedHashMap<>();
        public final List<String> ignoredPairs = new ArrayList<>();
        private long nextRoom = 1;
    }

    public static final CallStore calls = new CallStore();

    private CallRoutes() {
    }

    /** The account's diamond balance in its wallet (0 until it has any). */
    public static float diamonds(PayStore pay, Map<String, Object> user) {
        return pay.wallet(uid(user)).diamonds;
    }

    /** Takes amount from the account's wallet when it has enough; false (nothing taken) otherwise. */
    public static boolean charge(PayStore pay, Map<String, Object> user, float amount) {
        synchronized (pay) {
            if (diamonds(pay, user) < amount) {
                return false;
            }
            pay.addDiamonds(uid(user), -amount, "Spent", PayStore.DIAMOND_SPENT);
            return true;
        }
    }

    static void register(BackendServer server) {
        Store store = server.store;
        PayStore pay = server.pay;

        server.route("POST", "/api/im/room", call -> {
            Map<String, Object> caller = call.user();
            int type = call.requireInt("type");
            if (type != 0 && type != 1) {
                throw new BackendServer.ApiError(400, "bad parameter: type");
            }
            Map<String, Object> callee = store.user(call.requireLong("toUid"));
            if (callee == null || uid(callee) == uid(caller)) {
                throw new BackendServer.ApiError(400, "no such user");
            }
            Room room;
            synchronized (calls) {
                room = new Room("room" + (calls.nextRoom++), uid(caller), uid(callee), type);
            }
            if (diamonds(pay, caller) < room.price) {
                throw new BackendServer.ApiError(CODE_NO_BALANCE, "not enough diamonds");
            }
            synchronized (calls) {
                calls.rooms.put(room.cname, room);
            }
            float balance = diamonds(pay, caller);
            Map<String, Object> param = new LinkedHashMap<>();
            param.put("channelId", room.cname);
            param.put("cname", room.cname);
            param.put("expense", room.price + " diamonds/min");
            param.put("room_expense", room.price + " diamonds/min");
            param.put("call_charges", 0);
            param.put("call_type_label", type == 0 ? "Video call" : "Voice call");
            param.put("timeout_duration", TIMEOUT_SECONDS);
            param.put("room_time_limit", (int) (balance / room.price) * 60);
            param.put("room_source", call.optInt("room_source", 0));
            param.put("request_id", room.requestId);
            param.put("time", System.currentTimeMillis());
            param.put("channel_type", type);
            param.put("check", 0);
            // The invite carries this param to the callee, whose page shows the caller.
            synchronized (store) {
                param.put("user_info", new LinkedHashMap<>(caller));
            }
            return param;
        });

        server.route("POST", "/api/user/getRoomInfo", call -> {
            call.user();
            Room room = room(call.require("room_name"));
            Map<String, Object> info = new LinkedHashMap<>();
            List<Long> members = new ArrayList<>();
            synchronized (calls) {
                if (!room.isOver()) {
                    if (room.callerIn) {
                        members.add(room.caller);
                    }
                    if (room.calleeIn) {
                        members.add(room.callee);
                    }
                }
            }
            info.put("code", room.isOver() ? 404 : 200);
            info.put("cname", room.cname);
            info.put("total", members.size());
            info.put("members", members);
            return info;
        });

        // event 1: the caller entered the RTC room, 2: the callee did, 3: one side left.
        server.route("POST", "/api/call/callEvent", call -> {
            long uid = uid(call.user());
            Room room = room(call.require("cname"));
            int event = call.requireInt("event");
            Map<String, Object> payer = store.user(room.caller);
            synchronized (calls) {
                room.events.add(event);
                if (room.isOver()) {
                    return null;
                }
                if (event == 1 && uid == room.caller) {
                    room.callerIn = true;
                } else if (event == 2 && uid == room.callee) {
                    room.calleeIn = true;
                } else if (event == 3) {
                    end(store, room);
                    return null;
                } else {
                    throw new BackendServer.ApiError(400, "bad parameter: event");
                }
                if (room.callerIn && room.calleeIn && room.startedAt == 0) {
                    room.startedAt = System.currentTimeMillis();
                    bill(store, pay, payer, room);
                }
            }
            return null;
        });

        server.route("POST", "/api/call/pageHeartBeat", call -> {
            call.user();
            Room room = room(call.require("channel_id"));
            Map<String, Object> payer = store.user(room.caller);
            synchronized (calls) {
                if (room.isOver() || room.startedAt != 0 && !bill(store, pay, payer, room)) {
                    if (!room.isOver()) {
                        end(store, room);
                    }
                    throw new BackendServer.ApiError(CODE_CALL_OVER, "the call is over");
                }
            }
            return null;
        });

        server.route("GET", "/api/call/checkIfCanInsertCallRecord", call -> {
            long uid = uid(call.user());
            Room room = room(call.require("cname"));
            long remote = call.requireLong("remote_uid");
            // The caller's side writes the record of a call between the two.
            return room.caller == uid && room.callee == remote ? 1 : 0;
        });

        server.route("POST", "/api/im/video/token", call -> {
            long uid = uid(call.user());
            String token = "rtc-" + UUID.randomUUID().toString().replace("-", "");
            synchronized (calls) {
                calls.rtcTokens.put(token, uid);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            return data;
        });

        server.route("POST", "/api/call/reportCallData", call -> {
            call.user();
            String cname = call.require("cname");
            String param = call.require("param");
            synchronized (calls) {
                calls.reports.computeIfAbsent(cname, k -> new ArrayList<>()).add(param);
            }
            return null;
        });

        server.route("GET", "/api/user/getLevelPrivilege", call -> {
            Map<String, Object> user = call.user();
            call.require("cname");
            int level;
            synchronized (store) {
                Object value = user.get("level");
                level = value instanceof Number ? ((Number) value).intValue() : 0;
            }
            // Each level takes 2% off the call price, at most 20%.
            int discount = Math.min(level * 2, 20);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("level", level);
            data.put("privilege_level_info", "Lv" + level);
            data.put("privilege_desc", discount == 0 ? "" : discount + "% off calls");
            data.put("discount", (100 - discount) / 100f);
            return data;
        });

        server.route("GET", "/api/call/ixlaRioConfigInfo", call -> {
            call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("video_call_title", "Video call");
            data.put("video_call_content", VIDEO_PRICE + " diamonds/min");
            data.put("audio_call_title", "Voice call");
            data.put("audio_call_content", AUDIO_PRICE + " diamonds/min");
            data.put("invite_video_free_count", 0);
            data.put("invite_audio_free_count", 0);
            return data;
        });

        server.route("GET", "/api/call/openFreeIxlaRioSwitchGuide", call -> {
            call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("guide", 0);
            return data;
        });

        server.route("POST", "/api/call/pairingIgnore", call -> {
            long uid = uid(call.user());
            String entry = uid + ":" + call.requireInt("pair_type") + ":" + call.requireInt("ignore_type");
            synchronized (calls) {
                calls.ignoredPairs.add(entry);
            }
            return null;
        });

        server.route("GET", "/api/call/getDrataNexInfo", call -> {
            long uid = uid(call.user());
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (calls) {
                data.put("status", calls.pairStatus.getOrDefault(uid, 1));
            }
            data.put("waiting_pair_btn_visible", 1);
            data.put("start_pair_btn_tag", "");
            data.put("start_pair_btn_price", VIDEO_PRICE + " diamonds/min");
            return data;
        });

        server.route("POST", "/api/call/setDrataNexStatus", call -> {
            long uid = uid(call.user());
            int status = call.requireInt("status");
            if (status != 0 && status != 1) {
                throw new BackendServer.ApiError(400, "bad parameter: status");
            }
            synchronized (calls) {
                calls.pairStatus.put(uid, status);
            }
            return null;
        });

        // A pairing round: answered with how many rounds to try and how long to wait for a match.
        server.route("POST", "/api/call/startDrataNex", call -> {
            Map<String, Object> user = call.user();
            call.requireInt("auto");
            if (diamonds(pay, user) < VIDEO_PRICE) {
                throw new BackendServer.ApiError(CODE_NO_BALANCE, "not enough diamonds");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("max", 3);
            data.put("wait_timeout", TIMEOUT_SECONDS);
            return data;
        });

        server.route("POST", "/api/call/waitDrataNex", call -> {
            long uid = uid(call.user());
            int status = call.requireInt("status");
            synchronized (calls) {
                calls.waiting.remove(uid);
                if (status == 1) {
                    calls.waiting.add(uid);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("timeout", status == 1 ? 60 : 0);
            data.put("timeout_tips", status == 1 ? "No one is available now, please try again later" : "");
            return data;
        });
    }

    /**
     * Charges each started minute since the call began that is not billed yet, each raising the pair's
     * intimacy; false when the payer runs out.
     */
    private static boolean bill(Store store, PayStore pay, Map<String, Object> payer, Room room) {
        int due = (int) ((System.currentTimeMillis() - room.startedAt) / 60000) + 1;
        while (room.billedMinutes < due) {
            if (payer == null || !charge(pay, payer, room.price)) {
                return false;
            }
            room.billedMinutes++;
            MessageRoutes.addIntimacy(store, room.caller, room.callee, room.price / MessageRoutes.DIAMONDS_PER_INTIMACY);
        }
        return true;
    }

    /** Ends the call and puts it in both sides' call histories (connected when both were in). */
    private static void end(Store store, Room room) {
        room.endedAt = System.currentTimeMillis();
        boolean connected = room.startedAt != 0;
        MessageRoutes.recordCall(store, room.caller, room.callee, room.type, connected,
                connected ? (int) ((room.endedAt - room.startedAt) / 1000) : 0);
    }

    private static Room room(String cname) {
        synchronized (calls) {
            Room room = calls.rooms.get(cname);
            if (room == null) {
                throw new BackendServer.ApiError(404, "no such room");
            }
            return room;
        }
    }

    static long uid(Map<String, Object> user) {
        return ((Number) user.get("uid")).longValue();
    }
}

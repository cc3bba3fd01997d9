/*
 * Part of the backend stand-in (see BackendServer): start and login endpoints: SMS code, login
 * (SMS, WeChat, one-click), random nickname, profile fill-in, own user info and status, heartbeat,
 * app launch, device info, activation and config.
 */
package backend;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    private static final List<String> BOY = Arrays.asList("River", "Stone", "Hawk", "Oak", "Cliff", "Wolf");
    private static final List<String> GIRL = Arrays.asList("Lily", "Rose", "Willow", "Dawn", "Pearl", "Iris");
    private static final List<String> BOY_ADJ = Arrays.asList("Brave", "Quiet", "Bold", "Calm");
    private static final List<String> GIRL_ADJ = Arrays.asList("Sweet", "Bright", "Gentle", "Sunny");

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "/api/user/sendSmsCode", call -> {
            String phone = call.require("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.ApiError(400, "bad phone number");
            }
            String code = store.newSmsCode(phone);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", phone);
            return data;
        });

        server.route("POST", "/api/user/login", call -> {
            String type = call.require("login_type");
            Map<String, Object> user;
            switch (type) {
                case "sms": {
                    String phone = call.require("phone");
                    if (!store.useSmsCode(phone, call.require("code"))) {
                        throw new BackendServer.ApiError(400, "wrong verification code");
                    }
                    user = store.userFor("sms:" + phone, phone);
                    break;
                }
                case "wechat":
                    user = store.userFor("wechat:" + call.require("wechat_code"), null);
                    break;
                case "quick":
                    user = store.userFor("quick:" + call.require("access_token"), null);
                    break;
                default:
                    throw new BackendServer.ApiError(400, "bad parameter: login_type");
            }
            String token = store.newToken((Long) user.get("uid"));
            synchronized (store) {
                user.put("imToken", token);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userInfo", copy(store, user));
            data.put("hadInfo", hasInfo(user) ? 1 : 0);
            data.put("token", token);
            return data;
        });

        server.route("GET", "/api/user/randomNickname", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("boy", BOY);
            data.put("girl", GIRL);
            data.put("boyAdj", BOY_ADJ);
            data.put("girlAdj", GIRL_ADJ);
            data.put("boy_icon", store.avatars(1));
            data.put("girl_icon", store.avatars(2));
            return data;
        });

        server.route("POST", "/api/user/replenishInfo", call -> {
            Map<String, Object> user = call.user();
            long uid = call.requireLong("uid");
            if (!user.get("uid").equals(uid)) {
                throw new BackendServer.ApiError(403, "not your profile");
            }
            int sex = call.requireInt("sex");
            if (sex != 1 && sex != 2) {
                throw new BackendServer.ApiError(400, "bad parameter: sex");
            }
            int age = call.requireInt("age");
            String username = call.require("username");
            synchronized (store) {
                user.put("sex", sex);
                user.put("age", age);
                user.put("username", username);
                user.put("avatar", call.opt("avatar", ""));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", uid);
            return data;
        });

        server.route("GET", "/api/user/info", call -> {
            Map<String, Object> me = call.user();
            long uid = call.params.containsKey("uid") ? call.requireLong("uid") : (Long) me.get("uid");
            Map<String, Object> user = store.user(uid);
            if (user == null) {
                throw new BackendServer.ApiError(404, "no such user");
            }
            return copy(store, user);
        });

        server.route("GET", "/api/user/checkStatus", call -> {
            call.user();
            return true;
        });

        server.route("POST", "/api/app/heartBeat", call -> {
            Map<String, Object> user = call.user();
            int appState = call.requireInt("app_state");
            if (appState != 0 && appState != 1) {
                throw new BackendServer.ApiError(400, "bad parameter: app_state");
            }
            call.requireInt("network_state");
            call.require("nonce");
            synchronized (store) {
                user.put("online", appState);
                user.put("heartbeatTime", System.currentTimeMillis());
            }
            return null;
        });

        server.route("GET", "/api/app/launch", call -> null);

        server.route("POST", "/api/app/reportInfo", call -> {
            Map<String, Object> user = call.user();
            String info = call.require("info");
            synchronized (store) {
                user.put("deviceInfo", info);
            }
            return null;
        });

        server.route("POST", "/api/app/activate", call -> {
            String device = call.exchange.getRequestHeaders().getFirst("User-Agent");
            synchronized (store) {
                store.activations.merge(device == null ? "" : device, 1, Integer::sum);
            }
            return null;
        });

        server.route("GET", "/api/app/config", call -> {
            synchronized (store) {
                return new LinkedHashMap<>(store.config);
            }
        });
    }

    private static boolean hasInfo(Map<String, Object> user) {
        return !"".equals(user.get("username")) && !Integer.valueOf(0).equals(user.get("sex"));
    }

    private static Map<String, Object> copy(Store store, Map<String, Object> user) {
        synchronized (store) {
            return new LinkedHashMap<>(user);
        }
    }
}

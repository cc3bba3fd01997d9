/*
 * Part of the backend stand-in (see BackendServer): app-wide endpoints of the appbase part: the
 * version check and the release's package download, the user's settings (location switch), and the
 * H5 pages under /h5/ that the in-app web page opens (a plain page titled by its path; a picture
 * path, such as the default avatars, gets a plain placeholder picture).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppbaseRoutes {
    /** The published release (download_url, latest_version_code, ... as UpgradeResp reads them); empty: none. */
    public static final Map<String, Object> RELEASE = new ConcurrentHashMap<>();
    /** The release's installer packages by file name, served under /download/. */
    public static final Map<String, byte[]> PACKAGES = new ConcurrentHashMap<>();

    /** Settings every user starts with, by key (value "1" on, "0" off). */
    private static final Map<String, String> DEFAULT_CONFIG = new LinkedHashMap<>();
    /** The name each setting shows under, by key. */
    private static final Map<String, String> CONFIG_NAMES = new LinkedHashMap<>();
    /** Each user's own settings, by uid. */
    private static final Map<Object, Map<String, String>> USER_CONFIG = new ConcurrentHashMap<>();
    private static final Pattern APP_VERSION = Pattern.compile("veltania/(\\d+)");

    static {
        DEFAULT_CONFIG.put("LOCATION_PERMISSION", "0");
        // the message tab's quick switches (on until the user turns them off)
        DEFAULT_CONFIG.put("SYS_GREET", "1");
        DEFAULT_CONFIG.put("STRANGER_MESSAGE", "1");
        DEFAULT_CONFIG.put("CALL_INVITE", "1");
        DEFAULT_CONFIG.put("ACCEPT_VIDEO_MATCH", "1");
        DEFAULT_CONFIG.put("DISCOUNT_CALL_DIALOG", "1");
        // the privacy settings (me tab)
        DEFAULT_CONFIG.put("PERSONALIZED_RECOMMEND", "1");
        DEFAULT_CONFIG.put("HIDE_BUSY_CALL", "0");
        // the message notification settings (me tab)
        DEFAULT_CONFIG.put("NEW_MESSAGE_NOTIFY", "1");
        DEFAULT_CONFIG.put("NEW_CALL_NOTIFY", "1");
        CONFIG_NAMES.put("LOCATION_PERMISSION", "Use my location");
        CONFIG_NAMES.put("SYS_GREET", "System greetings");
        CONFIG_NAMES.put("STRANGER_MESSAGE", "Messages from strangers");
        CONFIG_NAMES.put("CALL_INVITE", "Call invitations");
        CONFIG_NAMES.put("ACCEPT_VIDEO_MATCH", "Video call matching");
        CONFIG_NAMES.put("DISCOUNT_CALL_DIALOG", "Discount call offers");
        CONFIG_NAMES.put("PERSONALIZED_RECOMMEND", "Personalised recommendations");
        CONFIG_NAMES.put("HIDE_BUSY_CALL", "Hide that I am busy in a call");
        CONFIG_NAMES.put("NEW_MESSAGE_NOTIFY", "New message notifications");
        CONFIG_NAMES.put("NEW_CALL_NOTIFY", "New call notifications");
    }

    private AppbaseRoutes() {
    }

    static void register(BackendServer server) {
        // The app sends its version code in the User-Agent; an up-to-date app gets no release.
        server.route("GET", "/api/app/checkVersion", call -> {
            if (RELEASE.isEmpty()) {
                return null;
            }
            Matcher matcher = APP_VERSION.matcher(String.valueOf(call.exchange.getRequestHeaders().getFirst("User-Agent")));
            if (!matcher.find()) {
                throw new BackendServer.ApiError(400, "unknown app version");
            }
            int latest = ((Number) RELEASE.get("latest_version_code")).intValue();
            return Integer.parseInt(matcher.group(1)) >= latest ? null : new LinkedHashMap<>(RELEASE);
        });

        server.route("GET", "/download/*", call -> {
            byte[] apk = PACKAGES.get(call.exchange.getRequestURI().getPath().substring("/download/".length()));
            if (apk == null) {
                call.sendBytes(404, "text/plain", "no such package".getBytes(StandardCharsets.UTF_8));
            } else {
                call.sendBytes(200, "application/vnd.android.package-archive", apk);
            }
            return null;
        });

        server.route("GET", "/api/user/configList", call -> {
            Map<String, String> own = USER_CONFIG.getOrDefault(call.user().get("uid"), Map.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String key : DEFAULT_CONFIG.keySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("config_name", CONFIG_NAMES.get(key));
                item.put("key", key);
                item.put("value", own.getOrDefault(key, DEFAULT_CONFIG.get(key)));
                item.put("desc", "");
                list.add(item);
            }
            return list;
        });

        // The menus the server shows a user ({id, is_show}): none unless the user's "menus" are set.
        server.route("GET", "/api/user/menuList", call -> call.user().getOrDefault("menus", List.of()));

        server.route("POST", "/api/user/setConfig", call -> {
            Object uid = call.user().get("uid");
            String key = call.require("key");
            String value = call.require("value");
            if (!DEFAULT_CONFIG.containsKey(key)) {
                throw new BackendServer.ApiError(400, "unknown setting: " + key);
            }
            if (!"0".equals(value) && !"1".equals(value)) {
                throw new BackendServer.ApiError(400, "bad value: " + value);
            }
            USER_CONFIG.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).put(key, value);
            return null;
        });

        server.route("GET", "/h5/*", call -> {
            String page = call.exchange.getRequestURI().getPath().substring("/h5/".length());
            if (page.endsWith(".png")) {
                call.sendBytes(200, "image/png", MixRoutes.png(page.hashCode()));
                return null;
            }
            String html = "<html><head><title>" + page + "</title></head><body><h1>" + page + "</h1></body></html>";
            call.sendBytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return null;
        });
    }
}

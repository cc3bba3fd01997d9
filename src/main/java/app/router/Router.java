package app.router;

import app.activity.ActivityStackManager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import appcontext.AppContextHolder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrolia.baseutil.log.FMLog;

import app.assertion.FlutterBoostManager;
import app.assertion.FlutterOpenOptions;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.UrlUtil;

public final class Router {

    public static final Router INSTANCE = new Router();

    public static Uri cachedUri;

    /**
     * 是否为 Flutter 页面名
     */
    public final boolean isRegisteredPage(String url) {
        for (String name : PageNames.INSTANCE.getPageNames()) {
            if (Intrinsics.areEqual(name, url)) {
                return true;
            }
        }
        return false;
    }

    public static void route$default(Router router, String url, Map arguments, int requestCode, int mask, Object handler) {
        if ((mask & 2) != 0) {
            arguments = new HashMap();
        }
        if ((mask & 4) != 0) {
            requestCode = -1;
        }
        router.route(url, arguments, requestCode);
    }

    public final void route(String url, Map<String, ? extends Object> arguments, int requestCode) {
        route(null, url, arguments, requestCode);
    }

    public static void route$default(Router router, Activity activity, String url, Map arguments, int requestCode, int mask, Object handler) {
        if ((mask & 4) != 0) {
            arguments = new HashMap();
        }
        if ((mask & 8) != 0) {
            requestCode = -1;
        }
        router.route(activity, url, arguments, requestCode);
    }

    public final void route(Activity activity, String url, Map<String, ? extends Object> arguments, int requestCode) {
        FMLog.INSTANCE.info("FMRouter", "route url=" + url);
        if (url == null || url.length() == 0) {
            return;
        }
        if (UrlActionHandler.INSTANCE.handleUrl(url)) {
            return;
        }
        if (StringsKt.startsWith(url, "http", false)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            Activity topActivity = ActivityStackManager.INSTANCE.getTopActivity();
            if (topActivity != null) {
                topActivity.startActivity(intent);
            }
        } else if (isRegisteredPage(url)) {
            toFlutterPage(url, arguments, requestCode);
        } else {
            try {
                if (tryRouteSpecialPage(url)) {
                    return;
                }
                ARouter.getInstance().build(Uri.parse(url)).navigation(activity, new NavigationCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        String path;
                        FMLog log = FMLog.INSTANCE;
                        StringBuilder sb = new StringBuilder();
                        sb.append("route onArrival ");
                        if (postcard != null) {
                            path = postcard.getPath();
                        } else {
                            path = null;
                        }
                        sb.append(path);
                        log.debug("FMRouter", sb.toString());
                    }

                    @Override
                    public void onFound(Postcard postcard) {
                        String path;
                        FMLog log = FMLog.INSTANCE;
                        StringBuilder sb = new StringBuilder();
                        sb.append("route onFound ");
                        if (postcard != null) {
                            path = postcard.getPath();
                        } else {
                            path = null;
                        }
                        sb.append(path);
                        log.debug("FMRouter", sb.toString());
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        String path;
                        FMLog log = FMLog.INSTANCE;
                        StringBuilder sb = new StringBuilder();
                        sb.append("route onInterrupt ");
                        if (postcard != null) {
                            path = postcard.getPath();
                        } else {
                            path = null;
                        }
                        sb.append(path);
                        log.debug("FMRouter", sb.toString());
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        String path;
                        FMLog log = FMLog.INSTANCE;
                        StringBuilder sb = new StringBuilder();
                        sb.append("route onLost ");
                        if (postcard != null) {
                            path = postcard.getPath();
                        } else {
                            path = null;
                        }
                        sb.append(path);
                        log.debug("FMRouter", sb.toString());
                    }
                });
            } catch (Exception e) {
                FMLog.INSTANCE.error("FMRouter", "route", e);
            }
        }
    }

    public final boolean tryRouteSpecialPage(String url) {
        if (StringsKt.contains(url, "/setting/privacySetting", false)) {
            toFlutterPage$default(this, "privacy_setting", UrlUtil.INSTANCE.getParams(url), 0, 4, null);
            return true;
        } else if (StringsKt.contains(url, "/setting/priceSetting", false)) {
            toFlutterPage$default(this, "user_price_setting", null, 0, 6, null);
            return true;
        } else if (StringsKt.contains(url, "/user/userTagEdit", false) && AppContextHolder.INSTANCE.isUserTagEditAllowed()) {
            toFlutterPage$default(this, "user_tag_edit", UrlUtil.INSTANCE.getParams(url), 0, 4, null);
            return true;
        } else if (!StringsKt.contains(url, "/intimacy/privilegeLevelInfo", false)) {
            return false;
        } else {
            Map flutterParams = new LinkedHashMap<>();

            for (Map.Entry entry : UrlUtil.INSTANCE.getParams(url).entrySet()) {
                switch ((String) entry.getKey()) {
                    case "uid": {
                        long uid = Long.parseLong((String) entry.getValue());
                        if (uid <= 0) {
                            return false;
                        }
                        flutterParams.put(entry.getKey(), Long.valueOf(uid));
                        break;
                    }
                    case "imid":
                        flutterParams.put(entry.getKey(), entry.getValue());
                        break;
                    case "index":
                        flutterParams.put(entry.getKey(), Integer.parseInt((String) entry.getValue()));
                        break;
                    case "intimacy": {
                        Object object = entry.getValue();
                        String res = null;
                        if (object instanceof String) {
                            res = (String) object;
                        }
                        if (res != null && res.length() > 0) {
                            flutterParams.put(entry.getKey(), Float.parseFloat(res));
                        }
                        break;
                    }
                    case "target_avatar":
                        flutterParams.put(entry.getKey(), entry.getValue());
                        break;
                    default:
                        break;
                }
            }
            toFlutterPage$default(this, "privilege_info", flutterParams, 0, 4, null);
            return true;
        }
    }

    public static void toFlutterPage$default(Router router, String pageName, Map arguments, int requestCode, int mask, Object handler) {
        if ((mask & 2) != 0) {
            arguments = new HashMap();
        }
        if ((mask & 4) != 0) {
            requestCode = -1;
        }
        router.toFlutterPage(pageName, arguments, requestCode);
    }

    public final void toFlutterPage(String pageName, Map<String, ? extends Object> arguments, int requestCode) {
        FMLog.INSTANCE.info("FMRouter", "toFlutterPage pageName=" + pageName + ", arguments=" + arguments + ", rc=" + requestCode);

        FlutterOpenOptions options = new FlutterOpenOptions.Builder()
                .pageName(pageName)
                .arguments((Map) arguments)
                .requestCode(requestCode).build();
        FlutterBoostManager.getInstance().open(options);
    }

    /**
     * 缓存外链
     *
     * @param data 外链
     */
    public final void cacheUri(Uri data) {
        FMLog.INSTANCE.info("FMRouter", "cacheUri data=" + data);
        cachedUri = data;
    }

    /**
     * 消费缓存的链接
     */
    public final void consumeCachedUri() {
        FMLog.INSTANCE.info("FMRouter", "tryConsumeCacheUri mCacheUri=" + cachedUri);
        if (cachedUri != null) {
            String url;
            Uri uri = cachedUri;
            if (uri == null || (url = uri.toString()) == null) {
                url = "";
            }
            route$default(this, url, null, 0, 6, null);
            cachedUri = null;
        }
    }

    /** Kotlin callers' form: {@code Router.route(url)} opens the page with no arguments. */
    public static void route(String url) {
        route$default(INSTANCE, url, null, 0, 6, null);
    }

    /** Kotlin callers' form: {@code Router.route(url, args)}. */
    public static void route(String url, Map<String, ?> arguments) {
        INSTANCE.route(url, arguments, -1);
    }
}

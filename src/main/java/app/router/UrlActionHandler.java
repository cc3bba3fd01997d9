package app.router;

import app.activity.ActivityStackManager;

import android.app.Activity;
import android.net.Uri;

import com.drarirel.veltania.appbase.biz.customerservice.CustomerServiceManager;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import events.CallCreateEvent;
import events.ChatGiftEvent;
import event.FaceAuthEvent;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import user.UserManager;

import app.util.UrlUtil;

/**
 * 外链动作分发器
 */
public final class UrlActionHandler {

    public static final UrlActionHandler INSTANCE = new UrlActionHandler();

    public final Integer getIntParam(Map<String, String> param, String key) {
        String paramValue = param.get(key);
        Integer value = null;
        if (paramValue != null) {
            try {
                value = Integer.valueOf(Integer.parseInt(paramValue));
            } catch (Exception e) {
            }
        }

        return value;
    }

    public final Long getLongParam(Map<String, String> param, String key) {
        String paramValue = param.get(key);
        Long value = null;
        if (paramValue != null) {
            try {
                value = Long.parseLong(paramValue);
            } catch (Exception e) {
            }
        }

        return value;
    }

    public final String getStringParam(Map<String, String> param, String key) {
        return param.get(key);
    }

    public final boolean handleUrl(String url) {
        if (StringsKt.startsWith(url, DeepLinkScheme.INSTANCE.getBaseUrl() + "/message/chat/gift", false)) {
            Map<String, String> param = UrlUtil.INSTANCE.getParams(url);
            EventBus.getDefault().post(new ChatGiftEvent(param));
            return true;
        } else if (StringsKt.startsWith(url, DeepLinkScheme.INSTANCE.getBaseUrl() + "/call/createCall", false)) {
            Map<String, String> param = UrlUtil.INSTANCE.getParams(url);
            CallCreateEvent event = CallCreateEvent.Companion.fromParams(param);
            if (event == null) {
                return false;
            }
            EventBus.getDefault().post(event);
            return true;
        } else if (StringsKt.startsWith(url, DeepLinkScheme.INSTANCE.getBaseUrl() + "/setting/customerService", false) || Intrinsics.areEqual("/setting/customerService", url)) {
            UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
            if (userInfo != null) {
                Activity activity = ActivityStackManager.INSTANCE.getTopActivity();
                if (activity != null) {
                    CustomerServiceManager.INSTANCE.openCustomerService(activity, userInfo);
                }
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * 处理人脸认证链接
     */
    public final boolean handleFaceAuthUri(Uri data) {
        String dataString = data != null ? data.toString() : null;
        if (Intrinsics.areEqual(dataString, FaceAuthUrls.INSTANCE.getFaceAuthUrl())) {
            EventBus.getDefault().post(new FaceAuthEvent());
            return true;
        }

        return false;
    }
}

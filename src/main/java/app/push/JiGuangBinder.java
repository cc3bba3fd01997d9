package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.dorrolia.baseutil.log.FMLog;

import app.account.AccountManager;
import appcontext.AppContextHolder;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds JPush to the logged-in user: the user's uid becomes the device's push alias.
 */
public final class JiGuangBinder {

    public static final JiGuangBinder INSTANCE = new JiGuangBinder();

    private int sequence;

    private JiGuangBinder() {
    }

    /**
     * Starts JPush when needed and binds the alias. Returns false while no user is logged in or
     * JPush has no registration id yet, so the caller can try again later.
     */
    public boolean bindJiGuang() {
        Context context = AppContextHolder.getContext();
        JPushInterface.init(context);
        long uid = AccountManager.instance.getUid();
        String registrationId = JPushInterface.getRegistrationID(context);
        FMLog.INSTANCE.info("JiGuangBinder", "bindJiGuang uid=" + uid + ", registrationId=" + registrationId);
        if (uid <= 0 || TextUtils.isEmpty(registrationId)) {
            return false;
        }
        JPushInterface.setAlias(context, ++sequence, String.valueOf(uid));
        return true;
    }
}

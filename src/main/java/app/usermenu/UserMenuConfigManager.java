/*
 * Caches the user's menu configuration in a shared UserMenuKVData and refreshes it when the data
 * is invalid or ten minutes old. fetchUserMenuConfigList sets the loading flag and issues
 * UserMenuListRequest; UserMenuListCallback clears the flag and stores the list only if the
 * account uid is unchanged. getMenuDataOrFetch and isMenuShown start a fetch when the data has
 * expired, then read menuData. Login events of type 1 force a fetch, and type 2 calls onDestroy on
 * the data.
 */
package app.usermenu;

import app.account.AccountManager;
import event.LoginEvent;
import app.network.callback.DataCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuConfigItem;
import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuKVData;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.collections.CollectionsKt;

public final class UserMenuConfigManager {
    private static final String TAG = "UserMenuConfigManager";
    public static final UserMenuConfigManager INSTANCE;
    public static final UserMenuKVData menuData;
    /**
     * True from the start of a fetch until its callback runs; while true, non-forced fetches
     * return early so they do not overlap.
     */
    public static boolean loading;
    /**
     * Wall-clock milliseconds of the last successful fetch; it stays 0 until then, so the first
     * isExpired check reports expired.
     */
    public static long lastFetchTime;

    public static final class UserMenuListCallback implements DataCallback<List<UserMenuConfigItem>> {
        public final long uid;

        public UserMenuListCallback(long uid) {
            this.uid = uid;
        }

        @Override
        public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
            // On failure only the flag is reset and lastFetchTime is kept, so the next read
            // requests again if the data is still expired.
            FMLog.INSTANCE.error(UserMenuConfigManager.TAG, "getUserMenuConfigList failed=" + httpErrorRsp);
            UserMenuConfigManager.setLoading(false);
        }

        @Override
        public void onData(DataFrom dataFrom, List<UserMenuConfigItem> list) {
            FMLog.INSTANCE.info(UserMenuConfigManager.TAG, "getUserMenuConfigList onSuccess=" + list);
            UserMenuConfigManager.setLoading(false);
            // ignore the result if the account changed while the request was running
            if (this.uid != AccountManager.instance.getUid()) {
                return;
            }
            UserMenuConfigManager.setLastFetchTime(System.currentTimeMillis());
            // A null list is stored as an empty list, so an empty reply still replaces the cached
            // entries and counts as fetched.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            UserMenuConfigManager.getMenuData().setList(list);
        }
    }

    public static final UserMenuKVData getMenuData() {
        return menuData;
    }

    public static final void setLoading(boolean value) {
        loading = value;
    }

    public static final void setLastFetchTime(long time) {
        lastFetchTime = time;
    }

    public final void fetchUserMenuConfigList(long uid, boolean forceUpdate) {
        // A forced fetch proceeds even while another is loading, so two callbacks may arrive and
        // each stores its list in turn.
        if (loading && !forceUpdate) {
            return;
        }
        loading = true;
        FMLog.INSTANCE.info(TAG, "getUserMenuConfigList");
        HttpMaster.INSTANCE.request(new UserMenuListRequest(), new UserMenuListCallback(uid));
    }

    public final UserMenuKVData getMenuDataOrFetch() {
        if (isExpired()) {
            INSTANCE.fetchUserMenuConfigList(AccountManager.instance.getUid(), false);
        }
        return menuData;
    }

    public final boolean isExpired() {
        // The data is expired when menuData is invalid or at least 600000 ms (ten minutes) have
        // passed since lastFetchTime; for example, a fetch nine minutes ago is still fresh.
        return !menuData.isValid() || System.currentTimeMillis() - lastFetchTime >= 600000;
    }

    public final Boolean isMenuShown(int menuId) {
        if (isExpired()) {
            fetchUserMenuConfigList(AccountManager.instance.getUid(), false);
        }
        return menuData.isMenuShow(menuId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginEvent(LoginEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FMLog.INSTANCE.debugIfEnabled(TAG, "onLoginEvent " + event.getType());
        int type = event.getType();
        // Event types other than 1 and 2 reach the return and leave the cache untouched.
        if (type == 1) {
            fetchUserMenuConfigList(AccountManager.instance.getUid(), true);
        } else {
            if (type != 2) {
                return;
            }
            menuData.onDestroy();
        }
    }

    static {
        // Runs once, at first use of the class; INSTANCE and menuData are set before the instance
        // is handed to EventBus.
        UserMenuConfigManager userMenuConfigManager = new UserMenuConfigManager();
        INSTANCE = userMenuConfigManager;
        menuData = new UserMenuKVData();
        EventBus.getDefault().register(userMenuConfigManager);
    }
}

/*
 * Stores, per logged-in user, the last TorroTo visitor and an unread count in CommonDBCache. Keys
 * come from string resources formatted with the current uid, so each account has its own entries.
 * saveLastTorroTo copies five response fields into a TorroToUser and stores it as JSON, and
 * getLastTorroTo parses it back. setUnreadCount also sends the count to MainRedPointManager.
 */
package chat2;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.biz.message.pojo.GetTorroToEntranceResp;
import com.drarirel.veltania.appbase.biz.message.pojo.TorroToUser;
import com.dorrolia.baseutil.db.CommonDBCache;

import app.account.AccountManager;
import app.redpoint.MainRedPointManager;
import app.keyboard.JsonConverter;
import app.keyboard.ResourceUtils;

public final class TorroToCache {
    public static final TorroToCache instance = new TorroToCache();

    public final void clearLastVisit() {
        // The key is overwritten with an empty string, not removed.
        CommonDBCache.INSTANCE.put(getLastVisitKey(), "");
    }

    public final TorroToUser getLastTorroTo() {
        String cached = CommonDBCache.INSTANCE.getString(getLastVisitKey());
        String json;
        // A missing entry becomes an empty string, so a record that was never saved and a cleared
        // record both reach fromJson with the same input.
        if (cached == null) {
            json = "";
        } else {
            json = cached;
        }

        return JsonConverter.instance.fromJson(json, TorroToUser.class);
    }

    public final int getUnreadCount() {
        // Returns 0 when no count has been stored for this uid.
        return CommonDBCache.INSTANCE.getInt(getUnreadKey(), 0);
    }

    public final String getLastVisitKey() {
        // The uid is read on each call, so after an account switch every method reads and writes
        // the new account's entries.
        String key = ResourceUtils.getString(R.string.db_last_visit_me_suer, AccountManager.instance.getUid());
        return key;
    }

    public final String getUnreadKey() {
        String key = ResourceUtils.getString(R.string.db_visit_me_unread_num, AccountManager.instance.getUid());
        return key;
    }

    public final void saveLastTorroTo(GetTorroToEntranceResp rsp) {
        TorroToUser user = new TorroToUser(rsp.getNickname(), rsp.getAvatar(), rsp.getUid(), rsp.getImId(), rsp.getOnline());
        CommonDBCache.INSTANCE.put(getLastVisitKey(), JsonConverter.instance.toJson(user));
    }

    public final void setUnreadCount(int count) {
        CommonDBCache.INSTANCE.put(getUnreadKey(), count);
        MainRedPointManager.INSTANCE.setTorroToUnread(count);
    }
}

/*
 * Keeps the home check-in button's screen position, the selected tab index and a display record in
 * static fields shared by every caller. The record is a CheckInCacheItem stored as JSON in
 * CommonDBCache: needShowCheckInButton reads it to decide visibility, markCheckInButtonShown bumps
 * today's show count, and markCheckedToday stamps the check-in time. Once the static hadHidden
 * flag is true, all three return early, and nothing in this class sets it back to false.
 */
package app.recommend.home;

import app.keyboard.JsonConverter;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.time.TimeUtils;

import kotlin.jvm.internal.Intrinsics;

import checkin.CheckInCacheItem;

/**
 * 首页签到按钮展示状态工具类
 */
public final class RecommendHelper {

    /**
     * Single shared instance; all state lives in static fields, so values written through it are
     * seen everywhere in the process.
     */
    public static final RecommendHelper INSTANCE = new RecommendHelper();

    public static int checkInButtonY = 82;

    public static int checkInButtonX = 0;

    public static int tabIndex = 0;

    public final void setTabIndex(int position) {
        if (tabIndex != position) {
            tabIndex = position;
        }
    }

    /**
     * The tabId is only null-checked; every tab gets the same stored index.
     */
    public final int getTabIndexFor(String tabId) {
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        return tabIndex;
    }

    public static boolean hadHidden = false;

    public final int[] getCheckInButtonPosition() {
        // Offsets both coordinates by 18; with the defaults X 0 and Y 82 this returns {18, 100}.
        int x = checkInButtonX + 18;
        int y = checkInButtonY + 18;
        return new int[]{x, y};
    }

    public final CheckInCacheItem getHomeCheckInCache() {
        CommonDBCache db = CommonDBCache.INSTANCE;
        String value = db.getString(R.string.db_home_check_in_dialog_info, "");
        FMLog.INSTANCE.debug("RecommendHelper", "getHomeCheckIntCacheItem " + value);
        CheckInCacheItem result = JsonConverter.INSTANCE.fromJson(value, CheckInCacheItem.class);
        // When the converter yields null, a fresh item is returned so callers never receive null.
        if (result == null) {
            result = new CheckInCacheItem(0, 0L, 0L, 7, null);
        }
        return result;
    }

    public final int getCheckInButtonY() {
        return checkInButtonY;
    }

    public final int getCheckInButtonX() {
        return checkInButtonX;
    }

    public final boolean needShowCheckInButton() {
        FMLog.INSTANCE.debug("RecommendHelper", "needShowCheckInButton hadHidden=" + hadHidden);
        if (hadHidden) {
            return false;
        }
        // Order of checks: checked today hides and latches; otherwise a last show on an earlier
        // day shows; a last show today with 3 or more shows hides and latches. Example: count 3
        // shown today gives false, count 5 shown yesterday gives true.
        CheckInCacheItem cache = getHomeCheckInCache();
        if (cache.isCheckedToday()) {
            //今日已经签到
            hadHidden = true;
            return false;
        } else {
            //尚未签到
            if (TimeUtils.INSTANCE.isSameDay(System.currentTimeMillis(), cache.getLastShowTime())) {
                //today
                if (cache.getShowCount() >= 3) {
                    //今天弹窗已经展示3次了
                    hadHidden = true;
                    return false;
                } else {
                    return true;
                }
            } else {
                //不是今天的日期
                return true;
            }
        }
    }

    public final void setCheckInButtonPosition(int x, int y) {
        checkInButtonX = x;
        checkInButtonY = y;
    }

    /**
     * Counts one more display and returns false once today's count passes 3: a count of 2 from
     * today becomes 3 and returns true, and the next call makes it 4 and returns false. It does
     * not set hadHidden itself.
     */
    public final boolean markCheckInButtonShown() {
        FMLog.INSTANCE.debug("RecommendHelper", "setCheckInButtonShow hadHidden=" + hadHidden);
        if (hadHidden) {
            return false;
        }
        CheckInCacheItem cache = getHomeCheckInCache();
        if (TimeUtils.INSTANCE.isSameDay(System.currentTimeMillis(), cache.getLastShowTime())) {
            //is today
            cache.setShowCount(cache.getShowCount() + 1);
        } else {
            //is not today, set num = 1
            cache.setShowCount(1);
        }
        // Stamped after the count so the next same-day check compares against this display.
        cache.setLastShowTime(System.currentTimeMillis());
        FMLog.INSTANCE.debug("RecommendHelper", "setCheckInButtonShow cache=" + cache);
        CommonDBCache db = CommonDBCache.INSTANCE;
        String value = JsonConverter.INSTANCE.toJson(cache);
        db.put(R.string.db_home_check_in_dialog_info, value == null ? "" : value);
        return cache.getShowCount() <= 3;
    }

    public final void markCheckedToday() {
        FMLog.INSTANCE.debug("RecommendHelper", "setCheckedToday hadHidden=" + hadHidden);
        if (hadHidden) {
            return;
        }
        // Latched before the write, so every call after the first returns early and never rewrites
        // the record.
        hadHidden = true;
        CheckInCacheItem cache = getHomeCheckInCache();
        cache.setCheckInTime(System.currentTimeMillis());
        FMLog.INSTANCE.debug("RecommendHelper", "setCheckedToday cache=" + cache);
        CommonDBCache db = CommonDBCache.INSTANCE;
        String value = JsonConverter.INSTANCE.toJson(cache);
        db.put(R.string.db_home_check_in_dialog_info, value == null ? "" : value);
    }

}

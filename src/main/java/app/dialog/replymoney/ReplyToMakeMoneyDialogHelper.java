/*
 * Limits the reply-to-make-money dialog with two values kept in CommonDBCache, a show flag and the
 * last show time. A caller checks shouldShowReplyDialog and calls saveLastShowTime after showing,
 * which makes later checks that day fail. disableReplyDialog clears the flag, and nothing here
 * sets it back.
 */
package app.dialog.replymoney;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.time.TimeUtils;

public final class ReplyToMakeMoneyDialogHelper {
    public static final ReplyToMakeMoneyDialogHelper INSTANCE = new ReplyToMakeMoneyDialogHelper();

    public final boolean shouldShowReplyDialog() {
        boolean needShow = CommonDBCache.INSTANCE.getBoolean(R.string.db_need_show_reply_to_make_money_dialog, true);
        long lastShowTime = CommonDBCache.INSTANCE.getLong(R.string.db_last_show_reply_to_make_money_dialog_time, 0L);
        // When nothing has been stored, the flag defaults to true and the time to 0. The result is
        // true only when the flag is set and TimeUtils.isToday rejects the stored time.
        return !TimeUtils.INSTANCE.isToday(lastShowTime) && needShow;

    }

    public final void saveLastShowTime() {
        CommonDBCache.INSTANCE.put(R.string.db_last_show_reply_to_make_money_dialog_time, System.currentTimeMillis());
    }

    public final void disableReplyDialog() {
        CommonDBCache.INSTANCE.put(R.string.db_need_show_reply_to_make_money_dialog, false);
    }
}

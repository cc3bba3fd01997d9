/*
 * Keeps the stored IM user records at or below 1000 rows. When an account is logged in, startClear
 * submits work to the shared FMTaskExecutor. That work reads every ImUserInfo through
 * ObjectBoxHelper's DAO, oldest update first, and removes rows from the front of that list.
 * onDestroy sets a flag that the loop checks before each row.
 */
package app.db;

import com.drarirel.veltania.appbase.db.user.ImUserInfo;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.account.AccountManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DbDataClearTask {
    public static final Companion Companion = new Companion();

    private static final String TAG = "DBDataClearTask";

    private static final int MAX_CHAT_USER_COUNT = 1000;

    /**
     * Written by onDestroy and read on the worker thread. It is never reset, so a destroyed
     * instance stops at the next row and cannot clear again.
     */
    public volatile boolean destroyed;

    public final void startClear() {
        long start = System.currentTimeMillis();
        FMLog.INSTANCE.debug(TAG, "startClear login=" + AccountManager.instance.isLoggedIn());
        if (!AccountManager.instance.isLoggedIn()) {
            return;
        }
        FMTaskExecutor.Companion.getInstanceLazy().submit(() -> {
            ImUserInfoDao dao = ObjectBoxHelper.instance.getUserInfoDao();
            if (dao != null) {
                List<ImUserInfo> list = dao.getAllUsers();
                if (list != null) {
                    int size = list.size();
                    FMLog.INSTANCE.info(TAG, "startClear size=" + size);

                    if (size <= MAX_CHAT_USER_COUNT) {
                        return;
                    }

                    // Remove the oldest entries until only MAX_CHAT_USER_COUNT remain.
                    Iterable<ImUserInfo> iterable = list;
                    int index = 0;
                    for (Object _item : iterable) {
                        final int i = index++;
                        // Only int overflow can make the index negative, and throwIndexOverflow
                        // then throws.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        final ImUserInfo item = (ImUserInfo) _item;
                        if (destroyed) {
                            FMLog.INSTANCE.debug(TAG, "startClear destroy");
                            return;
                        }
                        // With 1200 rows, rows 0 to 199 are removed and the loop stops at index
                        // 200, logging remain=1000.
                        if ((size - MAX_CHAT_USER_COUNT) <= i) {
                            long duration = System.currentTimeMillis() - start;
                            FMLog.INSTANCE.debug(TAG, "startClear duration=" + duration + ", remain=" + (size - i));
                            return;
                        }
                        // The DAO is looked up for each row; when it comes back null, as after
                        // logout, that row is skipped.
                        ImUserInfoDao dbDao = ObjectBoxHelper.instance.getUserInfoDao();
                        if (dbDao != null) {
                            dbDao.remove(item);
                        }
                    }
                }
            }
        });
    }

    public final void onDestroy() {
        destroyed = true;
        FMLog.INSTANCE.debug(TAG, "onDestroy");
    }

    public static final class Companion {
        public Companion() {
        }

    }
}

/*
 * Process-wide owner of one ObjectBox store per logged-in account, and of the DAOs and clear task
 * built on it. getUserInfoDao and getMessageDao return null when no account is logged in.
 * Otherwise, under the shared lock, they open the store on first use and wrap a box in a DAO kept
 * until onExit. onExit stops the clear task and closes the DAOs so references held elsewhere stop
 * writing. It then releases and closes the store and nulls the fields, so the next getter reopens
 * for the current uid.
 */
package app.db;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.appbase.db.user.ImUserInfo;
import com.dorrolia.baseutil.log.FMLog;

import app.account.AccountManager;
import app.storage.CacheTypes;

import appcontext.AppContextHolder;

import io.objectbox.BoxStore;

import io.objectbox.Box;
import io.objectbox.BoxStoreBuilder;

import diagnostics.BoxDiagnostics;

import java.io.File;

import statistics.StatisticsUtil;

import storage.StorageDirs;

public final class ObjectBoxHelper {
    public static final ObjectBoxHelper instance = new ObjectBoxHelper();

    public static BoxStore boxStore;
    public static final Object lock = new Object();
    public static ImUserInfoDao userInfoDao;
    public static MessageDao messageDao;
    /**
     * Replaced by a fresh task in onExit, because a destroyed task stops its clears before
     * removing anything.
     */
    public static DbDataClearTask clearTask = new DbDataClearTask();

    /**
     * The second null check inside the lock keeps two threads from both running initObjectBox.
     * Returns null when the current uid is not positive, because initObjectBox then sets nothing.
     */
    public final BoxStore getBoxStore() {
        if (boxStore == null) {
            synchronized (lock) {
                if (boxStore == null) {
                    ObjectBoxHelper.instance.initObjectBox(AccountManager.instance.getUid());
                }
            }
        }
        return boxStore;
    }

    public ObjectBoxHelper() {
    }

    public static ImUserInfoDao getUserInfoDao() {
        if (!AccountManager.instance.isLoggedIn()) {
            FMLog.INSTANCE.info("ObjectBoxHelper", "getUserInfoDao curr not login");
            return null;
        }
        synchronized (lock) {
        // If the store cannot be opened the field stays null, so the next call tries again.
        if (userInfoDao == null) {
            Box<ImUserInfo> dao;
            BoxStore store = instance.getBoxStore();
            if (store != null) {
                dao = store.boxFor(ImUserInfo.class);
            } else {
                dao = null;
            }
            if (dao != null) {
                userInfoDao = new ImUserInfoDao(dao);
            } else {
                userInfoDao = null;
            }
        }
        }
        return userInfoDao;
    }

    public static MessageDao getMessageDao() {
        if (!AccountManager.instance.isLoggedIn()) {
            FMLog.INSTANCE.info("ObjectBoxHelper", "getMessageDao curr not login");
            return null;
        }
        synchronized (lock) {
        if (messageDao == null) {
            Box<MessageData> dao;
            BoxStore store = instance.getBoxStore();
            if (store != null) {
                dao = store.boxFor(MessageData.class);
            } else {
                dao = null;
            }
            if (dao != null) {
                messageDao = new MessageDao(dao);
            } else {
                messageDao = null;
            }
        }
        }
        return messageDao;
    }

    public final void initObjectBox(long uid) {
        long start = System.currentTimeMillis();
        FMLog.INSTANCE.info("ObjectBoxHelper", "initObjectBox " + uid);
        // A uid of zero or less leaves boxStore null, so callers get no store and no DAOs.
        if (uid <= 0) {
            return;
        }
        File baseDir = StorageDirs.INSTANCE.dirFor(CacheTypes.instance.getSharedCache());
        // Each uid gets its own directory under the shared cache directory. The result of mkdir is
        // ignored, which also covers a directory that already exists.
        File dir = new File(baseDir, String.valueOf(uid));
        dir.mkdir();
        BoxStoreBuilder builder = ObjectBoxModel.buildModel();
        builder.directory(dir);

        boxStore = builder.androidContext(AppContextHolder.INSTANCE.getAppContext()).build();
        if (AppContextHolder.INSTANCE.isDebug()) {
            FMLog.INSTANCE.debug("ObjectBoxHelper", "start=" + new BoxDiagnostics(boxStore).describe(AppContextHolder.INSTANCE.getAppContext()));
        }
        long duration = System.currentTimeMillis() - start;
        FMLog.INSTANCE.info("ObjectBoxHelper", "initObjectBox duration " + duration);

        // Reports the open time as the bucket from durationBucket, not as raw milliseconds.
        StatisticsUtil.instance.onEventWithLabel("initObjectBoxDuration", StatisticsUtil.instance.durationBucket(duration));
    }

    public final void onExit() {
        FMLog.INSTANCE.info("ObjectBoxHelper", "onExit");
        clearTask.onDestroy();
        clearTask = new DbDataClearTask();
        ImUserInfoDao imUserInfoDao = userInfoDao;
        if (imUserInfoDao != null) {
            imUserInfoDao.close();
        }
        MessageDao messageDao2 = messageDao;
        if (messageDao2 != null) {
            messageDao2.close();
        }
        BoxStore boxStore2 = boxStore;
        if (boxStore2 != null) {
            boxStore2.closeThreadResources();
        }
        BoxStore boxStore3 = boxStore;
        if (boxStore3 != null) {
            boxStore3.close();
        }
        // Nulling these lets the getters rebuild the store and DAOs on their next call.
        boxStore = null;
        messageDao = null;
        userInfoDao = null;
    }

    public final void startClearTask() {
        clearTask.startClear();
    }

}

/*
 * Wraps the ObjectBox box of ImUserInfo records and adds an in-memory cache keyed by imId.
 * getNotNullByImId is the only lookup that fills the cache, and it never returns null: when no row
 * matches it creates an unsaved placeholder. findByImId reads the cache but queries on a miss
 * without filling it. updateFromUserInfo chains these, then stamps the server time and writes the
 * record back; getAllUsers sorts on that stamp for DbDataClearTask.
 */
package app.db;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.user.ImUserInfo;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.response.ResultCallback;
import app.util.ServerClock;

import io.objectbox.Box;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ImUserInfoDao {
    public static final Companion Companion = new Companion();

    private static final String TAG = "ImUserInfoDao";

    public final Box<ImUserInfo> dao;
    /**
     * Weak references let an entry lapse once no caller holds the object. Only getNotNullByImId
     * fills the cache, and close empties it. Lookups come from several threads, so the map is
     * synchronized.
     */
    public final Map<String, WeakReference<ImUserInfo>> cache = Collections.synchronizedMap(new HashMap<>());
    /**
     * Set only by close and never cleared. findByImId, loadByImId and getAllUsers do not consult
     * it.
     */
    public boolean closed;

    public ImUserInfoDao(Box<ImUserInfo> dao) {
        this.dao = dao;
    }

    public final void remove(ImUserInfo user) {
        if (this.closed) {
            return;
        }
        this.dao.remove(user);
    }

    public final List<ImUserInfo> getAllUsers() {
        // Oldest update first.
        List<ImUserInfo> list = this.dao.query().sort((o1, o2) -> {
            long time1 = o1.getLastUpdateTime();
            long time2 = o2.getLastUpdateTime();
            // Sorts ascending by lastUpdateTime: for times 30 and 10 the row at 10 comes first,
            // and equal times compare as 0.
            if (time2 > time1) {
                return -1;
            } else {
                return time2 < time1 ? 1 : 0;
            }
        }).build().find();
        return list;
    }

    /**
     * Returns null when no row matches. A cache hit needs an entry placed by getNotNullByImId
     * whose object is still held elsewhere. A miss queries the box and takes the first row whose
     * imId equals the argument.
     */
    public final ImUserInfo findByImId(String imId) {
        long start = System.currentTimeMillis();
        ImUserInfo ret;
        WeakReference<ImUserInfo> weakRef = this.cache.get(imId);
        if (weakRef != null) {
            ret = weakRef.get();
            if (ret != null) {
                FMLog.INSTANCE.debug(TAG, "getNotNullUserInfoByImId from cache=" + ret + ", duration=" + (System.currentTimeMillis() - start));
                return ret;
            }
        }
        List<ImUserInfo> list = this.dao.query().filter(it -> Objects.equals(it.getImId(), imId)).build().find();
        ret = CollectionsKt.firstOrNull(list);
        FMLog.INSTANCE.debug(TAG, "getDBImUserInfo " + imId + ", duration=" + (System.currentTimeMillis() - start));
        return ret;
    }

    public final void loadByImId(String imId, ResultCallback<ImUserInfo> listener) {
        FMTaskExecutor.Companion.getInstanceLazy().submit(() -> {
            // The listener receives the row, or null, on the executor thread.
            ResultCallback.DefaultImpls.onError$default(listener, findByImId(imId), null, 2, null);
        });
    }

    /**
     * Once closed, each call builds a fresh placeholder and caches nothing. Otherwise a missing
     * row also yields a placeholder, which is cached like a found row, so repeated calls share one
     * instance while it stays referenced. A placeholder reaches the database only through
     * insertOrUpdate.
     */
    public final ImUserInfo getNotNullByImId(String imId) {
        long start = System.currentTimeMillis();
        if (this.closed) {
            return new ImUserInfo(imId, 0, 0, null, null, 0.0f, 0, 0.0f, 254, null);
        }
        WeakReference<ImUserInfo> weakRef = this.cache.get(imId);
        ImUserInfo ret;
        if (weakRef != null) {
            ret = weakRef.get();
            if (ret != null) {
                FMLog.INSTANCE.debug(TAG, "getNotNullUserInfoByImId from cache=" + ret + ", duration=" + (System.currentTimeMillis() - start));
                return ret;
            }
        }
        List<ImUserInfo> list = this.dao.query().filter(it -> {
            return Objects.equals(it.getImId(), imId);
        }).build().find();
        ret = CollectionsKt.firstOrNull(list);
        if (ret == null) {
            ret = new ImUserInfo(imId, 0, 0, null, null, 0.0f, 0, 0.0f, 254, null);
        }
        this.cache.put(imId, new WeakReference<>(ret));
        FMLog.INSTANCE.debug(TAG, "getNotNullUserInfoByImId " + imId + ", duration=" + (System.currentTimeMillis() - start));
        return ret;
    }

    public final void fetchByImId(
            String imId,
            ResultCallback<ImUserInfo> listener,
            boolean isNeedDeliver
    ) {
        // closed is checked here, again when the task runs, and again before a posted delivery,
        // because close can happen between steps. A closed DAO never calls the listener.
        if (this.closed) {
            return;
        }
        FMTaskExecutor.Companion.getInstanceLazy().submit(() -> {
            if (closed) {
                return;
            }
            ImUserInfo user = getNotNullByImId(imId);
            final ImUserInfo localUser = user;
            if (isNeedDeliver) {
                FMTaskExecutor.Companion.getInstanceLazy().post(() -> {
                    if (closed) {
                        return;
                    }
                    ResultCallback.DefaultImpls.onError$default(listener, localUser, null, 2, null);
                });
            } else {
                ResultCallback.DefaultImpls.onError$default(listener, localUser, null, 2, null);
            }
        });
    }

    /**
     * Returns the id from put. It returns 0 when closed or skipped, and -1 when put throws, after
     * logging the error instead of rethrowing.
     */
    public final long insertOrUpdate(ImUserInfo userInfo) {
        if (this.closed) {
            return 0L;
        }
        // Holds the length of imId, so a record with an empty imId is never written and gets 0.
        long imId = userInfo.getImId().length();
        if (imId == 0) {
            return 0L;
        }
        try {
            return this.dao.put(userInfo);
        } catch (Exception e) {
            FMLog.INSTANCE.error(TAG, "insertOrUpdate error: " + userInfo.getImId(), e);
            return -1L;
        }
    }

    public final void close() {
        this.closed = true;
        this.cache.clear();
    }

    public final void updateFromUserInfo(UserInfo userInfo) {
        if (this.closed) {
            return;
        }
        // The returned object may be the cached instance, so the profile change is visible to its
        // other holders before it is saved.
        ImUserInfo dbUserInfo = getNotNullByImId(userInfo.getImAccId());
        dbUserInfo.setUserInfo(userInfo);
        // This stamp sets the removal order in DbDataClearTask: rows updated longest ago go first.
        dbUserInfo.setLastUpdateTime(ServerClock.INSTANCE.getServerTime());
        insertOrUpdate(dbUserInfo);
    }

    public final void updateFromUserInfoAsync(UserInfo userInfo) {
        if (this.closed) {
            return;
        }
        // closed is checked only at submit time here; the body then goes through
        // updateFromUserInfo, which checks it again.
        FMTaskExecutor.Companion.getInstanceLazy().submit(() -> {
            updateFromUserInfo(userInfo);
        });
    }

    public static final class Companion {
        public Companion() {
        }
    }
}

/*
 * Keeps an in-memory map from user id to remark name, mirrored to one cache file and refreshed
 * from the server. init reads that file asynchronously, replaces the map with its contents and
 * posts them, then asks the server for the list. Server results are merged over the map by
 * updateUserRemarkCache. Both updateUserRemarkCache and updateUserRemark save a snapshot to the
 * same path and post a CacheUserRemarkBean on the default EventBus so that listeners can refresh.
 * getRemark reads the map, falling back to the caller's default.
 */
package remark;

import app.network.callback.DataCallback;
import app.storage.PathHelper;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.user.api.pojo.CacheUserRemarkBean;
import com.drarirel.veltania.user.api.pojo.UserRemarkResp;
import com.dorrolia.baseutil.cache.FileCacheManager;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import kotlin.collections.MapsKt;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import user.api.task.GetUserRemarksTask;

public final class RemarkModel {

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Insertion ordered, keyed by user id. It is replaced wholesale from the cache and by server
     * merges, and edited one user at a time by updateUserRemark.
     */
    public Map<Long, String> remarkMap = new LinkedHashMap();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final String getRemark(long userId, String defaultRemark) {
        Intrinsics.checkNotNullParameter(defaultRemark, "default");
        // A user with no entry gets defaultRemark. The null check reports the parameter under the
        // name "default".
        return this.remarkMap.getOrDefault(Long.valueOf(userId), defaultRemark);
    }

    public final void init() {
        FMLog.INSTANCE.debug("RemarkModel", "init");
        Function1 callback = new Function1() {
            public void onCacheLoaded(CacheUserRemarkBean bean) {
                FMLog.INSTANCE.debug("RemarkModel", "getUserRemarkFromNet init, " + bean);
                // A missing cache or a bean without a map leaves the current map untouched, but
                // the server refresh below still runs.
                if (bean != null) {
                    Map<Long, String> cachedRemarks = bean.getRemarkMap();
                    if (cachedRemarks != null) {
                        remarkMap.clear();
                        remarkMap.putAll(cachedRemarks);
                        EventBus.getDefault().post(new CacheUserRemarkBean(cachedRemarks));
                    }
                }
                // Always refresh from the server after the cache has been read
                getUserRemarkFromNet();
            }

            @Override
            public Object invoke(Object remarkBean) {
                onCacheLoaded((CacheUserRemarkBean) remarkBean);
                return Unit.INSTANCE;
            }
        };
        // The callback runs when the read finishes. This is the same path that the update methods
        // write, so a later init sees their saves.
        FileCacheManager.INSTANCE.readFromFile(PathHelper.instance.buildPath("/account/user_remark_list"), CacheUserRemarkBean.class, callback);
    }

    public final void getUserRemarkFromNet() {
        GetUserRemarksTask task = new GetUserRemarksTask();
        HttpMaster.INSTANCE.request(task, new DataCallback<List<UserRemarkResp>>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                // Failure is only logged, and the map keeps whatever the cache provided.
                FMLog.INSTANCE.debug("RemarkModel", "getUserRemarkFromNet failed");
            }

            @Override
            public void onData(DataFrom dataFrom, List<UserRemarkResp> list) {
                FMLog.INSTANCE.debug("RemarkModel", "getUserRemarkFromNet success " + list);
                // A null list is ignored. An empty one reaches updateUserRemarkCache, which also
                // makes no change.
                if (list != null) {
                    RemarkModel.this.updateUserRemarkCache(list);
                }
            }
        });
    }

    public final void updateUserRemark(long userId, String remark) {
        Intrinsics.checkNotNullParameter(remark, "remark");
        // An empty remark deletes the entry, so getRemark returns the caller's default for that
        // user again.
        if (remark.length() == 0) {
            this.remarkMap.remove(Long.valueOf(userId));
        } else {
            this.remarkMap.put(Long.valueOf(userId), remark);
        }
        // A copy is taken so that the file and the event both receive the same contents,
        // independent of later edits to remarkMap.
        Map<Long, String> snapshot = MapsKt.toMap(this.remarkMap);
        FMLog.INSTANCE.debug("RemarkModel", "updateUserRemark " + this.remarkMap);
        FileCacheManager.INSTANCE.saveToFile(new CacheUserRemarkBean(snapshot), PathHelper.instance.buildPath("/account/user_remark_list"));
        EventBus.getDefault().post(new CacheUserRemarkBean(snapshot));
    }

    public final void updateUserRemarkCache(List<UserRemarkResp> remarkList) {
        Intrinsics.checkNotNullParameter(remarkList, "remarkList");
        // An empty list changes nothing and skips both the save and the event.
        if (!remarkList.isEmpty()) {
            // Server entries are put over a copy of the current map, so users missing from the
            // list keep their remarks. Example: {1=a, 2=b} with list [(2,c), (3,d)] becomes {1=a,
            // 2=c, 3=d}.
            Map snapshot = new LinkedHashMap(this.remarkMap);
            for (UserRemarkResp userRemarkResp : remarkList) {
                snapshot.put(Long.valueOf(userRemarkResp.getUserId()), userRemarkResp.getRemarkName());
            }
            FMLog.INSTANCE.debug("RemarkModel", "updateUserRemarkCache " + snapshot);
            // The map is refilled in place rather than reassigned. The same snapshot object is
            // then both saved and posted.
            this.remarkMap.clear();
            this.remarkMap.putAll(snapshot);
            FileCacheManager.INSTANCE.saveToFile(new CacheUserRemarkBean(snapshot), PathHelper.instance.buildPath("/account/user_remark_list"));
            EventBus.getDefault().post(new CacheUserRemarkBean(snapshot));
        }
    }
}

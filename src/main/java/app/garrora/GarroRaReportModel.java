/*
 * Reports how long the current user stays on another user's page types 1, 2 and 3, at most once
 * per viewed user and page per day. pageResume runs the gating checks and posts reportTask,
 * delayed by the configured threshold. pagePause cancels that task if the same page is left first.
 * When the task runs, doReport checks needReport again, computes the seconds since pageOpenTime
 * and sends ReportGarroRaRequest. On success, updatePageReportTime stamps the page time in
 * garroRaList and saves the list as JSON. garroRaList is loaded lazily from the DB cache by
 * loadGarroRaInfo and shared by every method.
 */
package app.garrora;

import app.account.AccountManager;

import app.network.callback.DataCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.baseutil.time.TimeUtils;
import com.dorrolia.core.axis.Axis;

import java.util.List;

import kotlin.collections.CollectionsKt;

import user.UserManager;

import app.keyboard.JsonConverter;
import app.keyboard.ResourceUtils;

/**
 * 用户停留页面上报模型
 */
public final class GarroRaReportModel {
    public static final Companion Companion = new Companion();
    /**
     * Page whose report request is in flight, or -1. It is set before sending and reset to -1 in
     * both callbacks, so pageResume won't schedule the same page again while its request is
     * pending.
     */
    public int lastReportedPage = -1;

    /**
     * Page currently open and tracked, or -1 when there is none. pagePause clears the tracked
     * state only when its page equals this value.
     */
    public int currPage = -1;

    public long currUid;

    public long pageOpenTime;

    public final Runnable reportTask;

    public List<UserGarroRaInfo> garroRaList;

    public GarroRaReportModel() {
        // Reads currUid and currPage when it runs, not when it is posted, so it reports whatever
        // pageResume stored last. postDelayed and removeTask both use this same instance, and
        // removeTask needs the identical Runnable.
        this.reportTask = () -> {
            doReport(currUid, currPage);
        };
    }

    /**
     * 判断是否需要上报
     */
    public final boolean needReport(long uid, int currPage) {
        // Returns false only when an entry for uid exists and either that page's last report time
        // is today or the page is not 1–3. With no matching entry, including an empty list, it
        // returns true, even for other page numbers.
        loadGarroRaInfo();
        if (garroRaList != null) {
            for (UserGarroRaInfo stayInfo : garroRaList) {
                if (stayInfo.getUid() != uid) {
                    // The break statements below only leave the switch, so later entries with the
                    // same uid are also checked.
                    continue;
                }

                // 1: 个人资料页, 2: 动态信息页, 3: 相册页
                switch (currPage) {
                    case 1:
                        if (TimeUtils.INSTANCE.isToday(stayInfo.getLastUserProfileReportTime())) {
                            return false;
                        }
                        break;
                    case 2:
                        if (TimeUtils.INSTANCE.isToday(stayInfo.getLastMomentInfoReportTime())) {
                            return false;
                        }
                        break;
                    case 3:
                        if (TimeUtils.INSTANCE.isToday(stayInfo.getLastGalleryReportTime())) {
                            return false;
                        }
                        break;
                    default:
                        return false;
                }
            }
        }

        return true;
    }

    public final void loadGarroRaInfo() {
        if (garroRaList == null) {
            // The key ends with the account uid (see getCacheKey), so each logged-in account has
            // its own stored list. The list is read only once, and after the first call
            // garroRaList stays in memory.
            String cacheStr = CommonDBCache.INSTANCE.getString(getCacheKey(), null);
            FMLog.INSTANCE.info("GarroRaReportModel", "getUserGarroRaInfo cacheStr=" + cacheStr);
            UserGarroRaInfo[] cached = JsonConverter.INSTANCE.fromJson(cacheStr, UserGarroRaInfo[].class);
            // A null conversion result becomes an empty mutable list, so later add calls need no
            // null check.
            garroRaList = cached == null ? new java.util.ArrayList<>() : kotlin.collections.ArraysKt.toMutableList(cached);
        }
    }

    public final void doReport(long uid, int currStayPage) {
        // needReport is checked again because stored report times may have changed between
        // scheduling in pageResume and running here.
        boolean needReport = needReport(uid, currStayPage);
        // 单位秒
        long stayTime = (System.currentTimeMillis() - pageOpenTime) / 1000;

        FMLog.INSTANCE.debug("GarroRaReportModel", "doReport currPage=" + currStayPage + ", needReport=" + needReport
                + ", uid=" + uid + ", pageOpenTime=" + pageOpenTime);
        // All four checks must pass, and currUid and pageOpenTime are 0 after pagePause. Integer
        // division truncates: a 10,500 ms stay gives stayTime 10, and anything under 1000 ms gives
        // 0, so nothing is sent.
        if (needReport && currUid > 0 && pageOpenTime > 0 && stayTime > 0) {
            lastReportedPage = currStayPage;
            // stayTime is narrowed to int for the request.
            ReportGarroRaRequest request = new ReportGarroRaRequest(currUid, currStayPage, (int) stayTime);
            HttpMaster.INSTANCE.request(request, new DataCallback<Object>() {
                @Override
                public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                    lastReportedPage = -1;
                    FMLog.INSTANCE.error("GarroRaReportModel", "doReport currStayPage=" + currStayPage + ", failed=" + httpErrorRsp);
                }

                @Override
                public void onData(DataFrom dataFrom, Object rsp) {
                    lastReportedPage = -1;
                    FMLog.INSTANCE.info("GarroRaReportModel",
                            "doReport onSuccess currStayPage=" + currStayPage + ", rsp=" + rsp);
                    // Only a successful response stamps the page time. After a failure the time
                    // stays unset, so a later visit can report again.
                    updatePageReportTime(uid, currStayPage);
                }
            });
        }
    }

    public final String getCacheKey() {
        // The key is the resource string's value, then "_", then the current account uid.
        return ResourceUtils.getString(R.string.db_user_page_stay_info) + "_" + AccountManager.INSTANCE.getUid();
    }

    public final void pagePause(int page) {
        FMLog.INSTANCE.debug("GarroRaReportModel", "pagePause page=" + page);
        // A pause from a page that isn't the tracked one is ignored, so a late pause from an
        // earlier page won't cancel a newer timer.
        if (currPage == page) {
            currPage = -1;
            currUid = 0L;
            pageOpenTime = 0L;
            // Cancelling here stops the report when the user leaves before the threshold elapses.
            FMTaskExecutor.Companion.getInstance().removeTask(reportTask);
        }
    }

    public final void pageResume(long uid, int page) {
        // The checks run in order: own page, female current user, missing or non-positive
        // threshold, already reported today. Any one of them returns without touching the tracked
        // state.
        if (uid == AccountManager.INSTANCE.getUid()) {
            return; // 自己的页面停留不上报
        }
        boolean isFemale = false;
        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        if (userInfo != null) {
            isFemale = userInfo.isFemale();
        }
        if (isFemale) {
            return;
        }

        IMixApiService mixService = Axis.Companion.getService(IMixApiService.class);
        AppConfigureData appConfigureData = mixService == null ? null : mixService.getAppConfig();
        // The threshold is in seconds. It is 0 when the service or the config is absent, which
        // turns reporting off.
        int threshold = appConfigureData == null ? 0 : appConfigureData.getThreshold4GarroRaTime();
        FMLog.INSTANCE.debug("GarroRaReportModel", "pageResume page=" + page + ", threshold=" + threshold);
        if (threshold <= 0) {
            return;
        }

        boolean needReport = needReport(uid, page);
        if (!needReport) {
            FMLog.INSTANCE.debug("GarroRaReportModel", "pageResume page=" + page + " do not need report");
            return;
        }

        // currPage is set before the lastReportedPage check, so even when no timer is posted, a
        // later pagePause for this page still matches.
        currPage = page;
        // Removes any pending timer so at most one report is scheduled at a time.
        FMTaskExecutor.Companion.getInstance().removeTask(reportTask);
        // If this page's request is still in flight, no timer is posted and currUid and
        // pageOpenTime keep their old values.
        if (lastReportedPage != page) {
            currUid = uid;
            pageOpenTime = System.currentTimeMillis();
            // The delay is the threshold in seconds plus 500 ms. For example, threshold 10 gives
            // 10,500 ms, so the measured stay is at least the threshold when the task fires.
            FMTaskExecutor.Companion.getInstance().postDelayed(
                    reportTask,
                    ((long) threshold) * 1000 + 500
            );
        }
    }

    public final void updatePageReportTime(long uid, int currStayPage) {
        // Finds the first entry for uid or appends a new one to the in-memory list, sets the
        // visited page's time to now, then saves the list.
        loadGarroRaInfo();

        UserGarroRaInfo stayInfo = null;
        if (garroRaList != null) {
            for (UserGarroRaInfo tmpStayInfo : garroRaList) {
                if (tmpStayInfo.getUid() == uid) {
                    stayInfo = tmpStayInfo;
                    break;
                }
            }
        }

        if (stayInfo == null) {
            stayInfo = new UserGarroRaInfo(uid);
            if (garroRaList != null) {
                garroRaList.add(stayInfo);
            }
        }

        long currTime = System.currentTimeMillis();
        switch (currStayPage) {
            case 1:
                stayInfo.setLastUserProfileReportTime(currTime);
                break;
            case 2:
                stayInfo.setLastMomentInfoReportTime(currTime);
                break;
            case 3:
                stayInfo.setLastGalleryReportTime(currTime);
                break;
            default:
                // For a page outside 1–3 it returns before saving, so a newly created entry lives
                // only in memory.
                return;
        }

        if (garroRaList != null) {
            // Pruning works on a copy, so entries with no timestamp from today leave storage but
            // stay in garroRaList until the list is loaded again.
            List<UserGarroRaInfo> cloneStayInfo = CollectionsKt.toMutableList(garroRaList);
            if (cloneStayInfo != null) {
                for (int i = cloneStayInfo.size() - 1; -1 < i; i += -1) {
                    if (!TimeUtils.INSTANCE.isToday(cloneStayInfo.get(i).getLastUserProfileReportTime())
                            && !TimeUtils.INSTANCE.isToday(cloneStayInfo.get(i).getLastMomentInfoReportTime())
                            && !TimeUtils.INSTANCE.isToday(cloneStayInfo.get(i).getLastGalleryReportTime())
                    ) {
                        // Walking from the end keeps the indices still to be visited valid after
                        // remove(i).
                        cloneStayInfo.remove(i);
                    }
                }

                String garroRaJson = JsonConverter.INSTANCE.toJson(cloneStayInfo);
                FMLog.INSTANCE.info("GarroRaReportModel", "updatePageReportTime json=" + garroRaJson);

                // Overwrites the stored JSON for the current account with the pruned list.
                CommonDBCache.INSTANCE.put(getCacheKey(), garroRaJson);
            }
        }

    }

    public static final class Companion {
        public Companion() {
        }
    }
}

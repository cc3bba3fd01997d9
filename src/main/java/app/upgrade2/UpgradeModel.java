/*
 * Asks the server for upgrade data, checks whether the installed version qualifies, and shows the
 * upgrade and install dialogs. A daily display count for the upgrade dialog is kept as JSON in
 * CommonDBCache and mirrored in a static cache, so callers can cap prompts at three per day.
 * Forced upgrades open UpgradeProgressDialog, and optional ones hand the response to
 * UpgradeNotificationService. When install permission is missing, the APK path is held in a static
 * field, and the install is retried on the next app resume event that arrives through EventBus.
 */
package app.upgrade2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import applifecycle.AppStateEvent;

import app.activity.ActivityStackManager;
import appcontext.AppContextHolder;
import app.dialog2.CommonDialog;
import app.dialog2.CommonDialogConfig;
import app.keyboard.JsonConverter;
import app.keyboard.ResourceUtils;
import app.locale.ApkInstaller;
import app.locale.AppVersion;
import app.network.callback.DataCallback;
import app.response.CommonResponse;
import app.response.ResponseFactory;
import app.response.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.biz.upgrade.UpgradeNotificationService;
import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.time.TimeUtils;
import com.google.gson.annotations.SerializedName;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class UpgradeModel {

    /**
     * Stored record of when the upgrade dialog was last shown and how many times that day. The
     * SerializedName keys are the JSON field names written to and read from CommonDBCache.
     */
    public static final class LastShowInfo extends Object {

        @SerializedName("showTime")
        private long showTime;
        @SerializedName("todayShowTime")
        private int todayShowTime;

        public LastShowInfo(long showTime, int todayShowTime) {
            this.showTime = showTime;
            this.todayShowTime = todayShowTime;
        }

        public final long getShowTime()  {
            return this.showTime;
        }

        public final int getTodayShowTime() {return this.todayShowTime;}

        public final void setShowTime(long showTime)  {
            this.showTime = showTime;
        }
        public final void setTodayShowTime(int todayShowTime) { this.todayShowTime = todayShowTime; }

        @Override
        public boolean equals(Object o)  {
            if (this == o) {
                return true;
            } else if (!(o instanceof LastShowInfo)) {
                return false;
            } else {
                LastShowInfo other = (LastShowInfo)o;
                if (this.showTime != other.showTime) {
                    return false;
                } else {
                    return this.todayShowTime == other.todayShowTime;
                }
            }
        }

        /**
         * Uses the same two fields that equals compares, so equal records give equal hashes.
         */
        @Override
        public int hashCode() {

            return Long.hashCode(this.showTime) * 31 + this.todayShowTime;
        }

        @Override
        public String toString() {
            return "UpgradeLastShowInfo(showTime=" + this.showTime + ", todayShowTime=" + this.todayShowTime + ')';
        }
    }

    /**
     * Eager singleton. Creating it registers onAppState with EventBus, so the subscription lasts
     * from the first use of the class for the life of the process.
     */
    public static final UpgradeModel INSTANCE = new UpgradeModel();

    private UpgradeModel() {
        EventBus.getDefault().register(this);
    }

    /**
     * Sends CheckUpgradeRequest through HttpMaster and reports the outcome to listener. On failure
     * it passes a failure response together with the raw error, which may be null.
     */
    public final void checkUpgrade(final ResultCallback<CommonResponse<UpgradeResp>> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        final CheckUpgradeRequest checkUpgradeRequest = new CheckUpgradeRequest();
        HttpMaster.INSTANCE.request(checkUpgradeRequest, new DataCallback<UpgradeResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp rsp) {
                FMLog.INSTANCE.debug("UpgradeModel",
                        "checkUpgrade failed code:" + (rsp != null ? rsp.code : null) + " msg:" + (rsp != null ? rsp.message : null));
                listener.onError(ResponseFactory.INSTANCE.failResponse(null), rsp);
            }

            @Override
            public void onData(DataFrom from, UpgradeResp resp) {
                FMLog.INSTANCE.info("UpgradeModel","checkUpgrade success:" + resp);
                ResultCallback.DefaultImpls.onError$default(listener, ResponseFactory.INSTANCE.okResponse(resp), null, 2, null);
            }
        });
    }

    // 缓存上次显示时间信息
    private static LastShowInfo cachedShowInfo;

    /**
     * APK path waiting for install permission. It is set when the user confirms an install without
     * permission, and onAppState consumes it on the next resume.
     */
    private static String pendingSavePath = null;
    public static void setPendingSavePath(String savePath) {
        pendingSavePath = savePath;
    }

    /**
     * Returns the in-memory record if there is one. Otherwise it parses the stored JSON, and when
     * the converter yields null it starts a fresh record of "now" with count 0. The returned
     * object is the cached instance, so recordUpgradeDialogShown changes it in place.
     */
    public final LastShowInfo getLastShowInfo() {
        LastShowInfo cachedLastShowInfo = cachedShowInfo;
        if (cachedLastShowInfo != null) {
            Intrinsics.checkNotNull(cachedLastShowInfo);
            return cachedLastShowInfo;
        }
        String json = CommonDBCache.INSTANCE.getString(R.string.db_upgrade_last_show_info, null);

        FMLog.INSTANCE.info("UpgradeModel", "getLastShowInfo " + json);
        LastShowInfo temp = JsonConverter.INSTANCE.fromJson(json, LastShowInfo.class);
        LastShowInfo lastShowInfo = temp != null ? temp : new LastShowInfo(System.currentTimeMillis(), 0);
        cachedShowInfo = lastShowInfo;
        Intrinsics.checkNotNull(lastShowInfo);
        return lastShowInfo;
    }

    /**
     * Accepts only data that reports itself valid and an installed version code inside [min, max]
     * and strictly below latest. For example, with min 90, max 120 and latest 110, installed 100
     * passes, 110 fails because it is already the latest, and 121 fails as above max. On success
     * it also passes latest to UpgradeVersionCache, which updates the red point.
     */
    public final boolean isUpgradeValid(Context context, UpgradeResp upgradeResp) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (upgradeResp == null || !upgradeResp.isDataValid()) {
            FMLog.INSTANCE.error("UpgradeModel", "upgrade data is not valid " + upgradeResp);
            return false;
        }

        int version = AppVersion.getVersionCode(context);
        if (version >= upgradeResp.getLatestVersionCode() || version > upgradeResp.getMaxVersionCode() || version < upgradeResp.getMinVersionCode()) {
                FMLog.INSTANCE.error("UpgradeModel", "升级版本不匹配 " + upgradeResp);
                return false;
        }
        UpgradeVersionCache.INSTANCE.updateLatestVersionCode(upgradeResp.getLatestVersionCode());
        return true;
    }

    /**
     * Allows the dialog unless the stored show time is today and the count has reached 3. A count
     * left from an earlier day never blocks, so a count of 3 from yesterday still returns true.
     */
    public final boolean shouldShowUpgradeDialog() {
        LastShowInfo info = getLastShowInfo();
        if (TimeUtils.INSTANCE.isToday(info.getShowTime())) {
            if (info.getTodayShowTime() >= 3) {
                FMLog.INSTANCE.info("UpgradeModel", "今天已经显示过3次，无需再提示");
                return false;
            }
        }
        return true;
    }

    public final void recordUpgradeDialogShown() {
        LastShowInfo info = getLastShowInfo();
        // 跨天后重新计数
        int todayCount = TimeUtils.INSTANCE.isToday(info.getShowTime()) ? info.getTodayShowTime() : 0;
        // Example: last shown today with count 2 becomes count 3, after which
        // shouldShowUpgradeDialog returns false; last shown yesterday with count 3 becomes count
        // 1. The saved JSON comes from the cached object, so memory and storage agree.
        info.setShowTime(System.currentTimeMillis());
        info.setTodayShowTime(todayCount + 1);

        String json = JsonConverter.INSTANCE.toJson(info);
        FMLog.INSTANCE.info("UpgradeModel", "refreshUpgradeDialogShow " + json);
        CommonDBCache.INSTANCE.put(R.string.db_upgrade_last_show_info, json != null ? json : "");
    }

    /**
     * Builds a confirmation dialog whose wording depends on whether the app may install packages
     * right now. It is shown over the current activity, and nothing is shown if there is none.
     */
    public final void showApkInstallDialog(String savePath) {
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        final boolean isInstallable = ApkInstaller.INSTANCE.canInstallApks(AppContextHolder.INSTANCE.getContext());
        String title   = isInstallable ? "是否安装新版本" : "";
        String content = isInstallable ? "新版本安装包已下载完毕，是否为您安装应用？" : "安装包已下载完毕，请先授权安装应用权限";
        String actionText = isInstallable ? "立即安装" : "去授权";

        CommonDialogConfig config = new CommonDialogConfig(
                title, 0,
                content, 0, false,
                "取消", 0,
                actionText, null,
                0, false, false,
                0, 0, 0, 29530, null
        );
        CommonDialog.CommonListener listener = new CommonDialog.CommonListener() {
                    @Override
                     public void onNegative(Dialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                     }

                     @Override
                     public void onPositive(Dialog dialog) {
                         Intrinsics.checkNotNullParameter(dialog, "dialog");
                         dialog.dismiss();

                         final Activity activity = ActivityStackManager.instance.getCurrentActivity();
                         if (activity != null) {
                             // Without install permission, the path is kept so that onAppState can
                             // repeat the install after the user returns to the app.
                             if (!isInstallable) {
                                 UpgradeModel.INSTANCE.setPendingSavePath(savePath);
                             }
                             ApkInstaller.INSTANCE.installApk(activity, AppConfig.INSTANCE.getProviderAuthority(), savePath);
                         }
                     }
        };
        final Activity currentActivity = ActivityStackManager.instance.getCurrentActivity();
        if (currentActivity != null) {
            new CommonDialog(currentActivity, config, listener, "ApkInstallDialog").show();
        }
    }


    /**
     * Forced upgrades (getForce() == 1) get an exit-app left button and a dialog that can't be
     * dismissed by back or an outside touch. Optional upgrades get a cancel button and a
     * dismissible dialog. recordShown decides whether this display counts toward the daily limit.
     */
    public final void showUpgradeDialog(final Activity activity, final UpgradeResp rsp, boolean recordShown) {
        String leftAction;
        String rightAction;
        boolean cancelable;
        boolean canceledOnTouchOutside;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rsp, "rsp");
        rightAction = ResourceUtils.getString(R.string.upgrade_right_now);
        if (rsp.getForce() == 1) {
            leftAction = ResourceUtils.getString(R.string.upgrade_exit_app);
            Intrinsics.checkNotNullExpressionValue(leftAction, "getString(R.string.upgrade_exit_app)");
            cancelable = false;
            canceledOnTouchOutside = false;
        } else {
            leftAction = ResourceUtils.getString(R.string.upgrade_cancel);
            Intrinsics.checkNotNullExpressionValue(leftAction, "getString(R.string.upgrade_cancel)");
            cancelable = true;
            canceledOnTouchOutside = true;
        }

        String title = ResourceUtils.getString(R.string.upgrade_dialog_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.upgrade_dialog_title)");
        String content = rsp.getUpgradeContent();
        String dialogContent = content != null ? content : "";
        Intrinsics.checkNotNullExpressionValue(rightAction, "positiveBtn");
        final CommonDialogConfig commonDialogConfig = new CommonDialogConfig(
                title, 0, dialogContent,
                0, false, leftAction, 0,
                rightAction, null, 0, cancelable, canceledOnTouchOutside,
                0, 0, 0, 29530, null
        );
        CommonDialog commonDialog = new CommonDialog(activity, commonDialogConfig, new CommonDialog.CommonListener() {
            @Override
            public void onNegative(Dialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                // For a forced upgrade, declining closes every activity and kills the process
                // instead of letting the user continue on the current version.
                if (rsp.force()) {
                    ActivityStackManager.instance.exitApp();
                    AppContextHolder.INSTANCE.killProcess();
                }
            }

            @Override
            public void onPositive(Dialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                // Forced upgrades download in the foreground through UpgradeProgressDialog.
                // Optional upgrades pass the whole response under the "data" extra to
                // UpgradeNotificationService, and the user keeps control of the app.
                if (rsp.force()) {
                    new UpgradeProgressDialog(activity, rsp).show();
                } else {
                    Intent intent = new Intent(activity, UpgradeNotificationService.class);
                    intent.putExtra("data", rsp);
                    activity.startService(intent);
                }
            }
        }, "UpgradeDialog");
        commonDialog.show();
        // Recorded after show(), so only a dialog that was actually shown adds to the daily count.
        if (recordShown) {
            recordUpgradeDialogShown();
        }
    }

    /**
     * Runs on the main thread for each app state event, but acts only on "app_resume" and only
     * while a path is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAppState(AppStateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FMLog.INSTANCE.debug("UpgradeModel", "onAppState=" + event.getAppState());
        if (Intrinsics.areEqual(event.getAppState(), "app_resume")) {
            if (pendingSavePath != null) {
                final Activity activity = ActivityStackManager.instance.getCurrentActivity();
                if (activity != null) {
                    if (ApkInstaller.INSTANCE.canInstallApks(activity)) {
                        ApkInstaller.INSTANCE.installApk(activity, AppConfig.INSTANCE.getProviderAuthority(), pendingSavePath);
                    }
                }
                // Cleared whether or not the install started, so each pending path gets exactly
                // one retry on resume.
                pendingSavePath = null;
            }
        }
    }
}

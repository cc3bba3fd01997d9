package app.redpoint;

import appcontext.AppContextHolder;

import com.drarirel.veltania.appbase.biz.message.pojo.AppRedPointEvent;
import com.drarirel.veltania.appbase.biz.redpoint.BadgeIntentService;
import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import event.IMLoginSuccessEvent;

import app.im.ImClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import chat2.TorroToCache;

/**
 * 底部主tab的红点管理器
 */
public final class MainRedPointManager {
    public static final MainRedPointManager INSTANCE = new MainRedPointManager();

    public static final MainRedPointData redPointData = new MainRedPointData();

    public static final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            int totalUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
            FMLog.INSTANCE.debug("MainRedPointManager", "messageUnreadChange totalUnreadCount=" + totalUnreadCount + ", " + INSTANCE.hashCode());
            INSTANCE.refreshMessageUnread();
        }
    };

    public static MainRedPointData getRedPointData() {
        return redPointData;
    }

    public final int getMeTabRedPointCount() {
        return redPointData.getMeTabRedPoint();
    }

    /**
     * 获取tabbar总红点数
     */
    public final int getTotalRedPointCount() {
        return computeRedPointCount();
    }

    public static int computeRedPointCount() {
        if (!ImClient.INSTANCE.isEnabled()) {
            // 未登录：访问我 + 新粉丝
            MainRedPointData data = redPointData;
            return data.getTorroTo() + data.getNewFansNum();
        }
        int totalUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        MainRedPointData data = redPointData;
        return totalUnreadCount + data.getTorroTo() + data.getNewFansNum();
    }

    public final void init() {
        FMLog.INSTANCE.info("MainRedPointManager", "init");
        EventBus.getDefault().register(this);
        setTorroToUnread(TorroToCache.instance.getUnreadCount());
    }

    public final void onMainResume() {
        FMLog.INSTANCE.info("MainRedPointManager", "mainResume");
        refreshUnread("mainResume");
    }

    public final void refreshUnread(String tag) {
        FMLog.INSTANCE.info(
                "MainRedPointManager",
                "messageUnreadChange isLogin=" + ImClient.INSTANCE.isEnabled() + ", tag=" + tag
        );
        if (!ImClient.INSTANCE.isEnabled()) {
            return;
        }
        FMTaskExecutor.Companion.getInstance().removeTask(refreshRunnable);
        FMTaskExecutor.Companion.getInstance().postDelayed(refreshRunnable, 500L);
    }

    public final void onDestroy() {
        FMLog.INSTANCE.info("MainRedPointManager", "onDestroy");
        FMTaskExecutor.Companion.getInstance().removeTask(refreshRunnable);
        EventBus.getDefault().unregister(this);

        redPointData.clear();
    }

    public static void onRedPointEvent(AppRedPointEvent event) {
        // 1 动态通知，2 新粉丝
        switch (event.getType()) {
            case 1:
                redPointData.updateMomentNotification(event.getNum());
                break;
            case 2:
                redPointData.updateNewFansNum(event.getNum());
                break;
        }
    }

    public static void setManualCustomerServiceUnread(int unreadNum) {
        redPointData.updateManualCustomerServiceUnread(unreadNum);
    }

    public final void setTorroToUnread(int torroToNum) {
        FMLog.INSTANCE.info("MainRedPointManager", "setTorroToUnreadMun=" + torroToNum);
        redPointData.updateTorroTo(torroToNum);
    }

    /**
     * app升级红点
     */
    public final void setAppUpgradeUnread(int num) {
        redPointData.updateAppUpgrade(num);
    }

    /**
     * IM消息未读红点
     * 根据IM的消息未读，刷新消息未读数及应用角标
     */
    public final void refreshMessageUnread() {
        if (!ImClient.INSTANCE.isEnabled()) {
            return;
        }

        int totalUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        FMLog.INSTANCE.info("MainRedPointManager", "messageUnreadChange totalUnreadCount=" + totalUnreadCount);
        redPointData.updateMessageUnread(totalUnreadCount);

        // 更新应用图标的未读消息角标
        BadgeIntentService.updateBadge(AppContextHolder.INSTANCE.getContext(), totalUnreadCount, "", "");
    }

    /**
     * IM登录事件，更新消息未读数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginEvent(IMLoginSuccessEvent event) {
        int totalUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        FMLog.INSTANCE.info("MainRedPointManager", "IMLoginSuccess MsgService totalUnreadCount=" + totalUnreadCount);
        redPointData.updateMessageUnread(totalUnreadCount);
    }

    public final void setMomentNotification(int notification) {
        redPointData.updateMomentNotification(notification);
    }

    public static void setNewFansUnread(int unreadCount) {
        redPointData.updateNewFansNum(unreadCount);
    }
}

/*
 * Fetches the tip text for an avatar review guide and hands it to a listener. checkGuideConditions
 * requests it only for a user not known to have avatar auth and not known to be male.
 * requestAvatarAuthGuide keeps one request in flight through the requesting flag. A non-empty
 * reply for a still-unauthenticated user is passed to TipsListener, and dismissGuide makes later
 * replies ignored.
 */
package app.recommend.avatar;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.network.callback.DataCallback;
import app.reward.AvatarAuthGuideRequest;
import user.UserManager;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.recommend.home.activity.protocol.AvatarAuthGuideResp;
import com.dorrolia.baseutil.log.FMLog;

public final class RecommendBottomTask {
    public boolean guideDismissed;
    public boolean requesting;
    /**
     * Read through getListener when the reply arrives, so the listener current at that moment is
     * the one called.
     */
    public TipsListener listener;

    public interface TipsListener {
        void onTips(String tips);
    }

    /**
     * 拉取头像审核引导
     */
    public final void requestAvatarAuthGuide() {
        FMLog.INSTANCE.debugIfEnabled("RecommendBottomTask", "checkAvatarAuthGuide  " + requesting);
        // Blocks overlapping requests. Both callbacks return before clearing the flag once the
        // guide is dismissed, so after dismissGuide every later call stops here.
        if (requesting) return;
        requesting = true;
        AvatarAuthGuideRequest req = new AvatarAuthGuideRequest();
        HttpMaster.INSTANCE.request(req, new DataCallback<AvatarAuthGuideResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                FMLog.INSTANCE.error("RecommendBottomTask", "checkAvatarAuthGuide  failed=" + errorRsp);
                if (guideDismissed) return;
                requesting = false;
            }

            @Override
            public void onData(DataFrom from, AvatarAuthGuideResp rsp) {
                FMLog.INSTANCE.info("RecommendBottomTask", "onSuccess  rsp=" + rsp);
                if (guideDismissed) return;
                requesting = false;
                if (rsp == null || rsp.getAvatarAuthTips().length() == 0) {
                    return;
                }
                UserInfo user = UserManager.INSTANCE.getUserInfo();
                // Auth status is checked again at reply time, since it may have changed during the
                // request. A null user does not block the tip.
                if (user != null ? user.isAvatarAuth() : false) return;
                TipsListener listener = getListener();
                if (listener != null) {
                    listener.onTips(rsp.getAvatarAuthTips());
                }
            }
        });
    }


    public final TipsListener getListener() {
        return listener;
    }

    public final void dismissGuide() {
        guideDismissed = true;
    }

    public final void checkGuideConditions() {
        UserManager userManager = UserManager.INSTANCE;
        UserInfo user = userManager.getUserInfo();
        if (!(user != null ? user.isAvatarAuth() : false)) {
            UserInfo current = userManager.getUserInfo();
            // Requested only when the current user is not known to be male
            if (!(current != null ? current.isMale() : false)) {
                requestAvatarAuthGuide();
            }
        }
    }

    public final void setListener(TipsListener tipsListener) {
        this.listener = tipsListener;
    }
}

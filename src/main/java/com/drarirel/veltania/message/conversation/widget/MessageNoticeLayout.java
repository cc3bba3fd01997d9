/*
 * Hosts either a matchmaking countdown bar or a permission prompt in one card, creating each child
 * the first time it is needed and using visibility to pick which one shows. refreshNotice chooses
 * by priority: an unclosed matchmaking notice first, then the notification-permission prompt, then
 * the floating-window prompt; if none applies, the card hides. Each permission prompt stays hidden
 * for the rest of a day on which its close time was saved. The callbacks from the children clear
 * or save state and then call refreshNotice again, so closing one prompt can bring up the next.
 */
package com.drarirel.veltania.message.conversation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.jpush.android.api.JPushInterface;

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfMatchmakingCollingNotice;

import message.recent.RecentContactHelper;

import app.date.DateUtils;

import dimen.DimenUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import floatwindow.FloatWindowPermission;

import views.ViewUtils;

/**
 * 通知卡片，聚合权限提醒与匹配中倒计时。
 */
public final class MessageNoticeLayout extends CardView {

    /**
     * The notice being counted down. Only setMatchmakingCollingNotice sets it, and the matchmaking
     * child's callbacks clear it on close or expiry.
     */
    @Nullable
    public IMNtfMatchmakingCollingNotice notice;
    @Nullable
    public PermissionNoticeLayout permissionLayout;
    @Nullable
    public MatchmakingCollingNoticeLayout matchmakingLayout;

    public MessageNoticeLayout(@NonNull Context context) {
        super(context);
    }

    public MessageNoticeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageNoticeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断当前通知存在且尚未被用户关闭。
     */
    public boolean isNoticeStale() {
        // True when a notice is held and its timestamp differs from the saved close time;
        // refreshNotice then leaves the card to the matchmaking bar. The deadline is not checked
        // here, because expiry arrives through onExpired.
        return notice != null &&
            notice.getCollingTimestamp() != RecentContactHelper.INSTANCE.getMatchmakingCollingNoticeCloseTime();
    }

    /**
     * 判定是否需要提示通知权限，用户今日关闭后不再弹出。
     */
    public boolean needsNotificationPermission() {
        if (JPushInterface.isNotificationEnabled(getContext()) == 1) {
            return false;
        }
        // A close time saved on an earlier day lets the prompt show again.
        return !DateUtils.isToday(RecentContactHelper.INSTANCE.getCloseMessageNoticeTime());
    }

    /**
     * 判定是否需要提示悬浮窗权限，用户今日关闭后不再弹出。
     */
    public boolean needsFloatWindowPermission() {
        if (FloatWindowPermission.isGranted(getContext())) {
            return false;
        }
        return !DateUtils.isToday(RecentContactHelper.INSTANCE.getCloseMessageFloatWindowNoticeTime());
    }

    /**
     * 确保权限提示视图已添加并配置回调。
     */
    public void ensurePermissionLayout() {
        if (permissionLayout != null) {
            return;
        }
        permissionLayout = new PermissionNoticeLayout(getContext());
        // This callback runs after the prompt's close button has saved its close time, so the
        // following refreshNotice skips that prompt. For example, closing the notification prompt
        // while floating-window permission is missing and not closed today shows the type 2 prompt
        // instead.
        permissionLayout.setMCloseCallback(new Function0<Unit>() {
            public void onClose() {
                ViewUtils.hide(MessageNoticeLayout.this);
                refreshNotice();
            }

            @Override
            public Unit invoke() {
                onClose();
                return Unit.INSTANCE;
            }
        });
        // Both children are full width and 40dp tall and sit in the same card; the code hides one
        // before showing the other.
        addView(permissionLayout, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtil.dpToPx(40)
        ));
    }

    /**
     * 确保匹配倒计时视图已添加并绑定监听。
     */
    public void ensureMatchmakingLayout() {
        if (matchmakingLayout != null) {
            return;
        }
        matchmakingLayout = new MatchmakingCollingNoticeLayout(getContext());
        matchmakingLayout.setMListener(new MatchmakingCollingNoticeLayout.MatchmakingCollingNoticeListener() {
            @Override
            public void onNoticeAccepted(@NonNull IMNtfMatchmakingCollingNotice n) {
                // Saving this notice's timestamp as the close time makes any later refreshNotice
                // treat a notice with that timestamp as closed.
                notice = null;
                RecentContactHelper.INSTANCE.saveMatchmakingCollingNoticeCloseTime(n.getCollingTimestamp());
                refreshNotice();
            }

            @Override
            public void onExpired() {
                notice = null;
                refreshNotice();
            }
        });
        addView(matchmakingLayout, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtil.dpToPx(40)
        ));
    }

    /**
     * 根据当前状态刷新展示哪类通知或隐藏自身。
     */
    public void refreshNotice() {
        // The matchmaking bar has priority. Only the permission prompt is hidden here, and the
        // card's own visibility is left as setMatchmakingCollingNotice set it.
        if (isNoticeStale()) {
            if (permissionLayout != null) {
                ViewUtils.hide(permissionLayout);
            }
            return;
        }

        // 根据优先级刷新显示的通知（类型 1：通知权限，类型 2：悬浮窗权限）
        if (needsNotificationPermission()) {
            if (matchmakingLayout != null) {
                ViewUtils.hide(matchmakingLayout);
            }
            ensurePermissionLayout();
            ViewUtils.show(this);
            if (permissionLayout != null) {
                permissionLayout.setPermissionType(1);
                ViewUtils.show(permissionLayout);
            }
        } else if (needsFloatWindowPermission()) {
            if (matchmakingLayout != null) {
                ViewUtils.hide(matchmakingLayout);
            }
            ensurePermissionLayout();
            ViewUtils.show(this);
            if (permissionLayout != null) {
                permissionLayout.setPermissionType(2);
                ViewUtils.show(permissionLayout);
            }
        } else {
            // Hiding the card also hides the matchmaking child, which this branch does not hide
            // separately.
            ViewUtils.hide(this);
        }
    }

    /**
     * 刷新通知状态并重启倒计时。
     */
    public void resumeCountdown() {
        refreshNotice();
        // This does nothing if the child never received a notice. The child keeps its notice after
        // this card clears its own, so a past deadline fires onExpired again.
        if (matchmakingLayout != null) {
            matchmakingLayout.startTicking();
        }
    }

    /**
     * 停止倒计时。
     */
    public void pauseCountdown() {
        if (matchmakingLayout != null) {
            matchmakingLayout.stopTicking();
        }
    }

    /**
     * 写入匹配通知数据并立即展示倒计时。
     */
    public void setMatchmakingCollingNotice(@NonNull IMNtfMatchmakingCollingNotice notice) {
        // A deadline that has already passed is ignored and leaves the current state untouched.
        // Otherwise the bar is shown at once, without refreshNotice's permission checks.
        if (notice.getCollingTimestampMs() < System.currentTimeMillis()) {
            return;
        }

        this.notice = notice;
        ViewUtils.show(this);
        if (permissionLayout != null) {
            ViewUtils.hide(permissionLayout);
        }
        ensureMatchmakingLayout();
        if (matchmakingLayout != null) {
            ViewUtils.show(matchmakingLayout);
            matchmakingLayout.setNotice(notice);
        }
    }
}

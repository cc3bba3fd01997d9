/*
 * Hosts the main screen content and, at its bottom edge, an avatar-authentication guide banner
 * driven by a RecommendBottomTask. The task's tips callback creates the banner lazily and updates
 * its text. refreshGuide asks the task to re-check its conditions, then removes the banner when
 * the current user is already avatar-authenticated or is male. Detaching from the window tells the
 * task to dismiss its guide.
 */
package com.drarirel.veltania.mainactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.recommend.avatar.RecommendBottomTask;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import views.ViewUtils;

import dimen.DimenUtil;

import user.UserManager;

public final class MainActivityLayout extends FrameLayout {

    /**
     * Decides when a tip should appear; its listener is wired in init, so every constructor path
     * gets it.
     */
    public final RecommendBottomTask tipsController = new RecommendBottomTask();

    public RecommendAvatarAuthGuideView guideView;

    public MainActivityLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public MainActivityLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainActivityLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        tipsController.setListener(new RecommendBottomTask.TipsListener() {
            @Override
            public void onTips(@NonNull String tips) {
                showGuide(tips);
            }
        });
    }

    /**
     * Creates the banner once and reuses it; later calls only replace the tip text.
     */
    public void showGuide(String tips) {
        if (guideView == null) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            guideView = new RecommendAvatarAuthGuideView(context);
            ViewGroup.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The unqualified LayoutParams here resolves to FrameLayout.LayoutParams, so the cast
            // holds and gravity can be set.
            LayoutParams layoutParams = (LayoutParams) params;
            layoutParams.setMarginStart(DimenUtil.dpToPx(12f));
            layoutParams.setMarginEnd(DimenUtil.dpToPx(12f));
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = DimenUtil.dpToPx(5);
            addView(guideView, layoutParams);
        }
        if (guideView != null) {
            guideView.setTips(tips);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        tipsController.dismissGuide();

    }

    public void updateGuideVisibility() {
        UserInfo avatarUserInfo = UserManager.INSTANCE.getUserInfo();
        // A null user info counts as not qualified, so the banner stays; a user who is neither
        // avatar-authenticated nor male also keeps seeing it.
        boolean qualified = avatarUserInfo != null && avatarUserInfo.isAvatarAuth();
        if (!qualified) {
            UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
            qualified = userInfo != null && userInfo.isMale();
        }
        if (!qualified) {
            return;
        }
        if (guideView != null) {
            ViewUtils.removeFromParent(guideView);
        }
        // Clearing the reference lets the next showGuide build and attach a fresh banner.
        guideView = null;
    }

    public void refreshGuide() {
        tipsController.checkGuideConditions();
        updateGuideVisibility();
    }

}

/*
 * A settings panel laid out as vertical rows. Each of the three constructors repeats the same
 * setup: it inflates the binding, sets a background, wires ten item clicks, and shows the dev item
 * only when AppContextHolder reports debug, labelled with the environment name. It also fixes
 * every child of layoutFbl to a quarter of the width left after margins. Clicks go through static
 * handlers to an optional MeHomeSettingProxy, and when none is set a click does nothing. refresh
 * shows or hides the active-info and check-in items from UserMenuConfigManager,
 * setInviteCodeVisible toggles the invite item, and the remaining ChatMenuView callbacks are empty
 * here.
 */
package com.drarirel.veltania.me.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.LayoutMeHomeSettingKetianBinding;
import com.dorrolia.baseutil.log.FMLog;

import app.chat.ui.ChatMenuView;
import mehome.MeHomeSettingProxy;
import app.http.HostConfig;
import app.usermenu.UserMenuConfigManager;

import appcontext.AppContextHolder;

import views.ViewUtils;

import dimen.DimenUtil;
import display.ScreenUtils;

public final class MeHomeSettingLayoutKetian extends LinearLayout implements ChatMenuView {
    public static final MeHomeSettingLayoutKetianCompanion Companion = new MeHomeSettingLayoutKetianCompanion();

    public final LayoutMeHomeSettingKetianBinding binding;
    /**
     * Click target for every item. It may be null, and both setSettingProxy and
     * setMMeHomeSettingProxy write this same field.
     */
    public MeHomeSettingProxy homeSettingProxy;

    public static final class MeHomeSettingLayoutKetianCompanion {
        public MeHomeSettingLayoutKetianCompanion() {
        }

    }

    public MeHomeSettingLayoutKetian(Context context) {
        super(context);
        LayoutMeHomeSettingKetianBinding binding = LayoutMeHomeSettingKetianBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.kt_shape_me_home_setting_bg);
        // Listeners are wired before any proxy exists. The handlers read homeSettingProxy at click
        // time, so a proxy set later still receives the clicks.
        bindClickListeners();
        KtMeHomeSettingItemLayout ktMeHomeSettingItemLayout = binding.vDev;
        // The dev item stays hidden unless the app context reports debug. Its label is still set
        // to the environment name either way.
        ViewUtils.setVisible(ktMeHomeSettingItemLayout, AppContextHolder.INSTANCE.isDebug());
        binding.vDev.setLabel(HostConfig.INSTANCE.getEnvName());
        // Four equal columns across the screen width minus the horizontal margins
        int availableWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(30)) - DimenUtil.dp2px(12);
        // Worked example: on a 1080 px wide screen at density 3, 1080 − 90 − 36 = 954, so each
        // child gets 954 / 4 = 238 px. Integer division drops the 2 px remainder.
        int childCount = binding.layoutFbl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The existing LayoutParams object is mutated in place. Only children present right
            // after inflation are resized; views added to layoutFbl later keep their own width.
            binding.layoutFbl.getChildAt(i).getLayoutParams().width = availableWidth / 4;
        }
    }

    /**
     * Every handler in this class follows the same shape: read the current proxy, call its
     * matching callback if the proxy is non-null, and otherwise ignore the click. The View
     * argument is not used.
     */
    public static final void handleDevClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onDevClick();
        }
    }

    public static final void handleSettingClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onSettingClick();
        }
    }

    public static final void handleAuthCenterClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onAuthCenterClick();
        }
    }

    public static final void handleUserLevelClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onUserLevelClick();
        }
    }

    public static final void handleFeedbackClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onFeedbackClick();
        }
    }

    public static final void handleHelpCenterClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onHelpCenterClick();
        }
    }

    public static final void handleUserActiveInfoClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onUserActiveInfoClick();
        }
    }

    public static final void handleCheckInClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onCheckInClick();
        }
    }

    public static final void handleCustomerServiceClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onCustomerServiceClick();
        }
    }

    public static final void handleInviteCodeClick(MeHomeSettingLayoutKetian meHomeSettingLayoutKetian, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutKetian.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onInviteCodeClick();
        }
    }

    /**
     * Each binding item maps to exactly one handler and one proxy callback. When adding an item,
     * it needs a listener here and a matching static handler.
     */
    public final void bindClickListeners() {
        this.binding.vDev.setOnClickListener(view -> handleDevClick(this, view));
        this.binding.vAuthCenter.setOnClickListener(view -> handleAuthCenterClick(this, view));
        this.binding.vUserLevel.setOnClickListener(view -> handleUserLevelClick(this, view));
        this.binding.vFeedback.setOnClickListener(view -> handleFeedbackClick(this, view));
        this.binding.vHelpCenter.setOnClickListener(view -> handleHelpCenterClick(this, view));
        this.binding.vUserActiveInfo.setOnClickListener(view -> handleUserActiveInfoClick(this, view));
        this.binding.vCheckIn.setOnClickListener(view -> handleCheckInClick(this, view));
        this.binding.vCustomerService.setOnClickListener(view -> handleCustomerServiceClick(this, view));
        this.binding.vInviteCode.setOnClickListener(view -> handleInviteCodeClick(this, view));
        this.binding.vSetting.setOnClickListener(view -> handleSettingClick(this, view));
    }

    @Override
    public View getLayout() {
        return this;
    }

    /**
     * Reads the same field that setSettingProxy writes.
     */
    public final MeHomeSettingProxy getMMeHomeSettingProxy() {
        return this.homeSettingProxy;
    }

    @Override
    public void refresh() {
        UserMenuConfigManager userMenuConfigManager = UserMenuConfigManager.INSTANCE;
        // Menu id 1 controls the active-info item. A null answer from isMenuShown counts as
        // hidden.
        Boolean activeInfoMenuShown = userMenuConfigManager.isMenuShown(1);
        boolean checkInShown = false;
        boolean activeInfoShown = activeInfoMenuShown != null ? activeInfoMenuShown.booleanValue() : false;
        KtMeHomeSettingItemLayout ktMeHomeSettingItemLayout = this.binding.vUserActiveInfo;
        ViewUtils.setVisible(ktMeHomeSettingItemLayout, activeInfoShown);
        // Menu id 4 controls the check-in item. checkInShown starts false, so a null answer leaves
        // the item hidden.
        Boolean checkInMenuShown = userMenuConfigManager.isMenuShown(4);
        if (checkInMenuShown != null) {
            checkInShown = checkInMenuShown.booleanValue();
        }
        KtMeHomeSettingItemLayout ktMeHomeSettingItemLayout2 = this.binding.vCheckIn;
        ViewUtils.setVisible(ktMeHomeSettingItemLayout2, checkInShown);
        // The log line reports both decisions, which helps explain why an item is missing on a
        // given account.
        FMLog.INSTANCE.debug("MeHomeSettingLayoutKetian", "initUserMenuConfig activeInfoShow=" + activeInfoShown + ", checkInShow=" + checkInShown);
    }

    @Override
    public void setBindCode(String code) {
    }

    @Override
    public void setInviteCodeVisible(boolean visible) {
        KtMeHomeSettingItemLayout ktMeHomeSettingItemLayout = this.binding.vInviteCode;
        ViewUtils.setVisible(ktMeHomeSettingItemLayout, visible);
    }

    @Override
    public void setManualCustomerServiceRedDot(int unreadCount) {
    }

    public final void setMMeHomeSettingProxy(MeHomeSettingProxy meHomeSettingProxy) {
        this.homeSettingProxy = meHomeSettingProxy;
    }

    @Override
    public void setSettingProxy(MeHomeSettingProxy meHomeSettingProxy) {
        this.homeSettingProxy = meHomeSettingProxy;
    }

    @Override
    public void setShowSettingRedDot(boolean visible) {
    }

    @Override
    public void setUserLevel(int level) {
    }

    @Override
    public void showUserStatus(String text, int textColor) {
    }

    /**
     * Repeats the one-argument constructor's setup line for line, so any change there must be
     * mirrored here and in the three-argument constructor.
     */
    public MeHomeSettingLayoutKetian(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutMeHomeSettingKetianBinding binding = LayoutMeHomeSettingKetianBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.kt_shape_me_home_setting_bg);
        bindClickListeners();
        KtMeHomeSettingItemLayout ktMeHomeSettingItemLayout = binding.vDev;
        ViewUtils.setVisible(ktMeHomeSettingItemLayout, AppContextHolder.INSTANCE.isDebug());
        binding.vDev.setLabel(HostConfig.INSTANCE.getEnvName());
        int availableWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(30)) - DimenUtil.dp2px(12);
        int childCount = binding.layoutFbl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            binding.layoutFbl.getChildAt(i).getLayoutParams().width = availableWidth / 4;
        }
    }

    /**
     * Same setup as the other two constructors, with defStyleAttr passed through to LinearLayout.
     */
    public MeHomeSettingLayoutKetian(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutMeHomeSettingKetianBinding binding = LayoutMeHomeSettingKetianBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.kt_shape_me_home_setting_bg);
        bindClickListeners();
        KtMeHomeSettingItemLayout ktMeHomeSettingItemLayout = binding.vDev;
        ViewUtils.setVisible(ktMeHomeSettingItemLayout, AppContextHolder.INSTANCE.isDebug());
        binding.vDev.setLabel(HostConfig.INSTANCE.getEnvName());
        int availableWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(30)) - DimenUtil.dp2px(12);
        int childCount = binding.layoutFbl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            binding.layoutFbl.getChildAt(i).getLayoutParams().width = availableWidth / 4;
        }
    }
}

/*
 * A settings panel built from FMSettingItemView rows inside a vertical LinearLayout. Each
 * constructor inflates the binding, pads the panel, wires ten item clicks to static handlers, and
 * shows the dev item only when AppContextHolder reports debug. Every click goes to the optional
 * MeHomeSettingProxy and is dropped when none is set. Unlike the simpler variant, this one fills
 * the ChatMenuView callbacks: refresh also restores the active-info red point from CommonDBCache,
 * and other callbacks show the bind code, user level, auth status, customer-service unread badge
 * and settings red dot.
 */
package com.drarirel.veltania.me.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.LayoutMeHomeSettingQuaiBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;

import app.chat.ui.ChatMenuView;
import mehome.MeHomeSettingProxy;
import app.http.HostConfig;
import app.usermenu.UserMenuConfigManager;

import appcontext.AppContextHolder;

import views.ViewUtils;

import dimen.DimenUtil;

import user.UserManager;

public final class MeHomeSettingLayoutQuai extends LinearLayout implements ChatMenuView {
    public static final MeHomeSettingLayoutQuaiCompanion Companion = new MeHomeSettingLayoutQuaiCompanion();

    public final LayoutMeHomeSettingQuaiBinding binding;
    /**
     * May be null. setSettingProxy and setMMeHomeSettingProxy both assign this one field.
     */
    public MeHomeSettingProxy homeSettingProxy;

    public static final class MeHomeSettingLayoutQuaiCompanion {
        public MeHomeSettingLayoutQuaiCompanion() {
        }

    }

    public MeHomeSettingLayoutQuai(Context context) {
        super(context);
        LayoutMeHomeSettingQuaiBinding binding = LayoutMeHomeSettingQuaiBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        // Adds 10 dp of top padding and 20 dp of bottom padding around the rows, with no
        // horizontal padding.
        setPadding(0, DimenUtil.dp2px(10), 0, DimenUtil.dp2px(20));
        setOrientation(VERTICAL);
        bindClickListeners();
        FMSettingItemView devItem = binding.vDev;
        ViewUtils.setVisible(devItem, AppContextHolder.INSTANCE.isDebug());
        // In this variant the environment name goes into the item's value text, not its label.
        binding.vDev.setValueText(HostConfig.INSTANCE.getEnvName());
    }

    /**
     * Each handler reads the proxy at click time and calls its matching callback only when the
     * proxy is non-null.
     */
    public static final void handleDevClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onDevClick();
        }
    }

    public static final void handleSettingClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onSettingClick();
        }
    }

    public static final void handleAuthCenterClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onAuthCenterClick();
        }
    }

    public static final void handleUserLevelClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onUserLevelClick();
        }
    }

    public static final void handleFeedbackClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onFeedbackClick();
        }
    }

    public static final void handleHelpCenterClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onHelpCenterClick();
        }
    }

    public static final void handleUserActiveInfoClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onUserActiveInfoClick();
        }
        // Clears the red point after forwarding the click, even when no proxy is set. It does not
        // update the cached flag, so the next refresh sets the point again from CommonDBCache.
        meHomeSettingLayoutQuai.binding.vUserActiveInfo.setLeftRedPointVisible(false);
    }

    public static final void handleCheckInClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onCheckInClick();
        }
    }

    public static final void handleCustomerServiceClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onCustomerServiceClick();
        }
    }

    public static final void handleInviteCodeClick(MeHomeSettingLayoutQuai meHomeSettingLayoutQuai, View view) {
        MeHomeSettingProxy meHomeSettingProxy = meHomeSettingLayoutQuai.homeSettingProxy;
        if (meHomeSettingProxy != null) {
            meHomeSettingProxy.onInviteCodeClick();
        }
    }

    /**
     * One listener per binding item. A new item needs both a line here and a static handler.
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

    public final MeHomeSettingProxy getMMeHomeSettingProxy() {
        return this.homeSettingProxy;
    }

    @Override
    public void refresh() {
        UserMenuConfigManager userMenuConfigManager = UserMenuConfigManager.INSTANCE;
        // Menu id 1 decides the active-info item. A null answer hides it.
        Boolean activeInfoMenuShown = userMenuConfigManager.isMenuShown(1);
        boolean checkInShown = false;
        boolean activeInfoShown = activeInfoMenuShown != null ? activeInfoMenuShown.booleanValue() : false;
        FMSettingItemView activeInfoItem = this.binding.vUserActiveInfo;
        ViewUtils.setVisible(activeInfoItem, activeInfoShown);
        // The cached flag defaults to true, so the red point shows until something stores false
        // under this key. This class only reads the key.
        boolean needShowActiveRed = CommonDBCache.INSTANCE.getBoolean(R.string.db_need_show_active_red, true);
        // The red point is applied even when the item is hidden, so it is already correct if the
        // item becomes visible later.
        this.binding.vUserActiveInfo.setLeftRedPointVisible(needShowActiveRed);
        // Menu id 4 decides the check-in item. A null answer leaves checkInShown false.
        Boolean checkInMenuShown = userMenuConfigManager.isMenuShown(4);
        if (checkInMenuShown != null) {
            checkInShown = checkInMenuShown.booleanValue();
        }
        FMSettingItemView checkInItem = this.binding.vCheckIn;
        ViewUtils.setVisible(checkInItem, checkInShown);
        FMLog.INSTANCE.debug("MeHomeSettingLayoutQuai", "initUserMenuConfig activeInfoShow=" + activeInfoShown + ", checkInShow=" + checkInShown);
    }

    @Override
    public void setBindCode(String code) {
        FMSettingItemView inviteCodeItem = this.binding.vInviteCode;
        // Prefer the bind code of the logged-in user, fall back to the given one
        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        if (userInfo != null) {
            String bindCode = userInfo.getBindCode();
            if (bindCode != null) {
                // Any non-null bind code from the user overrides the argument, even an empty one.
                // With no user, or with a null bind code, the argument is shown as given, and it
                // may itself be null.
                code = bindCode;
            }
        }
        inviteCodeItem.setValueText(code);
    }

    @Override
    public void setInviteCodeVisible(boolean visible) {
        FMSettingItemView inviteCodeItem = this.binding.vInviteCode;
        ViewUtils.setVisible(inviteCodeItem, visible);
    }

    @Override
    public void setManualCustomerServiceRedDot(int unreadCount) {
        FMTextView unreadBadge = this.binding.tvCustomerServiceUnread;
        // The badge is visible only for counts above zero.
        ViewUtils.setVisible(unreadBadge, unreadCount > 0);
        // The text is updated even when the badge is hidden, so a count of 0 still writes "0".
        this.binding.tvCustomerServiceUnread.setText(String.valueOf(unreadCount));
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
        FMImageView settingRedPoint = this.binding.ivSettingRedPoint;
        ViewUtils.setVisible(settingRedPoint, visible);
    }

    @Override
    public void setUserLevel(int level) {
        // The level number is followed by a literal suffix, so a level of 3 is shown as "3级".
        this.binding.vUserLevel.setValueText(level + "级");
    }

    @Override
    public void showUserStatus(String text, int textColor) {
        // Status text and its colour are applied together to the auth center item. The colour is
        // passed straight to setValueTextColor as given.
        this.binding.vAuthCenter.setValueText(text);
        this.binding.vAuthCenter.setValueTextColor(textColor);
    }

    /**
     * Repeats the one-argument constructor's setup exactly. Keep all three constructors in step.
     */
    public MeHomeSettingLayoutQuai(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutMeHomeSettingQuaiBinding binding = LayoutMeHomeSettingQuaiBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        setPadding(0, DimenUtil.dp2px(10), 0, DimenUtil.dp2px(20));
        setOrientation(VERTICAL);
        bindClickListeners();
        FMSettingItemView devItem = binding.vDev;
        ViewUtils.setVisible(devItem, AppContextHolder.INSTANCE.isDebug());
        binding.vDev.setValueText(HostConfig.INSTANCE.getEnvName());
    }

    /**
     * Same setup again, with defStyleAttr passed through to LinearLayout.
     */
    public MeHomeSettingLayoutQuai(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutMeHomeSettingQuaiBinding binding = LayoutMeHomeSettingQuaiBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = binding;
        setPadding(0, DimenUtil.dp2px(10), 0, DimenUtil.dp2px(20));
        setOrientation(VERTICAL);
        bindClickListeners();
        FMSettingItemView devItem = binding.vDev;
        ViewUtils.setVisible(devItem, AppContextHolder.INSTANCE.isDebug());
        binding.vDev.setValueText(HostConfig.INSTANCE.getEnvName());
    }
}

/*
 * Shows the intimacy value and privilege discount during a call, but only when the app
 * configuration reached through IMixApiService enables the intimacy privilege. bindData fills both
 * values and makes the layout visible. updateValue then reacts only to increases over
 * lastIntimacy, animating the number and switching to an upgrade look. resetRunnable undoes that
 * look; it is posted on this view and removed on detach.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import userapi.UserIntimacyData;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.LayoutCallIntimacyPrivilegeInfoBinding;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.core.axis.Axis;

import views.ViewUtils;

public final class CallIntimacyPrivilegeInfoLayout extends LinearLayout {
    /**
     * Restores the normal style. A single instance is kept so removeCallbacks can cancel a pending
     * reset.
     */
    public final Runnable resetRunnable;
    /**
     * Last value shown, compared by updateValue so that equal or lower values are ignored.
     */
    public float lastIntimacy;
    public LayoutCallIntimacyPrivilegeInfoBinding vb;

    /**
     * All three constructors do the same setup: inflate the binding into this layout, set the
     * normal background, center the children in a horizontal row, and give the intimacy text a °C
     * suffix.
     */
    public CallIntimacyPrivilegeInfoLayout(Context context) {
        super(context);
        this.resetRunnable = () -> {
            this.resetStyle(this);
        };
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        LayoutCallIntimacyPrivilegeInfoBinding layoutCallIntimacyPrivilegeInfoBindingInflate = LayoutCallIntimacyPrivilegeInfoBinding.inflate(layoutInflaterFrom, this);
        this.vb = layoutCallIntimacyPrivilegeInfoBindingInflate;
        setBackgroundResource(R.drawable.shape_call_intimacy_privilege_info_bg);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        this.vb.tvIntimacy.setMSuffix("°C");
    }

    public CallIntimacyPrivilegeInfoLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.resetRunnable = () -> {
            this.resetStyle(this);
        };
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        LayoutCallIntimacyPrivilegeInfoBinding layoutCallIntimacyPrivilegeInfoBindingInflate = LayoutCallIntimacyPrivilegeInfoBinding.inflate(layoutInflaterFrom, this);
        this.vb = layoutCallIntimacyPrivilegeInfoBindingInflate;
        setBackgroundResource(R.drawable.shape_call_intimacy_privilege_info_bg);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        this.vb.tvIntimacy.setMSuffix("°C");
    }

    public CallIntimacyPrivilegeInfoLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.resetRunnable = () -> {
            this.resetStyle(this);
        };
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        LayoutCallIntimacyPrivilegeInfoBinding layoutCallIntimacyPrivilegeInfoBindingInflate = LayoutCallIntimacyPrivilegeInfoBinding.inflate(layoutInflaterFrom, this);
        this.vb = layoutCallIntimacyPrivilegeInfoBindingInflate;
        setBackgroundResource(R.drawable.shape_call_intimacy_privilege_info_bg);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        this.vb.tvIntimacy.setMSuffix("°C");
    }

    /**
     * If the privilege is off or no config is available, returns without touching visibility, text
     * or lastIntimacy, so the layout keeps whatever state it had.
     */
    public final void bindData(boolean isVideo, UserIntimacyData data) {
        IMixApiService iMixApiService = Axis.Companion.getService(IMixApiService.class);
        boolean privilegeEnabled = false;
        if (iMixApiService != null) {
            AppConfigureData appConfig = iMixApiService.getAppConfig();
            if (appConfig != null) {
                privilegeEnabled = appConfig.isIntimacyPrivilegeEnable();
            }
        }
        if (!privilegeEnabled) {
            return;
        }
        ViewUtils.show(this);
        this.lastIntimacy = data.getIntimacy();
        this.vb.tvDiscount.setText(data.getIntimacyPrivilegeDiscount());
        this.vb.tvIntimacy.setIntimacy(data.getIntimacy(), isVideo);
    }

    public final void updateValue(float intimacy) {
        boolean privilegeEnabled = false;
        // Only increases pass: last 12.5 with new 12.5 does nothing, while new 13 animates.
        if (intimacy > this.lastIntimacy) {
            IMixApiService iMixApiService = Axis.Companion.getService(IMixApiService.class);
            if (iMixApiService != null) {
                AppConfigureData appConfig = iMixApiService.getAppConfig();
                if (appConfig != null) {
                    privilegeEnabled = appConfig.isIntimacyPrivilegeEnable();
                }
            }
            if (!privilegeEnabled) {
                return;
            }
            // setIntimacy returns a duration that sets how long the upgrade look lasts.
            long duration = this.vb.tvIntimacy.setIntimacy(intimacy, true);
            this.lastIntimacy = intimacy;
            playUpgradeStyle(duration);
        }
    }

    public final void playUpgradeStyle(long duration) {
        setBackgroundResource(R.drawable.shape_privilege_upgrade_bg);
        this.vb.ivHeart.setBackgroundResource(R.drawable.shape_call_heart_upgrade_bg);
        this.vb.tvDiscount.setTextColor(-4583);
        // Removing first means a second upgrade during the first restarts the wait. The style then
        // resets duration + 500 ms after the latest upgrade rather than the first.
        removeCallbacks(this.resetRunnable);
        postDelayed(this.resetRunnable, duration + 500);
    }

    /**
     * Counterpart of playUpgradeStyle, setting the normal background, heart background and
     * discount text colour back.
     */
    private final void resetStyle(CallIntimacyPrivilegeInfoLayout callIntimacyPrivilegeInfoLayout) {
        callIntimacyPrivilegeInfoLayout.setBackgroundResource(R.drawable.shape_call_intimacy_privilege_info_bg);
        callIntimacyPrivilegeInfoLayout.vb.ivHeart.setBackgroundResource(R.drawable.shape_call_heart_white_bg);
        callIntimacyPrivilegeInfoLayout.vb.tvDiscount.setTextColor(-1711276033);
    }

    public final LayoutCallIntimacyPrivilegeInfoBinding getVb() {
        return this.vb;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending reset so it does not run after the view is gone.
        removeCallbacks(this.resetRunnable);
    }

    public final void setVb(LayoutCallIntimacyPrivilegeInfoBinding layoutCallIntimacyPrivilegeInfoBinding) {
        this.vb = layoutCallIntimacyPrivilegeInfoBinding;
    }
}

/*
 * Shows one permission prompt whose title, open action and close bookkeeping depend on
 * permissionType: 1 for notifications, 2 for the floating window. The host sets the type and a
 * close callback. The open button launches the matching settings screen, and the close button
 * saves that prompt's close time before invoking the callback, so the host's next check already
 * sees it.
 */
package com.drarirel.veltania.message.conversation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.LayoutFloatPermissionNoticeBinding;

import message.recent.RecentContactHelper;

import dimen.DimenUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import floatwindow.FloatWindowPermission;

/**
 * 权限引导提示条（类型 1：通知权限，类型 2：悬浮窗权限）。
 */
public final class PermissionNoticeLayout extends LinearLayout {

    public static final Companion Companion = new Companion();

    public final LayoutFloatPermissionNoticeBinding binding;
    /**
     * Stays 0 until setPermissionType is called. In that state the open button only invokes the
     * close callback, and the close button saves nothing before invoking it.
     */
    public int permissionType;
    @Nullable
    public Function0<Unit> closeCallback;

    public PermissionNoticeLayout(@NonNull Context context) {
        super(context);
        binding = LayoutFloatPermissionNoticeBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    public PermissionNoticeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutFloatPermissionNoticeBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    public PermissionNoticeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutFloatPermissionNoticeBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DimenUtil.dpToPx(6), 0, DimenUtil.dpToPx(12), 0);

        binding.tvOpenNotice.setOnClickListener(v -> {
            switch (permissionType) {
                case 2:
                    // The view must have been created with an Activity context; any other context
                    // makes this cast throw.
                    FloatWindowPermission.openSetting((android.app.Activity) getContext());
                    break;
                case 1:
                    JPushInterface.goToAppNotificationSettings(getContext());
                    break;
                default:
                    if (closeCallback != null) {
                        closeCallback.invoke();
                    }
            }
        });

        binding.ivCloseNotice.setOnClickListener(v -> {
            // The close time must be saved before the callback runs, because the host's callback
            // rechecks close times immediately.
            switch (permissionType) {
                case 2:
                    RecentContactHelper.INSTANCE.saveCloseMessageFloatWindowNoticeTime();
                    break;
                case 1:
                    RecentContactHelper.INSTANCE.saveCloseMessageNoticeTime();
                    break;
            }

            if (closeCallback != null) {
                closeCallback.invoke();
            }
        });
    }

    @Nullable
    public Function0<Unit> getMCloseCallback() {
        return closeCallback;
    }

    public void setMCloseCallback(@Nullable Function0<Unit> closeCallback) {
        this.closeCallback = closeCallback;
    }

    /**
     * 设置权限提示的展示类型，用于控制文案与跳转。
     */
    public void setPermissionType(int permissionType) {
        // Types other than 1 and 2 are stored but leave the previous title text in place.
        this.permissionType = permissionType;
        switch (permissionType) {
            case 2:
                binding.tvNoticeTitle.setText(R.string.message_float_window_notice_title);
                break;
            case 1:
                binding.tvNoticeTitle.setText(R.string.message_notification_notice_title);
                break;
        }
    }

    public static final class Companion {
        public Companion() {}
    }
}

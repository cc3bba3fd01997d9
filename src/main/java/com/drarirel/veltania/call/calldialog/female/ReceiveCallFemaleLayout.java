/*
 * Shows an incoming-call invitation in a FrameLayout and passes its button taps to a
 * CallViewDelegate. setData fills the avatar, label, expense and name from one CallParam, attaches
 * the click listeners and posts showRunnable to run 500 ms later. Each click handler reads the
 * shared delegate field when the tap happens and does nothing while it is null, so setDelegate may
 * be called before or after setData. The stop, destroy and resume callbacks are empty.
 */
package com.drarirel.veltania.call.calldialog.female;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.DialogCallInviteBinding;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import call3.CallView;
import call3.CallViewDelegate;

import app.keyboard.ResourceUtils;
import app.keyboard.KeyboardUtils;

import image.ImageLoader;

public final class ReceiveCallFemaleLayout extends FrameLayout implements CallView {

    public static final Companion Companion = new Companion();

    public final DialogCallInviteBinding binding;
    public CallViewDelegate delegate;

    /**
     * Created once per instance, so every setData call posts this same Runnable; two setData calls
     * queue two runs.
     */
    public final Runnable showRunnable;

    public ReceiveCallFemaleLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // binding.getRoot() from this inflation is the view that showAndFocus unfocuses from the
        // keyboard and then focuses.
        binding = DialogCallInviteBinding.inflate(inflater, this);

        showRunnable = new Runnable() {
            @Override
            public void run() {
                showAndFocus(context, ReceiveCallFemaleLayout.this);
            }
        };

    }

    /**
     * Hides the soft keyboard for the root view first, then requests focus on that root.
     */
    public static void showAndFocus(Context context, ReceiveCallFemaleLayout layout) {
        KeyboardUtils.INSTANCE.hideKeyboard(context, layout.binding.getRoot(), false);
        layout.binding.getRoot().requestFocus();
    }

    /**
     * Logs the tap, then forwards setMuted(false) to the delegate; with no delegate only the log
     * line happens.
     */
    public static void onRejectClick(ReceiveCallFemaleLayout layout, View view) {
        FMLog.INSTANCE.debug("CallInviteDialogLayout", "tvReject click");
        CallViewDelegate delegate = layout.getMDelegate();
        if (delegate != null) {
            delegate.setMuted(false);
        }
    }

    public static void onAcceptClick(ReceiveCallFemaleLayout layout, View view) {
        FMLog.INSTANCE.debug("CallInviteDialogLayout", "ivAccept click");
        CallViewDelegate delegate = layout.getMDelegate();
        if (delegate != null) {
            // 以默认参数调用 acceptCall
            CallViewDelegate.CallViewDelegateDefaults.acceptCallDefault(delegate, false, 1, null);
        }
    }


    /**
     * Logs the tap and calls rejectCall on the delegate, if one is set.
     */
    public static void onIgnoreClick(ReceiveCallFemaleLayout layout, View view) {
        FMLog.INSTANCE.debug("CallInviteDialogLayout", "tvIgnore click");
        CallViewDelegate delegate = layout.getMDelegate();
        if (delegate != null) {
            delegate.rejectCall();
        }
    }


    public final CallViewDelegate getMDelegate() {
        return delegate;
    }

    public final void setMDelegate(CallViewDelegate callViewDelegate) {
        this.delegate = callViewDelegate;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Asks the user service for a remark keyed by uid and nickname. It returns "" when the user is
     * null, the service is not registered or the remark is null, so the name format never receives
     * null.
     */
    public final String getRemark(UserInfo userInfo) {
        if (userInfo == null) return "";
        IUserApiService userApiService = Axis.Companion.getService(IUserApiService.class);
        String remark = userApiService == null ? null : userApiService.getUserRemark(userInfo.getUid(), userInfo.getNickname());
        return remark == null ? "" : remark;
    }

    @Override
    public void setData(CallParam callParam) {
        // ARGB value with alpha 0x0f, which is 15 of 255 or about 6 percent black.
        setBackgroundColor(0x0f000000);
        // Runs after a 500 ms delay, so the focus change happens after this view is laid out.
        binding.getRoot().postDelayed(showRunnable, 500);
        binding.rejectText.setOnClickListener(v -> onRejectClick(this, v));
        binding.acceptImage.setOnClickListener(v -> onAcceptClick(this, v));
        // A second accept target found by id; both it and acceptImage lead to onAcceptClick.
        findViewById(R.id.tvAccept).setOnClickListener(v -> onAcceptClick(this, v));
        binding.ignoreText.setOnClickListener(v -> onIgnoreClick(this, v));
        ImageLoader.loadImage(binding.callAvatar, callParam.getUserInfo().getAvatar(), R.drawable.shape_image_default_bg);
        // This branch is taken when either string is non-empty. For example, label "" with expense
        // "10" lands here and sets an empty label. Otherwise the tips text replaces the label and
        // the expense is cleared.
        if (callParam.getCallTypeLabel().length() != 0 || callParam.getExpense().length() != 0) {
            binding.callTypeLabel.setText(callParam.getCallTypeLabel());
            binding.expense.setText(callParam.receiverExpense());
            // Charges type 1 gets opaque 0xFF39C91D text. Any other value gets white at alpha
            // 0xBF, about 75 percent.
            if (callParam.getCallChargesType() == 1) {
                binding.expense.setTextColor(0xFF39C91D);
            } else {
                binding.expense.setTextColor(0xBFFFFFFF);
            }
        } else {
            binding.callTypeLabel.setText(callParam.getTips());
            binding.expense.setText("");
        }
        // The name line is the remark (or "") and the age, passed through call_dialog_name_format.
        binding.callName.setText(ResourceUtils.getString(R.string.call_dialog_name_format, getRemark(callParam.getUserInfo()), callParam.getUserInfo().getAge()));
    }

    @Override
    public void setDelegate(CallViewDelegate callViewDelegate) {
        this.delegate = callViewDelegate;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
    }

    public static final class Companion {
        public Companion() {
        }
    }
}

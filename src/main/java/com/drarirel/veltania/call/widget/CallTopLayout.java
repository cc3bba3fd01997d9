/*
 * Shows the running call's top bar and forwards its taps to a TopListener. While attached it shows
 * the diamond balance from the pay service's cash data. It follows changes to that balance through
 * a KVO binding made in onAttachedToWindow and dropped in onDetachedFromWindow, so updates stop
 * reaching a detached bar.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dorrolia.baseutil.event.kvo.KvoEvent;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.LayoutCallTopBinding;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.api.UserCashData;

import app.system.NumberFormatUtil;
import views.ViewUtils;

/**
 * The bar over a running call: hang up, continue in the floating window, and the diamond balance
 * with its recharge entry.
 */
public final class CallTopLayout extends FrameLayout {

    public interface TopListener {
        void onHangUpClick();

        void onRechargeClick();

        void onFloatClick();
    }

    public final LayoutCallTopBinding binding;
    /**
     * Bound on each attach and cleared on each detach, so a re-attached bar binds afresh.
     */
    private final KvoObserver kvoObserver = new KvoObserver(this);
    private TopListener mListener;

    public CallTopLayout(Context context) {
        this(context, null);
    }

    public CallTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCallTopBinding.inflate(LayoutInflater.from(context), this);
        // The next-call button is always hidden in this bar.
        ViewUtils.hide(binding.ivBtnNext);
        binding.ivBtnDisconnect.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onHangUpClick();
            }
        });
        binding.ivPutAway.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onFloatClick();
            }
        });
        // The text labels click the icons, so each action runs through one handler.
        findViewById(R.id.tvHangUp).setOnClickListener(v -> binding.ivBtnDisconnect.performClick());
        findViewById(R.id.tvMinimise).setOnClickListener(v -> binding.ivPutAway.performClick());
        binding.layoutRecharge.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRechargeClick();
            }
        });
    }

    public void setMListener(TopListener listener) {
        mListener = listener;
    }

    /** 0: video call, anything else audio; picks the floating-window icon. */
    public void setCallType(int callType) {
        // For example 0 picks the video icon, while 1 or any other value picks the audio one.
        binding.ivPutAway.setImageResource(callType == 0 ? R.drawable.call_put_away_video : R.drawable.call_put_away_audio);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without the pay service or its cash data the balance text stays as laid out and no
        // binding is made.
        IPayApiService payService = Axis.Companion.getService(IPayApiService.class);
        UserCashData cashData = payService != null ? payService.getUserCashData(true) : null;
        if (cashData != null) {
            // Shows the current balance at once; later changes arrive through updateDiamond.
            setDiamond(cashData.getDiamonds());
            kvoObserver.bind(cashData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        kvoObserver.unbindAll();
    }

    @KvoMethodAnnotation(name = UserCashData.KVO_DIAMOND, sourceClass = UserCashData.class)
    private void updateDiamond(KvoEvent event) {
        // Values that are not Float are ignored, so a null new value leaves the text unchanged.
        Object value = event.getNewValue();
        if (value instanceof Float) {
            setDiamond((Float) value);
        }
    }

    /** A negative balance (not loaded yet) keeps the text. */
    private void setDiamond(float diamonds) {
        // For example -1 keeps the old text, while 0 and 12.5 are formatted and shown.
        if (diamonds >= 0) {
            binding.tvDiamond.setText(NumberFormatUtil.formatNumber(diamonds));
        }
    }
}

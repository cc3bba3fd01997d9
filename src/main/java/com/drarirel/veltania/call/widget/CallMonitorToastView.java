/*
 * Shows a text toast bar that can hide itself after a number of seconds. show hides the view for
 * empty text. Otherwise it shows the text and re-arms one shared hideRunnable on FMTaskExecutor,
 * so the latest call decides when it hides. onDetachedFromWindow removes any pending hide from
 * that executor.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.LayoutCallMonitorToastViewBinding;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import views.ViewUtils;

public final class CallMonitorToastView extends FrameLayout {
    public LayoutCallMonitorToastViewBinding vb;
    /**
     * A single instance, so removeTask can match and cancel a pending hide.
     */
    public final Runnable hideRunnable;

    /**
     * Each constructor inflates the binding into this frame and sets the toast background.
     */
    public CallMonitorToastView(Context context) {
        super(context);
        this.hideRunnable = () -> {
            dismissToast(this);
        };
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        LayoutCallMonitorToastViewBinding layoutCallMonitorToastViewBindingInflate = LayoutCallMonitorToastViewBinding.inflate(layoutInflaterFrom, this);
        this.vb = layoutCallMonitorToastViewBindingInflate;
        setBackgroundResource(R.drawable.shape_call_monitor_toast_bg);
    }

    public CallMonitorToastView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.hideRunnable = () -> {
            dismissToast(this);
        };
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        LayoutCallMonitorToastViewBinding layoutCallMonitorToastViewBindingInflate = LayoutCallMonitorToastViewBinding.inflate(layoutInflaterFrom, this);
        this.vb = layoutCallMonitorToastViewBindingInflate;
        setBackgroundResource(R.drawable.shape_call_monitor_toast_bg);
    }

    public CallMonitorToastView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.hideRunnable = () -> {
            dismissToast(this);
        };
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        LayoutCallMonitorToastViewBinding layoutCallMonitorToastViewBindingInflate = LayoutCallMonitorToastViewBinding.inflate(layoutInflaterFrom, this);
        this.vb = layoutCallMonitorToastViewBindingInflate;
        setBackgroundResource(R.drawable.shape_call_monitor_toast_bg);
    }

    /**
     * toastText must not be null, since length() is called on it.
     */
    public final void show(String toastText, int ttl) {
        if (toastText.length() == 0) {
            ViewUtils.hide(this);
            return;
        }
        ViewUtils.show(this);
        this.vb.tvToast.setText(toastText);
        FMTaskExecutor.Companion companion = FMTaskExecutor.Companion;
        // Cancelled before rescheduling so an older timer cannot hide a newer message early.
        companion.getInstance().removeTask(this.hideRunnable);
        // ttl is in seconds. Zero or less leaves the toast up until show is called with empty
        // text. ttl * 1000L is computed as a long, so large values do not overflow int.
        if (ttl > 0) {
            companion.getInstance().postDelayed(this.hideRunnable, ttl * 1000L);
        }
    }

    private final void dismissToast(CallMonitorToastView view) {
        ViewUtils.hide(view);
    }

    public final LayoutCallMonitorToastViewBinding getVb() {
        return this.vb;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removed from the same executor it was posted to, so no hide runs after detach.
        FMTaskExecutor.Companion.getInstance().removeTask(this.hideRunnable);
    }

    public final void setVb(LayoutCallMonitorToastViewBinding layoutCallMonitorToastViewBinding) {
        this.vb = layoutCallMonitorToastViewBinding;
    }
}

/*
 * Shows one broadcast entry as a row (avatar, HTML content and an underlined tip) and runs a
 * per-second countdown while SelteVexModel says the entry still needs playing. bind stores the
 * entry, cancels any pending tick, resets the countdown and, when needsPlay holds, shows the
 * remaining seconds and schedules tickTask on FMTaskExecutor. Each tick advances the entry and
 * reposts itself until the count reaches 0, then marks the entry played by id. Attach, detach,
 * stopCountdown and resumeCountdown cancel or restart that same tickTask. Taps on the tip or the
 * row go to the listener's onItemClick.
 */
package com.drarirel.veltania.message.seltevex.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.ext.ImageViewKt;
import app.keyboard.ResourceUtils;
import app.seltevex.SelteVexModel;

import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastInfo;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterSelteVexListItemBinding;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

public final class SelteVexBroadcastItemLayout extends FrameLayout {
    public static final Companion Companion = new Companion();

    public final AdapterSelteVexListItemBinding binding;

    /**
     * Entry last passed to bind; it stays null until the first bind, and tickTask returns at once
     * while it is null.
     */
    public SelteVexBroadcastInfo info;

    public SelteVexLayout.SelteVexLayoutListener listener;

    /**
     * One Runnable per row, so removeTask(tickTask) cancels this row's pending tick; every place
     * that posts it removes it first.
     */
    public final Runnable tickTask;

    public SelteVexBroadcastItemLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        AdapterSelteVexListItemBinding viewBinding = AdapterSelteVexListItemBinding.inflate(from, this);
        this.binding = viewBinding;
        // Each run calls tick, shows the remaining count and reposts itself 1000 ms later while
        // the count is above 0. For example, if the count is 2 after tick, the tip shows the lock
        // format with 2. When it reaches 0, the tip switches to the how-to text, the entry is
        // marked played and nothing is reposted.
        this.tickTask = new Runnable() {
            @Override
            public void run() {
                SelteVexBroadcastInfo selteVexBroadcastInfo = SelteVexBroadcastItemLayout.this.info;
                if (selteVexBroadcastInfo == null) {
                    return;
                }
                selteVexBroadcastInfo.tick();
                setLockTime(selteVexBroadcastInfo.getCountdownRemain());
                if (selteVexBroadcastInfo.getCountdownRemain() > 0) {
                    FMTaskExecutor.Companion.getInstance().postDelayed(this, 1000L);
                } else {
                    SelteVexModel.Companion.markHadPlay(selteVexBroadcastInfo.getId());
                }
            }
        };
        // The tip and the whole row forward to the same onItemClick; with no listener set, a tap
        // does nothing.
        this.binding.tvSelteVexTips.setOnClickListener(view -> onLockClick(this, view));
        setOnClickListener(view -> onRowClick(this, view));
        // 设置下划线
        this.binding.tvSelteVexTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags on the line above replaced every paint flag, including anti-aliasing, with the
        // underline flag alone, so anti-aliasing is turned back on here.
        this.binding.tvSelteVexTips.getPaint().setAntiAlias(true);
    }

    /**
     * A count of zero or less shows the how-to text. A positive count fills the lock format, e.g.
     * 5 gives the format with 5.
     */
    private final void setLockTime(int lockTime) {
        if (lockTime <= 0) {
            binding.tvSelteVexTips.setText(R.string.tv_wall_how_to_on_tv_tips);
        } else {
            binding.tvSelteVexTips.setText(ResourceUtils.getString(R.string.tv_wall_lock_tips_format, Integer.valueOf(lockTime)));
        }
    }

    /**
     * The stored entry changes and the pending tick is cancelled before the countdown is reset, so
     * a tick scheduled for the previous entry does not keep running on this row.
     */
    public final void bind(int index, SelteVexBroadcastInfo info) {
        this.info = info;
        FMTaskExecutor.Companion.getInstance().removeTask(tickTask);
        info.resetCountdownRemain();
        SelteVexModel.Companion selteVexModel = SelteVexModel.Companion;
        selteVexModel.getDisplayDuration(info);
        RoundedImageView roundedImageView = binding.ivAvatar;
        ImageViewKt.loadImageWithCallback(roundedImageView, info.getAvatar(), R.drawable.tv_wall_default_avatar, null);
        binding.tvContent.setText(Html.fromHtml(info.getContent()));
        // An entry that needs playing shows its count at once, and its first tick comes 1400 ms
        // later, not after the usual 1000 ms. Any other entry shows the how-to text and gets no
        // countdown.
        if (selteVexModel.needsPlay(info)) {
            setLockTime(info.getCountdownRemain());
            FMTaskExecutor.Companion.getInstance().postDelayed(tickTask, 1400L);
        } else {
            binding.tvSelteVexTips.setText(R.string.tv_wall_how_to_on_tv_tips);
        }
    }

    /**
     * Same setup as the one-argument constructor, with the attributes passed to FrameLayout.
     */
    public SelteVexBroadcastItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater from = LayoutInflater.from(getContext());
        AdapterSelteVexListItemBinding viewBinding = AdapterSelteVexListItemBinding.inflate(from, this);
        this.binding = viewBinding;
        this.tickTask = new Runnable() {
            @Override
            public void run() {
                SelteVexBroadcastInfo selteVexBroadcastInfo = SelteVexBroadcastItemLayout.this.info;
                if (selteVexBroadcastInfo == null) {
                    return;
                }
                selteVexBroadcastInfo.tick();
                setLockTime(selteVexBroadcastInfo.getCountdownRemain());
                if (selteVexBroadcastInfo.getCountdownRemain() > 0) {
                    FMTaskExecutor.Companion.getInstance().postDelayed(this, 1000L);
                } else {
                    SelteVexModel.Companion.markHadPlay(selteVexBroadcastInfo.getId());
                }
            }
        };
        this.binding.tvSelteVexTips.setOnClickListener(view -> onLockClick(this, view));
        setOnClickListener(view -> onRowClick(this, view));
        // 设置下划线
        this.binding.tvSelteVexTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.binding.tvSelteVexTips.getPaint().setAntiAlias(true);
    }

    public final SelteVexLayout.SelteVexLayoutListener getMListener() {
        return this.listener;
    }

    /**
     * Both click handlers do the same thing: they read the listener at tap time and call
     * onItemClick if one is set.
     */
    public static final void onLockClick(SelteVexBroadcastItemLayout selteVexBroadcastItemLayout, View view) {
        SelteVexLayout.SelteVexLayoutListener selteVexLayoutListener = selteVexBroadcastItemLayout.listener;
        if (selteVexLayoutListener != null) {
            selteVexLayoutListener.onItemClick();
        }
    }

    public static final void onRowClick(SelteVexBroadcastItemLayout selteVexBroadcastItemLayout, View view) {
        SelteVexLayout.SelteVexLayoutListener selteVexLayoutListener = selteVexBroadcastItemLayout.listener;
        if (selteVexLayoutListener != null) {
            selteVexLayoutListener.onItemClick();
        }
    }

    /**
     * Only the pending tick is cancelled; the entry keeps its remaining count, so resumeCountdown
     * continues from where it stopped.
     */
    public final void stopCountdown() {
        FMTaskExecutor.Companion.getInstance().removeTask(tickTask);
    }

    /**
     * Nothing happens without an entry or once needsPlay is false. Otherwise the pending tick is
     * removed and the task is posted with no delay, so one tick runs right away.
     */
    public final void resumeCountdown() {
        SelteVexBroadcastInfo selteVexBroadcastInfo = this.info;
        if (selteVexBroadcastInfo != null && SelteVexModel.Companion.needsPlay(selteVexBroadcastInfo)) {
            FMTaskExecutor.Companion fMTaskExecutor = FMTaskExecutor.Companion;
            fMTaskExecutor.getInstance().removeTask(tickTask);
            fMTaskExecutor.getInstance().post(tickTask);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Restarts the countdown in the same way as resumeCountdown when a row comes back on
        // screen with an entry that still needs playing.
        super.onAttachedToWindow();
        FMLog fMLog = FMLog.INSTANCE;
        fMLog.debug("SelteVexBroadcastItemLayout", "onAttachedToWindow");
        SelteVexBroadcastInfo selteVexBroadcastInfo = this.info;
        if (selteVexBroadcastInfo != null && SelteVexModel.Companion.needsPlay(selteVexBroadcastInfo)) {
            FMTaskExecutor.Companion fMTaskExecutor = FMTaskExecutor.Companion;
            fMTaskExecutor.getInstance().removeTask(tickTask);
            fMTaskExecutor.getInstance().post(tickTask);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FMLog.INSTANCE.debug("SelteVexBroadcastItemLayout", "onDetachedFromWindow");
        // Stops ticking while the row is off screen; onAttachedToWindow restarts it.
        FMTaskExecutor.Companion.getInstance().removeTask(tickTask);
    }

    public final void setMListener(SelteVexLayout.SelteVexLayoutListener selteVexLayoutListener) {
        this.listener = selteVexLayoutListener;
    }

    public SelteVexBroadcastItemLayout(Context context, AttributeSet attrs, int defStyle) {
        // Same setup as the one-argument constructor, with the attributes and default style passed
        // to FrameLayout.
        super(context, attrs, defStyle);
        LayoutInflater from = LayoutInflater.from(getContext());
        AdapterSelteVexListItemBinding viewBinding = AdapterSelteVexListItemBinding.inflate(from, this);
        this.binding = viewBinding;
        this.tickTask = new Runnable() {
            @Override
            public void run() {
                SelteVexBroadcastInfo selteVexBroadcastInfo = SelteVexBroadcastItemLayout.this.info;
                if (selteVexBroadcastInfo == null) {
                    return;
                }
                selteVexBroadcastInfo.tick();
                setLockTime(selteVexBroadcastInfo.getCountdownRemain());
                if (selteVexBroadcastInfo.getCountdownRemain() > 0) {
                    FMTaskExecutor.Companion.getInstance().postDelayed(this, 1000L);
                } else {
                    SelteVexModel.Companion.markHadPlay(selteVexBroadcastInfo.getId());
                }
            }
        };
        this.binding.tvSelteVexTips.setOnClickListener(view -> onLockClick(this, view));
        setOnClickListener(view -> onRowClick(this, view));
        // 设置下划线
        this.binding.tvSelteVexTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.binding.tvSelteVexTips.getPaint().setAntiAlias(true);
    }

    public static final class Companion {
        public Companion() {}
    }
}

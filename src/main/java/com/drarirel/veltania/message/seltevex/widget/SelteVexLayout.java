/*
 * Cycles broadcast entries through two reused row children of a ViewFlipper. setSelteVexInfoList
 * sorts and stores the entries, creates both rows once and binds the first entry; addInfo inserts
 * later entries. showNext advances currentIndex, sets the flip interval from the next entry's
 * countdown and binds that entry to the incoming child. When the index runs past the end,
 * onPlayEnd re-sorts by creation time, keeps the last 20 and starts again at 0. Flipping only
 * begins through tryStartFlipping after resumeFlipping sets started and when there are at least
 * two entries; pauseFlipping clears started and stops both rows' countdowns.
 */
package com.drarirel.veltania.message.seltevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import app.account.AccountManager;
import app.seltevex.SelteVexModel;

import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastInfo;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import views.ViewUtils;
import dimen.DimenUtil;

public final class SelteVexLayout extends ViewFlipper {
    public static final Companion Companion = new Companion();
    /**
     * Outer listener, which may be null; it is read at tap time through internalListener.
     */
    public SelteVexLayoutListener listener;
    /**
     * firstItem is child 0 and takes even indices, secondItem is child 1 and takes odd ones; both
     * stay null until the first non-empty list arrives.
     */
    public SelteVexBroadcastItemLayout firstItem;
    public SelteVexBroadcastItemLayout secondItem;
    /**
     * Set by resumeFlipping and cleared by pauseFlipping; tryStartFlipping will not start while it
     * is false.
     */
    public boolean started;
    /**
     * Position in infoList that showNext last advanced to; onPlayEnd resets it to 0, while
     * setSelteVexInfoList leaves it unchanged.
     */
    public int currentIndex;
    public final List<SelteVexBroadcastInfo> infoList = new ArrayList<>();
    /**
     * Guards the changes to infoList made in onPlayEnd, setSelteVexInfoList and addInfo.
     */
    public final Object lock = new Object();
    /**
     * Only calls logStartFlipping; onDetachedFromWindow removes it from the executor.
     */
    public final Runnable startFlippingTask = () -> logStartFlipping();
    /**
     * Given to both rows so a tap on either one reaches whatever outer listener is set at that
     * moment, including one set after the rows were created.
     */
    public final SelteVexLayoutListener internalListener = new SelteVexLayoutListener() {
        @Override
        public void onItemClick() {
            SelteVexLayout.SelteVexLayoutListener listener = SelteVexLayout.this.getMISelteVexLayoutListener();
            if (listener != null) {
                listener.onItemClick();
            }
        }
    };

    public static final void logStartFlipping() {
        FMLog.INSTANCE.debug("SelteVexLayout", "StartFlippingTask");
    }

    /**
     * 排序
     */
    public static final int compareInfos(SelteVexLayout selteVexLayout, boolean playEnd, SelteVexBroadcastInfo first, SelteVexBroadcastInfo second) {
        // When playEnd is false, an entry containing the current user goes before one that does
        // not, whatever the times; all other pairs order by createTime ascending. For example,
        // times 5 and 9 with neither entry containing the user give -1, so 5 comes first. If only
        // the second contains the user and playEnd is false, the result is 1. With playEnd true,
        // the user check is ignored. Equal times return 0.
        boolean hasSelf1 = selteVexLayout.containsSelf(first);
        boolean hasSelf2 = selteVexLayout.containsSelf(second);
        if (!hasSelf2 || hasSelf1 || playEnd) {
            if (hasSelf1 && !hasSelf2 && !playEnd) {
                return -1;
            }else if (second.getCreateTime() > first.getCreateTime()) {
                return -1;
            }else if (first.getCreateTime() <= second.getCreateTime()) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * 设置动画播放间隔
     */
    private final void setFlipInterval(SelteVexBroadcastInfo info) {
        int flipInterval;
        // An untouched countdown (equal to the display duration) or a finished one (0) uses the
        // model's display duration. A countdown stopped partway uses the remaining seconds times
        // 1000; for example, 4 left gives 4000, so the next flip lines up with the end of the
        // countdown.
        if (info.getCountdownRemain() == info.getDisplayDuration() || info.getCountdownRemain() == 0) {
            flipInterval = SelteVexModel.Companion.getDisplayDuration(info);
        } else {
            flipInterval = info.getCountdownRemain() * 1000;
        }
        // This calls ViewFlipper's own int overload, not this method again.
        setFlipInterval(flipInterval);
        FMLog.INSTANCE.debug("SelteVexLayout", "setFlipInterval " + flipInterval);
    }

    public final boolean containsSelf(SelteVexBroadcastInfo selteVexBroadcastInfo) {
        // Returns true when any uid in the entry's list equals the signed-in account's uid, and
        // false for a null list. The loop does not stop at a match, so it logs every match.
        boolean z = false;
        List<Long> uidList = selteVexBroadcastInfo.getUidList();
        if (uidList != null) {
            for(Long uid : uidList) {
                if (uid.longValue() == AccountManager.INSTANCE.getUid()) {
                    z = true;
                    FMLog.INSTANCE.debug("SelteVexLayout", "hadSelf " + selteVexBroadcastInfo);
                }
            }
        }
        return z;
    }

    public final void pauseFlipping() {
        // started is cleared first, so tryStartFlipping calls from addInfo or setSelteVexInfoList
        // do not restart flipping while paused.
        started = false;
        stopFlipping();
        SelteVexBroadcastItemLayout first = this.firstItem;
        if (first != null) {
            first.stopCountdown();
        }
        SelteVexBroadcastItemLayout second = this.secondItem;
        if (second != null) {
            second.stopCountdown();
        }
    }

    public final SelteVexLayout.SelteVexLayoutListener getMISelteVexLayoutListener() {
        return this.listener;
    }

    public final void onPlayEnd() {
        // Re-sorts with playEnd true, which gives pure creation-time order, then keeps the newest
        // 20 from the tail. For example, 25 entries give subList(5, 25). The next pass then starts
        // again at index 0.
        List<SelteVexBroadcastInfo> sortList = sortList(CollectionsKt.toMutableList(infoList), true);
        FMLog fMLog = FMLog.INSTANCE;
        fMLog.debug("SelteVexLayout", "onPlayEnd newList" + sortList.size());
        synchronized (lock) {
            infoList.clear();
            if (sortList.size() > 20) {
                List<SelteVexBroadcastInfo> sub = sortList.subList(sortList.size() - 20, sortList.size());
                fMLog.debug("SelteVexLayout", "onPlayEnd subList" + sub.size());
                infoList.addAll(sub);
            }else {
                infoList.addAll(sortList);
            }
            currentIndex = 0;
        }
    }

    public final void resumeFlipping() {
        // started must be set before tryStartFlipping, which checks it.
        started = true;
        SelteVexBroadcastItemLayout first = this.firstItem;
        if (first != null) {
            first.resumeCountdown();
        }
        SelteVexBroadcastItemLayout second = this.secondItem;
        if (second != null) {
            second.resumeCountdown();
        }
        tryStartFlipping();
    }

    /**
     * index is the flipper child that shows the entry: even goes to firstItem (child 0) and odd to
     * secondItem (child 1). Before the items exist, nothing is bound.
     */
    public final void bindToItem(int index, SelteVexBroadcastInfo selteVexBroadcastInfo) {
        if (index % 2 == 0) {
            SelteVexBroadcastItemLayout first = this.firstItem;
            if (first != null) {
                first.bind(index, selteVexBroadcastInfo);
            }
        } else {
            SelteVexBroadcastItemLayout second = this.secondItem;
            if (second != null) {
                second.bind(index, selteVexBroadcastInfo);
            }
        }
    }

    public final List<SelteVexBroadcastInfo> sortList(List<SelteVexBroadcastInfo> list, boolean playEnd) {
        AccountManager.INSTANCE.getUid();
        // Returns a new sorted list and leaves the input as it was. Because sortedWith is stable,
        // entries that compare as 0 keep their input order; playEnd chooses whether the user's own
        // entries are moved forward.
        return CollectionsKt.sortedWith(list, (selteVexBroadcastInfo, selteVexBroadcastInfo2) -> compareInfos(this, playEnd, selteVexBroadcastInfo, selteVexBroadcastInfo2));
    }

    public final void setMISelteVexLayoutListener(SelteVexLayout.SelteVexLayoutListener selteVexLayoutListener) {
        this.listener = selteVexLayoutListener;
    }

    /**
     * An empty list only hides the wall; the current list and items stay as they are. Otherwise
     * the wall is shown again, both items are created once and the list is replaced.
     */
    public final void setSelteVexInfoList(List<SelteVexBroadcastInfo> list) {
        FMLog.INSTANCE.debug("SelteVexLayout", "setSelteVexInfoList " + list.size());
        if (list.isEmpty()) {
            ViewUtils.gone(this);
        }else {
            ViewUtils.visible(this);
            // Sorted with playEnd false, so entries containing the current user come first.
            List<SelteVexBroadcastInfo> sortList = sortList(CollectionsKt.toMutableList(list), false);
            // Each row is created once, wired to internalListener and added as a flipper child, so
            // firstItem is child 0 and secondItem is child 1.
            if (this.firstItem == null) {
                Context context = getContext();
                this.firstItem = new SelteVexBroadcastItemLayout(context);
                SelteVexBroadcastItemLayout first = this.firstItem;
                first.setMListener(this.internalListener);
                addView(this.firstItem);
            }
            if (this.secondItem == null) {
                Context context = getContext();
                this.secondItem = new SelteVexBroadcastItemLayout(context);
                SelteVexBroadcastItemLayout second = this.secondItem;
                second.setMListener(this.internalListener);
                addView(this.secondItem);
            }
            synchronized (lock) {
                infoList.clear();
                infoList.addAll(sortList);
            }
            SelteVexBroadcastInfo firstInfo = CollectionsKt.firstOrNull(sortList);
            if (firstInfo != null) {
                // Only the first sorted entry is bound here, to the child on screen. Later ones
                // are bound as showNext reaches them.
                bindToItem(getDisplayedChild(), firstInfo);
            }
            // Starts flipping only if resumeFlipping has run and the new list holds at least two
            // entries.
            tryStartFlipping();
        }
    }

    public final void addInfo(SelteVexBroadcastInfo selteVexBroadcastInfo) {
        boolean containsSelf = containsSelf(selteVexBroadcastInfo);
        FMLog.INSTANCE.debug("SelteVexLayout", "addSelteVexInfo " + containsSelf + ", " + this.currentIndex + ", " + selteVexBroadcastInfo + ", " + infoList.size());
        synchronized (lock) {
            // An entry containing the current user is inserted right after the current index so it
            // is shown next; for example, currentIndex 2 with 5 entries inserts it at 3. Other
            // entries are appended. The index check keeps currentIndex + 1 within add's allowed
            // range.
            if (containsSelf && currentIndex < infoList.size()) {
                infoList.add(currentIndex + 1, selteVexBroadcastInfo);
            }else {
                infoList.add(selteVexBroadcastInfo);
            }
        }
        tryStartFlipping();
    }

    public final void tryStartFlipping() {
        FMLog.INSTANCE.debug("SelteVexLayout", "checkCanStartFlipping " + isFlipping() + ", " + started + ", " + infoList.size() + ", " + currentIndex);
        // A single entry never flips. The interval comes from the current entry before
        // startFlipping; if currentIndex is out of range, the previous interval stays.
        if (!isFlipping() && started && infoList.size() > 1) {
            SelteVexBroadcastInfo selteVexBroadcastInfo = CollectionsKt.getOrNull(infoList, currentIndex);
            if (selteVexBroadcastInfo != null) {
                setFlipInterval(selteVexBroadcastInfo);
            }
            startFlipping();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes startFlippingTask from the executor so it does not stay queued after the view is
        // gone.
        FMTaskExecutor.Companion.getInstance().removeTask(this.startFlippingTask);
    }

    @Override
    public void showNext() {
        // Wrap example: with 3 entries and currentIndex 2, the index becomes 3, which is not less
        // than the size, so onPlayEnd re-sorts and trims the list and the index returns to 0. If
        // the list is empty afterwards, the method returns without flipping.
        currentIndex++;
        if (currentIndex >= infoList.size()) {
            onPlayEnd();
            currentIndex = 0;
        }
        SelteVexBroadcastInfo selteVexBroadcastInfo = CollectionsKt.getOrNull(infoList, this.currentIndex);
        if (selteVexBroadcastInfo == null) {
            return;
        }
        // The next view's interval and content are set before super.showNext starts the animation.
        // The content goes to the child that super.showNext brings in, which after a wrap from an
        // odd-sized list is not the one that currentIndex's parity names.
        setFlipInterval(selteVexBroadcastInfo);
        // With two children, displayed child 0 gives index 1, which binds secondItem, and
        // displayed child 1 gives 2, which binds firstItem. In both cases this is the child
        // super.showNext brings in.
        bindToItem(getDisplayedChild() + 1, selteVexBroadcastInfo);
        super.showNext();
    }

    public SelteVexLayout(Context context) {
        super(context);
        // Full width, 52 dp high, with 10 dp vertical and 15 dp horizontal
        // margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(52));
        float verticalMargin = 10;
        layoutParams.bottomMargin = DimenUtil.dp2px(verticalMargin);
        layoutParams.topMargin = DimenUtil.dp2px(verticalMargin);
        float horizontalMargin = 15;
        layoutParams.setMarginStart(DimenUtil.dp2px(horizontalMargin));
        layoutParams.setMarginEnd(DimenUtil.dp2px(horizontalMargin));
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.tv_wall_bg);
        // The incoming row slides up from 120 px below its place and the outgoing row slides up
        // 120 px; each animation lasts 300 ms.
        TranslateAnimation inAnimation = new TranslateAnimation(0.0f, 0.0f, 120.0f, 0.0f);
        inAnimation.setDuration(300L);
        TranslateAnimation outAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -120.0f);
        outAnimation.setDuration(300L);
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    public SelteVexLayout(Context context, AttributeSet attrs) {
        // Same layout, background and animations as the one-argument constructor.
        super(context, attrs);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(52));
        float verticalMargin = 10;
        layoutParams.bottomMargin = DimenUtil.dp2px(verticalMargin);
        layoutParams.topMargin = DimenUtil.dp2px(verticalMargin);
        float horizontalMargin = 15;
        layoutParams.setMarginStart(DimenUtil.dp2px(horizontalMargin));
        layoutParams.setMarginEnd(DimenUtil.dp2px(horizontalMargin));
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.tv_wall_bg);
        TranslateAnimation inAnimation = new TranslateAnimation(0.0f, 0.0f, 120.0f, 0.0f);
        inAnimation.setDuration(300L);
        TranslateAnimation outAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -120.0f);
        outAnimation.setDuration(300L);
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    public static final class Companion {
        public Companion() {}
    }

    public interface SelteVexLayoutListener {
        /**
         * Called for a tap on either row's tip or body, through internalListener.
         */
        void onItemClick();
    }
}

/*
 * A points summary panel with four period tabs and five point totals. Tapping a tab does not
 * change the selection by itself. It only reports the tab's index, 0 to 3, to tabClickListener.
 * The tabs are highlighted when the caller later passes the chosen index to bindPointsInfo along
 * with the totals. Until a listener is set with setMTabClickListener, taps do nothing, because
 * every path checks it for null.
 */
package com.drarirel.veltania.pay.pointshistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.databinding.LayoutPayUserPointsInfoBinding;

import points.UserPointsIncomeInfo;

import kotlin.jvm.functions.Function1;

import app.system.NumberFormatUtil;

import kotlin.Unit;

public final class UserPointsInfoLayout extends ConstraintLayout implements View.OnClickListener {

    public final LayoutPayUserPointsInfoBinding binding;
    /**
     * Receives the index of the tapped tab: 0 for tabTodayText, 1 for tabYesterdayText, 2 for
     * tabThisWeekText and 3 for tabLastWeekText; while null, taps are ignored.
     */
    public Function1<? super Integer, Unit> tabClickListener;

    public UserPointsInfoLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutPayUserPointsInfoBinding viewBinding = LayoutPayUserPointsInfoBinding.inflate(from, this);
        this.binding = viewBinding;
        this.binding.tabTodayText.setOnClickListener(this);
        this.binding.tabYesterdayText.setOnClickListener(this);
        this.binding.tabThisWeekText.setOnClickListener(this);
        this.binding.tabLastWeekText.setOnClickListener(this);
        // No listener can have been set while the constructor runs, so this call reports nothing
        // here.
        notifyTabSelected();
        setBackgroundColor(0xff999999);
        setBackgroundResource(R.drawable.shape_pay_points_info_bg);
        // The today tab starts unselected; selection is set only by bindPointsInfo.
        this.binding.tabTodayText.setSelected(false);
    }

    /**
     * Always reports index 0, the today tab, and also serves as the handler for taps on that tab.
     */
    public final void notifyTabSelected() {
        Function1<? super Integer, Unit> listener = this.tabClickListener;
        if (listener != null) {
            listener.invoke(0);
        }
    }

    @SuppressWarnings("unchecked")
    public final Function1<Integer, Unit> getMTabClickListener() {
        // Unchecked cast from the wildcard type to Function1<Integer, Unit>; it returns whatever
        // listener is stored, or null.
        return (Function1<Integer, Unit>) this.tabClickListener;
    }

    @Override
    public void onClick(View view) {
        if (view == this.binding.tabTodayText) {
            notifyTabSelected();
            return;
        }
        if (view == this.binding.tabYesterdayText) {
            Function1<? super Integer, Unit> listener = this.tabClickListener;
            if (listener != null) {
                listener.invoke(1);
                return;
            }
            return;
        }
        if (view == this.binding.tabThisWeekText) {
            Function1<? super Integer, Unit> listener = this.tabClickListener;
            if (listener != null) {
                listener.invoke(2);
                return;
            }
            return;
        }
        if (view == this.binding.tabLastWeekText) {
            Function1<? super Integer, Unit> listener = this.tabClickListener;
            if (listener != null) {
                listener.invoke(3);
            }
        }
    }

    public final void setMTabClickListener(Function1<? super Integer, Unit> listener) {
        this.tabClickListener = listener;
    }

    public final void bindPointsInfo(int tab, UserPointsIncomeInfo userPointsIncomeInfo) {
        // All four tabs are cleared before one is selected, so exactly one ends up highlighted for
        // tab 0 to 3, and none for any other value.
        this.binding.tabTodayText.setSelected(false);
        this.binding.tabYesterdayText.setSelected(false);
        this.binding.tabThisWeekText.setSelected(false);
        this.binding.tabLastWeekText.setSelected(false);
        if (tab == 0) {
            this.binding.tabTodayText.setSelected(true);
        } else if (tab == 1) {
            this.binding.tabYesterdayText.setSelected(true);
        } else if (tab == 2) {
            this.binding.tabThisWeekText.setSelected(true);
        } else if (tab == 3) {
            this.binding.tabLastWeekText.setSelected(true);
        }
        // Each of the five counts goes through the same number formatter, while the refresh tips
        // text is set as given.
        this.binding.totalPointsText.setText(NumberFormatUtil.INSTANCE.formatNumber(userPointsIncomeInfo.getTotal()));
        this.binding.callPointsText.setText(NumberFormatUtil.INSTANCE.formatNumber(userPointsIncomeInfo.getCall()));
        this.binding.giftPointsText.setText(NumberFormatUtil.INSTANCE.formatNumber(userPointsIncomeInfo.getGift()));
        this.binding.messagePointsText.setText(NumberFormatUtil.INSTANCE.formatNumber(userPointsIncomeInfo.getMessage()));
        this.binding.othersPointsText.setText(NumberFormatUtil.INSTANCE.formatNumber(userPointsIncomeInfo.getOthers()));
        this.binding.refreshFrequencyTipsText.setText(userPointsIncomeInfo.getRefreshFrequencyTips());
    }
}

/*
 * Binds the points-info layout: four item rows with their points texts, a tab row with four tab
 * texts, a refresh tips text, and a total with its label. bind looks up sixteen ids in a fixed
 * sequence, each lookup nested inside the success of the one before. It calls the constructor only
 * when all sixteen views are present. inflate attaches layout_pay_user_points_info to the given
 * parent and binds that parent, so rootView is the parent itself.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutPayUserPointsInfoBinding {

    /**
     * Row bound from R.id.layoutCallItem. Its matching value text is callPointsText, from
     * R.id.tvCallPoints.
     */
    public final LinearLayout callItemLayout;

    public final FMTextView callPointsText;

    public final LinearLayout giftItemLayout;

    public final FMTextView giftPointsText;

    public final LinearLayout messageItemLayout;

    public final FMTextView messagePointsText;

    public final LinearLayout othersItemLayout;

    public final FMTextView othersPointsText;

    /**
     * Bound from R.id.tvRefreshFrequencyTips, which is looked up after the four points texts and
     * before the tab texts.
     */
    public final FMTextView refreshFrequencyTipsText;

    public final View rootView;

    /**
     * Container bound from R.id.layoutTab. The four tab texts are looked up separately, not
     * through this view.
     */
    public final LinearLayout tabLayout;

    public final FMTextView tabLastWeekText;

    public final FMTextView tabThisWeekText;

    public final FMTextView tabTodayText;

    public final FMTextView tabYesterdayText;

    /**
     * Bound from R.id.tvTotalPointsLabel, the last id bind resolves.
     */
    public final FMTextView totalPointsLabelText;

    public final FMTextView totalPointsText;

    /**
     * Takes the five LinearLayouts first, then the twelve FMTextViews in bind's lookup order. The
     * layouts are positional: linearLayout through linearLayout5 become the call, gift, message,
     * others and tab rows, so swapping two of them puts the wrong row in a field with no error.
     * totalPointsText comes before totalPointsLabelText here, although the fields are declared
     * label first.
     */
    public LayoutPayUserPointsInfoBinding(View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, FMTextView callPointsText, FMTextView giftPointsText, FMTextView messagePointsText, FMTextView othersPointsText, FMTextView refreshFrequencyTipsText, FMTextView tabLastWeekText, FMTextView tabThisWeekText, FMTextView tabTodayText, FMTextView tabYesterdayText, FMTextView totalPointsText, FMTextView totalPointsLabelText) {
        this.rootView = view;
        this.callItemLayout = linearLayout;
        this.giftItemLayout = linearLayout2;
        this.messageItemLayout = linearLayout3;
        this.othersItemLayout = linearLayout4;
        this.tabLayout = linearLayout5;
        this.callPointsText = callPointsText;
        this.giftPointsText = giftPointsText;
        this.messagePointsText = messagePointsText;
        this.othersPointsText = othersPointsText;
        this.refreshFrequencyTipsText = refreshFrequencyTipsText;
        this.tabLastWeekText = tabLastWeekText;
        this.tabThisWeekText = tabThisWeekText;
        this.tabTodayText = tabTodayText;
        this.tabYesterdayText = tabYesterdayText;
        this.totalPointsText = totalPointsText;
        this.totalPointsLabelText = totalPointsLabelText;
    }

    public static LayoutPayUserPointsInfoBinding bind(View view) {
        // viewId is reassigned just before each lookup, so at the throw it holds the id that
        // returned null. For example, if R.id.layoutTab is missing, the four item rows have
        // already been found, viewId equals R.id.layoutTab, and none of the twelve text lookups
        // run.
        int viewId = R.id.layoutCallItem;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (linearLayout != null) {
            viewId = R.id.layoutGiftItem;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (linearLayout2 != null) {
                viewId = R.id.layoutMessageItem;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if (linearLayout3 != null) {
                    viewId = R.id.layoutOthersItem;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (linearLayout4 != null) {
                        viewId = R.id.layoutTab;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                        if (linearLayout5 != null) {
                            // Text lookups start only after all five rows are found, so a missing
                            // row is reported even if every text view is present.
                            viewId = R.id.tvCallPoints;
                            FMTextView callPointsText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                            if (callPointsText != null) {
                                viewId = R.id.tvGiftPoints;
                                FMTextView giftPointsText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                if (giftPointsText != null) {
                                    viewId = R.id.tvMessagePoints;
                                    FMTextView messagePointsText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                    if (messagePointsText != null) {
                                        viewId = R.id.tvOthersPoints;
                                        FMTextView othersPointsText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                        if (othersPointsText != null) {
                                            viewId = R.id.tvRefreshFrequencyTips;
                                            FMTextView refreshFrequencyTipsText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                            if (refreshFrequencyTipsText != null) {
                                                // The four tab texts are resolved in the order last
                                                // week, this week, today, yesterday, and the
                                                // constructor receives them in that same order.
                                                viewId = R.id.tvTabLastWeek;
                                                FMTextView tabLastWeekText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                                if (tabLastWeekText != null) {
                                                    viewId = R.id.tvTabThisWeek;
                                                    FMTextView tabThisWeekText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                                    if (tabThisWeekText != null) {
                                                        viewId = R.id.tvTabToday;
                                                        FMTextView tabTodayText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (tabTodayText != null) {
                                                            viewId = R.id.tvTabYesterday;
                                                            FMTextView tabYesterdayText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                                            if (tabYesterdayText != null) {
                                                                // The total is looked up before its label. If both
                                                                // are absent, the message names R.id.tvTotalPoints.
                                                                viewId = R.id.tvTotalPoints;
                                                                FMTextView totalPointsText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                                                if (totalPointsText != null) {
                                                                    viewId = R.id.tvTotalPointsLabel;
                                                                    FMTextView totalPointsLabelText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                                                                    if (totalPointsLabelText != null) {
                                                                        // Passes seventeen arguments, and each local must
                                                                        // sit in the position that matches its field. Most
                                                                        // parameters share the FMTextView or LinearLayout
                                                                        // type, so the compiler cannot catch a swap.
                                                                        return new LayoutPayUserPointsInfoBinding(view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, callPointsText, giftPointsText, messagePointsText, othersPointsText, refreshFrequencyTipsText, tabLastWeekText, tabThisWeekText, tabTodayText, tabYesterdayText, totalPointsText, totalPointsLabelText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A view of the wrong type under any of these ids fails its cast with a ClassCastException
        // before this point, instead of producing this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutPayUserPointsInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the layout to viewGroup, so the lookups in bind search
        // the parent's children.
        layoutInflater.inflate(R.layout.layout_pay_user_points_info, viewGroup);
        return bind(viewGroup);
    }
}

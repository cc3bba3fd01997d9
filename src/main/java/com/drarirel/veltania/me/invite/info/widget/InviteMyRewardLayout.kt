/*
 * Shows an earnings summary with five period tabs and four earning figures, and sends every tap
 * through one dispatcher. A tab tap reports a period code from 1 to 5 to the host through the tab
 * listener. A tap on a figure, its label or the detail link opens a points log through a service
 * that is looked up at click time. The host then fetches data for the chosen period and calls
 * bindEarningDetail, which recolors the tabs through setType and fills in the figures. Tapping a
 * tab does not change the highlight by itself.
 */
package com.drarirel.veltania.me.invite.info.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.LayoutInviteMyRewardBinding
import com.drarirel.veltania.me.invite.pojo.GetInviteEarningDetailResp
import com.drarirel.veltania.pay.api.IPayApiService
import com.dorrolia.core.axis.Axis
import views.gone
import views.visible
import app.keyboard.ResourceUtils

class InviteMyRewardLayout : ConstraintLayout {

    /**
     * The binding inflates its children into this view as their parent. This initializer runs
     * before any secondary constructor body, so the child views already exist when the
     * constructors attach their click listeners.
     */
    private val binding = LayoutInviteMyRewardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives the period code of the tapped tab: 1 today, 2 yesterday, 3 this week, 4 last week,
     * 5 total. These are the same codes that setType highlights. While the listener is null, tab
     * taps do nothing.
     */
    var mTabSelectListener: ((type: Int) -> Unit)? = null

    /**
     * Chooses the action by matching the clicked view against the bound children. A view that
     * matches no branch is ignored.
     */
    private fun onRewardButtonClick(view: View) {
        when (view) {
            binding.tvTypeToday -> {
                mTabSelectListener?.invoke(1)
            }

            binding.tvTypeYesterday -> {
                mTabSelectListener?.invoke(2)
            }

            binding.tvTypeThisWeek -> {
                mTabSelectListener?.invoke(3)
            }

            binding.tvTypeLastWeek -> {
                mTabSelectListener?.invoke(4)
            }

            binding.tvTypeTotal -> {
                mTabSelectListener?.invoke(5)
            }

            // Every view in this branch leads to the same points log. The service is looked up
            // with a safe call, so the tap does nothing when no implementation is returned. The
            // cast requires this view's context to be an Activity; otherwise it throws
            // ClassCastException.
            binding.tvInviteRewardDetail, binding.tvTotalPoints, binding.tvTotalPointsLabel,
            binding.tvRechargeEarning, binding.tvRechargeEarningLabel,
            binding.tvIncomeSharingEarning, binding.tvIncomeSharingEarningLabel,
            binding.tvRegisterEarning, binding.tvRegisterEarningLabel -> {
                // The register earning label is listed in the branch but excluded here. Tapping it
                // does nothing, while tapping the register earning figure still opens the log.
                if (view != binding.tvRegisterEarningLabel) {
                    Axis.getService(IPayApiService::class.java)
                        ?.toPointsLogActivity(context as Activity, 9)
                }
            }
        }
    }

    /**
     * Each of the three constructors wires the same fourteen listeners in its own body, because
     * there is no shared init block. A new clickable child must be added to all three constructors
     * and to the dispatcher.
     */
    constructor(context: Context) : super(context) {
        binding.tvTypeToday.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeYesterday.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeThisWeek.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeLastWeek.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeTotal.setOnClickListener { onRewardButtonClick(it) }

        binding.tvInviteRewardDetail.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTotalPoints.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTotalPointsLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRechargeEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRechargeEarningLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvIncomeSharingEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvIncomeSharingEarningLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRegisterEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRegisterEarningLabel.setOnClickListener { onRewardButtonClick(it) }
    }

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.tvTypeToday.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeYesterday.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeThisWeek.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeLastWeek.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeTotal.setOnClickListener { onRewardButtonClick(it) }

        binding.tvInviteRewardDetail.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTotalPoints.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTotalPointsLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRechargeEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRechargeEarningLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvIncomeSharingEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvIncomeSharingEarningLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRegisterEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRegisterEarningLabel.setOnClickListener { onRewardButtonClick(it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding.tvTypeToday.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeYesterday.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeThisWeek.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeLastWeek.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTypeTotal.setOnClickListener { onRewardButtonClick(it) }

        binding.tvInviteRewardDetail.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTotalPoints.setOnClickListener { onRewardButtonClick(it) }
        binding.tvTotalPointsLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRechargeEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRechargeEarningLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvIncomeSharingEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvIncomeSharingEarningLabel.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRegisterEarning.setOnClickListener { onRewardButtonClick(it) }
        binding.tvRegisterEarningLabel.setOnClickListener { onRewardButtonClick(it) }
    }


    /**
     * Highlights the tab for type, then copies the four earning strings into their views as they
     * are. A type outside 1 to 5 still shows the data, but no tab is highlighted.
     */
    fun bindEarningDetail(type: Int, resp: GetInviteEarningDetailResp) {
        setType(type)

        binding.tvTotalPoints.text = resp.totalEarning
        binding.tvRechargeEarning.text = resp.rechargeEarning
        binding.tvIncomeSharingEarning.text = resp.earningCommission
        binding.tvRegisterEarning.text = resp.headcountEarning
        //更新描述
        if (resp.refreshFrequencyTips.isNullOrEmpty()) {
            // Hidden when the tips text is null or empty, so an absent value leaves no blank line.
            binding.tvDataUpdateTips.gone()
        } else {
            // Made visible again before the text is set, because an earlier bind may have hidden
            // it.
            binding.tvDataUpdateTips.visible()
            binding.tvDataUpdateTips.text = resp.refreshFrequencyTips
        }
    }

    /**
     * Resets all five tabs to the normal color first, so at most one stays highlighted. For
     * example, setType(3) after setType(1) leaves only this week selected. Any code other than 1
     * to 5 leaves every tab in the normal color.
     */
    fun setType(type: Int) {
        binding.tvTypeToday.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        binding.tvTypeYesterday.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        binding.tvTypeThisWeek.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        binding.tvTypeLastWeek.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        binding.tvTypeTotal.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_normal))
        when (type) {
            1 -> {
                binding.tvTypeToday.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }

            2 -> {
                binding.tvTypeYesterday.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }

            3 -> {
                binding.tvTypeThisWeek.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }

            4 -> {
                binding.tvTypeLastWeek.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }

            5 -> {
                binding.tvTypeTotal.setTextColor(ResourceUtils.getColor(R.color.invite_info_type_selected))
            }
        }
    }

}

/*
 * Lazily loaded page listing diamond goods bought with points, in a three-column grid. loadData
 * wires the adapter, shows loading, asks the view model for the goods and the pay service for
 * fresh cash data, then registers observers. When the list arrives, the first item is selected and
 * the grid height is computed and pushed to BrisaRexActivity's pager. The confirm button, visible
 * only with a true "show_points" argument, checks the cached balance before asking the view model
 * to exchange the selected goods. The result is shown as a toast or an HTTP error.
 */
package com.drarirel.veltania.pay.brisarex

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.pay.databinding.FragmentBrisaRexDiamondBinding
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import brisarex.PointsDiamondGoodsAdapter
import app.ui.ext.showHttpErrorStatus
import app.pay3.PayActionListener
import app.points.BrisaRexViewModel
import statistics.StatisticsUtil
import app.keyboard.ResourceUtils
import views.setVisible
import dimen.dp
import display.ScreenUtils
import toast.ToastUtils
import goods.PointsDiamondGoods
import statelayout.StateLayoutConfig
import kotlin.math.ceil
import kotlin.math.min

class BrisaRexDiamondFragment : LazyFragment() {
    companion object {
        const val TAG = "BrisaRexDiamondFragment"
    }

    /**
     * Holds the current selection, which the confirm button reads back.
     */
    private val goodsAdapter = PointsDiamondGoodsAdapter()

    private val binding by lazy {
        FragmentBrisaRexDiamondBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            ), null, false
        )
    }

    private val viewModel: BrisaRexViewModel by lazy {
        ViewModelProvider(this).get(BrisaRexViewModel::class.java)
    }

    /**
     * Called with every goods that selectGoods accepts, including the automatic first pick.
     */
    var exchangeListener: PayActionListener? = null

    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root)
    }

    /**
     * Read from arguments in loadData. It controls both the button's visibility and the extra
     * 110.dp in the reported height.
     */
    private var showPoints = false
    override fun loadData() {
        StatisticsUtil.onEvent("PayPointsPageShow")
        binding.recyclerView.adapter = goodsAdapter
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            selectGoods(goodsAdapter.getItem(position))
        }
        // Both observers call hideLoading, so a load or an exchange clears it.
        showLoading()
        viewModel.loadPoints()
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()
        bindListeners()
        // Missing arguments or a missing key both give false.
        showPoints = arguments?.getBoolean("show_points", false) ?: false
        binding.tvBtnConfirm.setVisible(showPoints)
    }

    private fun bindListeners() {
        binding.tvBtnConfirm.setOnClickListener {
            StatisticsUtil.onEvent("PayBrisaRexZFBBtnClick")
            // With nothing selected, the click only logs the statistics event.
            val goods = goodsAdapter.getSelectedGoods() ?: return@setOnClickListener
            exchangeGoods(goods)
        }
        viewModel.points.observe(this) {
            hideLoading()
            // A null list means the load failed. The toast is shown and the adapter keeps its old
            // data.
            if (it == null) {
                ToastUtils.showToastRes(R.string.common_failed_to_load_data)
                return@observe
            }
            if (it.isNotEmpty()) {
                // Preselects the first item so the button label and exchangeListener reflect it.
                // An empty list keeps the earlier selection.
                selectGoods(it.first())
            }
            goodsAdapter.setNewData(it)
            activity?.let { activity ->
                val rowCount = ceil(it.size / 3f)
                val row = dpRow(
                    rowCount,
                    min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                )
                val totalHeight =
                    if (showPoints) {
                        row + 110.dp
                    } else {
                        row
                    }
                FMLog.info(TAG, "updateViewPagerHeight row=$rowCount, total=$totalHeight")
                // The height is only pushed when hosted by BrisaRexActivity. This fragment's
                // root is then matched to it.
                if (activity is BrisaRexActivity) {
                    activity.setPagerHeight(totalHeight.toInt())
                    binding.root.layoutParams.height = totalHeight.toInt()
                }
            }
        }
        viewModel.exchangeResult.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                ToastUtils.showToastRes(R.string.points_exchange_diamond_success_tips)
            } else {
                showHttpErrorStatus(
                    it.data,
                    R.string.points_exchange_diamond_failed_tips
                )
            }
        }
    }

    // Height of the goods grid: three items per row plus the spacing of each row
    private fun dpRow(row: Float, screenWidth: Int): Float {
        // If screenWidth minus 74.dp is 285, each item is 95 wide and 87 tall. With 12.dp as 36,
        // three rows give (87 + 36) * 3 = 369.
        val itemWidth = (screenWidth - 74.dp) / 3
        val itemHeight = itemWidth * 87 / 95
        val itemSpace = 12.dp
        return (itemHeight + itemSpace) * row
    }

    fun exchangeGoods(goods: PointsDiamondGoods) {
        Axis.getService(IPayApiService::class.java)?.getUserCashData(false)?.also {
            // Checks against the cached balance only. A balance equal to the price passes. Without
            // the service or data, no check is made. A failed check shows the insufficient-points
            // toast.
            if (goods.points > it.points) {
                ToastUtils.showToast("积分不足")
                return
            }
        }
        // The exchangeResult observer hides this.
        showLoading()
        viewModel.exchangeGoods(goods)
    }

    fun selectGoods(it: PointsDiamondGoods?) {
        // Null is ignored, leaving the selection, the label and the listener unchanged.
        if (it != null) {
            goodsAdapter.setSelectedGoods(it)
            val pointsStr = it.points.toString()
            binding.tvBtnConfirm.text = ResourceUtils.getString(
                R.string.points_exchange_diamond_confirm_btn_format,
                pointsStr
            )
            exchangeListener?.onPayResult(it)
        }
    }
}

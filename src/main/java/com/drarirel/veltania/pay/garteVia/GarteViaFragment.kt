/*
 * Shows a row of GarteVia goods cards with one selected at a time, and passes the selection to the
 * reward layout and the purchase button. loadData shows loading and asks the view model for the
 * list. The diamondListResult observer hides loading and either renders the cards or shows an
 * error status whose retry fetches again through the same observer. The purchase button's callback
 * forwards the chosen goods to onDiamondGoodsSelected, and tapping the root or the close icon
 * finishes the host activity.
 */
package com.drarirel.veltania.pay.garteVia

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.drarirel.veltania.pay.databinding.FragmentGarteViaBinding
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseBaseFragment
import com.drarirel.veltania.pay.garteVia.widget.GarteViaGoodsLayout
import app.ui.ext.showErrorStatus
import dimen.DimenUtil
import statelayout.StateLayoutConfig

class GarteViaFragment : DiamondPurchaseBaseFragment() {

    private val binding = lazy {
        FragmentGarteViaBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private var selectedGoods: DiamondGoods? = null

    private var initialSelectEnabled = true

    fun onGoodsSelected(goods: DiamondGoods) {
        onDiamondGoodsSelected(goods)
    }

    override fun createConfigure(): StateLayoutConfig {
        val result = StateLayoutConfig(contentView = getBinding().root)
        result.statusBarSpace = false
        return result
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getBinding().rootLayout.setOnClickListener {
            activity?.finish()
        }
        getBinding().ivBtnClose.setOnClickListener {
            activity?.finish()
        }
        // The button reports the goods it holds, which selectGoods set through mCurrSelectGoods.
        getBinding().layoutPurchaseButton.mButtonClickCallback = {
            onGoodsSelected(it)
        }
        // Observed with the fragment as lifecycle owner, so results arrive only while the fragment
        // is active.
        viewModel.diamondListResult.observe(this) {
            hideLoading()
            val list = it.data1
            // A null list and an empty list both lead to the error status, which is passed 100dp.
            if (!list.isNullOrEmpty()) {
                renderGoodsList(list)
            } else {
                showErrorStatus(DimenUtil.dpToPx(100)) {
                    hideStatusLayout()
                    showLoading()
                    viewModel.fetchGarteViaList()
                }
            }
        }
    }

    fun createGoodsView(index: Int, goods: DiamondGoods): View {
        val result = GarteViaGoodsLayout(requireContext())
        result.bindGoods(index, goods)
        // The card's index is captured here, so selection is by position in the row.
        result.setOnClickListener {
            selectGoods(index, goods)
        }
        return result
    }

    override fun isThirdPayResultDialogShown() = true

    fun getBinding() = binding.value

    fun selectGoods(index: Int, goods: DiamondGoods) {
        getBinding().layoutReward.bindGoods(index, goods)
        getBinding().layoutPurchaseButton.mCurrSelectGoods = goods
        selectedGoods = goods
        // Only the child at index is marked selected; with 3 cards and index 1, the states are
        // false, true, false. This works because renderGoodsList adds the children in list order.
        for (i in 0 until getBinding().layoutGoods.childCount) {
            val v = getBinding().layoutGoods.getChildAt(i)
            v.isSelected = (i == index)
        }
    }

    fun renderGoodsList(list: List<DiamondGoods>) {
        // Clearing first makes a refetch replace the row instead of appending to it.
        getBinding().layoutGoods.removeAllViews()
        list.forEachIndexed { index, goods ->
            val goodsView = createGoodsView(index, goods)
            // Zero width with weight 1 gives each card an equal share of the row. The 12dp right
            // margin goes on every card except the last, so 3 cards have two gaps.
            val params = LinearLayout.LayoutParams(0, DimenUtil.dpToPx(88))
            params.weight = 1F
            if (index != list.size - 1) {
                params.rightMargin = DimenUtil.dpToPx(12)
            }
            getBinding().layoutGoods.addView(goodsView, params)
            // A card with isDefault == 1 is selected as it is added. If several cards are flagged,
            // the last one wins; if none are, nothing is preselected.
            if (goods.isDefault == 1) {
                selectGoods(index, goods)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        viewModel.fetchGarteViaList()
    }

}

/*
 * Shows a diamond goods list with banners, either as a full page or as a purchase dialog chosen by
 * the "purchase_dialog" argument. loadData shows a loading state and asks the view model for
 * diamonds. observeViewModel wires the layout's tap callbacks and subscribes to the banner and
 * goods live data, which feed updateBannerList and updateGoodsList. When goods arrive, a content
 * height is computed from the row count and, if the host is a DiamondPurchaseBaseActivity, pushed
 * to both the activity and the layout. Goods taps go to the external listener, while recharge
 * clicks log an event and then call onDiamondGoodsSelected.
 */
package com.drarirel.veltania.pay.diamondpurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pay3.PayActionListener
import app.router.Router
import banner.AppBannerInfo
import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondGoodsListLayout
import kotlin.math.ceil
import statistics.StatisticsUtil
import dimen.DimenUtil

class DiamondPurchaseFragment: DiamondPurchaseBaseFragment() {

    /**
     * The layout is built on first access, and requireContext throws if the fragment is not
     * attached, so layout must not be read before attachment.
     */
    private val layoutLazy = lazy { DiamondGoodsListLayout(requireContext()) }
    val layout: DiamondGoodsListLayout by layoutLazy
    var purchaseDialog = false
    var listener: PayActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments or a missing key both leave the page mode (false).
        purchaseDialog = arguments?.getBoolean("purchase_dialog") ?: false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    //以购买弹窗形式展示时返回true
    override fun isThirdPayResultDialogShown() = purchaseDialog

    override fun ensureContainerView(): View {
        return layout
    }

    fun updateBannerList(list: List<AppBannerInfo>) {
        layout.setBannerList(list)
    }

    fun updateGoodsList(list: List<DiamondGoods>) {
        hideLoading()

        activity?.let {
            // Goods sit three per row, so 7 goods give ceil(2.33) = 3 rows. The height is then 3 ×
            // (item height + 5dp) + 151dp, and an empty list gives just 151dp.
            val rowCount = ceil(list.size / 3f)
            val diamond_goods_item_height =
                resources.getDimension(R.dimen.diamond_goods_item_height)
            val contentHeight =
                (diamond_goods_item_height + DimenUtil.dp2px(5)) * rowCount + DimenUtil.dp2px(141) + DimenUtil.dp2px(10)
            // Other hosts get no height change, but the goods are still set below.
            if (it is DiamondPurchaseBaseActivity) {
                it.setContentHeight(contentHeight.toInt())
                layout.layoutParams.height = contentHeight.toInt()
            }
        }

        layout.setGoodsList(list)
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        viewModel.fetchDiamondList()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        layout.mListener = object : DiamondGoodsListLayout.OnGoodsSelectListener {
            override fun onGoodsSelected(goods: DiamondGoods) {
                listener?.onGoodsSelected(goods)
            }

            override fun onBannerSelected(index: Int, banner: AppBannerInfo) {
                // Banners without a jump URL do nothing when tapped.
                if (banner.jumpUrl.isNullOrEmpty()) return
                // The query separator depends on the URL: "a?x=1" gets "&from=…", while "a" gets
                // "?from=…".
                val url = (banner.jumpUrl ?: return).let { preUrl ->
                    if (preUrl.contains("?")) {
                        "$preUrl&from=${from}&target_imid=${targetImId}&cname=${cname}"
                    } else {
                        "$preUrl?from=${from}&target_imid=${targetImId}&cname=${cname}"
                    }
                }
                Router.route(url)
            }

        }

        // Both observers use the fragment as lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.garteVia.observe(this, ::updateBannerList)
        viewModel.diamondList.observe(this, ::updateGoodsList)
    }

    /**
     * In dialog mode an event is logged only when from is "chat", and page mode always logs. In
     * both modes the selection then proceeds.
     */
    fun onRechargeClicked(goods: DiamondGoods) {
        if (purchaseDialog) {
            if (from == "chat"){
                StatisticsUtil.onEvent("ChatBalanceWarmDialogRechargeBtnClick")
            }
        } else {
            StatisticsUtil.onEvent("PayDiamondConfirmRechargeBtnClick")
        }
        onDiamondGoodsSelected(goods)
    }
}

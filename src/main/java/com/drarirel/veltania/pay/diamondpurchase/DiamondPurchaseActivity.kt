/*
 * Shows the full-screen diamond purchase page on top of DiamondPurchaseBaseActivity. It hands the
 * base class the content, bottom button and toast views from its binding. It shows whatever
 * balance the base reports through onDiamondChanged and logs a page-view event on creation. A
 * title-bar end action logs a click and routes to the diamond history list.
 */
package com.drarirel.veltania.pay.diamondpurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.keyboard.ResourceUtils
import app.router.Router
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.databinding.ActivityDiamondPurchaseBinding
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseBottomLayout
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseToastLayout
import com.alibaba.android.arouter.facade.annotation.Route
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import statistics.StatisticsUtil

@Route(path = "/wallet/diamond")
class DiamondPurchaseActivity : DiamondPurchaseBaseActivity() {
    companion object

    private val vb by lazy { ActivityDiamondPurchaseBinding.inflate(LayoutInflater.from(this), null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged after super.onCreate, once per activity creation, so recreation after a
        // configuration change logs it again.
        StatisticsUtil.onEvent("PayDiamondPageShow")
    }

    private fun onDiamondLogClick(v: View?) {
        StatisticsUtil.onEvent("PayDiamondLogBtnClick")
        // Navigates by a route key rather than by the @Route path string.
        Router.route("diamond_log_list")
    }

    override fun getContentView(): View = vb.layoutContent
    override fun getBottomLayout(): DiamondPurchaseBottomLayout = vb.mLayoutButton
    override fun getToastLayout(): DiamondPurchaseToastLayout = vb.layoutToast
    /**
     * The string is shown as given, with no formatting here.
     */
    override fun onDiamondChanged(diamond: String) {
        vb.tvPayBalance.text = diamond
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            // The end action of this title bar is the only place that calls onDiamondLogClick.
            titleBarItem =
                TitleBarItem(
                    ResourceUtils.getString(R.string.pay_diamond_purchase_title),
                    endText = ResourceUtils.getString(R.string.pay_diamond_history),
                    endClickListener = View.OnClickListener { onDiamondLogClick(it) }
                )

        }
    }

    /**
     * Returning false tells the base class that this page is not a purchase dialog.
     */
    override fun isPurchaseDialog(): Boolean = false
}

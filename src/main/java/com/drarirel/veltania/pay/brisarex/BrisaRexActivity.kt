/*
 * Wallet points screen with a balance header, a pending-points label and a tabbed pager. On init
 * it binds a KvoObserver to the pay service's UserCashData and then asks the service to refresh
 * it. Changes to kvo_points and kvo_pending_points arrive through the annotated update methods,
 * which turn null into 0F. When BrisaRexDiamondFragment is hosted here, it calls setPagerHeight to
 * size the pager. The observer is released in onDestroy.
 */
package com.drarirel.veltania.pay.brisarex

import android.view.LayoutInflater
import android.view.View
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.pay.api.UserCashData
import com.drarirel.veltania.pay.databinding.ActivityBrisaRexBinding
import com.drarirel.veltania.pay.pointshistory.PointsLogActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import brisarex.BrisaRexPagerAdapter
import app.system.NumberFormatUtil
import app.keyboard.ResourceUtils
import views.hide
import views.invisible
import views.show
import statistics.StatisticsUtil
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import dimen.dp
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

@Route(path = "/wallet/point")
class BrisaRexActivity : BaseActivity() {
    companion object

    private val binding by lazy { ActivityBrisaRexBinding.inflate(LayoutInflater.from(this), null, false) }

    private lateinit var pagerAdapter: BrisaRexPagerAdapter

    /**
     * Largest height accepted by setPagerHeight so far. It stays 0 until the first call.
     */
    private var maxPagerHeight = 0

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
            titleBarItem =
                TitleBarItem(
                    ResourceUtils.getString(R.string.pay_points_exchange_title),
                    endText = ResourceUtils.getString(R.string.pay_points_history),
                    endClickListener = View.OnClickListener {
                        // Logs the click event before opening the history screen.
                        StatisticsUtil.onEvent("PayPointsLogBtnClick")
                        PointsLogActivity.launch(
                            this@BrisaRexActivity
                        )
                    },

                    )
        }
    }

    fun showPendingPoints(points: Float) {
        // Zero or negative hides the pending label but only makes the balance label invisible, so
        // it keeps its space. A null KVO value becomes 0F and lands here.
        if (points <= 0) {
            binding.tvPendingPoints.hide()
            binding.tvPointsBalance.invisible()
        } else {
            binding.tvPointsBalance.show()
            binding.tvPendingPoints.show()
            binding.tvPendingPoints.text =
                "待到账: ${NumberFormatUtil.formatNumber(points)}"
        }
    }

    fun showPoints(points: Float) {
        // Only negative values clear the text. Zero is still formatted and shown.
        if (points < 0) {
            binding.tvPayBalance.text = ""
        } else {
            binding.tvPayBalance.text = NumberFormatUtil.formatNumber(points)
        }
    }

    override fun onInitData() {
        StatisticsUtil.onEvent("PayPointsPageShow")
        // 获取积分待到账
        Axis.getService(IPayApiService::class.java)?.getUserCashData(false)?.apply {
            // kvoObserver is declared further down, but property initializers run at construction,
            // before onInitData, so it already exists here. If the service is absent, nothing is
            // bound.
            kvoObserver.bindSource(this)
        }
        // Binding happens before the refresh is requested, so changes the refresh produces can
        // reach the observer.
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()
        pagerAdapter = BrisaRexPagerAdapter(this)
        binding.vp.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.vp)
        // Starting height until a page reports one. setPagerHeight compares against
        // maxPagerHeight, not this value, so a first report of 400 still shrinks the pager below
        // 600.dp.
        binding.vp.layoutParams.height = 600.dp
        binding.tvPendingPoints.setOnClickListener {
            // Opens the history screen with argument 2, unlike the title-bar entry, which passes
            // none.
            PointsLogActivity.launch(
                this@BrisaRexActivity,
                2
            )
        }
    }

    @KvoMethodAnnotation(name = "kvo_pending_points", sourceClass = UserCashData::class)
    private fun updatePendingPoints(evt: KvoEvent) {
        (evt.getNewValue() as Float?)?.let {
            showPendingPoints(it)
        } ?: showPendingPoints(0F)
    }

    @KvoMethodAnnotation(name = "kvo_points", sourceClass = UserCashData::class)
    private fun updatePoints(evt: KvoEvent) {
        (evt.getNewValue() as Float?)?.let {
            showPoints(it)
        } ?: showPoints(0F)
    }

    fun setPagerHeight(height: Int) {
        // Heights never shrink after the first call. After 500, a call with 450 is ignored, while
        // 500 or 650 is applied.
        if (height < maxPagerHeight) return
        maxPagerHeight = height
        binding.vp.layoutParams.apply {
            this.height = height
        }
        // Reassigning layoutParams makes the view take the changed height. Mutating the field
        // alone does not.
        binding.vp.layoutParams = this.binding.vp.layoutParams
    }

    private val kvoObserver = KvoObserver(this)
    override fun onDestroy() {
        super.onDestroy()
        kvoObserver.release()
    }
}

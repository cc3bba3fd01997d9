/*
 * Shows a paged points history list with a points-income header and a log-type filter. On init,
 * the routed type preselects the filter and starts both the first page load and the income load.
 * Three view-model LiveData streams then feed the handlers below. A refresh page replaces the rows
 * and falls back to an error status with retry or to an empty view, while a later page appends
 * rows or marks load-more as failed. The income header is created on the first non-null income
 * result, and its tab clicks reload income.
 */
package com.drarirel.veltania.pay.pointshistory

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dordanor.DordaNorViewModel
import velteria.DordaNorAdapter
import app.response.CommonResponse2
import app.router.Router
import app.keyboard.ResourceUtils
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.dordanor.DordaNorTypeLayout
import com.drarirel.veltania.pay.databinding.ActivityDordaNorBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.framework.core.activity.BaseActivity
import points.PointsLogPage
import points.UserPointsIncomeInfo
import paylog.DordaNorType
import views.ViewUtils
import toast.ToastUtils
import statelayout.StateLayoutConfig
import app.ui.ext.showErrorStatus

@Route(path = "/wallet/point/history")
class PointsLogActivity : BaseActivity() {
    /**
     * The injector fills this from the "type" extra; -1 stays when the extra is missing, which
     * matches the default in launch.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = -1

    /**
     * Inflated without a parent because createAfConfigure hands its root to the state layout as
     * the content view.
     */
    private val binding by lazy {
        ActivityDordaNorBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private lateinit var adapter: DordaNorAdapter
    /**
     * Null until the first income response with data; onIncomeResponse checks it so the header is
     * added to the adapter only once.
     */
    private var userPointsInfoLayout: UserPointsInfoLayout? = null
    private val viewModel by lazy { ViewModelProvider(this)[DordaNorViewModel::class.java] }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
            backgroundColor = resources.getColor(R.color.white)
        }
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        binding.tvTitle.text = ResourceUtils.getString(R.string.pay_points_history_title)
        adapter = DordaNorAdapter(1)
        binding.mRv.adapter = adapter
        // Load-more only fires through the listener set in initListener, which calls loadNextPage.
        adapter.setEnableLoadMore(true)
    }

    override fun onInitData() {
        showContent()
        binding.dordaNorTypeLayout.currType = type
        viewModel.setPageSizeAndLoad(type)
        // Starts with 0; later header tab clicks pass their own value to the same call.
        viewModel.loadUserPointsIncome(0)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvEndTitle.setOnClickListener {
            showContent()
            // Log types load only on this tap; the type layout becomes visible when a non-null
            // list arrives in onLogTypeResponse.
            viewModel.loadLogTypes(1)
        }
        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, binding.mRv)

        viewModel.state.observe(this) {
            onLogResponse(it)
        }
        viewModel.logTypes.observe(this) {
            onLogTypeResponse(it)
        }
        viewModel.income.observe(this) {
            onIncomeResponse(it)
        }
        binding.dordaNorTypeLayout.setDordaNorTypeListener(object : DordaNorTypeLayout.DordaNorTypeListener {
            // A null selection is ignored, and any real selection restarts paging with that type.
            override fun onDordaNorTypeSelected(dordaNorType: DordaNorType?) {
                if (dordaNorType != null) {
                    viewModel.setPageSizeAndLoad(dordaNorType.type)
                }
            }
        })
    }

    private fun onLogResponse(resp: PointsLogPage) {
        val res = resp.list
        hideLoading()
        hideStatusLayout()
        if (resp.isRefresh) {
            // A null list on refresh counts as a failure: old rows are cleared and an error status
            // is shown whose retry calls setPageSizeAndLoad again.
            if (res == null) {
                if (adapter.data.isNotEmpty()) {
                    adapter.setNewData(null)
                }
                showErrorStatus {
                    showContent()
                    viewModel.setPageSizeAndLoad(viewModel.pageSize)
                }
            } else {
                adapter.setNewData(res)
                updateLoadState(resp)
                // A non-null but empty list shows the dedicated empty view instead of the error
                // status.
                if (res.isEmpty()) {
                    adapter.setEmptyView(R.layout.layout_pay_points_log_empty_view, binding.mRv)
                }
            }
        } else {
            if (res == null) {
                // Existing rows stay, and the adapter's load-more footer shows the failure.
                adapter.loadMoreFail()
            } else {
                updateLoadState(resp)
                adapter.addData(res)
            }
        }
    }

    private fun updateLoadState(resp: PointsLogPage) {
        // For example, isNoMore false calls loadMoreComplete so the next scroll can trigger
        // loadNextPage, and true calls loadMoreEnd so no further pages are requested.
        if (!resp.isNoMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    private fun onLogTypeResponse(logTypes: List<DordaNorType>?) {
        hideLoading()
        if (logTypes != null) {
            ViewUtils.visible(binding.dordaNorTypeLayout)
            binding.dordaNorTypeLayout.setNewData(logTypes)
        }
    }

    private fun onIncomeResponse(resp: CommonResponse2<Int, UserPointsIncomeInfo>) {
        hideLoading()
        val needReFetchData = (resp.data1 as Number).toInt()
        val result = resp.data2 as UserPointsIncomeInfo?
        if (result == null) {
            ToastUtils.showToastRes(R.string.common_failed_to_load_data)
            return
        }
        // Created once; later responses only rebind the same header with new values.
        if (userPointsInfoLayout == null) {
            userPointsInfoLayout = UserPointsInfoLayout(this)
            adapter.addHeaderView(userPointsInfoLayout)
            userPointsInfoLayout?.mTabClickListener = {
                showContent()
                viewModel.loadUserPointsIncome(it)
            }
        }
        userPointsInfoLayout?.bindPointsInfo(needReFetchData, result)
    }

    companion object {
        /**
         * Forwards type as the "type" route parameter, which the injector reads back into the
         * activity's type field.
         */
        fun launch(act: Activity, type: Int = -1) {
            Router.route(
                "points_log_list", mapOf("type" to type)
            )
        }
    }
}

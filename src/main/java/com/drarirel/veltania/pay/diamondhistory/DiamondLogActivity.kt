/*
 * Shows a paged diamond history list that can be filtered by type. The view model's history and
 * logTypes LiveData drive the screen: each history response either replaces the adapter's rows or
 * appends to them, and each types response fills the filter bar. The first load, a retry after an
 * error and a type selection all call reloadHistory, while scrolling to the end calls
 * loadNextPage. mAdapter is created in onPrepare2 and must exist before initListener registers the
 * load-more listener.
 */
package com.drarirel.veltania.pay.diamondhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.keyboard.ResourceUtils
import cashhistory.CashHistoryPage as DordaNorResponse
import velteria.DordaNorAdapter
import jalmetra.DordaNorViewModel
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.dordanor.DordaNorTypeLayout
import com.drarirel.veltania.pay.databinding.ActivityDordaNorBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.framework.core.activity.BaseActivity
import paylog.DordaNorType
import statelayout.StateLayoutConfig
import toast.ToastUtils
import views.ViewUtils
import app.ui.ext.showEmptyStatus
import app.ui.ext.showErrorStatus

@Route(path = "/wallet/diamond/history")
class DiamondLogActivity : BaseActivity() {
    companion object

    /**
     * Inflated with a null parent; createAfConfigure hands vb.root to the state layout as the
     * content view.
     */
    private val vb by lazy { ActivityDordaNorBinding.inflate(LayoutInflater.from(this), null, false) }
    private val mViewModel by lazy { ViewModelProvider(this).get(DordaNorViewModel::class.java) }
    /**
     * Because this is lateinit, reading it before onPrepare2 assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: DordaNorAdapter

    override fun onInitData() {
        showContent()
        // Reuses the view model's current filter, so the first load matches whatever type is
        // already selected.
        mViewModel.reloadHistory(mViewModel.filter)
    }

    override fun initListener() {
        vb.ivBack.setOnClickListener { onBackClick(it) }
        vb.tvEndTitle.setOnClickListener { onRefreshClick(it) }
        mAdapter.setOnLoadMoreListener({ onLoadMore() }, vb.mRv)
        mViewModel.history.observe(this) { onDataLoaded(it) }
        mViewModel.logTypes.observe(this) { onDordaNorTypesLoaded(it) }
        vb.dordaNorTypeLayout.setDordaNorTypeListener(object : DordaNorTypeLayout.DordaNorTypeListener {
            override fun onDordaNorTypeSelected(type: DordaNorType?) {
                // A null selection is ignored and leaves the current list untouched.
                type?.let { mViewModel.reloadHistory(it.type) }
            }
        })
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        vb.tvTitle.text = ResourceUtils.getString(R.string.pay_diamond_history_title)
        mAdapter = DordaNorAdapter(0)
        vb.mRv.adapter = mAdapter
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    private fun onRefreshClick(view: View?) {
        showContent()
        // Refresh reloads only the type list, passing 0; the history is not reloaded here.
        mViewModel.fetchLogTypes(0)
    }

    private fun onLoadMore() {
        mViewModel.loadNextPage()
    }

    /**
     * A successful response replaces the rows; an unsuccessful one either marks load-more as
     * failed when its list is null or appends its rows.
     */
    private fun onDataLoaded(rsp: DordaNorResponse) {
        val list = rsp.getList()
        hideLoading()
        if (rsp.isSuccess) {
            // Clears stale rows before showing the error view, whose retry reloads the same
            // filter.
            if (null == list) {
                val data = mAdapter.getData()
                if (data.isNotEmpty()) {
                    mAdapter.setNewData(null)
                }
                showErrorStatus {
                    showContent()
                    mViewModel.reloadHistory(mViewModel.filter)
                }
            } else {
                mAdapter.setNewData(list)
                updateLoadMoreState(rsp)
                if (list.isEmpty()) {
                    showEmptyStatus()
                }
            }
        } else {
            hideStatusLayout()
            if (null == list) {
                ToastUtils.showToastRes(R.string.common_failed_to_load_data)
                mAdapter.loadMoreFail()
            } else {
                updateLoadMoreState(rsp)
                mAdapter.addData(list)
            }
        }
    }

    private fun updateLoadMoreState(rsp: DordaNorResponse) {
        // When isEnd is true, the adapter stops asking for more pages; when false, the next scroll
        // to the bottom requests another page.
        if (rsp.isEnd) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    private fun onDordaNorTypesLoaded(list: List<DordaNorType>?) {
        hideLoading()
        // The filter bar is shown even when the list is null, and it keeps any entries set
        // earlier.
        ViewUtils.show(vb.dordaNorTypeLayout)
        if (null != list) {
            vb.dordaNorTypeLayout.setNewData(list)
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            backgroundColor = resources.getColor(R.color.white)
        }
    }
}

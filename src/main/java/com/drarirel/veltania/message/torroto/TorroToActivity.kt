/*
 * Shows a paged list of TorroTo entries supplied by TorroToViewModel, with a title-bar clear
 * button that empties the list after confirmation. onPrepare2 creates the adapter, onInitData asks
 * for the first page, and initListener wires item clicks, load-more and two LiveData observers.
 * The state observer either replaces the list (refresh) or appends to it, and the clearSuccess
 * observer reports the clear result. After each update, the clear button is shown only while the
 * adapter holds items.
 */
package com.drarirel.veltania.message.torroto

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.message.visit.TorroToAdapter
import app.keyboard.ResourceUtils
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.ActivityTorroToBinding
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import statistics.StatisticsUtil
import torroto.TorroToViewModel
import drarador.TorroToListPage
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import toast.ToastUtils

class TorroToActivity : BaseActivity() {

    /**
     * Inflated without a parent; its root becomes the content view through createAfConfigure.
     */
    private val binding by lazy {
        ActivityTorroToBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val viewModel by lazy {
        // Scoped to this activity, so the ViewModel and its LiveData survive configuration
        // changes.
        ViewModelProvider(this)[TorroToViewModel::class.java]
    }

    /**
     * Assigned in onPrepare2. initListener and both observers read it, so onPrepare2 must run
     * before them.
     */
    private lateinit var adapter: TorroToAdapter

    companion object {
        fun launch(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, TorroToActivity::class.java))
        }
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        // The clear button stays hidden until a loaded page shows there is something to clear.
        commonActionBar?.setEndTextButtonVisible(View.GONE)
        adapter = TorroToAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun onInitData() {
        showContent()
        viewModel.loadFirstPage()
    }

    override fun initListener() {
        // A click on a position with no item is ignored; otherwise the user info screen opens for
        // the entry's uid.
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.getItem(position) ?: return@setOnItemClickListener
            val userService = Axis.getService(IUserApiService::class.java)
            userService?.toUserInfoActivity(this, info.uid, null)
        }
        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, binding.recyclerView)
        // A successful clear empties the adapter, hides the clear button and shows the empty
        // state. A failure only shows a toast and leaves the list as it was.
        viewModel.clearSuccess.observe(this) { success ->
            hideLoading()
            if (success) {
                adapter.setNewData(ArrayList())
                updateActionBarVisibility()
                showErrorStatus(
                    R.drawable.app_empty_icon,
                    ResourceUtils.getString(R.string.app_status_empty_tips)
                )
            } else {
                ToastUtils.showToastRes(R.string.message_clear_visit_me_failed)
            }
        }
        viewModel.state.observe(this) { page ->
            val list = page.list
            hideLoading()
            if (page.isRefresh) {
                // A null list on refresh means the load failed: stale rows are removed, and an
                // error screen offers a retry that reloads the first page.
                if (list == null) {
                    if (adapter.data.isNotEmpty()) {
                        adapter.setNewData(null)
                    }
                    showStatusSimple(
                        R.drawable.app_error_icon,
                        ResourceUtils.getString(R.string.app_status_error_tips),
                        ResourceUtils.getString(R.string.app_status_retry_tips)
                    ) {
                        showContent()
                        viewModel.loadFirstPage()
                    }
                } else {
                    adapter.setNewData(list)
                    applyLoadState(page)
                    // A successful but empty first page shows the empty state instead of a blank
                    // list.
                    if (list.isEmpty()) {
                        showErrorStatus(
                            R.drawable.app_empty_icon,
                            ResourceUtils.getString(R.string.app_status_empty_tips)
                        )
                    }
                }
            } else {
                // For appended pages, a null list keeps existing rows, shows a toast and marks the
                // load-more as failed.
                hideStatusLayout()
                if (list == null) {
                    ToastUtils.showToastRes(R.string.common_failed_to_load_data)
                    adapter.loadMoreFail()
                } else {
                    applyLoadState(page)
                    adapter.addData(list)
                }
            }
            // Recomputed after every page; for example, a refresh with 0 items hides the clear
            // button, and one with 5 items shows it.
            updateActionBarVisibility()
        }
    }

    /**
     * isNoMore true ends paging with loadMoreEnd; otherwise loadMoreComplete allows the next
     * load-more request.
     */
    private fun applyLoadState(page: TorroToListPage) {
        if (!page.isNoMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    private fun updateActionBarVisibility() {
        commonActionBar?.setEndTextButtonVisible(
            if (adapter.itemCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    override val pageName: String
        get() = "visit_me"

    /**
     * The title bar has no icon (iconRes 0) and an end text of "clear". Tapping it logs a
     * statistics event before the confirm dialog opens.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        val titleBarItem = TitleBarItem(ResourceUtils.getString(R.string.message_visit_me_title))
        titleBarItem.iconRes = 0
        titleBarItem.endText = ResourceUtils.getString(R.string.message_clear)
        titleBarItem.endClickListener = View.OnClickListener {
            StatisticsUtil.instance.onEvent("MsgTorroToClearBtnClick")
            showClearDialog()
        }
        config.titleBarItem = titleBarItem
        return config
    }

    private fun showClearDialog() {
        val dialogConfig = CommonDialogConfig(
            messageRes = R.string.visit_me_clear_dialog_msg,
            positiveButtonRes = R.string.message_clear_dialog_btn_confirm,
            negativeButtonRes = R.string.message_clear_dialog_btn_cancel,
        )
        val dialogListener = object : CommonDialog.CommonListener {
            // The clear is started from the confirm button. onNegative only dismisses the dialog.
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
                //取消
            }

            // Confirming shows the content state and starts the clear; the result comes back
            // through the clearSuccess observer, which hides loading.
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                //确定
                showContent()
                viewModel.clearVisitList()
            }
        }
        val tag = "TorroToClearDialog"
        CommonDialog(this, dialogConfig, dialogListener, tag).show()
    }

}

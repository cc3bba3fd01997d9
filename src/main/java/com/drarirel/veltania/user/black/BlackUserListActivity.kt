/*
 * Shows a paged list of blocked users with pull-to-refresh and load-more. Every load, first page
 * or later, is answered through the view model's result LiveData into setBlackUserList: page 1
 * replaces the rows, later pages append, and updateLoadMoreState compares the page number with the
 * total page count. Tapping a row opens that user's profile through the user API service. The
 * cancel button opens a dialog whose callback shows toasts. The activity is registered with
 * EventBus between onCreate and onDestroy. While registered, a BlackStateEvent whose isBlack is
 * false removes the matching row, and an emptied list switches to the empty status.
 */
package com.drarirel.veltania.user.black

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.baseutil.event.kvo.KvoObserver
import event.BlackStateEvent
import app.keyboard.ResourceUtils
import app.response.CommonResponse3
import app.response.ResultCallback3
import app.ui.ext.showEmptyStatus
import app.ui.ext.showErrorStatus
import app.ui.ext.showHttpErrorStatus
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.user.blacklist2.BlackListAdapter
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.databinding.ActivityBlackUserListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import intimacy.ui.IntimacyUserListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import userapi.BlackUserListResp
import dimen.DimenUtil
import toast.ToastUtils

@Route(path = "/user/blackedUserList")
class BlackUserListActivity : BaseActivity() {

    companion object {
        private const val TAG = "BlackUserListActivity"

        /**
         * Builds a plain intent with no extras, because the screen needs no arguments to load its
         * list.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, BlackUserListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Inflated on first use without a parent; its root is given to StateLayoutConfig as the
     * content view instead of being added here.
     */
    private val vb: ActivityBlackUserListBinding by lazy {
        ActivityBlackUserListBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val helper = KvoObserver(this)
    private val mAdapter = BlackListAdapter()
    /**
     * Obtained through ViewModelProvider, so the same view model and its loaded pages are kept
     * across configuration changes of this activity.
     */
    private val mViewModel: IntimacyUserListViewModel by lazy {
        ViewModelProvider(this).get(IntimacyUserListViewModel::class.java)
    }

    override fun createAfConfigure(): StateLayoutConfig {
        val titleBarItem =
            TitleBarItem(title = ResourceUtils.getString(R.string.black_user_list_title))
        val config = StateLayoutConfig(contentView = vb.root)
        config.titleBarItem = titleBarItem
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onInitData() {
        vb.rv.adapter = mAdapter
        showContent()
        mViewModel.reload()
    }

    override fun initListener() {
        vb.layoutSrl.setRefreshHeader(
            CommonRefreshHeader(this),
            -1, DimenUtil.dp2px(60)
        )
        vb.layoutSrl.setOnRefreshListener { mViewModel.reload() }
        // getItem can return null for a stale position, and the service lookup can return null; in
        // either case the tap does nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                Axis.getService(IUserApiService::class.java)
                    ?.toUserInfoActivity(this, it.uid, it)
            }
        }
        // Only the cancel-block button is handled, and any other child id is ignored.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            mAdapter.getItem(position)?.let { user ->
                when (view.id) {
                    R.id.tvBtnCancelBlack -> {
                        showBlackUserDialog(user.uid, user.imAccId)
                    }
                }
            }
        }
        // Later pages come back through the same result observer, so setBlackUserList tells them
        // apart by page number.
        mAdapter.setOnLoadMoreListener({ mViewModel.loadNextPage() }, vb.rv)
        mViewModel.result.observe(this) {
            setBlackUserList(it)
        }
    }

    /**
     * Every response first clears loading and status overlays, stops the refresh animation and
     * re-enables pull-to-refresh. For example, on success, page 1 with 20 users replaces the list,
     * and page 2 appends its users to the rows already shown.
     */
    fun setBlackUserList(result: CommonResponse3<Int, BlackUserListResp, HttpErrorRsp>) {
        hideLoading()
        hideStatusLayout()
        vb.layoutSrl.finishRefresh()
        vb.layoutSrl.setEnableRefresh(true)

        val page = result.data1
        if (result.isSuccess) {
            val userList = result.data2?.list ?: arrayListOf()
            // A response without data counts as a single page, so load-more ends at once.
            val totalPage = result.data2?.getTotalPage() ?: 1
            if (page == 1) {
                mAdapter.setNewData(userList)
                checkEmptyState()
            } else {
                // If earlier rows were all removed, setNewData is used instead of appending to an
                // empty adapter.
                if (mAdapter.itemCount > 0) {
                    mAdapter.addData(userList)
                } else {
                    mAdapter.setNewData(userList)
                }
            }
            updateLoadMoreState(this, page, totalPage)
        } else {
            // When page 1 fails and rows are already shown, they are kept and only the HTTP error
            // status appears. With no rows, the error view's retry reloads. Pull-to-refresh stays
            // disabled until the next response re-enables it.
            if (page == 1) {
                if (mAdapter.data.isNotEmpty()) {
                    showHttpErrorStatus(result.data3)
                } else {
                    showErrorStatus {
                        showContent()
                        mViewModel.reload()
                    }
                    vb.layoutSrl.setEnableRefresh(false)
                }
            } else {
                // A failed later page keeps the existing rows and marks load-more as failed, so
                // the user can trigger it again.
                mAdapter.loadMoreFail()
            }
        }
    }

    /**
     * With page 3 of 3, loadMoreEnd stops further requests. With page 1 of 3, loadMoreComplete
     * allows the next load. Only the given activity's adapter is touched.
     */
    fun updateLoadMoreState(activity: BlackUserListActivity, page: Int, totalPage: Int) {
        if (page >= totalPage) {
            activity.mAdapter.loadMoreEnd()
        } else {
            activity.mAdapter.loadMoreComplete()
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. Only unblock events remove a row,
     * and only the first row with that uid. The return stops the loop right after the removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: BlackStateEvent) {
        FMLog.debug(TAG, "blackSuccessEvent $event")
        if (!event.isBlack) {
            mAdapter.data.forEachIndexed { index, userInfo ->
                if (event.uid == userInfo.uid) {
                    FMLog.debug(TAG, "blackSuccessEvent remove $index")
                    removeItem(index)
                    return
                }
            }
        }
    }

    fun checkEmptyState() {
        if (mAdapter.itemCount <= 0) {
            showEmptyStatus()
        }
    }

    fun removeItem(position: Int) {
        mAdapter.remove(position)
        checkEmptyState()
    }

    /**
     * Unregistered before super.onDestroy so no event reaches the activity while it is being torn
     * down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        helper.release()
    }

    /**
     * Removing the row is not done here; it follows from a BlackStateEvent. The argument 2 is
     * passed through as given.
     */
    fun showBlackUserDialog(uid: Long, imAccId: String?) {
        val cb = object : ResultCallback3<Boolean, Int, String> {
            override fun onDataResp(
                success: Boolean,
                type: Int,
                msg: String?,
                errRsp: HttpErrorRsp?
            ) {
                // Skips any UI work when the result arrives after the screen has gone.
                if (isDestroyed || isFinishing) {
                    return
                }
                hideLoading()
                if (success) {
                    // A non-empty server message takes priority. Otherwise type 1 shows the
                    // block-success text and any other type shows the cancel-success text.
                    if (msg.isNullOrEmpty()) {
                        if (type == 1) {
                            ToastUtils.showToastRes(R.string.black_black_user_success_tips)
                        } else {
                            ToastUtils.showToastRes(R.string.black_cancel_black_user_success_tips)
                        }
                    } else {
                        ToastUtils.showToast(msg)
                    }
                } else {
                    this@BlackUserListActivity.showHttpErrorStatus(errRsp)
                }
            }
        }
        Axis.getService(IUserApiService::class.java)?.showBlackUserDialog(this, uid, imAccId, 2, cb)
    }

}

/*
 * Shows a user's moments as a paged RecyclerView list whose adapter holds the data, a header and
 * an empty or error placeholder. Item taps, long presses, load-more and the item buttons are
 * forwarded to mUserInfoActivityProxy, which must be set before any of them fire. Results come
 * back through onMomentListResult, which replaces or appends a page and sets the load-more state.
 * The event methods change single items in place. The empty and error views are built once, kept
 * in fields and swapped in as the adapter's empty view.
 */
package com.drarirel.veltania.user.info.quai

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dranelix.network.respon.HttpErrorRsp

import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo
import com.drarirel.veltania.appbase.widget.VeltaNiaEmptyView
import com.drarirel.veltania.appbase.widget.VeltaNiaErrorView
import com.drarirel.veltania.moment.api.pojo.Moment
import com.drarirel.veltania.moment.api.pojo.MomentListResp
import com.drarirel.veltania.moment.api.ui.MomentItemLayout
import com.drarirel.veltania.user.R

import app.response.CommonResponse3
import app.system.HttpErrorUtil
import app.keyboard.ResourceUtils
import app.userprofile2.MomentActionListener
import app.moment.list2.MomentListAdapter
import moment.events.CyviLixSuccessEvent
import moment.events.MomentDeleteEvent
import moment.events.GalriDorSuccessEvent
import moment.events.MomentLikedEvent
import dimen.DimenUtil

/**
 * @des Moment list for the profile activity.
 */
class UserInfoMomentListLayout : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val mAdapter: MomentListAdapter
    /**
     * Must be assigned before the first click, load-more or retry, since every callback reads it
     * and an unset lateinit throws.
     */
    lateinit var mUserInfoActivityProxy: MomentActionListener

    /**
     * Declared above the init block because initializers and init blocks run in textual order, and
     * init passes this listener to the adapter.
     */
    private val momentListener = object : MomentItemLayout.MomentItemListener {
        // Every moment here is by the profile's user and the chat button is hidden: nothing to open.
        override fun onUserClick(moment: Moment) {}

        override fun onChatClick(moment: Moment) {}

        override fun onCommentClick(moment: Moment) {
            mUserInfoActivityProxy.onMomentLike(moment)
        }

        override fun onShareClick(moment: Moment) {
            mUserInfoActivityProxy.onMomentShare(moment)
        }

        override fun onImageClick(
            moment: Moment,
            clickIdx: Int,
            imgList: List<IThumbViewInfo>
        ) {
            mUserInfoActivityProxy.showThumbs(moment, clickIdx, imgList)
        }

        override fun onExpandClick(moment: Moment): Boolean {
            return mUserInfoActivityProxy.onMomentClick(moment)
        }

        override fun onMoreClick(moment: Moment) {
            mUserInfoActivityProxy.onCyviLix(moment)
        }
    }

    init {
        mAdapter = MomentListAdapter(true, false, momentListener)
        setAdapter(mAdapter)
        // The profile header stays above the empty view when the user has no moments.
        mAdapter.setHeaderAndEmpty(true)
        mAdapter.setEnableLoadMore(true)
        initListeners()
    }

    /**
     * Creates the 280dp empty view on first use and returns the same instance afterwards.
     */
    private fun getEmptyView(): View? {
        if (emptyView == null) {
            emptyView = VeltaNiaEmptyView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(280))
                setIconAndText(
                    R.drawable.app_empty_icon,
                    ResourceUtils.getString(R.string.app_status_empty_tips)
                )
            }
        }
        return emptyView
    }

    /**
     * These nulls run after the init block, so init must not create either view or its work would
     * be reset here.
     */
    private var errorView: VeltaNiaErrorView? = null
    private var emptyView: VeltaNiaEmptyView? = null

    fun addHeader(header: View) {
        mAdapter.addHeaderView(header)
    }

    fun hasData(): Boolean {
        return mAdapter.data.size > 0
    }

    fun initListeners() {
        // The adapter triggers this near the end of the list; the next page arrives through
        // onMomentListResult with a loadType other than 1.
        mAdapter.setOnLoadMoreListener({ loadMore() }, this)
        mAdapter.setOnItemClickListener { _, view, i ->
            onItemClick(view, i)
        }
        mAdapter.setOnItemLongClickListener { _, view, i ->
            onItemLongClick(view, i)
        }
    }

    private fun loadMore() {
        mUserInfoActivityProxy.onRefresh()
    }

    private fun onItemClick(view: View, i: Int) {
        // A position with no item, such as one past the data, is ignored.
        val moment = mAdapter.getItem(i) ?: return
        mUserInfoActivityProxy.onMomentReport(moment)
    }

    private fun onItemLongClick(view: View, i: Int): Boolean {
        val moment = mAdapter.getItem(i) ?: return false
        mUserInfoActivityProxy.onMomentMore(moment)
        return true
    }

    /**
     * For example, loadType 3 with totalPage 3 ends paging, while loadType 2 with totalPage 3 lets
     * the adapter request another page; totalPage 0 always ends it.
     */
    fun updateLoadState(loadType: Int, totalPage: Int) {
        if (loadType >= totalPage) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    fun onCommentNumChanged(event: CyviLixSuccessEvent) {
        // Walks a copy of the data and changes only the first moment with the matching id.
        for (item in mAdapter.data.toList()) {
            if (item.id == event.momentId) {
                item.incCommentNum()
                break
            }
        }
    }

    fun onMomentDeleted(event: MomentDeleteEvent) {
        // The copy is taken before removal and the loop breaks right after it, so idx still
        // matches the adapter's position in its data.
        for ((idx, item) in mAdapter.data.toList().withIndex()) {
            if (item.id == event.momentId) {
                mAdapter.remove(idx)
                if (mAdapter.data.isEmpty()) {
                    showEmptyView()
                }
                break
            }
        }
    }

    fun onLikeStatusChanged(event: MomentLikedEvent) {
        // Nothing happens when no loaded moment has the event's id.
        mAdapter.data.toList().firstOrNull {
            it.id == event.momentId
        }?.tryUpdateLikeStatusWithOperate(event.operate)
    }

    fun onScrollToTop(event: GalriDorSuccessEvent) {
        scrollToPosition(0)
    }

    fun showEmptyView() {
        mAdapter.setEmptyView(getEmptyView())
    }

    fun onMomentListResult(
        loadMore: Boolean,
        resp: CommonResponse3<Int, MomentListResp, HttpErrorRsp>
    ) {
        val loadType = resp.data1
        if (resp.isSuccess) {
            // Resets the placeholder to the empty view, so a successful but empty page no longer
            // shows an earlier error view.
            showEmptyView()
            val data: List<Moment> = resp.data2?.list ?: arrayListOf()
            val totalPage: Int = resp.data2?.totalPage ?: 0

            // A missing body counts as an empty list with totalPage 0, which ends paging.
            if (loadType == 1) { //refresh
                mAdapter.setNewData(data)
            } else {  //load more
                // A load-more result on an empty adapter replaces the data rather than appending
                // to nothing.
                if (mAdapter.itemCount > 0) {
                    mAdapter.addData(data)
                } else {
                    mAdapter.setNewData(data)
                }
            }
            updateLoadState(loadType, totalPage)
        } else {
            // A failed refresh shows an error message and shows the error view only when nothing
            // is loaded, so moments already on screen stay visible.
            if (loadType == 1) {
                HttpErrorUtil.showError(
                    resp.data3, R.string.user_info_moment_list_load_failed_tips
                )
                if (mAdapter.data.isEmpty()) {
                    showErrorView()
                }
            } else {
                // Marks the load-more footer as failed so the adapter can request the page again.
                mAdapter.loadMoreFail()
            }
        }
    }

    fun showErrorView() {
        if (errorView == null) {
            errorView = VeltaNiaErrorView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(280))
            }
        }
        // Reapplied on every call with a retry action that asks the proxy to load again.
        errorView?.showError(
            R.drawable.app_error_icon,
            ResourceUtils.getString(R.string.app_status_error_tips),
            ResourceUtils.getString(R.string.app_status_retry_tips)
        ) {
            mUserInfoActivityProxy.onRetry()
        }
        mAdapter.setEmptyView(errorView)
    }
}

/*
 * Lets the user type a keyword, search users page by page through UserSearchViewModel, and browse
 * the results in UserSearchAdapter with load-more paging. Input goes from the edit text through
 * submitSearch and startSearch to viewModel.search, and results come back on searchLiveData into
 * handleSearchResult, which replaces or appends rows and updates the paging state. Tapping a row
 * opens a profile through the user service, while the greeting button asks the view model to greet
 * and greetLiveData then opens a chat. The keyword field is shared state that load-more reuses.
 * EventBus registration spans onCreate to onDestroy so ConversationUpdateEvent can update listed
 * users.
 */
package com.drarirel.veltania.recommend.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import event.ConversationUpdateEvent
import app.keyboard.KeyboardUtils
import app.keyboard.ResourceUtils
import app.response.CommonResponse3
import app.ui.ext.showHttpErrorStatus
import app.usersearch.UserSearchAdapter
import app.usersearch.UserSearchViewModel
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.widget.VeltaNiaEmptyView
import com.drarirel.veltania.appbase.widget.VeltaNiaErrorView
import com.drarirel.veltania.home.R
import com.drarirel.veltania.home.api.RecommendData
import com.drarirel.veltania.home.api.RecommendUserInfo
import com.drarirel.veltania.home.databinding.ActivityUserSearchBinding
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import statelayout.StateLayoutConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import userapi.UserSearchResp
import toast.ToastUtils

class UserSearchActivity : BaseActivity() {
    companion object {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserSearchActivity::class.java))
        }


    }

    override val pageName: String get() {
        return "user_search"
    }

    /**
     * Inflated once on first access, with no parent, and its root is the content view handed to
     * the state layout in createAfConfigure.
     */
    private val binding: ActivityUserSearchBinding by lazy {
        ActivityUserSearchBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val viewModel: UserSearchViewModel by lazy {
        ViewModelProvider(this).get(UserSearchViewModel::class.java)
    }

    private val adapter = UserSearchAdapter()

    /**
     * Holds the last submitted, trimmed, non-empty keyword; it stays null until the first search,
     * which makes load-more return without a request.
     */
    private var keyword: String? = null

    /**
     * Both views are created on first need and reused, so repeated errors or empty results do not
     * build new views.
     */
    private var errorView: VeltaNiaErrorView? = null
    private var emptyView: VeltaNiaEmptyView? = null

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onInitData() {
        binding.rv.adapter = adapter

        // The keyboard is requested 500 ms later through the root view's message queue rather than
        // immediately.
        binding.root.postDelayed({
            KeyboardUtils.showKeyboard(this, binding.etInput)
        }, 500)
    }


    override fun initListener() {
        // Only rows carrying userInfo open a profile; if the service lookup returns null, the tap
        // does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { data ->
                data.userInfo?.let {
                    val userService = Axis.getService(IUserApiService::class.java)
                    userService?.toUserInfoActivity(this, it.uid, data.toUserInfo())
                }
            }
        }
        viewModel.searchLiveData.observe(this) {
            handleSearchResult(it)
        }

        binding.tvCancel.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, binding.etInput)
            finish()
        }

        binding.tvSearch.setOnClickListener {
            submitSearch()
        }

        adapter.setOnLoadMoreListener({
            val key = keyword ?: return@setOnLoadMoreListener
            viewModel.searchNextPage(key)
        }, binding.rv)

        // The IME search action and a hardware Enter key-up both submit, and Enter key-down is
        // ignored so one press submits once. Returning true consumes every editor action,
        // including ones that do not search.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            ) {
                submitSearch()
            }
            true
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            adapter.getItem(position)?.let {
                if (view.id == R.id.ivBtnGreeting) {
                    // The chat is not opened here; it opens later when greetLiveData emits.
                    if (viewModel.greetUser(this, it)) {
                        showContent()
                    }
                }
            }
        }
        viewModel.greetLiveData.observe(this) {
            // Loading is hidden and chat opened only when the response converts to a user info.
            it.toUserInfo()?.let {
                hideLoading()
                Axis.getService(IMessageApiService::class.java)?.toChat(
                    this,
                    it.uid,
                    it.imAccId,
                    it
                )
            }
        }
        viewModel.errorLiveData.observe(this) {
            hideLoading()
            showHttpErrorStatus(it)
        }
    }

    private fun startSearch(key: String) {
        KeyboardUtils.hideKeyboard(this, binding.etInput)
        // Stored before the request so later pages from load-more use the same term.
        keyword = key
        showContent()
        viewModel.search(key)
    }

    private fun submitSearch() {
        // Whitespace-only input trims to empty and shows a toast instead of searching.
        val key = binding.etInput.text.toString().trim()
        if (key.isEmpty()) {
            ToastUtils.showToastRes(R.string.user_search_empty_input_tips)
            return
        }
        startSearch(key)
    }

    private fun getEmptyView(): View? {
        if (emptyView == null) {
            emptyView = VeltaNiaEmptyView(this).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.setIconAndText(R.drawable.app_empty_icon, ResourceUtils.getString(R.string.app_status_empty_tips))
            }
        }
        return emptyView
    }

    private fun showErrorState() {
        if (errorView == null) {
            errorView = VeltaNiaErrorView(this).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        // Retry calls submitSearch, which rereads the input field, so it searches the current text
        // rather than the stored keyword.
        errorView?.let { VeltaNiaErrorView.showErrorWithDefaults(it, 0, null, null, { submitSearch() }, 7, null) }
        adapter.setEmptyView(errorView)
    }

    private fun showEmptyState() {
        adapter.setEmptyView(getEmptyView())
    }


    /**
     * data1 is the requested page index, data2 the payload and data3 the error. Page 1 replaces
     * the list; later pages append, or replace if the adapter is empty. Failure on page 1 keeps
     * existing rows and shows the HTTP error status, or shows the retry error view when there are
     * none; failure on later pages marks load-more as failed.
     */
    private fun handleSearchResult(resp: CommonResponse3<Int, UserSearchResp, HttpErrorRsp>) {
        hideLoading()
        hideStatusLayout()
        val lastPageIndex = resp.data1
        if (resp.isSuccess) {
            val list = resp.data2?.list
            val newDatas = list
                ?.filterNotNull()
                ?.map { RecommendData(RecommendUserInfo.fromUserInfo(it), viewType = 1) } ?: ArrayList()
            // A missing totalPage counts as 1, so any page then ends paging.
            val pageCount = resp.data2?.totalPage ?: 1
            if (lastPageIndex == 1) {
                adapter.setNewData(newDatas)
            } else if (adapter.itemCount > 0) {
                appendResults(newDatas)
            } else {
                adapter.setNewData(newDatas)
            }
            updateLoadMoreState(lastPageIndex, pageCount)
            // Set after every success, which swaps out any earlier error view as the adapter's
            // empty view.
            showEmptyState()
        } else {
            if (lastPageIndex == 1) {
                if (adapter.data.isNotEmpty()) {
                    showHttpErrorStatus(resp.data3)
                } else {
                    showErrorState()
                }
            } else {
                adapter.loadMoreFail()
            }
        }
    }

    //加载更多
    private fun appendResults(users: List<RecommendData>) {
        FMLog.debug(
            "UserSearchActivity",
            "before, totalSize=${adapter.itemCount}, next page data size=${users.size}"
        )
        val existDatas = adapter.data
        // itemCount can include rows besides the data, so the data list itself is checked.
        if (existDatas.isEmpty()) return
        val validDatas = mutableListOf<RecommendData>()

        var find = false
        // Skips incoming users whose uid already appears in the list. Example: existing uids 1 and
        // 2, incoming 2 and 3, so only 3 is added. Null uids compare equal, so a row without
        // userInfo is dropped if any existing row also lacks one. When nothing matches, validDatas
        // holds the same items as users, so both branches add the same rows.
        users.forEach { userData ->
            val existData = existDatas.find { it.userInfo?.uid == userData.userInfo?.uid }
            if (existData != null) {
                FMLog.debug(
                    "UserSearchActivity",
                    "addData exit uid=${userData.userInfo?.uid}, nick=${userData.userInfo?.nickname}"
                )
                find = true
            } else {
                validDatas.add(userData)
            }
        }
        if (find) {
            FMLog.debug(
                "UserSearchActivity",
                "addData duplicate, sizes=${validDatas.size}"
            )
            adapter.addData(validDatas)
        } else {
            FMLog.debug("UserSearchActivity", "addData size=${users.size}")
            adapter.addData(users)
        }
        FMLog.debug("UserSearchActivity", "after, total size=${adapter.itemCount}")
    }

    private fun updateLoadMoreState(pageIndex: Int, pageCount: Int) {
        // Reaching or passing the page count stops further loads; for example, page 2 of 5 calls
        // loadMoreComplete so page 3 can load.
        if (pageIndex >= pageCount) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    /**
     * Runs on the main thread and walks a copy of the data list, marking each row whose uid
     * appears in event.uids as able to chat privately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onGreetSendResultEvent(event: ConversationUpdateEvent) {
        adapter.data.toList().forEach {
            event.uids.forEach { uid ->
                if (it.userInfo?.uid == uid) {
                    it.userInfo?.updateCanPrivateChat(true)
                }
            }
        }
    }
}

/*
 * Shows one moment with its comment list, lets the user post, reply to, like, copy, delete and
 * report comments, and acts on the moment itself from its header. The id and an optional
 * prefetched moment come from the launching intent; onInitData binds what it has, then asks
 * MomentInfoViewModel for the moment and its comments. Results come back through LiveData
 * observers set in initListener, which update the header, the CyviLixAdapter rows and the paging
 * state. EventBus events posted elsewhere adjust comment counts, like state, chat permission and
 * removed rows, and close the page when this moment is deleted. The activity is registered on the
 * bus from onCreate until onDestroy.
 */
package com.drarirel.veltania.moment.detail

import app.account.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthUtil
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo
import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.moment.R
import com.drarirel.veltania.moment.api.pojo.Moment
import com.drarirel.veltania.moment.api.pojo.CyviLix
import com.drarirel.veltania.moment.api.pojo.CyviLixListResp
import com.drarirel.veltania.moment.api.ui.MomentItemLayout
import com.drarirel.veltania.moment.databinding.ActivityMomentInfoBinding
import com.drarirel.veltania.user.api.IUserApiService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.widget.status.CommonEmptyLayout
import event.ConversationUpdateEvent
import moment.events.MomentLikedEvent
import app.dialog2.BottomMenuDialogData
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.dialog2.MenuDialog
import dimen.DimenUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.ext.showHttpErrorMessage
import app.ui.ext.showHttpErrorStatus
import app.moment2.MomentActionHelper
import cyvilix.CyviLixAdapter
import moment.events.CyviLixDeletedEvent
import moment.events.CyviLixSuccessEvent
import moment.events.MomentDeleteEvent
import org.greenrobot.eventbus.ThreadMode
import app.response.CommonResponse3
import statelayout.StateLayoutConfig
import toast.ToastUtils
import user.UserManager
import app.keyboard.ClipboardUtil
import app.keyboard.KeyboardUtils
import app.keyboard.ResourceUtils
import app.moment.viewmodel.MomentInfoViewModel

@Route(path = "/moment/info")
class MomentInfoActivity : BaseActivity() {

    /**
     * Builds the launch intent under the same extra keys that onInitData reads back; passing
     * moment lets the header render before the network reply, and comment = true makes the page
     * open the keyboard on start.
     */
    companion object {
        fun start(
            activity: Activity,
            momentId: Long,
            moment: Moment? = null,
            comment: Boolean = false
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    MomentInfoActivity::class.java
                ).putExtra("moment_id", momentId).putExtra("moment", moment)
                    .putExtra("comment", comment)
            )
        }
    }

    /**
     * Filled by ARouter injection, but onInitData overwrites it from the intent's "moment_id"
     * extra, so that extra is what counts.
     */
    @Autowired(name = "moment_id")
    @JvmField
    var momentId: Long = 0

    /**
     * Latest known moment, either from the intent or from momentResult; stays null until one of
     * them supplies it.
     */
    private var moment: Moment? = null
    /**
     * Created once by bindMomentHeader and reused; null means no header row has been added to the
     * adapter yet.
     */
    private var headerLayout: MomentInfoHeaderLayout? = null

    override val pageName: String get() = "moment_info"

    /**
     * Inflated without a parent; createAfConfigure hands its root to the state layout as the
     * content view.
     */
    private val binding by lazy {
        ActivityMomentInfoBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(MomentInfoViewModel::class.java)
    }

    /**
     * Created with the activity, so listeners in initListener and event handlers can use it before
     * any data arrives.
     */
    private val adapter = CyviLixAdapter()

    /**
     * Puts a new comment at the top of the list. An empty list gets a fresh one-item list through
     * setNewData instead of an insert at position 0.
     */
    private fun addCommentToList(comment: CyviLix) {
        if (adapter.data.isEmpty()) {
            adapter.setNewData(mutableListOf(comment))
        } else {
            adapter.addData(0, comment)
        }
    }

    /**
     * Placeholder shown when the comment list is empty, fixed at 280 dp high so it sits below the
     * header instead of filling the screen.
     */
    private fun createEmptyView(): View {
        return CommonEmptyLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(280))
            showEmpty(R.drawable.app_empty_icon, ResourceUtils.getString(R.string.app_status_empty_tips))
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
        }
    }

    /**
     * Reads the extras, binds any prefetched moment, wires the adapter, then starts both loads.
     * Without a valid id the page closes at once.
     */
    override fun onInitData() {
        // -1 is the fallback for a missing extra and is treated as an invalid launch.
        momentId = intent.getLongExtra("moment_id", -1)
        if (momentId == -1L) {
            finish()
            return
        }
        // Null when no moment was passed; the header then waits for the loadMoment result.
        moment = intent.getSerializableExtra("moment") as Moment?
        if (intent.getBooleanExtra("comment", false)) {
            // The 500 ms delay gives the layout time to attach before the keyboard is shown and
            // focus is requested.
            binding.root.postDelayed({
                KeyboardUtils.showKeyboard(this, binding.layoutCommentInput.getVb().etCommentInput)
                binding.layoutCommentInput.getVb().etCommentInput.requestFocus()
            }, 500)
        }
        moment?.let { bindMomentHeader(it) }
        // Asks the adapter to show the header together with the empty view.
        adapter.setHeaderAndEmpty(true)
        binding.rv.adapter = adapter
        // Pull-to-refresh stays off until a moment is bound; bindMomentHeader turns it back on.
        binding.layoutSrl.setEnableRefresh(false)
        viewModel.loadMoment(momentId)
        viewModel.loadComments(momentId)
    }

    override fun initListener() {
        binding.layoutSrl.setRefreshHeader(
            CommonRefreshHeader(this).header,
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtil.dpToPx(60)
        )
        // A pull reloads both the moment and the comment list, and the momentResult observer ends
        // the refresh animation.
        binding.layoutSrl.setOnRefreshListener {
            viewModel.loadMoment(momentId)
            viewModel.loadComments(momentId)
        }
        binding.layoutCommentInput.mListener =
            object : CyviLixInputLayout.OnCommentSubmitListener {
                override fun onSubmit(commentText: String, replyId: Long) {
                    // Only an empty string is ignored; whitespace-only text is still posted.
                    if (commentText.isEmpty()) {
                        return
                    }
                    showContent()
                    binding.layoutCommentInput.reset()
                    viewModel.postComment(momentId, replyId, commentText)
                }
            }
        binding.ivBtnBack.setOnClickListener {
            finish()
        }
        // A null data1 counts as failure: an error message is shown, and error code 400 closes the
        // page. Otherwise the moment is stored and rebound.
        viewModel.momentResult.observe(this) {
            binding.layoutSrl.finishRefresh()
            val momentData = it?.getData1() as Moment?
            if (momentData == null) {
                showHttpErrorMessage(
                    it?.getData2(),
                    ResourceUtils.getString(R.string.common_failed_to_load_data)
                )
                if (it?.getData2()?.code == 400) {
                    finish()
                }
            } else {
                this.moment = momentData
                bindMomentHeader(this.moment!!)
            }
        }
        // Despite its name, this LiveData carries a newly posted comment, so the input is cleared
        // and the comment goes to the top of the list.
        viewModel.commentLike.observe(this) {
            hideLoading()
            binding.layoutCommentInput.clearInput()
            addCommentToList(it)
        }
        viewModel.commentList.observe(this) {
            onCommentListResult(it)
        }
        viewModel.deleteCommentResult.observe(this) {
            hideLoading()
            if (!it.isSuccess()) {
                showHttpErrorMessage(
                    it.getData2(),
                    ResourceUtils.getString(R.string.common_failed_to_load_data)
                )
            }
        }
        // Paging goes through the view model; onCommentListResult receives each page.
        adapter.setOnLoadMoreListener({
            viewModel.loadNextCommentPage(momentId)
        }, binding.rv)
        // Tapping a row makes that comment the reply target, so the next submit is passed its id
        // as replyId.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                binding.layoutCommentInput.setReplyTarget(it.id, it.user?.nickname)
                KeyboardUtils.showKeyboard(this, binding.layoutCommentInput.getVb().etCommentInput)
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val comment = adapter.getItem(position) ?: return@setOnItemLongClickListener false
            showCommentMenu(comment, position)
            true
        }
        // Like and unlike are applied locally first, then sent: likeVal 1 means liked, 0 means
        // unliked. Avatar or nickname taps open the commenter's profile.
        adapter.setOnItemChildClickListener { _, view, position ->
            adapter.getItem(position)?.let {
                if (view.id == R.id.ivLike || view.id == R.id.tvLikeNum) {
                    val likeVal = if (it.isLiked) {
                        it.updateUnlike()
                        0
                    } else {
                        it.updateLike()
                        1
                    }
                    viewModel.likeComment(it, likeVal)
                } else if (view.id == R.id.ivAvatar || view.id == R.id.tvNickname) {
                    Axis.getService(IUserApiService::class.java)?.toUserInfoActivity(this, it.uid, it.user)
                }
            }
        }
        viewModel.deleteMomentResult.observe(this) {
            hideLoading()
            if (!it.isSuccess()) {
                showHttpErrorMessage(it.getData2(), ResourceUtils.getString(R.string.common_failed_to_load_data)
                )
            }
        }
        // The chat screen opens unless the current user's info says isFemale; missing user info
        // also opens it, since null is not true.
        viewModel.greetUser.observe(this) {
            hideLoading()
            if (UserManager.getUserInfo()?.isFemale != true) {
                Axis.getService(IMessageApiService::class.java)?.toChat(this, it.uid, it.imAccId, it)
            }
        }
        viewModel.error.observe(this) {
            hideLoading()
            // A null error is checked as code 0. Codes that need auth show the auth dialog; all
            // others show the generic error status.
            if (AuthUtil.INSTANCE.isAuthRequiredCode(it?.code?:0)) {
                AuthUtil.INSTANCE.showAuthDialog(this, AuthUtil.INSTANCE.getAuthDialogTitle(it!!.code), it.message, it.code, null, null, null, true, null)
            } else {
                showHttpErrorStatus(it, R.string.moment_post_moment_failed_tips)
            }
        }
    }

    /**
     * Turns refresh on, creates the header and its listeners on the first call only, and rebinds
     * data on every call. This keeps a prefetched moment and a later network moment in the same
     * header row.
     */
    private fun bindMomentHeader(moment: Moment) {
        binding.layoutSrl.setEnableRefresh(true)
        if (headerLayout == null) {
            headerLayout = MomentInfoHeaderLayout(this).apply {
                getMomentLayout().mListener = object : MomentItemLayout.MomentItemListener {
                    override fun onUserClick(moment: Moment) {
                        Axis.getService(IUserApiService::class.java)?.toUserInfoActivity(
                            this@MomentInfoActivity,
                            moment.uid,
                            moment.user
                        )
                    }

                    override fun onImageClick(moment: Moment, i: Int, imgList: List<IThumbViewInfo>) {
                        Axis.getService(IUserApiService::class.java)?.photoPreview(
                            this@MomentInfoActivity,
                            imgList,
                            i,
                            moment.uid,
                            moment.user,
                            false
                        )
                    }

                    override fun onMoreClick(moment: Moment) {
                        showMomentMenu(moment)
                    }

                    // greet returns whether the request was started; showContent runs only then.
                    override fun onChatClick(moment: Moment) {
                        moment.user?.let {
                            if (viewModel.greet(this@MomentInfoActivity, it)) {
                                showContent()
                            }
                        }
                    }

                    // Opens the keyboard with reply target 0, not a comment id as item taps pass,
                    // so the next submit is not tied to a comment.
                    override fun onShareClick(moment: Moment) {
                        KeyboardUtils.showKeyboard(
                            this@MomentInfoActivity,
                            this@MomentInfoActivity.binding.layoutCommentInput.getVb().etCommentInput
                        )
                        this@MomentInfoActivity.binding.layoutCommentInput.setReplyTarget(0)
                    }

                    // This callback toggles the moment's like in the same optimistic way rows do:
                    // local state first, then likeMoment with 1 or 0.
                    override fun onCommentClick(moment: Moment) {
                        val likeVal = if (moment.isLiked) {
                            moment.updateUnlike()
                            0
                        } else {
                            moment.updateLike()
                            1
                        }
                        viewModel.likeMoment(moment, likeVal)
                    }
                }
            }
            // Added once, guarded by the null check above, so the header appears only once in the
            // list.
            adapter.addHeaderView(headerLayout!!)
        }
        headerLayout?.setData(moment)
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        super.onPrepare2(savedInstanceState)
    }

    /**
     * The Int in data1 is compared both to 1 and to totalPage, so it acts as the page number just
     * loaded. Page 1 replaces the list, and later pages are appended unless the list is empty.
     */
    private fun onCommentListResult(response: CommonResponse3<Int, CyviLixListResp, HttpErrorRsp>) {
        hideLoading()
        hideStatusLayout()
        val action = response.getData1() ?: 0
        if (response.isSuccess()) {
            val data = response.getData2()?.list ?: ArrayList()
            val totalPage = response.getData2()?.totalPage ?: 0
            if (action == 1) {
                adapter.setNewData(data)
            } else {
                if (adapter.getItemCount() > 0) {
                    adapter.addData(data)
                } else {
                    adapter.setNewData(data)
                }
            }
            updateLoadMoreState(action, totalPage)
        } else {
            // A failed first page only shows a toast; a failed later page lets the adapter show
            // its load-more failure state.
            if (action == 1) {
                ToastUtils.showToastRes(R.string.moment_info_comment_list_load_failed_tips)
            } else {
                adapter.loadMoreFail()
            }
        }
        // The empty view is attached only after the first result, so no empty placeholder shows
        // while the first load runs.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(createEmptyView())
        }
    }

    private fun updateLoadMoreState(action: Int, totalPage: Int) {
        // For example, page 2 of totalPage 3 gives 2 >= 3 false and more loading stays on; page 3
        // of 3 ends it. A totalPage of 0 from a missing body also ends paging.
        val isEnd = action >= totalPage
        if (isEnd) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    private fun showReportDialog(position: Int, type: String, uid: Long, targetId: String) {
        showContent()
        // Clears the loading state only while the page is still alive
        Axis.getService(IMixApiService::class.java)?.showReportListDialog(
            this,
            type, uid, targetId
        ) {
            when {
                isDestroyed || isFinishing -> false
                else -> {
                    hideLoading()
                    true
                }
            }
        }
    }

    /**
     * Confirming only sends the delete request. The row is removed in onCommentDeleteEvent when a
     * matching event arrives.
     */
    private fun showDeleteCommentDialog(comment: CyviLix) {
        val config = CommonDialogConfig(
            messageRes = R.string.moment_comment_delete_confirm_dialog_message,
            negativeButtonRes = R.string.common_cancel,
            positiveButtonRes = R.string.moment_delete_confirm_dialog_positive_btn
        )
        val listener = object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                showContent()
                viewModel.deleteComment(momentId, comment.id)
            }
        }
        CommonDialog(this, config, listener, "CommentDeleteConfirmDialog").show()
    }

    /**
     * Menu ids are 1 copy, 2 delete and 3 report. Copy is always offered. Delete is offered when
     * the current user owns the moment or the comment, and report when the comment is someone
     * else's. For example, your own comment on another user's moment gives copy and delete.
     */
    private fun showCommentMenu(comment: CyviLix, position: Int) {
        val menuListener = object : MenuDialog.MenuListener {
            override fun onMenuClick(dialog: MenuDialog, data: BottomMenuDialogData) {
                dialog.dismiss()
                when (data.getId()) {
                    1 -> {
                        ClipboardUtil.from(this@MomentInfoActivity).copy(comment.content)
                        ToastUtils.showToastRes(R.string.common_had_copy)
                    }
                    2 -> {
                        showDeleteCommentDialog(comment)
                    }
                    3 -> {
                        showReportDialog(
                            position,
                            "moment_comment", comment.uid, comment.id.toString()
                        )
                    }
                }
            }

        }
        val menuData = mutableListOf(
            BottomMenuDialogData(1, ResourceUtils.getString(R.string.copy))
        )
        if (moment?.uid == AccountManager.INSTANCE.getUid() ||
            comment.uid == AccountManager.INSTANCE.getUid()
        ) {
            menuData.add(BottomMenuDialogData(2, ResourceUtils.getString(R.string.common_delete)))
        }
        if (comment.uid != AccountManager.INSTANCE.getUid()) {
            menuData.add(BottomMenuDialogData(3, ResourceUtils.getString(R.string.report)))
        }
        MenuDialog(this, menuData, menuListener).show()
    }

    /**
     * For this moment only, lowers the comment count and removes the first row with the deleted
     * id. The loop stops after that so it does not keep iterating a list it just changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDeleteEvent(event: CyviLixDeletedEvent) {
        FMLog.debug("MomentInfoActivity", "onCommentDeleteEvent $event")
        if (momentId == event.getMomentId()) {
            moment?.decCommentNum()
            for ((index, item) in adapter.getData().withIndex()) {
                if (item.id == event.getCommentId()) {
                    adapter.remove(index)
                    break
                }
            }
        }
    }

    /**
     * Only the count changes here; the new row is added through the commentLike observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPostSuccessEvent(event: CyviLixSuccessEvent) {
        FMLog.debug("MomentInfoActivity", "onCommentPostSuccessEvent $event")
        if (momentId == event.getMomentId()) {
            moment?.incCommentNum()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Marks every listed user as able to private chat, both on comment authors and on the moment's
     * author.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetSendResultEvent(event: ConversationUpdateEvent) {
        for (item in adapter.data) {
            for (uid in event.getUids()) {
                if (item.user?.uid == uid) {
                    item.user?.updateCanPrivateChat(true)
                }
            }
        }
        for (uid in event.getUids()) {
            if (moment?.uid == uid) {
                moment?.user?.updateCanPrivateChat(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentDeleteEvent(event: MomentDeleteEvent) {
        FMLog.debug("MomentInfoActivity", "onMomentDeleteEvent $event")
        // Another screen deleting this moment closes the detail page.
        if (momentId == event.getMomentId()) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentLikeEvent(event: MomentLikedEvent) {
        FMLog.debug("MomentInfoActivity", "onMomentLikeEvent $event")
        if (momentId == event.getMomentId()) {
            // The stored moment applies the like operation from the event, which keeps it in step
            // with likes made elsewhere.
            moment?.tryUpdateLikeStatusWithOperate(event.getOperate())
        }
    }

    override fun onPause() {
        super.onPause()
        // Reports the pause with 2 as the argument. Resume below reports only once a moment, and
        // so its owner uid, is known.
        Axis.getService(IMixApiService::class.java)?.garroRaReportPause(2)
    }

    override fun onResume() {
        super.onResume()
        moment?.let {
            Axis.getService(IMixApiService::class.java)?.garroRaReportResume(it.uid, 2)
        }
    }

    /**
     * The helper takes two callbacks: one that deletes the moment it passes in, and one that opens
     * the report dialog for this moment.
     */
    private fun showMomentMenu(momentInfo: Moment) {
        MomentActionHelper.INSTANCE.showMomentMenu(this, momentInfo, { moment ->
            showContent()
            viewModel.deleteMoment(moment.id)
        }, {
            showMomentReportDialog(momentInfo)
        })
    }

    /**
     * Same report flow as showReportDialog, with type "moment" and the moment's own uid and id.
     */
    private fun showMomentReportDialog(momentInfo: Moment) {
        showContent()
        Axis.getService(IMixApiService::class.java)?.showReportListDialog(
            this,
            "moment", momentInfo.uid, momentInfo.id.toString()
        ) {
            when {
                isDestroyed || isFinishing -> false
                else -> {
                    hideLoading()
                    true
                }
            }
        }
    }

}

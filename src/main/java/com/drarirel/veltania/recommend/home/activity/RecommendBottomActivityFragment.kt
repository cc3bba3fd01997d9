/*
 * Shows one bottom-centred entry over the recommend page: either a check-in button or a new-user
 * reward task entry, both driven by RecommendBottomViewModel LiveData. release() asks for the
 * new-user activity. On success the task entry is shown; on code 10013 a CheckInController starts,
 * and its onCancel callback shows the check-in button and loads check-in history. The two entries
 * share one slot, so showing the task entry removes the check-in button. EventBus subscriptions,
 * registered in onCreate and removed in onDestroy, refresh the check-in state, reload the task
 * list or start a discount video call.
 */
package com.drarirel.veltania.recommend.home.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.home.databinding.FragmentRecommendBottomActivityBinding
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoActivityResp
import com.drarirel.veltania.recommend.widget.RecommendCheckInView
import com.drarirel.veltania.recommend.widget.RecommendTalroZoTaskView
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.fragment.BaseFragment
import events.CheckInSuccessEvent
import event.MainTabSelectedEvent
import event.RewardCloseEvent
import event.SwitchTabEvent
import app.recommend.home.RecommendHelper
import app.ui.ext.showHttpErrorStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recommend.home.CheckInController
import recommend.home.RecommendBottomViewModel
import recommend.home.TaskCallback
import dimen.DimenUtil
import statelayout.StateLayoutConfig
import app.util.UrlUtil
import views.ViewUtils

class RecommendBottomActivityFragment : BaseFragment() {
    /**
     * Inflated with no parent; its root becomes the content view in createConfigure, and both
     * entries are added to it with FrameLayout.LayoutParams.
     */
    private val vb: FragmentRecommendBottomActivityBinding by lazy {
        FragmentRecommendBottomActivityBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }
    /**
     * Scoped to this fragment, so the observers below and every fetch share one instance.
     */
    private val mViewModel: RecommendBottomViewModel by lazy {
        ViewModelProvider(this).get(RecommendBottomViewModel::class.java)
    }
    /**
     * Created once by startTimer and reused afterwards, so its listener is attached only once.
     */
    private var timer: CheckInController? = null
    private var checkInView: RecommendCheckInView? = null
    private var talroZoView: RecommendTalroZoTaskView? = null

    private fun checkInIfLoggedIn() {
        if (!RecommendHelper.INSTANCE.needShowCheckInButton()) {
            return
        }
        // Skipped entirely when RecommendHelper says the check-in button should not show.
        mViewModel.fetchCheckInHistory(true)
    }

    private fun hideLoading2() {
        (activity as? BaseActivity)?.let {
            it.hideLoading()
        }
    }

    private fun showLoading2() {
        (activity as? BaseActivity)?.let {
            it.showContent()
        }
    }

    private fun observeViewModel() {
        // The observer branches on data1. When it is true, a success only switches the button
        // between checked and unchecked. When it is false, a success opens the history dialog and
        // a failure shows the error status.
        mViewModel.checkInHistory.observe(this) { b ->
            hideLoading2()
            val isCheckIn = b.data1
            if (b.isSuccess) {
                if (isCheckIn) {
                    val data = b.data2
                    if (data?.hadCheckedToday() == true) {
                        checkInView?.setCheckedState()
                    } else {
                        checkInView?.setUncheckedState()
                    }
                } else {
                    // data2 is force-unwrapped here, so a success with data1 false must carry
                    // history data.
                    Axis.getService(IUserApiService::class.java)?.showCheckInHistoryDialog(requireActivity(), b.data2!!)
                }
            } else {
                // When data1 is true, a failed fetch changes nothing on screen.
                if (!isCheckIn) {
                    showHttpErrorStatus(b.data3)
                }
            }
        }
        mViewModel.newUserTaskList.observe(this) {
            hideLoading2()
            if (it.isError) {
                // On code 10013 the reward entry is removed and the reference cleared, so a later
                // showTalroZoView builds a fresh one. The error status is still shown.
                if (it.data2?.code == 10013) {
                    talroZoView?.let {
                        ViewUtils.removeFromParent(it)
                    }
                    talroZoView = null
                }
                showHttpErrorStatus(it.data2)
            }
        }
        // When data2 is true, the task list is fetched straight after the entry is shown.
        mViewModel.newUserActivity.observe(this) {
            if (it.isSuccess && it.data1 != null) {
                showTalroZoView(it.data1!!)
                if (it.data2) {
                    mViewModel.fetchNewUserTaskList(true)
                }
            } else {
                // Code 10013 falls back to the check-in flow; any other failure leaves the screen
                // unchanged.
                if (it.data3?.code == 10013) {
                    startTimer()
                }
            }
        }
        mViewModel.error.observe(this) {
            hideLoading()
            showHttpErrorStatus(it)
        }
    }

    private fun startTimer() {
        if (timer == null) {
            timer = CheckInController().apply {
                setListener(object : TaskCallback {
                    override fun onCancel() {
                        showCheckInView()
                        checkInIfLoggedIn()
                    }
                })
            }
        }
        // Runs on every call, including when the controller already existed.
        timer?.startCheckIn()
    }

    /**
     * Called from outside this class. resumeTask does nothing if startTimer never ran, and the
     * newUserActivity observer handles the fetch result.
     */
    fun release() {
        timer?.resumeTask()
        mViewModel.fetchNewUserActivity()
    }

    /**
     * Builds the button only once, and gives up with no view if the fragment has no context. Later
     * calls only switch the existing button on.
     */
    private fun showCheckInView() {
        if (checkInView == null) {
            context?.let {
                checkInView = RecommendCheckInView(it)
            } ?: return
            checkInView?.setOnClickListener {
                showLoading2()
                // Passing false routes the result to the history-dialog branch of the
                // checkInHistory observer.
                mViewModel.fetchCheckInHistory(false)
            }
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Both entries use this same bottom position, so they would overlap. That is why
            // showTalroZoView removes the check-in button.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            layoutParams.bottomMargin = DimenUtil.dp(5)
            vb.root.addView(checkInView, layoutParams)
            checkInView?.let {
                ViewUtils.fadeIn(it)
            }
        }
        checkInView?.setCheckInViewOn(true)
    }

    /**
     * Creates the task entry once, then on every call removes the check-in button and clears its
     * reference. Because the reference is null, a later showCheckInView builds a fresh button.
     */
    private fun showTalroZoView(data: TalroZoActivityResp) {
        if (talroZoView == null) {
            context?.let {
                talroZoView = RecommendTalroZoTaskView(it)
            } ?: return
            talroZoView?.setOnClickListener {
                showLoading2()
                // The fetch result is handled by the newUserTaskList observer.
                mViewModel.fetchNewUserTaskList(false)
            }
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            layoutParams.bottomMargin = DimenUtil.dp(5)
            vb.root.addView(talroZoView, layoutParams)
        }
        checkInView?.let {
            ViewUtils.removeFromParent(it)
        }
        checkInView = null
        talroZoView?.bindData(data)
    }

    override fun createConfigure(): StateLayoutConfig {
        val configure = StateLayoutConfig(contentView = vb.root)
        // Keeps the state layout from reserving space for the status bar.
        configure.statusBarSpace = false
        return configure
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. The observers use the fragment as owner,
        // so they are added once per fragment instance.
        EventBus.getDefault().register(this)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        FMLog.info(TAG, "onResume")
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSelected(event: MainTabSelectedEvent) {
        // Other tabs are ignored; refresh is only called on an existing button.
        if (event.tab == "recommend") {
            checkInView?.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTalroZoDialogConfirmButtonClickEvent(event: RewardCloseEvent) {
        // Reloads the task list after a reward dialog closes.
        mViewModel.fetchNewUserTaskList(false)
    }

    override fun onResume() {
        super.onResume()
        FMLog.info(TAG, "onResume")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: SwitchTabEvent) {
        FMLog.debug(TAG, "onSwitchTab=${event.tab}")
        if (event.tab == "recommend") {
            // The action is read from the event's params, and only "startDiscountVideoCall" is
            // acted on.
            val action = UrlUtil.getParam(event.params, "action")
            if (action == "startDiscountVideoCall") {
                mViewModel.startDiscountVideoCall()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserCheckInSuccess(event: CheckInSuccessEvent) {
        checkInView?.setCheckedState()
    }

    companion object {
        private const val TAG = "RecommendBottomActivityLayout"
    }
}

/*
 * Screen that lists the user's activity entries loaded by UserActiveInfoViewModel and counts down
 * once a second for entries whose collingTimestampMs is still in the future. Loaded entries are
 * copied into the activity-owned items list, which is handed to the adapter. countdownTask walks
 * that list each second, updates the entries still counting, removes expired ones and reposts
 * itself while any entry is counting. The countdown starts when data arrives and on resume, and
 * stops in onStop.
 */
package com.drarirel.veltania.user.activeinfo

import adapter.ActiveInfoAdapter
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.activeinfo.protocol.UserActiveInfoItem
import com.drarirel.veltania.user.databinding.ActivityUserActiveInfoBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import app.keyboard.ResourceUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.ui.ext.showErrorStatus
import user.activeinfo.UserActiveInfoViewModel

/**
 * 用户动态
 */
@Route(path = "/user/activeInfo")
class UserActiveInfoActivity : BaseActivity() {
    private val vb by lazy {
        ActivityUserActiveInfoBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val mViewModel by lazy {
        ViewModelProvider(this)[UserActiveInfoViewModel::class.java]
    }

    private val mAdapter by lazy {
        ActiveInfoAdapter()
    }

    /**
     * Current rows. countdownTask removes expired entries from this list and uses each entry's
     * position for notifyItemRemoved.
     */
    private val items = mutableListOf<UserActiveInfoItem>()

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            titleBarItem = TitleBarItem(
                title = ResourceUtils.getString(R.string.user_active_info_title)
            )
        }

    }

    override fun onInitData() {
        // Content is shown at once, and the result observer hides the loading state.
        showContent()

        vb.rv.setAdapter(mAdapter)
        mViewModel.loadUserActiveInfo()
    }

    override fun initListener() {
        // 点击条目只取出数据，不做其他处理
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.getItem(i)
        }
        mViewModel.userActiveInfo.observe(this) {
            hideLoading()

            if (it.isError()) {
                // The retry action restores the content and reloads the data.
                showErrorStatus {
                    showContent()
                    mViewModel.loadUserActiveInfo()
                }
            } else {
                updateItems(it.data1)
            }

        }

    }

    private fun updateItems(newItems: List<UserActiveInfoItem>?) {
        // Null or empty results are ignored, so the previous rows stay on screen.
        if (newItems.isNullOrEmpty()) {
            return
        }

        // Scheduling happens before the copy, but the task only reads items a second later, by
        // which time the copy is done.
        scheduleCountdown(newItems)
        items.clear()
        items.addAll(newItems)

        mAdapter.setNewData(items)
    }

    override fun onResume() {
        super.onResume()

        scheduleCountdown(items)
    }

    /**
     * The task is posted only if some entry's collingTimestampMs is later than now. Removing
     * callbacks first keeps only one post pending, so an onResume right after a data update does
     * not double the tick rate.
     */
    private fun scheduleCountdown(list: List<UserActiveInfoItem>) {
        val firstCountingIndex = list.indexOfFirst { item ->
            item.collingTimestampMs > System.currentTimeMillis()
        }
        if (firstCountingIndex >= 0) {
            vb.root.removeCallbacks(countdownTask)
            vb.root.postDelayed(countdownTask, 1000)
        }
    }

    private val countdownTask: Runnable = object : Runnable {
        override fun run() {
            FMLog.debug("UserActiveInfoActivity", "CountdownTask")
            var hasCountdown = false

            // A copy is iterated so that items can be changed inside the loop.
            val list = items.toList()
            // 从后往前遍历，移除条目后前面的下标保持不变
            for (index in list.lastIndex downTo 0) {
                val item = list[index]
                if (item.collingTimestampMs <= System.currentTimeMillis()) {
                    // An expired entry is removed only if collingTimestamp is positive. Expired
                    // entries with collingTimestamp of 0 or less stay in the list and are no
                    // longer updated.
                    if (item.collingTimestamp > 0) {
                        items.remove(item)
                        mAdapter.notifyItemRemoved(index)
                    }
                } else {
                    hasCountdown = true
                    item.updateCountdownTime()
                }
            }

            // The task reposts itself only while at least one entry is counting. Once none are, it
            // stays idle until scheduleCountdown posts it again.
            if (hasCountdown) {
                vb.root.postDelayed(this, 1000)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Stopped while the screen is not visible; onResume restarts it if entries are still
        // counting.
        vb.root.removeCallbacks(countdownTask)
    }

    companion object
}

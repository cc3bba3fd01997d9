package com.drarirel.veltania.message.history

import android.view.View
import android.app.Dialog
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.message.databinding.ActivityMessageHistoryBinding
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.message.MessageListAdapter
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.keyboard.ResourceUtils
import app.history.MessageHistoryViewModel

/**
 * Lists message history; tapping a row opens that chat and records its session id until this page
 * resumes.
 */
class MessageHistoryActivity : BaseActivity() {
    companion object

    private val vb by lazy {
        ActivityMessageHistoryBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val mViewModel: MessageHistoryViewModel by lazy {
        ViewModelProvider(this)[MessageHistoryViewModel::class.java]
    }
    private lateinit var mAdapter: MessageListAdapter

    override fun createAfConfigure(): StateLayoutConfig? {
        val config = StateLayoutConfig(contentView = vb.root)
        val titleItem =
            TitleBarItem(ResourceUtils.getString(R.string.message_history_title)).apply {
                showUnderline = false
                endText = ResourceUtils.getString(R.string.message_clear)
                endClickListener = View.OnClickListener {
                    showClearDialog()
                }
            }

        config.titleBarItem = titleItem
        return config
    }

    override fun onInitData() {
        mAdapter = MessageListAdapter(false).apply {
            setOnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position) as MessageData? ?: return@setOnItemClickListener
                val service = Axis.getService(IMessageApiService::class.java)
                service?.toChat(this@MessageHistoryActivity, item.uid, item.imId, item.userInfo)
                // Set after opening the chat; onResume resets it to null once this page is visible
                // again.
                mViewModel.setSessionId(item.imId)
            }
        }
        vb.recyclerView.adapter = mAdapter
        initListener()

        // The content is shown before loading starts; onHistoryLoaded hides the loading state when
        // the list arrives.
        showContent()
        mViewModel.loadMessages()
    }

    override fun initListener() {
        mViewModel.messages.observe(this) {
            onHistoryLoaded(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so a session id set by a tap lasts only until
        // the user comes back here.
        mViewModel.setSessionId(null)
    }

    private fun onHistoryLoaded(list: List<MessageData>) {
        hideLoading()
        mAdapter.setNewData(list)
        // An empty result shows the empty-status icon and tip instead of a blank list.
        if (mAdapter.getItemCount() <= 0) {
            showErrorStatus(R.drawable.app_empty_icon, ResourceUtils.getString(R.string.app_status_empty_tips))
        } else {
            hideStatusLayout()
        }
    }

    private fun showClearDialog() {
        val config = CommonDialogConfig(
            messageRes = R.string.message_history_clear_dialog_msg,
            positiveButtonRes = R.string.message_clear_dialog_btn_confirm,
            negativeButtonRes = R.string.message_clear_dialog_btn_cancel,
        )
        val dialog = CommonDialog(this, config, object : CommonDialog.CommonListener {
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                // Nothing is cleared in the adapter here; the page updates only when messages
                // emits again.
                showContent()
                mViewModel.clearAllMessages()
            }

            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }
        }, "MessageHistoryClearDialog")

        dialog.show()
    }
}

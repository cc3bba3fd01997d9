/*
 * Shows the history conversation list supplied by IConversationApiService and lets the user clear
 * all of it. The list is fetched after creation and again whenever a ConversationListUpdateEvent
 * of type 1 arrives. Each fetch callback is dropped once the activity is finishing or destroyed. A
 * clear is confirmed through a dialog and started through the service. It ends when a
 * HistoryContactClearCompleteEvent empties the list.
 */
package com.drarirel.veltania.message.history

import android.view.View
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ui.ext.showAndRegisterDialog
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.api.IMessageApiService
import com.dorrolia.core.axis.Axis
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import event.ConversationListUpdateEvent
import event.HistoryContactClearCompleteEvent
import app.keyboard.ResourceUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

class HistoryContactListActivity : BaseContactListActivity() {
    companion object {
        /**
         * Launches the screen from any FragmentActivity with no extras.
         */
        fun start(v: FragmentActivity) {
            val intent = Intent(v, HistoryContactListActivity::class.java)
            v.startActivity(intent)
        }
    }

    /**
     * Nothing opens if the message service is not registered, because getService may return null.
     */
    override fun openChat(item: MessageData) {
        Axis.getService(IMessageApiService::class.java)
            ?.toChat(this, item.uid, item.imId, item.userInfo)
    }

    private fun fetchList() {
        Axis.getService(IConversationApiService::class.java)
            ?.getHistoryList {
                if (!isDestroyed && !isFinishing) {
                    showContacts(it)
                }

            }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = vb.root)
        val titleBarItem = TitleBarItem(ResourceUtils.getString(R.string.message_history_title))
        titleBarItem.showUnderline = false
        titleBarItem.endText = ResourceUtils.getString(R.string.message_clear)
        // The list is fetched fresh before asking, so the confirmation dialog appears only when
        // there is something to clear.
        titleBarItem.endClickListener = View.OnClickListener {
            Axis.getService(IConversationApiService::class.java)
                ?.getHistoryList {
                    if (!isDestroyed && !isFinishing) {
                        if (it.isNotEmpty()) {
                            showClearDialog()
                        }
                    }
                }
        }
        config.titleBarItem = titleBarItem
        return config
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        fetchList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationListUpdate(event: ConversationListUpdateEvent) {
        // Other event types are ignored here.
        if (event.type == 1) {
            fetchList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryContactClearCompleteEvent(event: HistoryContactClearCompleteEvent) {
        // Completion is signalled through this event; the list is emptied locally rather than
        // fetched again.
        hideLoading()
        showContacts(mutableListOf<MessageData>())
    }

    private fun showClearDialog() {
            // The negative button holds the confirm label and runs the clear; the positive button
            // holds the cancel label and only dismisses.
            CommonDialog(
                this,
                CommonDialogConfig(
                    messageRes = R.string.message_history_clear_dialog_msg,
                    negativeButtonRes = R.string.message_clear_dialog_btn_confirm,
                    positiveButtonRes = R.string.message_clear_dialog_btn_cancel,
                ),
                object : CommonDialog.CommonListener {
                    override fun onNegative(dialog: Dialog) {
                        dialog.dismiss()
                        showContent()
                        // Observers bound to the shared cleaner are dropped before the service
                        // starts clearing.
                        cleaner.clear()
                        Axis.getService(IConversationApiService::class.java)
                            ?.clearHistoryContact()
                    }

                    override fun onPositive(dialog: Dialog) {
                        dialog.dismiss()
                    }
                },
                "ServerSayHiClearDialog"
            ).showAndRegisterDialog()
    }

}

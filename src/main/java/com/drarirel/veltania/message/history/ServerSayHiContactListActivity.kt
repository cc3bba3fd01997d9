/*
 * Lists the server-side say-hi contacts on top of BaseContactListActivity, which supplies the
 * layout, showContacts and the loading and state helpers. The list is fetched from
 * IConversationApiService when the screen is created, and again on the main thread whenever a
 * matching ConversationListUpdateEvent arrives. Clearing takes three steps. The clear button
 * re-reads the list, a confirmation is shown only if that list is non-empty, and confirming asks
 * the service to delete. The screen is emptied when ServerSayHiContactClearCompleteEvent arrives.
 */
package com.drarirel.veltania.message.history

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.api.IMessageApiService
import com.dorrolia.core.axis.Axis
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.ui.ext.showAndRegisterDialog
import event.ConversationListUpdateEvent
import events.ServerSayHiContactClearCompleteEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.keyboard.ResourceUtils

class ServerSayHiContactListActivity : BaseContactListActivity() {

    companion object {
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, ServerSayHiContactListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun openChat(item: MessageData) {
        val service = Axis.getService(IMessageApiService::class.java)
        service?.toChat(
            this@ServerSayHiContactListActivity,
            item.uid,
            item.imId,
            item.userInfo
        )
    }

    /**
     * The service answers through a callback. If the activity is destroyed or finishing by then,
     * the result is dropped so no view of a closing screen is touched. With no service registered,
     * nothing is fetched.
     */
    fun fetchList() {
        val service = Axis.getService(IConversationApiService::class.java)
        service?.getServerSayHiList { list ->
            if (isDestroyed || isFinishing) {
                return@getServerSayHiList
            }
            showContacts(list)
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        val configure = StateLayoutConfig(contentView = vb.root)
        val titleBar =
            TitleBarItem("今日缘分").apply {
                showUnderline = false
                endText = ResourceUtils.getString(R.string.message_clear)
                endClickListener = View.OnClickListener { v ->
                    onClearClicked(
                        v
                    )
                }
            }

        configure.titleBarItem = titleBar
        return configure
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        fetchList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationListUpdate(event: ConversationListUpdateEvent) {
        // 3 is the conversation type shown by this list
        if (event.type == 3) {
            fetchList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerSayHiContactClearCompleteEvent(event: ServerSayHiContactClearCompleteEvent) {
        // Puts an empty list on screen directly instead of fetching it again.
        hideLoading()
        showContacts(arrayListOf())
    }

    private fun onClearClicked(view: View) {
        val service = Axis.getService(IConversationApiService::class.java)
        // The count is taken from the service at click time, not from the adapter. An empty result
        // shows no dialog.
        service?.getServerSayHiList { list ->
            if (isDestroyed || isFinishing || list.isEmpty()) {
                return@getServerSayHiList
            }

            showClearDialog()
        }
    }

    private fun showClearDialog() {
        val config = CommonDialogConfig(
            title = "是否删除所有消息",
            positiveButtonRes = R.string.message_clear_dialog_btn_confirm,
            negativeButtonRes = R.string.message_clear_dialog_btn_cancel,
        )
        val dialog = CommonDialog(this, config, object : CommonDialog.CommonListener {
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                showContent()
                // cleaner is reset before the server-side clear is requested. The empty list
                // itself is shown by the clear-complete handler.
                cleaner.clear()
                Axis.getService(IConversationApiService::class.java)?.clearServerSayHiContact()
            }

            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }
        }, "ServerSayHiClearDialog")
        dialog.showAndRegisterDialog()
    }
}

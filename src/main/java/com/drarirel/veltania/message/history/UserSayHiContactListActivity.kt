/*
 * Lists the say-hi messages sent by users, built on BaseContactListActivity for the layout,
 * showContacts and the status helpers. IConversationApiService supplies the list once in
 * afterCreate, and again for each ConversationListUpdateEvent of the matching type, which is
 * delivered on the main thread. Tapping a row opens that contact's chat through
 * IMessageApiService. A clear needs a non-empty list, a confirmation and a service call, and ends
 * when UserSayHiContactClearCompleteEvent empties the screen.
 */
package com.drarirel.veltania.message.history

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.api.IMessageApiService
import com.dorrolia.core.axis.Axis
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.ui.ext.showAndRegisterDialog
import event.ConversationListUpdateEvent
import events.UserSayHiContactClearCompleteEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.keyboard.ResourceUtils

class UserSayHiContactListActivity : BaseContactListActivity() {
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, UserSayHiContactListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun openChat(item: MessageData) {
        val service = Axis.getService(IMessageApiService::class.java)
        service?.toChat(
            this@UserSayHiContactListActivity,
            item.uid,
            item.imId,
            item.userInfo
        )
    }

    /**
     * The callback may run after the screen is closed. A destroyed or finishing activity ignores
     * it, so only a live screen receives showContacts. Without a registered service, nothing is
     * requested.
     */
    fun fetchList() {
        val service = Axis.getService(IConversationApiService::class.java)
        service?.getUserSayHiList { list ->
            if (isDestroyed || isFinishing) {
                return@getUserSayHiList
            }
            showContacts(list)
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        val configure = StateLayoutConfig(contentView = vb.root)
        val titleBar = TitleBarItem(
            "打招呼消息"
        ).apply {
            showUnderline = false
            endText = ResourceUtils.getString(R.string.message_clear)
            // Clicking does not clear directly. It starts a fresh list query whose result decides
            // whether to confirm.
            endClickListener = View.OnClickListener { v -> onClearClicked(v) }
        }

        configure.titleBarItem = titleBar
        return configure
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        fetchList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationListUpdate(event: ConversationListUpdateEvent) {
        // 2 is the conversation type shown by this list
        if (event.type == 2) {
            fetchList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSayHiContactClearCompleteEvent(event: UserSayHiContactClearCompleteEvent) {
        // Ends any loading state and shows zero rows without querying the service again.
        hideLoading()
        showContacts(arrayListOf())
    }

    private fun onClearClicked(view: View) {
        val service = Axis.getService(IConversationApiService::class.java)
        // Uses a fresh query instead of the adapter's rows. For zero contacts the callback returns
        // early and no dialog appears.
        service?.getUserSayHiList { list ->
            if (isDestroyed || isFinishing || list.isEmpty()) {
                return@getUserSayHiList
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
                // cleaner is reset first, then the user-side clear is requested. The rows are
                // emptied later by the clear-complete handler.
                cleaner.clear()
                Axis.getService(IConversationApiService::class.java)?.clearUserSayHiContact()
            }

            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }
        }, "UserSayHiClearDialog")
        dialog.showAndRegisterDialog()
    }
}

/*
 * Base screen that lists MessageData contacts in a RecyclerView and leaves the data source and the
 * tap target to a subclass. Subclasses pass rows to showContacts from any thread. A tap calls
 * openChat, and a long press opens a menu for clearing chat history or deleting the conversation.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, where it also
 * clears the shared KvoObserver.
 */
package com.drarirel.veltania.message.history

import android.os.Bundle
import android.view.LayoutInflater
import message.recent.RecentContactHelper
import app.message.MessageListAdapter
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.databinding.ActivityMessageHistoryBinding
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import message.dialog.MessageMenuBottomDialog
import com.dorrolia.baseutil.event.kvo.KvoObserver
import app.userinfo.UserInfoFormatter
import org.greenrobot.eventbus.EventBus
import app.keyboard.ResourceUtils

abstract class BaseContactListActivity : BaseActivity() {
    /**
     * Inflated lazily with no parent; subclasses hand vb.root to their layout config as the
     * content view.
     */
    val vb by lazy { ActivityMessageHistoryBinding.inflate(LayoutInflater.from(this), null, false) }
    val cleaner = KvoObserver(this)
    private val mAdapter by lazy { MessageListAdapter(false) }

    /**
     * 展示联系人
     */
    protected fun showContacts(list: MutableList<MessageData>) {
        // Posted to the UI thread because lists can arrive from background callbacks; an empty
        // list swaps the rows for the empty-state view.
        runOnUiThread {
            mAdapter.setNewData(list)
            if (mAdapter.itemCount <= 0) {
                showErrorStatus(
                    R.drawable.app_empty_icon,
                    ResourceUtils.getString(R.string.app_status_empty_tips),
                )
            } else {
                hideStatusLayout()
            }
        }
    }

    private fun showLongClickDialog(messageData: MessageData, position: Int) {
        //系统消息 群提示信息，不做处理
        if (!messageData.isChatMsg() || UserInfoFormatter.INSTANCE.isSystemAccount(messageData.imId)) {
            return
        }

        MessageMenuBottomDialog(
            this,
            messageData,
            false,
            object : MessageMenuBottomDialog.MenuSelectListener {
                override fun onStickSelected(data: MessageData) {
                    // do nothing
                }

                // After the user confirms, only the stored one-to-one history for this contact is
                // cleared; the row stays in the list.
                override fun onDeleteSelected(data: MessageData) {
                    RecentContactHelper.INSTANCE.showDeleteChatRecordDialog(this@BaseContactListActivity) {
                        if (it) run {
                            NIMClient.getService(MsgService::class.java)
                                .clearChattingHistory(data.imId, SessionTypeEnum.P2P)
                        }
                    }
                }

                override fun onBlockSelected(data: MessageData) {
                    RecentContactHelper.INSTANCE.showDeleteSessionDialog(this@BaseContactListActivity) {
                        if (it) {
                            // Uses the item captured at long-click time, then removes the row
                            // that currently holds that contact locally.
                            Axis.getService(IConversationApiService::class.java)
                                ?.deleteConversation(messageData, false, 1)
                            val index = mAdapter.data.indexOfFirst { item -> item.imId == messageData.imId }
                            // If the row has already gone, nothing is removed locally.
                            if (index >= 0) {
                                mAdapter.remove(index)
                            }
                        }
                    }
                }

            }).show()
    }

    /**
     * 打开聊天界面
     */
    protected abstract fun openChat(item: MessageData)

    override fun onInitData() {
        mAdapter.setOnItemClickListener { _, _, position: Int ->
            val data = mAdapter.getItem(position) ?: return@setOnItemClickListener
            openChat(data)
        }
        mAdapter.setOnItemLongClickListener { _, _, position: Int ->
            if (mAdapter.getItem(position) != null) {
                showLongClickDialog(mAdapter.getItem(position)!!, position)
            }
            // Returning true marks every long press as handled, even on a position with no item.
            true
        }
        vb.recyclerView.adapter = mAdapter
        // Without an item animator, row removals and new data appear without change animations.
        vb.recyclerView.itemAnimator = null
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        cleaner.clear()
        EventBus.getDefault().unregister(this)
    }
}

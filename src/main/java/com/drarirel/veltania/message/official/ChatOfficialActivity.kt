package com.drarirel.veltania.message.official

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chat.official.OfficialMessageAdapter
import app.im.ImClient
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.keyboard.ResourceUtils
import app.ui.ext.showEmptyStatus
import chat.official.ChatOfficialViewModel
import chat.official.OfficialMessageListener
import chat2.ChatRuntime
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.ActivityChatOfficialBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import event.UpdateOfficialInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.ImMessageEvent
import event.RevokeMessageEvent

@Route(path = "/message/official")
class ChatOfficialActivity : BaseActivity() {

	companion object {

		fun start(context: Context, officialName: String, avatar: String) {
			val intent = Intent(context, ChatOfficialActivity::class.java)
				.apply {
					putExtra("official_name", officialName)
					putExtra("official_avatar", avatar)
				}
			context.startActivity(intent)
		}
	}

	private val vb by lazy {
		ActivityChatOfficialBinding.inflate(LayoutInflater.from(this), null, false)
	}

	private val mViewModel by lazy {
		ViewModelProvider(this)[ChatOfficialViewModel::class.java]
	}

	private lateinit var mAdapter: OfficialMessageAdapter
	private val officialId = "10000"

	@Autowired(name = "official_avatar")
	@JvmField
	var officialAvatar: String = ""

	@Autowired(name = "official_name")
	@JvmField
	var officialName: String = "系统通知"

	private fun onCustomerServiceClick(view: View) {
		Axis.getService(IMeApiService::class.java)?.toCustomerService(this)
	}

	override fun createAfConfigure(): StateLayoutConfig {
		val config = StateLayoutConfig(contentView = vb.root)
		// A present extra replaces the declared default and any injected value; a missing extra
		// keeps them.
		officialName = intent?.getStringExtra("official_name") ?: officialName

		val titleBarItem =
			TitleBarItem(officialName).apply {
				endText = ResourceUtils.getString(R.string.chat_customer_service)
				endClickListener = View.OnClickListener { view ->
					onCustomerServiceClick(view)
				}
			}

		config.titleBarItem = titleBarItem
		return config
	}

	override fun onInitData() {
		super.onInitData()
		showContent()
		mViewModel.openSession(officialId)
		ChatRuntime.instance.clearChattingAccount(officialId, SessionTypeEnum.P2P)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun imMessageEvent(event: ImMessageEvent) {
		FMLog.debug("ChatOfficialActivity", "imMessageEvent")
		// Scrolls only when the view model accepted the message into this session.
		if (mViewModel.addSessionMessage(event.message)) {
			scrollToLatest()
		}
	}

	override fun initListener() {
		super.initListener()
		mAdapter.setOnLoadMoreListener({
			loadMore()
		}, vb.recyclerView)

		mAdapter.setListener {
			sendMessage(it)
		}

		mViewModel.setListener(object : OfficialMessageListener {
			override fun onNewMessages(result: MutableList<OfficialMessageBean>) {
				// With an empty list, the first batch replaces the data; later batches are
				// appended at the end.
				if (mAdapter.itemCount <= 0) {
					mAdapter.setNewData(result)
				} else {
					mAdapter.addData(result)
				}
			}

			override fun onMessagesLoaded(messages: MutableList<OfficialMessageBean>) {
				hideLoading()
				if (messages.isEmpty()) {
					// no older messages: the footer stops asking
					mAdapter.loadMoreEnd()
					if (mAdapter.itemCount <= 0) {
						showEmptyStatus()
					}
				} else {
					mAdapter.loadMoreComplete()
					if (mAdapter.itemCount <= 0) {
						mAdapter.setNewData(messages)
					} else {
						// older messages go in front of the loaded ones
						mAdapter.addData(0, messages)
					}
				}
			}
		})
	}

	override fun onPrepare2(savedInstanceState: Bundle?) {
		super.onPrepare2(savedInstanceState)
		ChatRuntime.instance.setInForeground(true)
		// Same id as officialId.
		ImClient.INSTANCE.clearUnreadCount2("10000", SessionTypeEnum.P2P)
		officialAvatar = intent.getStringExtra("official_avatar") ?: ""
		mAdapter = OfficialMessageAdapter(officialAvatar)
		vb.recyclerView.adapter = mAdapter
		mAdapter.setEnableLoadMore(true)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Paired with unregister in onDestroy; all subscribers here run on the main thread.
		EventBus.getDefault().register(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		ChatRuntime.instance.clearChattingAccount("", SessionTypeEnum.P2P)
		EventBus.getDefault().unregister(this)
		// Cleared again on exit so messages received while open are not left unread.
		ImClient.INSTANCE.clearUnreadCount2(officialId, SessionTypeEnum.P2P)
		ChatRuntime.instance.setInForeground(false)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onRevokeEvent(event: RevokeMessageEvent) {
		FMLog.debug("ChatOfficialActivity", "onRevokeEvent")
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun updateOfficialInfoEvent(event: UpdateOfficialInfoEvent) {
		FMLog.debug("ChatOfficialActivity", "updateOfficialInfoEvent")
		setTitle(event.nickName)
		// Subscribers are registered in onCreate, so this event can arrive before onPrepare2
		// creates the adapter.
		if (::mAdapter.isInitialized) {
			mAdapter.setAvatarUrl(event.avatar)
			mAdapter.notifyDataSetChanged()
		}
	}

	private fun loadMore() {
		// The first item is the oldest loaded message and anchors the fetch of earlier ones;
		// nothing loads if the list is empty or that item has no messageData.
		val bean = mAdapter.data.getOrNull(0) ?: return
		bean.messageData?.let {
			showContent()
			mViewModel.fetchInitialMessages(it)
		}
	}

	private fun sendMessage(message: FLIMMessage) {
		mViewModel.resendMessage(message)
	}

	private fun scrollToPosition(position: Int) {
		// Takes a 1-based count: with 5 items, scrollToPosition(5) scrolls to index 4, the last
		// row.
		vb.recyclerView.scrollToPosition(position - 1)
	}

	private fun scrollToLatest() {
		val count = mAdapter.itemCount
		if (count <= 0) {
			return
		}
		// The count is read before posting, and the scroll runs on a later main-thread pass, after
		// the adapter change has been queued.
		vb.recyclerView.post {
			scrollToPosition(count)
		}
	}

}

/*
 * Runs a one-to-one chat screen. It reads a peer uid and IM id from the launching intent and hands
 * them to ChatViewModel. It then turns the view model's LiveData results into updates of the top
 * bar, message list, input bar, gift layers, dialogs and toasts. Taps from the input bar, message
 * list, top bar and menus become ChatViewModel calls or calls on services fetched from Axis.
 * EventBus events posted elsewhere update the shared uid, imId, userInfo and userStatus fields.
 * When the activity receives a new intent for another peer, leaveChat and resetChat clear the
 * per-peer state before afterCreate runs again with the new extras.
 */
package com.drarirel.veltania.message.chat

import app.account.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.chataudio.ChatAudioMessagePlayer
import app.auth.AuthUtil
import app.call3.CallRuntime
import app.chat.ChatHelper
import app.chat.ImMessageListener
import chat3.MessageActionListener
import chat2.ChatRuntime
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp
import com.drarirel.veltania.appbase.biz.im.attachment.CallAttachment
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.appbase.db.user.ImUserInfo
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo
import com.drarirel.veltania.call.api.GetFreeIxlaRioSwitchGuideResp
import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.message.chat.ui.ChatContentView
import com.drarirel.veltania.message.chat.ui.ChatTopBar
import com.drarirel.veltania.message.chat.ui.input.MessageInputCallback
import com.drarirel.veltania.message.chat.ui.message.page.WatchVideoActivity
import com.drarirel.veltania.message.databinding.ActivityChatBinding
import com.drarirel.veltania.message.official.ChatOfficialActivity
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.mix.api.feedback.FeedbackItem
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.TextEditConfigure
import com.drarirel.veltania.user.api.pojo.UserRemarkResp
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.previewlibrary.GPreviewBuilder
import app.db.ObjectBoxHelper
import app.dialog2.BottomMenuDialogData
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import dialogs.FeedbackListDialog
import app.dialog2.FeedbackListDialogItem
import app.dialog2.MenuDialog
import event.BlackStateEvent
import events.CallCreateEvent
import event.CallFinishEvent
import events.ChatGiftEvent
import event.ConversationUpdateEvent
import events.FreeInviteCallNumberEvent
import events.GiftBackpackRedCleanEvent
import event.GiftOfflineEvent
import event.IMLoginSuccessEvent
import event.ImMessageEvent
import event.IntimacyUpgradeEvent
import event.RelationshipUpdateEvent
import event.RevokeMessageEvent
import events.SendGiftMsgEvent
import event.UserDeleteEvent
import event.UserInfoChangedEvent
import gift3.GiftBarView
import gift3.GiftPanelListener
import gift3.GiftPanelView
import gift3.GiftSelectListener
import gift3.LuckyGiftListener
import gift3.LuckyGiftView
import gift4.GiftListResponse
import app.im.ImClient
import app.im.ext.MessageTypeConstants
import app.im.ext.content
import app.im.ext.filePath
import app.im.ext.giftInfo
import app.system.ImageUrlUtil
import app.chat.dialog.ChatMenuDialog
import event.SendMsgTipEvent
import app.userinfo.UserInfoFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import app.pictureselect.PictureSelectorLauncher
import app.pictureselect.SelectConfig
import app.chat.menu.ChatPopMenu
import app.chat.menu.ChatMenuListener
import pub.devrel.easypermissions.EasyPermissions
import app.response.ConfirmCallback
import app.response.ResultCallback
import app.response.ResultCallback3
import app.router.Router
import statelayout.StateLayoutConfig
import statistics.StatisticsUtil
import text.isNotEmptyText
import message.CustomMessageInfo
import toast.ToastUtils
import app.ui.ext.showAndRegisterDialog
import app.ui.ext.showHttpError
import app.ui.ext.showHttpErrorOrDefault
import app.user.ui.UnfollowDialogHelper
import user.UserManager
import user.model.UserCheckStatus
import app.keyboard.AvatarAuthNavigator
import app.keyboard.ClipboardUtil
import app.keyboard.KeyboardUtils
import app.keyboard.ResourceUtils
import views.setVisibleOrGone
import java.io.File

@Route(path = "/message/chat")
class ChatActivity : BaseActivity() {
    /**
     * IM account id of the peer. ARouter injection fills it, afterCreate fills it again from the
     * intent, and resetChat blanks it. If it is empty, validateChatParams finishes the activity.
     */
    @Autowired(name = "imid")
    @JvmField
    var imId: String = ""

    /**
     * Numeric id of the peer. It can stay 0 until applyUserInfo copies it from a loaded profile.
     * createCall, showReportDialog and onPeerAvatarClick treat uid <= 0 as not yet known and ask
     * the view model to load user info instead of acting.
     */
    @Autowired(name = "uid")
    @JvmField
    var uid: Long = 0L

    /**
     * Latest profile of the peer, written only through applyUserInfo. canPrivateChat reads its
     * canPrivateChat flag, so while this is null, sending is refused.
     */
    private var userInfo: UserInfo? = null
    /**
     * Long-press popup for messages, created on first use in showMessageMenu and reused after
     * that.
     */
    private var messageMenu: ChatPopMenu? = null
    /**
     * Kept so that onDestroy can unregister sensorListener from the same manager.
     */
    private var sensorManager: SensorManager? = null

    /**
     * Moves voice-message playback between earpiece and speaker based on the proximity sensor.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            val values = event?.values ?: return
            // A reading of exactly 0 in values[0] turns earpiece mode on. Any other reading turns
            // it off.
            if (values[0] == 0f) {
                FMLog.debug(TAG, "耳朵贴近手机")
                ChatAudioMessagePlayer.INSTANCE.setEarpieceMode(true)
            } else {
                FMLog.debug(TAG, "耳朵离开手机")
                ChatAudioMessagePlayer.INSTANCE.setEarpieceMode(false)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }
    /**
     * Inflated on first access without a parent. createAfConfigure hands its root to the state
     * layout as the content view.
     */
    private val binding by lazy { ActivityChatBinding.inflate(LayoutInflater.from(this), null, false) }
    /**
     * Holds the most recent free-call switch guide dialog opened by showFreeCallSwitchGuide.
     */
    private var guideDialog: CommonDialog? = null
    /**
     * Built on the first tap of the top bar's more button, using the uid at that moment, and then
     * reused. resetChat dismisses it and sets it to null so the next peer gets a new menu.
     */
    private var moreMenu: ChatMenuDialog? = null
    /**
     * Call-type chooser opened by showCallTypeMenu. onStop and a passed auth check dismiss it and
     * set it to null.
     */
    private var callMenuDialog: MenuDialog? = null
    /**
     * The three gift layers come from IMixApiService in onPrepare2. They stay null if that service
     * is not available, and every call on them here is a null-checked call.
     */
    private var giftAnimLayout: GiftPanelView? = null
    private var giftPanelLayout: GiftBarView? = null
    private var luckyGiftLayout: LuckyGiftView? = null
    /**
     * Check result for the peer. applyUserStatus replaces it, the block callbacks and block events
     * change its blacked flag, and showMoreMenu reads it each time the menu opens.
     */
    private var userStatus: UserCheckStatus? = null
    /**
     * Makes loadChatData fetch only once per peer. This matters because applyUserInfo runs both
     * for the intent extra and for every viewModel.userInfo emission. resetChat sets it back to
     * false.
     */
    private var userDataLoaded = false
    /**
     * Created through ViewModelProvider on first access, so it is scoped to this activity.
     */
    private val viewModel: ChatViewModel by lazy {
        ViewModelProvider(this)[ChatViewModel::class.java]
    }
    /**
     * Bottom-bar callbacks.
     */
    private val inputListener = object : MessageInputCallback {
        // Camera capture is offered in the picker only when CallRuntime reports no call in
        // progress. The gallery still opens during a call.
        override fun onPickPhotoOrCamera() {
            val isOpenCamera = !CallRuntime.isInCall()
            openMediaPicker(isOpenCamera, false)
        }

        // In this class, call type 1 is used for audio and 0 for video. showCallTypeMenu and the
        // authCheck observer map menu ids the same way.
        override fun onAudioCall() {
            StatisticsUtil.onEvent("ChatCallAudioBtnClick")
            createCall(1, 0)
        }

        override fun onRecordPermissionNeeded(state: Int) {
            requestRecordPermission(state)
        }

        // Calls canPrivateChat with showToast left at true, so a refused send also shows the
        // greet-first warning.
        override fun canChat() = canPrivateChat()

        // Unlike photo picking, video picking is refused entirely during a call. Then the picker
        // opens with the camera off and the video tab first.
        override fun onPickVideo() {
            if (CallRuntime.isInCall()) {
                ToastUtils.showToastRes(R.string.not_suppoert_while_calling)
                return
            }
            openMediaPicker(false, true)
        }

        override fun onVideoCall() {
            StatisticsUtil.onEvent("ChatCallVideoBtnClick")
            createCall(0, 0)
        }

        override fun onPickPhoto() {
            openMediaPicker(false, false)
        }

        override fun setMuted(muted: Boolean) {}

        override fun onGiftClick() {
            showGiftPanel(isEvent = false)
        }

        // If the profile is not loaded yet, no greeting is sent from here; only a profile reload
        // is requested. trySayHi runs only with a loaded profile.
        override fun onSayHiClick() {
            if (userInfo == null) {
                FMLog.info(TAG, "say hi, but user info is null")
                viewModel.loadUserInfo(imId)
            } else {
                viewModel.trySayHi(userInfo!!)
            }
        }

        override fun onInviteCall() {
            showContent()
            viewModel.onIxlaRioButtonClick()
        }

        // The quote argument is not used. The audio file is queued as a plain message, and true is
        // returned without waiting for the send result.
        override fun sendVoiceMessage(audioFile: File, duration: Long, quote: FLIMMessage?): Boolean {
            viewModel.sendAudioMessage(audioFile, duration)
            return true
        }

        // Returning false means file taps are not handled here.
        override fun onFileClick(quote: FLIMMessage?) = false

        // The quote is ignored here as well; only the text is passed on.
        override fun sendTextMessage(text: String, quote: FLIMMessage?): Boolean {
            viewModel.sendTextMessage(text)
            return true
        }
    }

    /**
     * Handles taps from the message list. initListener registers it on chatContent.
     */
    private val messageListener = object : MessageActionListener {
        override fun onSelfAvatarClick(view: View?) {
            StatisticsUtil.onEvent("ChatMeUserAvatarClick")
            Axis.getService(IUserApiService::class.java)?.toUserInfoActivity(this@ChatActivity, AccountManager.INSTANCE.uid, UserManager.userInfo)
        }

        // Only text messages can be put back into the input box. Other message types are ignored.
        override fun onReEditClick(view: View, messageBean: FLIMMessage) {
            if (messageBean.fLMsgType != MessageTypeConstants.textType) {
                return
            }
            binding.chatBottom.setReEditMessage(messageBean.content)
        }

        // Sends the existing message object again instead of building a new one, passing true as
        // the second argument.
        override fun onResendClick(view: View, messageBean: FLIMMessage) {
            StatisticsUtil.onEvent("ChatReSendBtnClick")
            viewModel.sendMessage(messageBean, true)
        }

        // Asks for messages older than the given one. The results come back through
        // messageListener.onMessagesAppended, which prepends them.
        override fun onLoadHistory(imMessage: FLIMMessage) {
            viewModel.queryMessageList(imMessage, QueryDirectionEnum.QUERY_OLD, false)
        }

        override fun onMessageClick(view: View, position: Int, messageBean: FLIMMessage) {
            FMLog.debugIfEnabled(TAG, "onMessageClick position=$position")
            handleMessageClick(view, position, messageBean)
        }

        override fun onMessageLongClick(view: View, messageBean: FLIMMessage): Boolean {
            showMessageMenu(view, messageBean)
            return true
        }

        override fun onPeerAvatarClick(view: View, message: FLIMMessage) {
            StatisticsUtil.onEvent("ChatOtherUserAvatarClick")
            // Opening the peer profile needs a real uid. While uid is still 0, the tap only starts
            // a user-info load.
            if (uid <= 0) {
                FMLog.info(TAG, "onUserIconClick uid=$uid")
                viewModel.loadUserInfo(imId)
                return
            }
            Axis.getService(IUserApiService::class.java)?.toUserInfoActivity(this@ChatActivity, uid, userInfo)
        }
    }

    /**
     * Keeps the cached block flag in step with blocks made elsewhere, but only for events about
     * the current peer. The more menu picks up the new value the next time it opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: BlackStateEvent) {
        FMLog.debug(TAG, "blackSuccessEvent $event")
        if (event.uid == uid) {
            userStatus?.setBlacked(event.isBlack)
        }
    }

    /**
     * Uses the binding root as the state layout's content and gives it a transparent background.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        config.backgroundColor = Color.TRANSPARENT
        return config
    }

    /**
     * Request code 1001 is the microphone request made in requestRecordPermission. Once it is
     * granted, the input bar switches to voice mode.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == 1001) {
            binding.chatBottom.switchToVoice()
        }
    }

    /**
     * Sets up the screen for the peer named in the intent; onNewIntent calls it again after
     * resetChat. The extras are read here again instead of using the injected fields. On a peer
     * switch, onNewIntent has already called setIntent, so this picks up the new peer.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        uid = intent?.getLongExtra("uid", 0) ?: 0
        imId = intent?.getStringExtra("imid") ?: ""
        // Optional profile supplied by the caller, so the top bar and list can be filled before
        // the network load. It can be null.
        val info = intent?.getSerializableExtra("user_info") as? UserInfo
        if (!validateChatParams(imId, uid)) {
            return
        }
        // A system account opens the official-chat screen with whatever nickname and avatar the
        // extra carried, or empty strings, and this activity finishes.
        if (UserInfoFormatter.INSTANCE.isSystemAccount(imId)) {
            ChatOfficialActivity.start(this, info?.nickname ?: "", info?.avatar ?: "")
            finish()
            return
        }

        // Registers the peer with the view model before any of the loads below are issued.
        viewModel.enterChat(imId, uid)
        loadImUserInfo(imId)
        // false means the input bar's can-chat state is left alone here. It is set only when a
        // profile arrives through viewModel.userInfo, which passes true.
        applyUserInfo(info, false)
        binding.chatBottom.setChatImId(imId)
        binding.chatContent.setImId(imId)
        giftPanelLayout?.setImId(imId)
        // load initial state
        viewModel.loadUserInfo(imId)
        viewModel.loadSolriFenHint(imId)
        viewModel.fetchChatMsgList()
        viewModel.refreshVideoCallButton()
        viewModel.checkUserAuthOnce()
        viewModel.loadRedNum(uid)
        viewModel.loadAdBanners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Connects the input, list, top-bar and gift listeners and the LiveData observers. The
     * observers use this activity as their lifecycle owner.
     */
    override fun initListener() {
        // Devices without a proximity sensor get no listener, so ChatAudioMessagePlayer keeps its
        // own default output.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        if (sensor != null) {
            sensorManager?.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // Starting a scroll hides the soft keyboard and collapses the input panels.
        binding.chatContent.setMListener(object : ChatContentView.ScrollListener {
            override fun onScrollStart() {
                KeyboardUtils.hideKeyboard(this@ChatActivity, binding.root)
                binding.chatBottom.collapseInput(true)
            }
        })
        binding.chatBottom.setupDefault(inputListener)
        // Opens the next conversation that has unread messages. If the service returns null data,
        // nothing happens.
        binding.nextUnreadUserButton.mClickCallback = {
            Axis.getService(IConversationApiService::class.java)?.getNextUnreadMsg(imId) { data: MessageData? ->
                if (data != null) {
                    Axis.getService(IMessageApiService::class.java)?.toChat(this@ChatActivity, data.uid, data.imId, data.userInfo)
                }
            }
        }
        viewModel.videoCallButton.observe(this) { info ->
            binding.chatBottom.setVideoCallButtonInfo(info)
        }
        // onOpen and onClose switch the status bar between the gift backdrop colour and white.
        giftAnimLayout?.setListener(object : GiftPanelListener {
            override fun onClose() {
                mImmersionBar.statusBarColor(R.color.white)
                mImmersionBar.init()
            }

            override fun onOpen() {
                mImmersionBar.statusBarColor(R.color.gift_full_bg_color)
                mImmersionBar.init()
            }

            override fun onGiftClick(giftInfo: GiftInfo) {
                StatisticsUtil.onEvent("ChatQuickGiftBtnClick")
                handleGiftSelection(giftInfo)
            }

            // The ad banner is hidden while the gift send controls are showing, and shown again
            // when they hide.
            override fun onSendStateChanged(isShow: Boolean) {
                binding.adBanner.setVisibleOrGone(!isShow)
            }
        })
        binding.chatTopBar.setOnClickListener(object : ChatTopBar.OnTopBarListener {
            override fun onMoreClick() {
                showMoreMenu()
            }

            override fun onBack() {
                KeyboardUtils.hideKeyboard(this@ChatActivity, binding.chatBottom.getContentInputView())
                finish()
            }
        })
        viewModel.msgReceipt.observe(this) { receipt ->
            receiptTimeChanged(receipt.time)
        }
        // View-model callbacks for incoming, updated and history messages. Each checks
        // isPageFinished first because a result can arrive after the activity has started
        // finishing or been destroyed.
        viewModel.messageListener = object : ImMessageListener {
            override fun onMessagesReceived(list: List<FLIMMessage>) {
                if (!isPageFinished() && list.isNotEmpty()) {
                    binding.chatContent.addMessages(list)
                }
            }

            override fun onPointStatusChanged(pointStatusList: List<ImMsgPointStatus>) {
                if (isPageFinished()) {
                    return
                }
                // toList passes a copy of the adapter's data, so the view model works on a
                // snapshot instead of the live list.
                val list = binding.chatContent.messageListView.messageAdapter.data.toList()
                viewModel.applyMsgPointStatuses(list, pointStatusList)
            }

            // History pages. setLoadHistoryComplete gets !hasMore, so hasMore=false marks the
            // history as fully loaded. The page is prepended above the current messages.
            override fun onMessagesAppended(list: List<FLIMMessage>, hasMore: Boolean) {
                if (!isPageFinished() && list.isNotEmpty()) {
                    FMLog.debug(TAG, "onHistoryMessagesFetch hasMore=$hasMore, size=${list.size}")
                    binding.chatContent.setLoadHistoryComplete(!hasMore)
                    binding.chatContent.messageListView.messageAdapter.prependMessages(list)
                    // If the list view still reports no items after the prepend, a full adapter
                    // refresh is posted to run after the current pass on the root view's message
                    // queue.
                    if (binding.chatContent.messageListView.itemCount <= 0) {
                        binding.root.post {
                            binding.chatContent.messageListView.messageAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onMessageUpdated(message: FLIMMessage) {
                if (isPageFinished()) {
                    return
                }
                binding.chatContent.updateMessage(message)
            }

            fun isPageFinished(): Boolean {
                return isFinishing || isDestroyed
            }
        }
        // Feeds the top bar's intimacy display: data2 becomes the Float value and data1 the second
        // argument.
        viewModel.uploadProgress.observe(this) { data ->
            binding.chatTopBar.setIntimacy(data.data2.toFloat(), data.data1)
        }
        // Finds the message that the status refers to in the adapter data. If none matches, the
        // observer returns without touching the list.
        viewModel.imMsgStatus.observe(this) { status ->
            val message = viewModel.findAndUpdateMessage(binding.chatContent.messageListView.messageAdapter.data, status)
                ?: return@observe
            binding.chatContent.updateMessage(message)
        }
        viewModel.userInfo.observe(this) { info ->
            applyUserInfo(info, true)
        }
        viewModel.giftList.observe(this) { list ->
            if (list != null) {
                giftAnimLayout?.setGiftList(list)
            }
        }
        viewModel.userStatus.observe(this) { resp ->
            applyUserStatus(resp)
        }
        // On success, a data2 of 0 shows the follow toast and any other value shows the unfollow
        // toast. A failure shows the generic operation-failed toast.
        viewModel.userCallResult.observe(this) { result ->
            hideLoading()
            if (result.isSuccess()) {
                if (result.data2 == 0) {
                    ToastUtils.showSuccess(getString(R.string.follow_success_tips))
                } else {
                    ToastUtils.showSuccess(getString(R.string.unfollow_success_tips))
                }
            } else {
                ToastUtils.showToastRes(R.string.operate_failed_tips)
            }
        }
        viewModel.httpError.observe(this) { rsp ->
            hideLoading()
            showHttpError(rsp)
        }
        // Gift-panel data. On success, both gift layers open with the returned list. On failure,
        // auth-required codes are not shown as an HTTP error here; every other error is shown.
        viewModel.queryResult.observe(this) { result ->
            hideLoading()
            if (result.isSuccess()) {
                showGiftPanelData(result.data1!!)
            } else {
                val rsp = result.data2
                if (rsp != null && AuthUtil.INSTANCE.isAuthRequiredCode(rsp.code)) {
                    return@observe
                }
                showHttpError(result.data2)
            }
        }
        binding.chatContent.setItemClickListener(messageListener)
        // Messages that the list passes to this reader are removed from the view model's local
        // store.
        binding.chatContent.setMessageReader { message ->
            viewModel.removeLocalMessage(message)
        }
        // The lottery result is shown only if the call succeeded and data2 is present. Otherwise
        // data3's error is shown, or the default load-failure text if there is none.
        viewModel.luckyGiftResult.observe(this) { result ->
            hideLoading()
            if (result.isSuccess() && result.data2 != null) {
                luckyGiftLayout?.showLotteryResult(result.data1, result.data2!!)
            } else {
                showHttpErrorOrDefault(result.data3, R.string.common_failed_to_load_data)
            }
        }
        // Runs after the lottery draw. If the draw returned a gift, that gift is sent as a message
        // with the lucky gift attached to it. If not, the lucky gift itself is shown as the
        // selected gift in the animation layer.
        luckyGiftLayout?.setListener(object : LuckyGiftListener {
            override fun onLotteryResult(luckyGift: GiftInfo, lotteryResp: LuckyGiftLotteryResp) {
                val gift = lotteryResp.getGift()
                if (gift != null) {
                    gift.luckyGift = luckyGift
                    viewModel.sendGiftMessage(gift, lotteryResp)
                } else {
                    giftAnimLayout?.showSelectedGift(luckyGift)
                }
            }
        })
        // Gifts in category 2 go through the lottery path in sendGift. Every other category is
        // sent directly as a gift message. handleGiftSelection applies the same rule to quick-gift
        // taps.
        giftPanelLayout?.setListener(object : GiftSelectListener {
            override fun onGiftSelected(gift: GiftInfo) {
                if (gift.categoryId == 2) {
                    sendGift(gift)
                } else {
                    viewModel.sendGiftMessage(gift)
                }
            }
        })
        // true calls showContent and false calls hideLoading. This pairs with the showContent
        // calls made before media sends.
        viewModel.msgSending.observe(this) { loading ->
            if (loading) {
                showContent()
            } else {
                hideLoading()
            }
        }
        viewModel.ixlaRioConfig.observe(this) { resp ->
            hideLoading()
            showCallTypeMenu(resp)
        }
        viewModel.freeCallGuide.observe(this) { guide ->
            hideLoading()
            showFreeCallSwitchGuide(guide)
        }
        viewModel.callButtonIcon.observe(this) { btnRes ->
            binding.chatBottom.setVideoCallButtonUIRes(btnRes)
        }
        viewModel.solriFenTips.observe(this) { pair ->
            FMLog.info(TAG, "Chat showPriceTips=$pair")
            binding.chatBottom.setSolriFenTips(pair.first)
            StatisticsUtil.onEvent("SolriFenTips")
        }
        viewModel.authResult.observe(this) { resp ->
            hideLoading()
            if (resp != null && AuthUtil.INSTANCE.isAuthRequiredCode(resp.code)) {
                AuthUtil.INSTANCE.showAuthDialog(this, resp.title ?: "", resp.message ?: "", resp.code, null, null, null, true, null)
            }
        }
        // If the response code is auth-required, an auth dialog is built from the response's
        // texts, buttons and jump URL.
        viewModel.authCheck.observe(this) { resp ->
            hideLoading()
            if (AuthUtil.INSTANCE.isAuthRequiredCode(resp.code)) {
                AuthUtil.INSTANCE.showAuthDialog(
                    this, resp.title ?: "", resp.message ?: "", resp.code,
                    resp.positiveButton, resp.negativeButton, resp.positiveJumpUrl, true, null
                )
            } else {
                // When no auth is required, the chosen menu item becomes the call type.
                // selectedMenuId 0 gives 0; any other value, or a null dialog, gives 1. The call
                // then goes out with pay type 2 and the tag chat_invite_call.
                val callType = if (callMenuDialog?.selectedMenuId == 0) 0 else 1
                callMenuDialog?.dismiss()
                callMenuDialog = null
                createCall(callType, 2, "chat_invite_call")
            }
        }
        viewModel.feedbackList.observe(this) { result ->
            showFeedbackList(result.data1, result.data2)
        }
        viewModel.redNum.observe(this) { num ->
            binding.chatBottom.setGiftRed(num)
        }
        // Tracking uses the imId value held at the moment initListener runs.
        binding.adBanner.setTrackingInfo("chat", imId, "")
        viewModel.adBanners.observe(this) { list ->
            binding.adBanner.setBannerList(list)
        }
    }

    /**
     * Creates the three gift layers from IMixApiService and stacks them full size in giftContainer
     * in the order panel, animation, lucky draw, so each later one draws above the earlier ones.
     * If the service is missing, the layers stay null.
     */
    override fun onPrepare2(savedInstanceState: Bundle?) {
        Axis.getService(IMixApiService::class.java)?.run {
            giftPanelLayout = getGiftPanelLayout(this@ChatActivity)
            giftAnimLayout = getGiftAnimLayout(this@ChatActivity)
            luckyGiftLayout = getLuckyGiftLotteryLayout(this@ChatActivity)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            binding.giftContainer.addView(giftPanelLayout!!.getLayout(), params)
            binding.giftContainer.addView(giftAnimLayout!!.getLayout(), params)
            binding.giftContainer.addView(luckyGiftLayout!!.getLayout(), params)
        }
        giftPanelLayout?.sendGift(2, uid, imId, "chat")
    }

    /**
     * Tells ChatRuntime that this P2P session is in the foreground. onStop sends the matching
     * onChatStop.
     */
    override fun onResume() {
        super.onResume()
        FMLog.debug(TAG, "onResume")
        ChatRuntime.instance.onChatResume(imId, SessionTypeEnum.P2P)
        binding.chatTopBar.onResume()
        Axis.getService(IUserApiService::class.java)?.checkCacheUserLevelUpgradeEvent(this)

    }

    override fun onPause() {
        super.onPause()
        FMLog.debug(TAG, "onPause")
    }


    /**
     * Leaving with isStop=true clears the unread count whatever the hang-up state. The call-type
     * menu is dismissed, and the top bar gets its pause call.
     */
    override fun onStop() {
        super.onStop()
        FMLog.debug(TAG, "onStop")
        leaveChat(true)
        ChatRuntime.instance.onChatStop(imId, SessionTypeEnum.P2P)
        callMenuDialog?.dismiss()
        callMenuDialog = null
        binding.chatTopBar.onPause()
    }

    /**
     * Switches the screen to another peer when a new intent arrives. Invalid extras finish the
     * activity. A matching non-zero uid or a matching imId keeps the current chat. Otherwise the
     * old chat is left, state is reset, the input collapses and afterCreate runs again. For
     * example, uid 0 with a different imId passes the validation, fails the same-chat test and
     * switches peers.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val uid = intent?.getLongExtra("uid", 0) ?: 0
        val imId = intent?.getStringExtra("imid") ?: ""
        FMLog.info(TAG, "onNewIntent uid=$uid imId=$imId, taskId=${getTaskId()}")
        if (!validateChatParams(imId, uid)) {
            return
        }
        // setIntent has to come before afterCreate, because afterCreate reads the extras from
        // getIntent.
        setIntent(intent)
        if ((uid != 0L && uid == this.uid) || imId == this.imId) {
            FMLog.info(TAG, "onNewIntent same chat account")
            return
        }
        leaveChat(false)
        resetChat()
        binding.chatBottom.collapseInput(true)
        afterCreate(null)
    }

    /**
     * Returns false and finishes the activity when imId is empty (also showing a parameter-error
     * toast) or when uid equals the logged-in account's uid.
     */
    private fun validateChatParams(imId: String, uid: Long): Boolean {
        if (imId.isEmpty()) {
            ToastUtils.showToastRes(R.string.common_param_error)
            finish()
            return false
        }
        if (uid == AccountManager.INSTANCE.uid) {// 排除自己跟自己聊
            finish()
            return false
        }
        return true
    }

    /**
     * Runs when the chat stops (isStop=true) or is replaced by another peer (false). The current
     * profile is posted as UserInfoChangedEvent for other subscribers, and voice playback stops in
     * both cases.
     */
    private fun leaveChat(isStop: Boolean) {
        FMLog.info(TAG, "onLeaveChat imId=$imId")
        if (imId.isNotEmpty()) {
            // On a peer switch, the unread count is cleared only if ChatRuntime is not hung up.
            // For example, isStop=false with isHangUp() true leaves the count in place.
            if (isStop || !ChatRuntime.instance.isHangUp())
                ImClient.INSTANCE.clearUnreadCount2(imId, SessionTypeEnum.P2P)
            userInfo?.let {
                EventBus.getDefault().post(UserInfoChangedEvent(it))
            }
        }
        ChatAudioMessagePlayer.INSTANCE.stopAudio()
    }

    /**
     * Used before afterCreate on a peer switch. It clears the view-model state, the menus, the
     * input, the gift layers, the top bar and the shown messages. uid and imId become 0 and empty
     * until afterCreate reads the new intent. userDataLoaded goes back to false so loadChatData
     * fetches again for the new peer.
     */
    private fun resetChat() {
        FMLog.info(TAG, "reEnterAndReset")
        viewModel.resetChatState()

        userInfo = null
        messageMenu?.dismiss()
        uid = 0
        imId = ""
        moreMenu?.dismiss()
        moreMenu = null
        userStatus = null
        userDataLoaded = false

        binding.chatBottom.resetInput()
        giftPanelLayout?.clearState()
        giftAnimLayout?.refresh()
        binding.chatTopBar.reset()
        binding.chatContent.clearMessages()
    }

    /**
     * Unregisters the sensor listener and EventBus and clears ChatRuntime's chatting account. It
     * also saves the input draft and drops the current user that loadImUserInfo gave to
     * ChatHelper.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(sensorListener)
        ChatRuntime.instance.clearChattingAccount(imId, SessionTypeEnum.P2P)
        EventBus.getDefault().unregister(this)
        // The time of the last shown message, if there is one, is stored for imId through
        // ChatHelper.updateUserCount.
        val lastMsg = binding.chatContent.getLastMsg()
        lastMsg?.let {
            ChatHelper.updateUserCount(imId, it.time)
        }
        binding.chatBottom.saveDraft()
        ChatHelper.setCurrentUser(null)
        giftAnimLayout?.onDestroy()
    }

    /**
     * The view model decides whether the incoming message belongs to this chat. A true result
     * triggers a full list refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun imMessageEvent(event: ImMessageEvent) {
        FMLog.debug(TAG, "imMessageEvent， chatId=$imId, sessionId=${event.message.sessionId}")
        if (viewModel.addIncomingMessage(event.message)) {
            reloadMessages()
        }
    }

    /**
     * Full adapter refresh: every row is bound again instead of one row being inserted.
     */
    private fun reloadMessages() {
        binding.chatContent.messageListView.messageAdapter.notifyDataSetChanged()
    }

    /**
     * Reads the locally stored IM profile for imId. The DAO delivers the lookup through onError,
     * with the record in the first argument.
     */
    private fun loadImUserInfo(imId: String) {
        FMLog.debug(TAG, "initImUserInfo $imId")
        ObjectBoxHelper.getUserInfoDao()?.fetchByImId(imId, object : ResultCallback<ImUserInfo> {
            override fun onError(data: ImUserInfo?, error: HttpErrorRsp?) {
                FMLog.debug(TAG, "getNotNullUserInfoByImIdAsync onDataResp $data")
                // The lookup is asynchronous, so a result is applied only if it is non-null, the
                // activity is still alive, and imId still matches the peer on screen. onNewIntent
                // may have switched peers in the meantime.
                if (data != null && !isFinishing && !isDestroyed && imId == this@ChatActivity.imId) {
                    ChatHelper.setCurrentUser(data)
                    binding.chatBottom.restoreDraft()
                    receiptTimeChanged(data.lastMsgRemoteReadTime)
                    val receiptCallback = object : ResultCallback<MessageData> {
                        override fun onError(message: MessageData?, error: HttpErrorRsp?) {
                            FMLog.debug(TAG, "initImUserInfo getMessageAsync onDataResp $message")
                            // A receipt time from the stored message record is applied only if it
                            // is newer than the profile's. With a profile time of 1000, a message
                            // time of 1200 is applied, while 900 is ignored.
                            if (message != null && !isFinishing && !isDestroyed && imId == this@ChatActivity.imId && data.lastMsgRemoteReadTime < message.remoteReceiptTime) {
                                receiptTimeChanged(message.remoteReceiptTime)
                            }
                        }
                    }
                    ObjectBoxHelper.getMessageDao()?.findByImIdAsync(imId, receiptCallback, true)
                    viewModel.applyImUserInfo(data)
                }
            }
        }, true)

    }

    /**
     * Hands the peer's read-receipt time to the list for its P2P read marks.
     */
    private fun receiptTimeChanged(remoteReceiptTime: Long) {
        binding.chatContent.messageListView.setP2PReceipt(remoteReceiptTime)
    }

    /**
     * Builds a two-item bottom menu: id 0 uses the video-call title and content, and id 1 uses the
     * audio-call ones.
     */
    private fun showCallTypeMenu(callConfig: GetIxlaRioConfigInfoResp) {
        val dialogData = listOf(
            BottomMenuDialogData(
                0, callConfig.videoCallTitle, -13421773, 16f, callConfig.videoCallContent, -6710887, emptyMap()
            ).apply {
                // An item whose free invite count is 0 or below gets a different subtitle colour.
                // A count of 1 or more keeps the default colour.
                if (callConfig.inviteVideoFreeCount <= 0) {
                    subTitleColor = 0xFFE72A37.toInt()
                }
            }, BottomMenuDialogData(
                1, callConfig.audioCallTitle, -13421773, 16f, callConfig.audioCallContent, -6710887, emptyMap()
            ).apply {
                if (callConfig.inviteAudioFreeCount <= 0) {
                    subTitleColor = 0xFFE72A37.toInt()
                }
            }
        )
        callMenuDialog = MenuDialog(this, dialogData,
            object : MenuDialog.MenuListener {
                // The selection does not start a call here. The auth check result in
                // ixlaRioAuthLiveData reads selectedMenuId from this dialog, so callMenuDialog
                // must stay set until then.
                override fun onMenuClick(dialog: MenuDialog, menuData: BottomMenuDialogData) {
                    showContent()
                    viewModel.checkUserAuth()
                }
            }
        )
        callMenuDialog?.show()
    }

    /**
     * The guide cannot be closed by back or an outside touch. Cancel calls onIxlaRioButtonClick
     * again, and the positive button routes to user_price_setting.
     */
    private fun showFreeCallSwitchGuide(resp: GetFreeIxlaRioSwitchGuideResp) {
        val param = CommonDialogConfig(
            title = resp.title(),
            message = resp.message(),
            negativeButtonRes = R.string.common_cancel,
            positiveButton = "去开启",
            cancelable = false,
            canceledOnTouchOutside = false
        )
        val listener = object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
                viewModel.onIxlaRioButtonClick()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                Router.route("user_price_setting")
            }
        }
        val dialog = CommonDialog(this, param, listener, "SetFreeIxlaRioSwitchFailedDialog")
        dialog.show()
        guideDialog = dialog
    }

    private fun showGiftPanelData(data: GiftListResponse) {
        giftAnimLayout?.show()
        giftPanelLayout?.showEffect(data)
    }

    /**
     * Dialog items carry each feedback id as a string. The callback finds the chosen item by
     * comparing that string with each entry's id.toString(), then reports it with type 1 for
     * touid. A selection with no match reports nothing.
     */
    private fun showFeedbackList(touid: String, list: List<FeedbackItem>) {
        val callback = { selected: FeedbackListDialogItem ->
            val item = list.firstOrNull { selected.id == it.id.toString() }
            if (item != null) {
                Axis.getService(IMixApiService::class.java)?.reportFeedback(1, item.id, touid)
            }
        }
        val items = list.map { FeedbackListDialogItem(it.id.toString(), it.title, it.button, it.jumpUrl) }
        FeedbackListDialog(this, "本次通话评价", items, callback).showAndRegisterDialog()
    }

    /**
     * The menu is built once with the uid held at that time and then reused. Before each show,
     * only the follow state and the block state are refreshed from the current fields.
     */
    private fun showMoreMenu() {
        if (moreMenu == null) {
            val listener = object : ChatMenuDialog.ChatMenuListener {
                override fun onMessageClick() {
                    Axis.getService(IUserApiService::class.java)?.toUserInfoActivity(this@ChatActivity, uid, userInfo)
                }

                override fun onInviteRemoteCallClick() {
                    showContent()
                    viewModel.onIxlaRioButtonClick()
                }

                // Does nothing until userInfo is loaded. After the unfollow confirmation, the view
                // model's fetchUserCallCount is called with that profile.
                override fun onFollowClick() {
                    userInfo?.let { info ->
                        UnfollowDialogHelper.instance.showUnfollowConfirm(
                            this@ChatActivity, info, "ChatUnfollowConfirmDialog",
                            object : ConfirmCallback {
                                override fun onConfirm() {
                                    showContent()
                                    viewModel.fetchUserCallCount(info)
                                }
                            }
                        )
                    }
                }

                // This entry opens the confirmation for clearing the chat history.
                override fun onProfileClick() {
                    this@ChatActivity.showHistoryDelete()
                }

                override fun onRemarkClick() {
                    // The remark editor is capped at 10 characters and starts with the current
                    // remark name, or empty if there is none.
                    val configure = TextEditConfigure(ResourceUtils.getString(R.string.user_info_menu_remarks), ResourceUtils.getString(R.string.user_info_custom_remarks_hint), userInfo?.remarkName ?: "", maxLength = 10)
                    Axis.getService(IUserApiService::class.java)?.toContentEdit(this@ChatActivity, uid, "remark_name", configure)
                }

                override fun onReportClick() {
                    StatisticsUtil.onEvent("MsgMoreMenuReportBtnClick")
                    showReportDialog()
                }

                override fun onBlockAction(type: Int) {
                    showBlockDialog(type)
                }

            }
            moreMenu = ChatMenuDialog(this, uid, listener)
        }
        KeyboardUtils.hideKeyboard(this, binding.root)
        userInfo?.relationship?.run {
            moreMenu?.setFollowStatus(this)
        }
        userStatus?.run {
            moreMenu?.setBlocked(isBlacked())
        }
        moreMenu?.show()
    }

    /**
     * On success, type 1 marks the peer as blocked and any other type marks the peer as unblocked.
     * The callback does nothing once the activity is finishing or destroyed.
     */
    private fun showBlockDialog(type: Int) {
        val callBack = object : ResultCallback3<Boolean, Int, String?> {
            override fun onDataResp(success: Boolean, code: Int, msg: String?, errorResp: HttpErrorRsp?) {
                if (!isDestroyed && !isFinishing) {
                    hideLoading()
                    if (success) {
                        userStatus?.setBlacked(type == 1)
                        ToastUtils.showSuccess(msg)
                    } else {
                        this@ChatActivity.showHttpError(errorResp)
                    }
                }
            }
        }
        Axis.getService(IUserApiService::class.java)?.showBlackUserDialog(this, uid, imId, type, callBack)
    }

    /**
     * Reporting needs a real uid. While uid is 0 or below, only a user-info reload is started.
     */
    private fun showReportDialog() {
        if (uid <= 0) {
            FMLog.info(TAG, "showReportDialog uid=$uid")
            viewModel.loadUserInfo(imId)
            return
        }
        showContent()
        // Returns false if the activity is already gone. Otherwise it hides the loading state and
        // returns true.
        val callback: () -> Boolean = stub@{
            if (isDestroyed || isFinishing) {
                return@stub false
            }
            hideLoading()
            true
        }
        Axis.getService(IMixApiService::class.java)?.showReportListDialog(this, "chat", uid, "", callback)
    }

    /**
     * On confirm, clears the NIM history for this P2P session, empties the list on screen and
     * fetches the message list again. Cancel only closes the dialog.
     */
    private fun showHistoryDelete() {
        val param = CommonDialogConfig(
            title = "确定删除该聊天记录？",
            message = "确定后，该会话的所有聊天记录将全部删除且永远无法找回，请谨慎操作！",
            negativeButtonRes = R.string.common_cancel,
            positiveButton = "删除",
            cancelable = false,
            canceledOnTouchOutside = false
        )
        val listener = object : CommonDialog.CommonListener {
            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                showContent()
                NIMClient.getService(MsgService::class.java).clearChattingHistory(imId, SessionTypeEnum.P2P)
                hideLoading()
                binding.chatContent.clearMessages()
                viewModel.fetchChatMsgList()
            }

            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }
        }
        CommonDialog(this, param, listener, "ChatClearChatHistoryDialog").showAndRegisterDialog()
    }

    /**
     * When consume is true and the gift panel has a selection, back hides the panel and the press
     * is consumed. In every other case the base class decides.
     */
    override fun onBackIntercept(consume: Boolean): Boolean {
        if (consume && giftPanelLayout?.getSelection() == true) {
            giftPanelLayout?.hide()
            return true
        }
        return super.onBackIntercept(consume)
    }

    /**
     * Lucky-gift path: opens the animation layer, then asks the view model for a lottery draw for
     * this uid and gift.
     */
    private fun sendGift(gift: GiftInfo) {
        showContent()
        giftAnimLayout?.show()
        viewModel.sendLuckyGiftLottery(uid, gift)
    }

    /**
     * Only call requests for the current peer start a call here, using the event's call type and
     * pay type unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateCallEvent(event: CallCreateEvent) {
        if (event.uid != uid) {
            return
        }
        createCall(event.callType, event.payType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRelationshipUpdateEvent(event: RelationshipUpdateEvent) {
        FMLog.debug(TAG, "onUpdateRemarkName")
        if (uid == event.uid) {
            userInfo?.relationship = event.relationship
        }
    }

    /**
     * The remark is matched by the uid of the loaded profile. The event is ignored while userInfo
     * is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemarkName(event: UserRemarkResp) {
        FMLog.debug(TAG, "onUpdateRemarkName")
        userInfo?.let {
            if (event.userId == it.uid) {
                it.updateRemarkName(event.remarkName)
            }
        }
    }

    /**
     * The event is ignored when action is 0, when it concerns another user, or when needHandle is
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userDelete(event: UserDeleteEvent) {
        FMLog.debug(TAG, "userDelete ${event.status}")
        if (event.action == 0 || event.uid != uid || !event.needHandle) {
            return
        }
        applyUserStatus(event.status)
    }

    /**
     * The more menu's block state is refreshed first. A deleted peer closes the chat with the
     * deletion toast, and deletion takes priority if both flags are set. A banned peer closes it
     * with the status's bannedTips text, or the default banned string when that is null.
     */
    private fun applyUserStatus(status: UserCheckStatus) {
        userStatus = status
        moreMenu?.setBlocked(status.isBlacked())
        if (status.isDelete()) {
            finish()
            ToastUtils.showToastRes(R.string.user_delete_tips)
        } else if (status.isBanned()) {
            finish()
            val bannedTips = status.bannedTips
            ToastUtils.showToast(bannedTips ?: ResourceUtils.getString(R.string.user_banned_tips))
        }
    }

    /**
     * Dispatches on the message's numeric type. Some types start calls with fixed values: 1104
     * gives call type 0 with pay type 2, and 1102 gives type 0 with pay type 0. Type 1002 reuses
     * the call type stored in its CallAttachment. 1004 and unlisted types do nothing.
     */
    private fun handleMessageClick(view: View, position: Int, message: FLIMMessage) {
        when (val flMsgType = message.fLMsgType) {
            1104 -> createCall(0, 2)

            1004 -> {
            }

            1102 -> createCall(0, 0)

            1101 -> {
                StatisticsUtil.onEvent("MsgSystemRechargeBtnClick")
                Axis.getService(IPayApiService::class.java)?.showDiamondPurchaseDialog(this, "chat", imId, "")
            }

            MessageTypeConstants.videoType -> watchVideo(message)

            MessageTypeConstants.imageType -> {
                val list = binding.chatContent.messageListView.getMessagesByType(flMsgType)
                if (list != null) {
                    watchImage(message, list)
                }
            }

            1002 -> {
                val attachment = message.nimMessage.attachment
                if (attachment !is CallAttachment) {
                    return
                }
                createCall(attachment.callMsg.callType, 0)
            }

            // A gift message is replayed only when its animType is not 0. preview is set to true
            // on the gift before it goes to the animation layer.
            1001 -> {
                val gift = message.giftInfo
                gift ?: return
                if (gift.animType == 0) {
                    return
                }
                gift.preview = true
                giftAnimLayout?.showSelectedGift(gift)
            }

            // For these custom types, a jump URL takes priority over an action. The only action
            // handled is getFeedbackList with a non-empty ext, which loads feedback list 1 for
            // that ext. With neither, subtype 1 messages go to touchRemote, and showContent runs
            // only if that returns true.
            1103, 1106, 1107, 1108 -> {
                val attachment = message.nimMessage.attachment
                if (attachment !is CustomMessageInfo) {
                    return
                }
                val messageJumpUrl = attachment.messageJumpUrl
                val messageAction = attachment.messageAction
                val messageExt = attachment.messageExt
                if (messageJumpUrl.isNotEmptyText()) {
                    Router.route(messageJumpUrl)
                } else if (messageAction.isNotEmptyText()) {
                    if (messageAction == "getFeedbackList" && messageExt.isNotEmptyText()) {
                        viewModel.loadFeedbackList(1, messageExt ?: "")
                    }
                } else if (message.fLMsgSubType == 1 && viewModel.touchRemote(message, imId)) {
                    showContent()
                }
            }
        }
    }

    /**
     * Builds the preview list from image messages that have a non-empty URL. The start index is
     * counted inside that filtered list. For example, if the second of three images has no URL and
     * the third is tapped, the index is 1.
     */
    private fun watchImage(message: FLIMMessage, list: ArrayList<FLIMMessage>) {
        val images = ArrayList<ImagePreviewInfo>()
        var selectedImageIndex = 0
        list.forEachIndexed { index, item ->
            val attachment = item.nimMessage.attachment
            if (attachment is ImageAttachment) {
                if (attachment.url.isNotEmptyText()) {
                    // The index is taken before the add, so it equals the position that this
                    // item's URL will occupy.
                    if (message == item) {
                        selectedImageIndex = images.size
                    }
                    images.add(ImagePreviewInfo(attachment.url))
                }
            }
        }
        if (images.isEmpty()) {
            FMLog.error(TAG, "watchImage is empty")
            return
        }
        GPreviewBuilder.from(this).setData(images).setCurrentIndex(selectedImageIndex).setSingleFling(true).setDrag(false).start()
    }

    /**
     * The video opens only when the message has a local file path. Otherwise the tap does nothing.
     */
    private fun watchVideo(message: FLIMMessage) {
        if (message.filePath.isNotEmptyText()) {
            WatchVideoActivity.launch(this, message)
        }
    }

    /**
     * Revoked messages get no menu, and a long press while the menu is already open is ignored.
     * The popup is created once, and its delete action removes the message from the list before
     * removing it from storage.
     */
    private fun showMessageMenu(view: View, message: FLIMMessage) {
        // 显示消息长按菜单
        if (message.isRevoked) {
            return
        }
        if (messageMenu?.isShowing() == true) {
            return
        }
        if (messageMenu == null) {
            messageMenu = ChatPopMenu(this, object : ChatMenuListener {
                override fun onCopy(messageInfo: FLIMMessage) {
                    ClipboardUtil.from(this@ChatActivity).copy(messageInfo.nimMessage.content)
                    ToastUtils.showToastRes(R.string.common_had_copy)
                }

                override fun onDelete(message: FLIMMessage) {
                    binding.chatContent.removeMessage(message)
                    viewModel.deleteMessage(message)
                }

                override fun onRecall(message: FLIMMessage) {
                    showContent()
                    viewModel.revokeMessage(message)
                }

                override fun onVoiceToText(message: FLIMMessage) {
                    ChatHelper.transVoiceToText(message)
                }
            })
        }
        // getLocationOnScreen fills x and y. Only the list's y position is passed to the popup
        // along with the anchor view.
        val location = IntArray(2)
        binding.chatContent.messageListView.getLocationOnScreen(location)
        messageMenu?.show(view, message, location[1])
    }

    /**
     * Returns true only when userInfo is loaded and its canPrivateChat flag is true. A null
     * profile counts as not allowed.
     */
    fun canPrivateChat(showToast: Boolean = true): Boolean {
        if (userInfo?.canPrivateChat != true) {
            if (showToast) {
                ToastUtils.showToastRes(R.string.chat_had_not_greet_warn)
            }
            return false
        }
        return true
    }

    /**
     * If the current uid appears in event.uids, chatting is unlocked. The greet guide is shown
     * whenever isShowGuide is set, whether or not the uid matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetSendResultEvent(event: ConversationUpdateEvent) {
        for (sendId in event.uids) {
            if (sendId == uid) {
                enablePrivateChat()
            }
        }
        if (event.isShowGuide) {
            showGreetGuideDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgTipEvent(event: SendMsgTipEvent) {
        FMLog.debug(TAG, "onMsgTipEvent=${event.type}")
        viewModel.fetchUserPriceInfo(uid)
    }

    private fun enablePrivateChat() {
        userInfo?.canPrivateChat = true
        binding.chatBottom.setCanChat(true)
        viewModel.checkSolriFenTips()
    }

    /**
     * Null input is ignored. A profile also sets uid, which is how a chat opened with only an imId
     * (uid 0) gets its numeric id.
     */
    private fun applyUserInfo(userInfo: UserInfo?, refreshEnableChat: Boolean) {
        if (userInfo != null) {
            uid = userInfo.uid
            this.userInfo = userInfo
            moreMenu?.setFollowStatus(userInfo.relationship)
            binding.chatTopBar.setUserInfo(userInfo)
            binding.chatContent.showUserInfo(userInfo)
            if (refreshEnableChat) {
                binding.chatBottom.setCanChat(canPrivateChat(false))
            }
            loadChatData(userInfo.uid)
        }
    }

    /**
     * The first call for a peer with uid > 0 fetches the price, call-button and status data. Later
     * calls do nothing until resetChat clears userDataLoaded.
     */
    private fun loadChatData(uid: Long) {
        if (uid > 0 && !userDataLoaded) {
            userDataLoaded = true
            viewModel.fetchUserPriceInfo(uid)
            viewModel.fetchVideoCallButtonInfo(uid)
            viewModel.fetchUserStatus(uid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLoginSuccessEvent(event: IMLoginSuccessEvent) {
        FMLog.debug(TAG, "IMLoginSuccess")
        viewModel.fetchChatMsgList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRevokeEvent(event: RevokeMessageEvent) {
        FMLog.debug(TAG, "imMessageEvent")
        binding.chatContent.replaceMessageByServerId(event.message, event.isNotice)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftMsgEvent(event: SendGiftMsgEvent) {
        FMLog.debug(TAG, "onSendGiftMsgEvent=${event.message}")
        if (event.message.nimMessage.sessionId != imId) return
        binding.chatContent.addMessage(event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGiftEvent(event: ChatGiftEvent) {
        FMLog.debug(TAG, "onShowGiftEvent $event")
        showGiftPanel(event.categoryId, event.giftId, event.count, true)
    }

    /**
     * The call button is refreshed only when the free invite count reaches 0 or below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeIxlaRioNumberChange(event: FreeInviteCallNumberEvent) {
        if (event.freeCount <= 0) {
            viewModel.refreshVideoCallButton()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyUpgradeEvent(event: IntimacyUpgradeEvent) {
        FMLog.debug(TAG, "intimacyUpgradeEvent ${event.uid}")
        if (event.uid == uid) {
            viewModel.fetchVideoCallButtonInfo(uid)
            viewModel.fetchUserPriceInfo(uid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallFinishEvent(event: CallFinishEvent) {
        FMLog.info(TAG, "onCallFinishEvent")
        viewModel.fetchVideoCallButtonInfo(uid)
    }

    /**
     * Reads the logged-in user's profile, not the peer's. A null profile counts as not female, so
     * no dialog appears.
     */
    private fun showGreetGuideDialog() {
        val userInfo = UserManager.userInfo
        val isFemale = userInfo != null && userInfo.isFemale
        if (isFemale) {//只提示女性
            if (CommonDBCache.getBoolean(R.string.db_had_show_greet_guide_dialog, false)) {
                FMLog.debug(TAG, "checkNeedSetSayHiWarnDialog had show say hi guide dialog")
                return //只提示一次
            }
            // The shown flag is saved before the dialog appears, so later events skip the dialog
            // even if this one is dismissed without a choice.
            CommonDBCache.put(R.string.db_had_show_greet_guide_dialog, true)
            val param = CommonDialogConfig(titleRes = R.string.chat_greet_guide_dialog_title, messageRes = R.string.chat_greet_guide_dialog_message, positiveButtonRes = R.string.chat_greet_guide_dialog_positive, negativeButtonRes = R.string.common_cancel)
            val listener = object : CommonDialog.CommonListener {
                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    Router.route("/setting/greet")
                }

                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
            CommonDialog(this, param, listener, "GreetGuideDialog").show()
        }
    }

    private fun showGiftPanel(categoryId: Int? = null, giftId: Long? = null, count: Int = 0, isEvent: Boolean) {
        showContent()
        viewModel.fetchLuckyGiftInfo(uid, imId, categoryId, giftId, count, isEvent)
    }

    /**
     * Used for videos. A media item without a path is rejected with the unsupported-format toast
     * before any compression starts.
     */
    private fun sendLocalMedia(media: LocalMedia) {
        if (media.path.isNullOrEmpty()) {
            ToastUtils.showToastRes(R.string.chat_file_format_not_support_tips)
            return
        }
        showContent()
        viewModel.compressAndSendVideo(media)
    }

    /**
     * Without a known uid, no call is made and a user-info reload starts instead. Otherwise the
     * current profile, which may be null, goes into the call parameters together with the given
     * type, pay type and tag, and a final argument fixed at 0.
     */
    private fun createCall(type: Int, payType: Int, eventTag: String = "chat") {
        if (uid <= 0) {
            FMLog.info(TAG, "checkPayTypeBalanceEnough uid=$uid")
            viewModel.loadUserInfo(imId)
            return
        }
        val param = CreateOrAnswerCallParam(eventTag, uid, imId, userInfo, type, payType, 0)
        Axis.getService(ICallApiService::class.java)?.createCall(this, param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftOffline(event: GiftOfflineEvent) {
        FMLog.debug(TAG, "GiftOfflineEvent")
        giftPanelLayout?.showComboNotice(uid, imId, true)
    }

    /**
     * Only state 1001 is handled. It opens the warning dialog with request code 1001, which
     * onPermissionsGranted and onPermissionsDenied check.
     */
    private fun requestRecordPermission(state: Int) {
        if (state == 1001) {
            PermissionHelper.createPermissionWarnDialog(
                this, 1001, "麦克风（录音）权限申请",
                "需要开启“麦克风（录音）”权限，才能使用发送语音消息和录制声音真心话、录制语音招呼功能",
                R.string.permission_audio_record_tips, arrayOf("android.permission.RECORD_AUDIO"), null, null
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBackpackRedClean(event: GiftBackpackRedCleanEvent) {
        binding.chatBottom.setGiftRed(0)
    }

    /**
     * Only the first picked item is used. Videos go through sendLocalMedia. Images need a
     * compressPath and are sent from that file. Any other MIME type gets the unsupported-format
     * toast.
     */
    private fun openMediaPicker(isOpenCamera: Boolean, isVideoFirst: Boolean) {
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (!isDestroyed && !isFinishing && result != null) {
                    val media = result.firstOrNull()
                    if (media != null) {
                        // The sending logic runs as a task posted to FMTaskExecutor instead of
                        // directly inside the picker callback.
                        FMTaskExecutor.instance().post {
                            if (ImageUrlUtil.INSTANCE.isVideoMimeType(media.mimeType)) {
                                sendLocalMedia(media)
                            } else if (ImageUrlUtil.INSTANCE.isImageMimeType(media.mimeType)) {
                                if (media.compressPath.isNullOrEmpty()) {
                                    FMLog.error(TAG, "compress path is null or empty ${media.compressPath}")
                                    ToastUtils.showToastRes(R.string.chat_file_format_not_support_tips)
                                    return@post
                                }
                                viewModel.sendImageMessage(File(media.compressPath))
                            } else {
                                ToastUtils.showToastRes(R.string.chat_file_format_not_support_tips)
                            }
                        }
                    }
                }
            }

            override fun onCancel() {}
        }
        // If checkPhotoPermission with code 10002 returns false, the picker is not launched.
        // onPermissionsDenied handles a permanent denial of that code.
        if (PermissionHelper.checkPhotoPermission(this, 10002)) {
            val config = SelectConfig(isVideoFirst)
            config.setSelectionMode(SelectMimeType.ofAll())
            config.maxSelectNum = 2
            config.maxVideoSelectNum = 9
            config.isWithVideoImage = true
            config.setMaxSelectNum(9)
            config.setSelectMaxFileSize(1024L * 30)
            config.isEnableCrop = false
            config.setCameraAroundState(isOpenCamera)
            PictureSelectorLauncher.INSTANCE.launch(this, config, listener)
        }
    }

    /**
     * Acts only when some permission is permanently denied. The microphone (1001) and photo
     * (10002) requests go to AvatarAuthNavigator; any other request shows the generic denied
     * dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.debug(TAG, "onPermissionsDenied $perms")
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            return
        }
        if (requestCode == 1001 || requestCode == 10002) {
            AvatarAuthNavigator.navigate(this)
            return
        }
        PermissionHelper.showPermissionDeniedDialog(this, requestCode, perms)
    }


    private fun handleGiftSelection(t: GiftInfo) {
        if (t.categoryId == 2) {//幸运礼物
            sendGift(t)
        } else {
            viewModel.sendGiftMessage(t)
        }
    }

    override val pageName: String
        get() = "chat"

    companion object {
        private const val TAG = "ChatActivity"
    }
}

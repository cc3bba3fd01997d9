package com.drarirel.veltania

import android.content.Intent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.heartbeat.HeartBeatManager
import app.im.ImClient
import app.main.MainTabViewModel
import app.redpoint.MainRedPointManager
import app.router.Router
import app.startup.StartupManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.viewpager.BaseViewPagerActivity
import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.databinding.ActivityMainBinding
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.message.conversation.service.IMClearTask
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.user.api.IUserApiService
import config.ChannelHolder
import event.ImForceLogoutEvent
import event.LoginEvent
import event.MainTabSelectedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statelayout.StateLayoutConfig
import user.UserManager

/**
 * The main screen: the tabs of MainTabViewModel, the avatar-auth guide of MainActivityLayout between its pages and the tab bar.
 * Opening it connects IM and starts what a logged-in user needs: the module services, the startup
 * chain, the heartbeat, the tab red dots, the local chat-history cleanup and a link cached by the
 * splash.
 * The route /main/home brings it forward (singleTask) on its tab.
 */
@Route(path = "/main/home")
class MainActivity : BaseViewPagerActivity() {

    private val vb by lazy { ActivityMainBinding.inflate(LayoutInflater.from(this), null, false) }

    private val kvoObserver = KvoObserver(this)

    private val imClearTask = IMClearTask()

    private var heartBeatManager: HeartBeatManager? = null

    /** The main tab that /main/home names. */
    @Autowired(name = "tab")
    @JvmField
    var tab: String? = null

    /** The recommend tab that /main/home names; it goes on as the event's tabId. */
    @Autowired(name = "sub_tab")
    @JvmField
    var subTab: String? = null

    /** The page name that screens such as the level-up push check for the main screen. */
    override val pageName: String
        get() = "main"

    override fun onConfigure(config: StateLayoutConfig) {
        // The guide banner that MainActivityLayout adds sits above the tab bar; the tab pages end above it.
        binding.root.addView(vb.root, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToTop = binding.vDivider.id
        })
        (binding.viewPager.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = vb.root.id
    }

    override fun onInitData() {
        setTabs(ViewModelProvider(this).get(MainTabViewModel::class.java).buildMainTabs())
        EventBus.getDefault().register(this)

        // The conversation list listens before IM signs in, so the messages that waited reach it.
        val conversationService = Axis.getService(IConversationApiService::class.java)
        conversationService?.initService()
        ImClient.INSTANCE.connect()
        Axis.getService(IUserApiService::class.java)?.initService()
        Axis.getService(ICallApiService::class.java)?.initCallService()
        Axis.getService(IMessageApiService::class.java)?.initMessageService()
        Axis.getService(IPayApiService::class.java)?.init()
        Axis.getService(IMixApiService::class.java)?.let {
            it.checkCurrentVersionIsExamine()
            it.getRecommendFemaleList()
            it.checkHadRecommendList(this)
        }

        StartupManager().start(this)
        heartBeatManager = HeartBeatManager(this).also { it.runNow() }
        MainRedPointManager.INSTANCE.init()
        kvoObserver.bind(MainRedPointManager.redPointData)
        conversationService?.getHistoryList { imClearTask.clearWithConfig(it) }

        Router.INSTANCE.consumeCachedUri()
    }

    /** /main/home on the open screen: the tab it names is selected, and its sub_tab in the recommend tab. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        tab = intent.getStringExtra("tab") ?: return
        subTab = intent.getStringExtra("sub_tab")
        EventBus.getDefault().post(MainTabSelectedEvent(tab, subTab, null))
    }

    override fun onResume() {
        super.onResume()
        MainRedPointManager.INSTANCE.onMainResume()
        vb.root.refreshGuide()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        kvoObserver.unbindAll()
        MainRedPointManager.INSTANCE.onDestroy()
        heartBeatManager?.release()
        imClearTask.onDestroy()
    }

    @KvoMethodAnnotation(name = MainRedPointData.KVO_MESSAGE_UNREAD, sourceClass = MainRedPointData::class)
    private fun onMessageUnread(event: KvoEvent) {
        showRedPoint("message", MainRedPointManager.INSTANCE.totalRedPointCount)
    }

    @KvoMethodAnnotation(name = MainRedPointData.KVO_TORRO_TO, sourceClass = MainRedPointData::class)
    private fun onTorroToUnread(event: KvoEvent) {
        showRedPoint("message", MainRedPointManager.INSTANCE.totalRedPointCount)
    }

    @KvoMethodAnnotation(name = MainRedPointData.KVO_NEW_FANS_NUM, sourceClass = MainRedPointData::class)
    private fun onNewFans(event: KvoEvent) {
        showRedPoint("message", MainRedPointManager.INSTANCE.totalRedPointCount)
    }

    @KvoMethodAnnotation(name = MainRedPointData.KVO_MOMENT_TAB, sourceClass = MainRedPointData::class)
    private fun onMomentNotification(event: KvoEvent) {
        showRedPoint("moment", MainRedPointManager.redPointData.momentTabRedPoint)
    }

    @KvoMethodAnnotation(name = MainRedPointData.KVO_APP_UPGRADE, sourceClass = MainRedPointData::class)
    private fun onAppUpgrade(event: KvoEvent) {
        showRedPoint("me", MainRedPointManager.INSTANCE.meTabRedPointCount)
    }

    @KvoMethodAnnotation(name = MainRedPointData.KVO_MANUAL_CUSTOMER_SERVICE_UNREAD, sourceClass = MainRedPointData::class)
    private fun onCustomerServiceUnread(event: KvoEvent) {
        showRedPoint("me", MainRedPointManager.INSTANCE.meTabRedPointCount)
    }

    private fun showRedPoint(tabId: String, count: Int) {
        findTabItem(tabId)?.unreadCount = count
    }

    /** The tab shown is the current channel, which the tab pages check (the recommend tab's greet-all offer). */
    override fun updateTabSelection(targetTab: String) {
        super.updateTabSelection(targetTab)
        ChannelHolder.setCurrentChannel(targetTab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSelected(event: MainTabSelectedEvent) {
        selectTab(event.tab)
    }

    /** The IM server signed this account out: the session ends and login opens with the notice. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImForceLogout(event: ImForceLogoutEvent) {
        FMLog.info(TAG, "onImForceLogout")
        ImClient.INSTANCE.logout()
        EventBus.getDefault().post(LoginEvent(2))
        UserManager.logout(true, false, true)
        finish()
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}

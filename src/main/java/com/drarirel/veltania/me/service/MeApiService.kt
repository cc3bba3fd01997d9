/*
 * Implements IMeApiService, and the class is registered under that interface for callers to reach.
 * Most methods either start an activity in this module or hand off to one of two lazily built
 * models: MeModel, used for feedback upload and the beauty guide dialog, and
 * FreeIxlaRioSwitchModel, used for the switch status calls. Building an instance registers it with
 * the default EventBus, so its two main-thread handlers react to beauty-guide and login events.
 * Every customer-service entry ends in openServiceActivity, which opens the screen and then
 * uploads the log file unless the stored last time is under 30 minutes old.
 */
package com.drarirel.veltania.me.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import app.network.callback.DataCallback
import app.response.ResultCallback
import app.me.request.CheckUserAuthRequest
import app.me.MeModel
import app.me.FreeIxlaRioSwitchModel
import app.greeting.VoiceFileCache
import app.storage.LogFileUtil
import com.drarirel.veltania.appbase.biz.customerservice.CustomerServiceManager
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.dev.DevActivity
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.me.api.pojo.CheckUserAuthResp
import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse
import com.drarirel.veltania.me.auth.AuthCenterActivity
import com.drarirel.veltania.me.avatarauth.AvatarAuthActivity
import com.drarirel.veltania.me.home.MeFragment
import com.drarirel.veltania.me.idauth.IdAuthActivity
import com.drarirel.veltania.me.phoneauth.PhoneAuthActivity
import com.drarirel.veltania.me.sayhisetting.GreetingSettingActivity
import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.BeautySettingGuideEvent
import event.LoginEvent
import user.UserManager

@Keep
@ServiceRegister(serviceInterface = IMeApiService::class)
class MeApiService : IMeApiService {

    companion object {
        private const val TAG = "MeApiService"
    }

    /**
     * Built on first use, then reused by feedback, the customer-service log upload and the beauty
     * guide handler.
     */
    private val mMeModel: MeModel by lazy {
        MeModel()
    }

    /**
     * Built on first use and shared by the fetch, set and update calls; onLoginEvent clears it.
     */
    private val mFreeIxlaRioSwitchModel: FreeIxlaRioSwitchModel by lazy {
        FreeIxlaRioSwitchModel()
    }

    init {
        EventBus.getDefault().register(this)
    }

    private fun openServiceActivity(
        context: Context,
        info: UserInfo
    ) {
        // The customer-service screen is opened before the upload check runs, whatever that check
        // decides.
        CustomerServiceManager.openCustomerService(context, info)
        // 每次进入客服自动上报日志，但是 30min 内只能上报一次
        val lastTime =
            CommonDBCache.getLong(R.string.db_last_auto_feedback_time, 0)
        val diff = System.currentTimeMillis() - lastTime
        // 30 * 60 * 1000L is 1,800,000 ms. A last time 20 minutes ago gives diff 1,200,000 and
        // only logs. A last time 31 minutes ago gives 1,860,000 and uploads.
        if (diff > 30 * 60 * 1000L) {
            val path = LogFileUtil.getLogFilePath()
            // Sends the log path with an empty contact, log type 1 and no callback, so the outcome
            // is not reported back here.
            mMeModel.submitFeedbackWithLogFile("进入客服自动反馈", "", path, 1, null)
        } else {
            FMLog.debug(TAG,"30m内再次进入客服界面不上报日志")
        }
    }

    override fun goBindPhone(activity: Activity, bindType: Int) {
        PhoneAuthActivity.start(activity, bindType)
    }

    override fun toAuth(activity: Activity, type: Int) {
        // Maps auth type codes to screens. 10005 binds the phone with bindType 3. 10006 and 10007
        // open ID auth with id_only 1 and 0. 10008 opens avatar auth. 10009 and 10010 open the
        // auth center with hasShownPhoneBind 0 and 1. Any other code does nothing.
        when (type) {
            10005 -> goBindPhone(activity, 3)
            10006 -> toIdAuth(activity, 1)
            10007 -> toIdAuth(activity, 0)
            10008 -> toAvatarAuth(activity)
            10009 -> toAuthCenter(activity, 0)
            10010 -> toAuthCenter(activity, 1)
        }
    }

    override fun toAuthCenter(activity: Activity, hasShownPhoneBind: Int) {
        AuthCenterActivity.start(activity, hasShownPhoneBind)
    }

    override fun toAvatarAuth(context: Context) {
        val intent = Intent(context, AvatarAuthActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application; without it the start throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun toCustomerService(context: Context) {
        // Does nothing when no user info is available. Otherwise it goes through the two-argument
        // overload, so the log-upload rule applies here too.
        UserManager.getUserInfo()?.let { info ->
            toCustomerService(context, info)
        }
    }

    override fun toDev(activity: BaseActivity) {
        DevActivity.companion.start(activity)
    }

    override fun toGreetingEdit(context: Context) {
        val intent = Intent(context, GreetingSettingActivity::class.java)
        // Same non-Activity rule as toAvatarAuth.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun toIdAuth(context: Context, idOnly: Int) {
        val intent = Intent(context, IdAuthActivity::class.java)
        // The flag travels as the extra id_only; toAuth passes 1 for type 10006 and 0 for 10007.
        intent.putExtra("id_only", idOnly)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun updateFreeIxlaRioSwitchStatus(enable: Int) {
        mFreeIxlaRioSwitchModel.updateFreeIxlaRioSwitchStatus(enable)
    }

    override fun loadGreetingFilePath(url: String, onResult: ((String?) -> Unit)?) {
        VoiceFileCache.instance.loadVoice(url, onResult)
    }

    /**
     * Gives the fully qualified class name of MeFragment rather than an instance.
     */
    override fun meFragmentName(): String = MeFragment::class.java.name

    override fun getFreeIxlaRioSwitch(
        freshFromNet: Boolean,
        listener: ResultCallback<FreeIxlaRioSwitchResponse>?
    ) {
        mFreeIxlaRioSwitchModel.fetchFreeIxlaRioSwitch(freshFromNet, listener)
    }

    override fun setFreeIxlaRioSwitchStatus(
        enable: Int,
        listener: ResultCallback<Boolean>
    ) {
        mFreeIxlaRioSwitchModel.setFreeIxlaRioSwitchStatus(enable, listener)
    }

    override fun feedback(
        content: String,
        contact: String,
        logFilePath: String?,
        logType: Int,
        onResult: ((Boolean) -> Unit)?
    ) {
        mMeModel.submitFeedbackWithLogFile(content, contact, logFilePath, logType, onResult)
    }

    override fun checkUserAuth(serverType: Int, listener: ResultCallback<CheckUserAuthResp>) {
        FMLog.info(TAG, "checkUserAuth type=${serverType}")
        val request = CheckUserAuthRequest(serverType)
        // On failure the listener gets onError with a null first argument. On data it gets
        // onSuccess with the response, which may be null.
        HttpMaster.request(request, object : DataCallback<CheckUserAuthResp> {
            override fun onFail(from: DataFrom?, errorRsp: HttpErrorRsp?) {
                FMLog.info(TAG, "checkUserAuth onFail errorRsp=$errorRsp")
                listener.onError(null, errorRsp)
            }

            override fun onData(
                from: DataFrom?,
                rsp: CheckUserAuthResp?
            ) {
                FMLog.info(TAG, "checkUserAuth onSuccess rsp=$rsp")
                listener.onSuccess(rsp)
            }
        })
    }

    /**
     * Handlers run on the main thread whichever thread posted the event, so the dialog is shown
     * from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeautySettingGuide(event: BeautySettingGuideEvent) {
        FMLog.debug(TAG,"onBeautySettingGuide")
        mMeModel.showBeautyGuideDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.debug(TAG, "onLoginEvent ${event.type}")
        // Only login events of type 2 clear the switch model; other types are just logged.
        if (event.type == 2){
            mFreeIxlaRioSwitchModel.clear()
        }
    }

    /**
     * Both toCustomerService overloads end here, so every customer-service entry passes through
     * the 30-minute upload check.
     */
    override fun toCustomerService(context: Context, user: UserInfo) {
        openServiceActivity(context, user)
    }
}

/*
 * Entry screen that decides where a launch goes. It closes for duplicate launcher starts and for
 * face-auth deep links, caches any other incoming URI with the router, and then waits on the
 * privacy agreement. Once privacy has been agreed, a logged-in user with a known gender goes to
 * MainActivity, and anyone else has their IM session and cached user info cleared and is sent to
 * the login page. A first agreement goes instead through an optional READ_PHONE_STATE prompt below
 * Android Q, whose negative button and permission results lead to the login page. The countdown
 * layout's finish and skip callbacks also lead to MainActivity.
 */
package com.drarirel.veltania.splash

import app.account.AccountManager
import app.activity.ActivityStackManager
import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import appcontext.AppContextHolder
import com.drarirel.veltania.MainActivity
import com.drarirel.veltania.R
import com.drarirel.veltania.call.calling.CallingActivity
import com.drarirel.veltania.databinding.ActivitySplashBinding
import com.drarirel.veltania.login.api.ILoginApiService
import com.drarirel.veltania.mix.api.IMixApiService
import com.dorrolia.auth.EGender
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.dialog2.PrivacyDialog
import org.greenrobot.eventbus.EventBus
import events.PrivacyAgreedEvent
import app.im.ImClient
import app.privacy.PrivacyAgreement
import pub.devrel.easypermissions.EasyPermissions
import app.router.Router
import app.router.UrlActionHandler
import statelayout.StateLayoutConfig
import statistics.StatisticsUtil
import app.system.DeviceUtil
import app.system.PermissionUtil
import user.UserManager

class SplashActivity : BaseActivity() {
    /**
     * Inflated lazily with no parent; its root becomes the content view in createAfConfigure.
     */
    private val vb by lazy {
        ActivitySplashBinding.inflate(LayoutInflater.from(this), null, false)
    }


    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            setTitleVisible(false)
            backgroundColor = getColor(R.color.splash_bg)
            statusBarSpace = false
            statusBarDarkFont = false
        }
    }

    override fun onInitData() {

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT together with a launcher MAIN intent means the icon was
        // tapped while the task already existed.
        val relaunched = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
        val startByLauncher = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.action == Intent.ACTION_MAIN

        //非任务栈根部时从桌面启动，直接关闭启动页
        if (!isTaskRoot && relaunched && startByLauncher) {
            finish()
            return
        }

        // A face-auth URI is handled by UrlActionHandler and the splash closes. Any other data,
        // possibly null, is cached before the privacy check, so it is kept even while the privacy
        // dialog is showing.
        if (UrlActionHandler.INSTANCE.handleFaceAuthUri(intent?.data)) {
            finish()
            return
        }
        Router.INSTANCE.cacheUri(intent?.data)

        val isAgreed = checkPrivacyAgreement()
        FMLog.info(TAG, "privacy=$isAgreed")
        // When privacy is not agreed, the dialog is already showing and its listener continues the
        // flow, so checkLogin is not reached here.
        if (!isAgreed) {
            return
        }

        checkLogin()
    }

    override fun initListener() {
        // Both countdown outcomes lead to the same navigation.
        vb.splashCountdownLayout.mCountdownListener = object :
            SplashCountdownLayout.CountdownListener {
            override fun onCountdownFinished() {
                navigateToMain()
            }

            override fun onSkip() {
                navigateToMain()
            }
        }
    }

    private fun checkLogin() {
        val userInfo = UserManager.getUserInfo()
        FMLog.info(TAG, "checkIsLogin isLogin=${AccountManager.INSTANCE.isLoggedIn()}, userInfo=${userInfo}")
        // All three conditions are required. For example, a logged-in user whose sex still equals
        // EGender.UNKNOWN.value is sent to the login page.
        if (userInfo != null && userInfo.sex != EGender.UNKNOWN.value && AccountManager.INSTANCE.isLoggedIn()) {
            navigateToMain()
            return
        }

        openLoginPage()
    }

    private fun navigateToMain() {
        val mainClass = MainActivity::class.java
        val mainClassName = mainClass.name
        // If a MainActivity is already tracked, every other activity except it and CallingActivity
        // is finished instead of a second MainActivity being started. Otherwise a new MainActivity
        // is started and the splash finishes.
        if (ActivityStackManager.hasActivity(mainClassName)) {
            ActivityStackManager.finishAllExcept(
                mainClassName,
                CallingActivity::class.java.name
            )
        } else {
            val intent = Intent(this, mainClass)
            startActivity(intent)
            finish()
        }
    }

    private fun checkPrivacyAgreement(): Boolean {
        // Returns the state read before the dialog is shown, so a first launch returns false even
        // if the user agrees later. The outcome of that choice arrives through the listener.
        val isPrivacyAgreed = PrivacyAgreement.isPrivacyAgreed()
        if (!isPrivacyAgreed) {
            val dialog: PrivacyDialog = PrivacyDialog(
                this,
                R.string.privacy_dialog_button_disagree,
                object : PrivacyDialog.PrivacyListener {
                    override fun onAgree(dialog: Dialog) {
                        dialog.dismiss()
                        // The agreement is stored and broadcast before the permission step starts.
                        PrivacyAgreement.markPrivacyAgreed()

                        // 通知其他模块隐私已同意
                        EventBus.getDefault().post(PrivacyAgreedEvent())

                        // Statistics events are recorded only while the app is in the foreground.
                        if (AppContextHolder.isForeground()) {
                            StatisticsUtil.onEvent("FirstPrivacyDialogAgreeBtnClick");
                        }

                        // After a first agreement the flow goes to the permission step rather than
                        // checkLogin, so it continues toward the login page instead of
                        // MainActivity.
                        checkReadPhoneStatePermission()
                    }

                    override fun onDisagree(dialog: Dialog) {
                        if (AppContextHolder.isForeground()) {
                            StatisticsUtil.onEvent("FirstPrivacyDialogDisagreeBtnClick");
                        }

                        dialog.dismiss()
                        //如果不同意隐私协议，退出app
                        finish()
                        AppContextHolder.release()
                    }
                }
            )
            // The show listener is attached only if the app is in the foreground at this moment,
            // so the show event is recorded only in that case.
            if (AppContextHolder.isForeground()) {
                dialog.setOnShowListener { _: DialogInterface? ->
                    StatisticsUtil.onEvent("FirstPrivacyDialogShow");
                }
            }
            dialog.show()
        }

        return isPrivacyAgreed
    }

    private fun checkReadPhoneStatePermission() {
        // The prompt appears only below Android Q, only when READ_PHONE_STATE is not yet granted,
        // and only when isCurrentVersionIsExamine returns false. A missing service or a true or
        // null result falls through to openLoginPage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && !EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            val mixApiService = Axis.getService(IMixApiService::class.java)
            if (mixApiService?.isCurrentVersionIsExamine() == false) {
                //权限申请感知框
                val commonDialogConfig = CommonDialogConfig(
                    "权限申请", 0,
                    "为保障您的账号安全，请授权我们使用设备信息权限，设备信息仅用于生成设备号。", 0, false,
                    "取消", 0,
                    "确认", null, 0,
                    false,
                    false,
                    -0x666667,
                    -0xCCCCCD, 0
                )

                CommonDialog(
                    this,
                    commonDialogConfig,
                    object : CommonDialog.CommonListener {
                        override fun onNegative(dialog: Dialog) {
                            dialog.dismiss()
                            openLoginPage()
                        }

                        override fun onPositive(dialog: Dialog) {
                            dialog.dismiss()
                            /// 申请读取手机状态权限
                            PermissionUtil.requestPermissions(
                                this@SplashActivity,
                                REQUEST_CODE_READ_PHONE_STATE,
                                R.string.request_permission_message_read_phone_state,
                                arrayOf(Manifest.permission.READ_PHONE_STATE)
                            )
                        }

                    },
                    "SplashReadPhoneStateDialog"
                ).show()

                // Returning here keeps openLoginPage from running now. It runs later from the
                // negative button or from the permission callbacks.
                return
            }
        }

        openLoginPage()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Only this screen's request code is handled. DeviceUtil.getImei is called once the
        // permission is granted, and then the login page opens.
        if (requestCode == REQUEST_CODE_READ_PHONE_STATE) {
            DeviceUtil.getImei()
            openLoginPage()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.debug(TAG, "onPermissionsDenied $perms")
        // Unlike the granted path, any request code leads to the login page here.
        openLoginPage()
    }

    private fun openLoginPage() {
        //退出IM账号
        ImClient.INSTANCE.logout()
        // Cached user info is cleared before the login service is asked for its page.
        UserManager.setUserInfo(null)

        val loginApiService = Axis.getService(ILoginApiService::class.java)

        loginApiService?.toLogin(this, true, false)
        // The splash finishes even when no login service is registered.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FMLog.info(TAG, "onCreate " + "data=${intent?.data}")
    }

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * Matched in onPermissionsGranted to recognise this screen's READ_PHONE_STATE request.
         */
        private const val REQUEST_CODE_READ_PHONE_STATE = 1011
    }
}

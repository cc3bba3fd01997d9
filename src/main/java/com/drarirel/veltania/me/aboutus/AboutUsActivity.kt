/*
 * Shows the about screen: version text, a registration number chosen by build flags, a bottom
 * label with the server's current year, links to agreement pages and a manual upgrade check. One
 * observer on UpgradeViewModel.upgradeLiveData handles both a silent check started in onInitData
 * and manual checks from checkForUpgrade. The silent check only toggles the red dot. Manual checks
 * also show errors, a latest-version toast or the upgrade dialog. Tapping the logo quickly reveals
 * channel and environment in the version text.
 */
package com.drarirel.veltania.me.aboutus

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import appcontext.AppContextHolder
import app.util.ServerClock
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp
import com.drarirel.veltania.appbase.service.ICommonApiService
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityAboutUsBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import app.system.AppConfig
import app.ui.ext.showHttpErrorStatus
import java.util.Calendar
import java.util.Date
import locale.LocaleUtils
import app.keyboard.ResourceUtils
import app.router.Router
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import statistics.StatisticsUtil
import toast.ToastUtils
import app.upgrade.UpgradeViewModel
import app.http.ApiUrls
import app.upgrade2.UpgradeModel
import app.upgrade2.UpgradeVersionCache
import views.ViewUtils

@Route(path = "/setting/aboutUs")
class AboutUsActivity : BaseActivity() {
    companion object {
        private const val TAG = "AboutUsActivity"
        private const val EXTRA_CHECK_UPGRADE = "check_upgrade"
        fun start(act: Activity) {
            val intent = Intent(act, AboutUsActivity::class.java)
            act.startActivity(intent)
        }
    }

    private val vb: ActivityAboutUsBinding by lazy {
        ActivityAboutUsBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mViewModel: UpgradeViewModel by lazy {
        ViewModelProvider(this).get(UpgradeViewModel::class.java)
    }

    /**
     * Filled from the launching intent by the ARouter injector; a value of 1 makes onInitData
     * start a manual upgrade check.
     */
    @JvmField
    @Autowired(name = EXTRA_CHECK_UPGRADE)
    var checkUpgrade: Int = 0

    /**
     * clickCount and lastClickTime track the logo tap sequence handled in initListener.
     */
    private var clickCount = 0

    private var lastClickTime = 0L

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            titleBarItem = TitleBarItem(getString(R.string.about_us_title))
        }
    }

    override fun onInitData() {
        UpgradeVersionCache.INSTANCE.persistLatestVersionCode()
        val version = LocaleUtils.getVersionName(this)
        // Debug builds append the channel to the version name.
        if (AppContextHolder.isDebugVersion()) {
            vb.versionText.text = "${version}-${AppContextHolder.getChannel()}"
        } else {
            vb.versionText.text = version
        }
        // true marks this as the silent check; the observer reads data1 as that flag and
        // suppresses toasts, dialogs and error views for it.
        mViewModel.checkUpgrade(true)
        FMLog.info(TAG, "CheckUpgrade=$checkUpgrade")
        if (checkUpgrade == 1) {
            checkForUpgrade()
        }
        // The version-code test takes precedence over the web flag; if no branch matches,
        // setValueText isn't called.
        if (AppConfig.getVersionCode() == 2) {
            vb.caseNumberItem.setValueText("琼ICP备2023005240号-2A")
        } else if (AppConfig.getWebFlag() == "veltania") {
            vb.caseNumberItem.setValueText("粤ICP备2022060250号-3A")
        } else if (AppConfig.getWebFlag() == "veltania_date") {
            vb.caseNumberItem.setValueText("粤ICP备2022060250号-4A")
        }

        val calendar = Calendar.getInstance()
        // Uses server time rather than the device clock, so a wrong local date doesn't change the
        // year in the label.
        calendar.time = Date(ServerClock.getServerTime())
        vb.bottomLabel.text =
            ResourceUtils.getString(R.string.about_us_bottom_label, calendar[Calendar.YEAR], ResourceUtils.getString(R.string.app_name_placeholder))
    }

    override fun initListener() {
        mViewModel.upgradeLiveData.observe(this, androidx.lifecycle.Observer {
            hideLoading()
            // The casts assume data1 is a Boolean and, on error, data3 is an HttpErrorRsp; any
            // other type throws ClassCastException.
            val auto = it.data1 as Boolean
            if (it.isError) {
                if (!auto) {
                    this@AboutUsActivity.showHttpErrorStatus(it.data3 as HttpErrorRsp)
                }
            } else {
                val upgradeResp = it.data2 as UpgradeResp?
                if (upgradeResp == null || !UpgradeModel.INSTANCE.isUpgradeValid(this, upgradeResp)) {
                    ViewUtils.gone(vb.ivRedPoint)
                    if (!auto) {
                        ToastUtils.showToastRes(R.string.setting_current_is_latest_version)
                    }
                } else {
                    ViewUtils.visible(vb.ivRedPoint)
                    if (!auto) {
                        UpgradeModel.INSTANCE.showUpgradeDialog(this, upgradeResp, false)
                    }
                }
            }
        })

        vb.userAgreementItem.setOnClickListener {
            Axis.getService(ICommonApiService::class.java)?.toWebView(this,
                getString(R.string.about_us_user_agreement), ApiUrls.getVeltaNiaUserAgreementUrl())
        }

        vb.privacyItem.setOnClickListener {
            Axis.getService(ICommonApiService::class.java)?.toWebView(this,
                getString(R.string.about_us_privacy_policy), ApiUrls.getVeltaNiaPrivacyPolicyUrl())
        }

        vb.thirdProtocolItem.setOnClickListener {
            Axis.getService(ICommonApiService::class.java)?.toWebView(this,
                getString(R.string.about_us_third_protocol), ApiUrls.getVeltaNiaPlatformAgreementUrl())
        }

        vb.checkUpgradeLayout.setOnClickListener {
            StatisticsUtil.onEvent("MeEditionUpdateBtnClick")
            checkForUpgrade()
        }

        // The logo view has no click throttle, so rapid taps all reach the counter.
        vb.logoImage.setOnClickListener {
            // A tap more than 2000 ms after the previous one restarts the count at 0 without
            // counting itself. So six taps each within 2 s give counts 0,1,2,3,4,5, and the sixth
            // shows version, channel and environment, then resets.
            if (System.currentTimeMillis() - lastClickTime > 2000) {
                clickCount = 0
            } else {
                clickCount++
                if (clickCount == 5) {
                    clickCount = 0
                    vb.versionText.text =
                        "${LocaleUtils.getVersionName(this)}-${AppContextHolder.getChannel()}-${AppConfig.getEnvType()}"
                }
            }
            lastClickTime = System.currentTimeMillis()
        }
        vb.caseNumberItem.setOnClickListener {
            Router.route("https://beian.miit.gov.cn")
        }
    }

    /**
     * Used by both the upgrade row and the checkUpgrade extra; false makes the observer show the
     * outcome to the user.
     */
    private fun checkForUpgrade() {
        showContent()
        mViewModel.checkUpgrade(false)
    }
}

/*
 * Collects a name and an ID number, then submits either a direct ID check or a face-verification
 * request through IdAuthViewModel, depending on idOnly. LiveData observers close the screen,
 * report errors or open the returned face-auth URL in a web view. resumeFromAliAuth links that web
 * flow back to this screen: it is set when the URL opens or a FaceAuthEvent arrives, and onResume
 * consumes it to schedule a check whose result comes back through idAuthPassed. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.drarirel.veltania.me.idauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStackManager
import app.dialog2.DiamondRewardDialog
import app.keyboard.KeyboardUtils
import app.keyboard.ResourceUtils
import app.locale.DeviceUtil
import app.ui.ext.showAndRegisterDialog
import app.ui.ext.showHttpErrorStatus
import com.drarirel.veltania.appbase.service.ICommonApiService
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityNameAuthBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import event.FaceAuthEvent
import idauth.IdAuthViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import statistics.StatisticsUtil
import text.StringUtils
import toast.ToastUtils
import user.UserManager
import views.setVisible
import watcher.SimpleTextWatcher

@Route(path = "/setting/idAuth")
class IdAuthActivity : BaseActivity() {
    // 1: verify by ID number only; 0: face verification through Alipay
    @JvmField
    @Autowired(name = "id_only")
    var idOnly = 0
    /**
     * Consumed and cleared in onResume, so each return from the face-auth flow schedules exactly
     * one check.
     */
    private var resumeFromAliAuth = false
    /**
     * Set only when onInitData prefills and disables the fields from an authenticated certificate;
     * the click handler then skips the length check and sends empty strings to submitFaceAuth.
     */
    private var locked = false
    private val vb by lazy { ActivityNameAuthBinding.inflate(LayoutInflater.from(this), null, false) }
    private val mViewModel by lazy { ViewModelProvider(this).get(IdAuthViewModel::class.java) }

    override fun createAfConfigure() = StateLayoutConfig(contentView = vb.root).apply {
        backgroundColor = 0xFFF4F4F4.toInt()
        titleBarItem = TitleBarItem(getString(R.string.name_auth_title))
    }

    /**
     * Both fields must contain non-whitespace; for example, a name "A" with an ID field of "  "
     * keeps Next disabled.
     */
    private fun updateNextButtonState() {
        val name = vb.etNameInput.text.toString()
        val idNo = vb.etIdInput.text.toString()
        vb.tvBtnNext.isEnabled = !name.isBlank() && !idNo.isBlank()
    }

    override fun onInitData() {
        val userInfo = UserManager.getUserInfo()
        // A user with isIdAuth set and an authenticated certificate has nothing left to do, so the
        // screen closes at once.
        if (userInfo != null && userInfo.isIdAuth && userInfo.idAuthCert?.isAuth() == true) {
            finish()
            ToastUtils.showToast("已完成实名认证")
            return
        }
        // In ID-only mode an authenticated certificate is enough to close, even when isIdAuth is
        // false; face mode instead prefills and locks the fields so only the face step remains.
        if (idOnly != 0) {
            if (userInfo?.idAuthCert?.isAuth() == true) {
                finish()
                ToastUtils.showToast("已完成实名认证")
                return
            }
        } else {
            val idAuthCert = userInfo?.idAuthCert
            if (idAuthCert != null && idAuthCert.isAuth()) {
                vb.etIdInput.setText(idAuthCert.idNo)
                vb.etNameInput.setText(idAuthCert.name)
                vb.etIdInput.setTextColor(-0x555556)
                vb.etNameInput.setTextColor(-0x555556)
                vb.etIdInput.isEnabled = false
                vb.etNameInput.isEnabled = false
                locked = true
            }
        }
        // The Alipay install hint appears only in face mode.
        vb.tvZfbInstallTips.setVisible(idOnly == 0)
        // Any value other than 1 gets the face-auth label, and the click handler also treats only
        // 1 as the ID-only path.
        vb.tvBtnNext.text =
            if (idOnly == 1) "立即认证" else ResourceUtils.getString(R.string.name_auth_face_auth_tips)
    }

    override fun initListener() {
        mViewModel.error.observe(this) {
            hideLoading()
            showHttpErrorStatus(it)
        }
        // Result of submitIdAuth: a reward dialog appears only when diamonds is above 0, and the
        // screen finishes with a success toast even when the result is null.
        mViewModel.idAuth.observe(this) {
            hideLoading()
            if (it != null && it.diamonds > 0) {
                showDiamondsReward(it)
            }
            finish()
            ToastUtils.showSuccess(getString(R.string.me_id_auth_success_tips))
        }
        // A non-empty URL opens through ICommonApiService and marks the return for onResume; if
        // the service lookup gives null, nothing opens. Without a URL, errMsg or a default failure
        // text is shown.
        mViewModel.faceAuth.observe(this) {
            hideLoading()
            if (it != null && StringUtils.isNotEmpty(it.url)) {
                resumeFromAliAuth = true
                val service = Axis.getService(ICommonApiService::class.java)
                service?.toWebView(this, null, it.url)
            } else {
                ToastUtils.showToast(it?.errMsg ?: ResourceUtils.getString(R.string.me_id_auth_failed_tips))
            }
        }
        // Delivers the outcome of scheduleIdAuthCheck: success closes the screen, while failure
        // keeps it open for another try.
        mViewModel.idAuthPassed.observe(this) {
            hideLoading()
            if (it) {
                finish()
                ToastUtils.showSuccess(getString(R.string.me_id_auth_success_tips))
            } else {
                ToastUtils.showError(getString(R.string.me_id_auth_failed_tips))
            }
        }
        vb.etNameInput.requestFocus()
        vb.etNameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
        vb.etIdInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
        // The 500 ms delay gives the view time to be attached before the keyboard is shown.
        vb.etNameInput.postDelayed({ KeyboardUtils.showKeyboard(this, vb.etNameInput) }, 500)
        vb.tvBtnNext.setOnClickListener {
            StatisticsUtil.onEvent("MeIdAuthNextBtnClick")
            KeyboardUtils.hideKeyboard(this, vb.etNameInput)
            val cardNo = vb.etIdInput.text.toString().trim()
            val name = vb.etNameInput.text.toString().trim()
            // A 17-character ID is rejected here; locked fields bypass the check because their
            // values came from the certificate.
            if (!locked && 18 != cardNo.length) {
                ToastUtils.showError(getString(R.string.id_auth_wrong_id_no_warn))
                return@setOnClickListener
            }
            // ID-only mode skips the Alipay check and submits both values directly.
            if (idOnly == 1) {
                showContent()
                mViewModel.submitIdAuth(cardNo, name)
                return@setOnClickListener
            }
            // Face verification needs the Alipay app installed, so the request is not sent without
            // it.
            if (!DeviceUtil.isPackageInstalled(this, "com.eg.android.AlipayGphone")) {
                ToastUtils.showError(getString(R.string.id_auth_install_zfb_tips))
                return@setOnClickListener
            }
            if (locked) {
                mViewModel.submitFaceAuth("", "")
            } else {
                mViewModel.submitFaceAuth(cardNo, name)
            }
        }
    }

    override fun onPrepare2(bundle: Bundle?) {
        vb.tvTips.setText(
            Html.fromHtml("认证信息用于兑换积分、改绑手机、找回账号等，证件信息<font color=\"#E72A37\">认证后无法修改。</font>")
        )
    }

    private fun showDiamondsReward(resp: IdAuthResp) {
        // The dialog is attached to the activity returned by getActivityAt(-2) rather than to this
        // one, which finishes right after in the idAuth observer; if that call returns null, no
        // reward is shown.
        val activity = ActivityStackManager.getActivityAt(-2)
        if (activity != null) {
            DiamondRewardDialog(activity, resp.diamonds, null).showAndRegisterDialog()
        }
    }

    /**
     * Hides the keyboard before the base class decides how to handle back.
     */
    override fun onBackIntercept(isKeyBack: Boolean): Boolean {
        KeyboardUtils.hideKeyboard(this, vb.etNameInput)
        return super.onBackIntercept(isKeyBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsUtil.onEvent("MeIdAuthPageShow")
        // Only while registered does aliIdAuthResp receive FaceAuthEvent.
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun aliIdAuthResp(resp: FaceAuthEvent) {
        FMLog.debug("IdAuthActivity", "aliIdAuthResp")
        resumeFromAliAuth = true
        vb.root.postDelayed({
            ActivityStackManager.finishAbove(this)
        }, 100)
    }

    public override fun onResume() {
        super.onResume()
        FMLog.debug("IdAuthActivity", "onResume resumeFromAliAuth=$resumeFromAliAuth")
        // The flag is cleared before scheduling so that later resumes do not start another check.
        if (resumeFromAliAuth) {
            resumeFromAliAuth = false
            showContent()
            mViewModel.scheduleIdAuthCheck()
        }
    }

    companion object {
        /**
         * Writes idOnly under "id_only", the same key the injector reads.
         */
        fun launch(act: Activity, idOnly: Int) {
            val intent = Intent(act, IdAuthActivity::class.java)
            intent.putExtra("id_only", idOnly)
            act.startActivity(intent)
        }
    }
}

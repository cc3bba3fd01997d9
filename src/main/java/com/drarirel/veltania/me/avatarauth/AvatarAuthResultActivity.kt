/*
 * Shows the outcome of an avatar authentication passed in through the intent, and lets the user
 * retry after a failure. onInitData reads the AvatarAuthResult extra written by start, loads the
 * current avatar and calls showAuthResult. showAuthResult stores the result in mAvatarAuthResult
 * and switches the page between its success and failure layouts. initListener wires two views
 * whose clicks either close the page on success or start a new photo pick, and it observes view
 * model LiveData that can feed a new result back into showAuthResult. Photo picks go through a
 * permission check with request codes 10001 and 10002, which onPermissionsGranted resumes.
 */
package com.drarirel.veltania.me.avatarauth

import user.UserManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfTalroZoTaskCompleteNotify
import com.drarirel.veltania.appbase.dialog.RewardTaskCompleteDialog
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.me.databinding.ActivityAvatarAuthResultBinding
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.dialog2.RealPersonPictureSelectDialog
import app.ui.ext.showAndRegisterDialog
import event.RewardCloseEvent
import app.system.HttpErrorUtil
import app.ui.ext.loadImage
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.permission.PermissionHelper
import app.pictureselect.PictureSelectorLauncher
import app.pictureselect.SelectConfig
import pub.devrel.easypermissions.EasyPermissions
import statistics.StatisticsUtil
import text.StringUtils
import toast.ToastUtils
import utils.PermissionSettingsHelper
import app.keyboard.ResourceUtils
import views.hide
import views.show
import app.me.avatarauth.AvatarAuthViewModel

class AvatarAuthResultActivity : BaseActivity() {

    /**
     * Inflated lazily with no parent; its root becomes the content view in createAfConfigure.
     */
    private val vb by lazy { ActivityAvatarAuthResultBinding.inflate(LayoutInflater.from(this), null, false) }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(AvatarAuthViewModel::class.java)
    }

    /**
     * Assigned only in showAuthResult. The click listeners read it, so they depend on onInitData
     * having reached showAuthResult; when the extra is missing, the activity finishes before that
     * point.
     */
    private lateinit var mAvatarAuthResult: AvatarAuthResult

    /**
     * Builds a white page with a title bar whose end text opens customer service through the
     * IMeApiService found by Axis; because of the ?. call, a tap does nothing when no service is
     * returned.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = vb.root)
        config.backgroundColor = getColor(R.color.white)
        config.titleBarItem = (
            TitleBarItem(
                title = ResourceUtils.getString(R.string.avatar_auth_title),
                endText = ResourceUtils.getString(R.string.feedback_manual_customer_service),
                endClickListener = {
                    Axis.getService(IMeApiService::class.java)?.toCustomerService(this)
                })
        )
        return config
    }

    override fun onInitData() {
        // The key matches the one start writes; a missing extra or one of another type gives null
        // and closes the screen.
        val result = intent?.getSerializableExtra("auth_resp") as? AvatarAuthResult
        if (result == null) {
            finish()
            return
        }
        // The fail-page event is logged only for failed results.
        if (!result.result) {
            StatisticsUtil.onEvent("MeAvatarAuthFailPageShow")
        }
        UserManager.getUserInfo()?.let { user ->
            vb.ivCurrAvatar.loadImage(user.avatar, R.drawable.shape_user_avatar_default_bg)
        }
        showAuthResult(result)
    }

    override fun initListener() {
        // After a success a tap only closes the page; after a failure it opens the retry dialog.
        vb.ivCurrAvatar.setOnClickListener {
            if (mAvatarAuthResult.result) {
                finish()
                return@setOnClickListener
            }
            StatisticsUtil.onEvent("MeAvatarAuthFailPageModifyAvatarBtnClick")
            showRetryDialog()
        }
        // The same button reads as complete or restart, depending on the text showAuthResult set,
        // and its action follows that text.
        vb.authButtonText.setOnClickListener {
            if (mAvatarAuthResult.result) {
                finish()
                return@setOnClickListener
            }
            StatisticsUtil.onEvent("MeAvatarAuthFailAgainAuthBtnClick")
            pickAvatarForAuth()
        }
        mViewModel.avatarAuthResult.observe(this) { result ->
            hideLoading()
            if (result == null) {
                ToastUtils.showToastRes(R.string.avatar_auth_failed)
                return@observe
            }
            // A failed result with errCode 403 is only toasted, using the server message when it
            // is not empty, and the page keeps showing the previous result.
            if (!result.result && result.errCode == 403) {
                if (StringUtils.isNotEmpty(result.error)) {
                    ToastUtils.showToast(result.error)
                } else {
                    ToastUtils.showToastRes(R.string.avatar_auth_limit_failed)
                }
                return@observe
            }
            showAuthResult(result)
        }
        // On success the current avatar view is replaced with newAvatar when that is not empty;
        // otherwise data2 is passed to HttpErrorUtil.
        mViewModel.authError.observe(this) { result ->
            hideLoading()
            if (result.isSuccess) {
                val resp = result.data1
                if (StringUtils.isNotEmpty(resp?.newAvatar)) {
                    vb.ivCurrAvatar.loadImage(result.data1?.newAvatar)
                }
            } else {
                HttpErrorUtil.showError(result.data2)
            }
        }
        mViewModel.uploadError.observe(this) { error ->
            ToastUtils.showToast(error)
        }
    }

    /**
     * Picks one photo and sends its compressed path to uploadAndUpdateSelfAvatar; crop goes into
     * SelectConfig, and enableCrop is then set to true in both cases.
     */
    private fun pickAvatar(crop: Boolean) {
        val callback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Results that arrive after the activity is finishing or destroyed are dropped.
                // Only the first item's compressPath is used, and a null path does nothing.
                if (isDestroyed || isFinishing || result == null) {
                    return
                }
                result.firstOrNull()?.compressPath?.let { localPath ->
                    showContent()
                    mViewModel.uploadAndUpdateSelfAvatar(localPath)
                }
            }

            override fun onCancel() {

            }
        }
        PictureSelectorLauncher.INSTANCE.launch(this, (SelectConfig(crop)).apply {
            enableCrop = true
        }, callback)
    }

    /**
     * Follows the same flow as pickAvatar, but always requests crop and sends the path to
     * uploadAndRequestNewAvatar.
     */
    private fun pickAvatarForAuth() {
        val callback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (isDestroyed || isFinishing || result == null) {
                    return
                }
                result.firstOrNull()?.compressPath?.let { localPath ->
                    showContent()
                    mViewModel.uploadAndRequestNewAvatar(localPath)
                }
            }

            override fun onCancel() {

            }
        }
        PictureSelectorLauncher.INSTANCE.launch(this, (SelectConfig(true)).apply {
            enableCrop = true
        }, callback)
    }

    /**
     * Both choices dismiss the dialog and then check photo permission. The request code records
     * the choice, 10001 for crop and 10002 without, so that when checkPhotoPermission returns
     * false, onPermissionsGranted can start the matching pick later.
     */
    private fun showRetryDialog() {
        RealPersonPictureSelectDialog(this,
            object : RealPersonPictureSelectDialog.PictureSelectListener {
                override fun onAgree(realPersonDialog: Dialog) {
                    realPersonDialog.dismiss()
                    if (PermissionHelper.checkPhotoPermission(this@AvatarAuthResultActivity, 10001)) {
                        pickAvatar(true)
                    }
                }

                override fun onDisagree(realPersonDialog: Dialog) {
                    realPersonDialog.dismiss()
                    if (PermissionHelper.checkPhotoPermission(this@AvatarAuthResultActivity, 10002)) {
                        pickAvatar(false)
                    }
                }
            }).show()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Only for the two picker codes does a permanent denial open the settings dialog, because
        // asking again would not show the system prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)
            && (requestCode == 10001 || requestCode == 10002)
        ) {
            PermissionSettingsHelper.showSettingsDialog(this)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Continue picking once the permission requested for the picker is granted
        when (requestCode) {
            10001 -> pickAvatar(true)
            10002 -> pickAvatar(false)
        }
    }

    /**
     * On success this hides the failure icon, shows the user's nickname in red, hides the
     * customer-service title button and shows the reward dialog when a notify is attached. On
     * failure it shows the error text and brings the title button back. Both paths load avatarPath
     * into the new avatar view.
     */
    private fun showAuthResult(result: AvatarAuthResult) {
        mAvatarAuthResult = result
        if (result.result) {
            vb.ivAuthResult.hide()
            vb.authResultText.setText(R.string.avatar_auth_result_success)
            val name = UserManager.getUserInfo()?.nickname ?: ""
            // htmlEncode escapes the nickname, so characters in it are shown as text and are not
            // read as markup; a missing user gives an empty name.
            vb.authReasonText.text = Html.fromHtml(
                "恭喜<font color=\"#E72A37\">${TextUtils.htmlEncode(name)}</font>获得官方标识"
            )
            vb.authButtonText.setText(R.string.avatar_auth_complete)
            vb.layoutRealPeople.show()
            commonActionBar?.setEndTextButtonVisible(View.GONE)

            result.rewardTaskCompleteNotify?.let { notify ->
                showRewardDialog(notify)
            }
        } else {
            vb.ivAuthResult.show()
            vb.authResultText.setText(R.string.avatar_auth_result_failed)
            vb.authReasonText.text = result.error
            vb.authButtonText.setText(R.string.avatar_auth_restart_auth)
            commonActionBar?.setEndTextButtonVisible(View.VISIBLE)
        }
        vb.ivNewAvatar.loadImage(result.avatarPath, R.drawable.shape_user_avatar_default_bg)
    }

    /**
     * Binds the notify and shows the dialog through showAndRegisterDialog, with
     * RewardTaskCompleteCallback as the callback the dialog invokes.
     */
    private fun showRewardDialog(notify: IMNtfTalroZoTaskCompleteNotify) {
        val dialog = RewardTaskCompleteDialog(this, RewardTaskCompleteCallback)
        dialog.bindNotify(notify)
        dialog.showAndRegisterDialog()
    }

    /**
     * A stateless singleton rather than an inner class, so it holds no reference to the activity;
     * invoking it posts a RewardCloseEvent on the default EventBus.
     */
    private object RewardTaskCompleteCallback : () -> Unit {
        override fun invoke() {
            postRewardEvent()
        }

        fun postRewardEvent() {
            EventBus.getDefault().post(RewardCloseEvent())
        }
    }

    companion object {

        /**
         * Entry point for this screen; the result is stored under the key that onInitData reads
         * with getSerializableExtra.
         */
        fun start(act: Activity, avatarAuthResult: AvatarAuthResult) {
            act.startActivity(Intent(act, AvatarAuthResultActivity::class.java).apply {
                putExtra("auth_resp", avatarAuthResult)
            })
        }
    }
}

/*
 * Runs real-person avatar authentication for the signed-in user. If the user is already
 * authenticated, the page closes. Otherwise it shows the current avatar and sets the button text
 * by checking whether that avatar is one of the default avatars. The avatar and the button lead
 * through dialogs, a photo permission check keyed by request code 10001 (camera) or 10002 (album),
 * and the picture selector, and the first compressed image path goes to the view model. LiveData
 * observers registered in initListener turn the view model's outputs into toasts, an avatar
 * refresh, or a move to the result screen.
 */
package com.drarirel.veltania.me.avatarauth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.me.avatarauth.AvatarAuthConfirmDialog
import app.me.avatarauth.AvatarAuthViewModel
import app.dialog2.RealPersonPictureSelectDialog
import app.keyboard.AvatarAuthNavigator
import app.permission.PermissionHelper
import app.pictureselect.PictureSelectorLauncher
import app.pictureselect.SelectConfig
import app.response.CommonResponse2
import statelayout.StateLayoutConfig
import app.ui.ext.showHttpErrorStatus
import user.UserManager
import image.ImageLoader
import display.ScreenUtils
import text.StringUtils
import toast.ToastUtils
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityAvatarAuthBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.framework.core.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import config.DefaultAvatars
import pub.devrel.easypermissions.EasyPermissions
import statistics.StatisticsUtil
import userapi.UserUpdateResp
import cn.com.dranelix.network.respon.HttpErrorRsp

@Route(path = "/setting/avatarAuth")
class AvatarAuthActivity : BaseActivity() {

    /**
     * Inflated lazily with no parent; its root becomes the content view in createAfConfigure, so
     * every later view access goes through this same instance.
     */
    private val vb: ActivityAvatarAuthBinding by lazy {
        ActivityAvatarAuthBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }

    /**
     * Scoped to this activity, so the observers registered in initListener receive the values it
     * posts after uploads started from either picker.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[AvatarAuthViewModel::class.java]
    }

    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, AvatarAuthActivity::class.java))
        }
    }

    /**
     * Status bar spacing is turned off here, which is why onInitData adds the status bar height to
     * the title's top margin.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            backgroundColor = getColor(R.color.color_transparent)
            statusBarSpace = false
        }
    }

    /**
     * finish runs before the toast, and the return skips the statistics event and all view setup.
     */
    override fun onInitData() {
        val user = UserManager.getUserInfo()
        //如果已经是头像认证状态了，直接关闭页面
        if (user != null && user.isAvatarAuth) {
            finish()
            ToastUtils.showToast("已完成真人头像认证")
            return
        }
        StatisticsUtil.onEvent("MeAvatarAuthPageShow")

        val userInfo = UserManager.getUserInfo()
        if (userInfo != null) {
            ImageLoader.loadImage(
                vb.ivAvatar,
                userInfo.avatar,
                R.drawable.shape_user_avatar_default_bg
            )

            val avatarUrl = UserManager.getUserInfo()?.avatar
            // With a default avatar the button asks for a head picture upload first; otherwise it
            // starts authentication. The click handler repeats this check. If user info is null,
            // neither the image nor the text is set.
            if (avatarUrl == DefaultAvatars.defaultMaleAvatar || avatarUrl == DefaultAvatars.defaultFemaleAvatar) {
                vb.authButtonText.setText(R.string.avatar_auth_upload_head_auth)
            } else {
                vb.authButtonText.setText(R.string.avatar_auth_start_auth)
            }
        }
        val params = vb.titleText.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight(this)
    }

    override fun initListener() {
        vb.ivAvatar.setOnClickListener {
            StatisticsUtil.onEvent("MeAvatarAuthModifyAvatarBtnClick")
            showSourceDialog()
        }
        vb.backButton.setOnClickListener {
            finish()
        }
        // The avatar is read again at click time. A default avatar goes straight to the source
        // dialog; any other avatar shows the confirm dialog first.
        vb.authButtonText.setOnClickListener {
            StatisticsUtil.onEvent("MeAvatarAuthStartAuthBtnClick")
            val avatarUrl = UserManager.getUserInfo()?.avatar
            if (avatarUrl == DefaultAvatars.defaultMaleAvatar || avatarUrl == DefaultAvatars.defaultFemaleAvatar) {
                showSourceDialog()
            } else {
                showPermissionDialog()
            }
        }
        // A null result shows a generic failure. A failed result with errCode 403 shows the server
        // error text, or the limit message when that text is empty. Every other result, including
        // failures with other codes (for example result=false, errCode=500), opens the result
        // screen and closes this one.
        mViewModel.avatarAuthResult.observe(this) { result ->
            hideLoading()
            if (result == null) {
                ToastUtils.showToastRes(R.string.avatar_auth_failed)
            } else if (!result.result && result.errCode == 403) { //403 认证受限
                if (StringUtils.isNotEmpty(result.error)) {
                    ToastUtils.showToast(result.error)
                } else {
                    ToastUtils.showToastRes(R.string.avatar_auth_limit_failed)
                }
            } else {
                AvatarAuthResultActivity.start(this, result)
                finish()
            }
        }

        mViewModel.authError.observe(this) { result ->
            handleUploadResult(result)
        }

        mViewModel.uploadError.observe(this) {
            ToastUtils.showToast(it)
        }
    }

    /**
     * These codes match the ones showSourceDialog passes to PermissionHelper, so a pick that
     * waited for a permission prompt resumes here with the same source.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)

        if (requestCode == 10001) {
            //相机
            pickAvatar(isCamera = true)
        } else if (requestCode == 10002) {
            //相册
            pickAvatar(isCamera = false)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Settings open only when a permission is permanently denied and the code belongs to this
        // screen; an ordinary denial does nothing. The Boolean `or` evaluates both sides but gives
        // the same result as `||`.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if ((requestCode == 10001) or
                (requestCode == 10002)
            ) {
                AvatarAuthNavigator.openPermissionSettings(this)
            }
        }
    }

    /**
     * On failure, the error body in data2 drives the error status and the avatar stays as it is.
     * On success with a non-empty newAvatar, the image is reloaded and the button switches to the
     * start-authentication text.
     */
    private fun handleUploadResult(result: CommonResponse2<UserUpdateResp?, HttpErrorRsp?>) {
        hideLoading()

        if (!result.isSuccess) {
            showHttpErrorStatus(result.data2)
            return
        }
        if (StringUtils.isNotEmpty(result.data1?.newAvatar)) {
            ImageLoader.loadImage(vb.ivAvatar, result.data1?.newAvatar)
            vb.authButtonText.text = getString(R.string.avatar_auth_start_auth)
        }
    }

    /**
     * Launches the picker with SelectConfig(true) and cropping enabled, and sends the path to
     * uploadAndRequestNewAvatar, unlike pickAvatar, which uses uploadAndUpdateSelfAvatar.
     */
    private fun openAlbumPicker() {
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // The selector can return after the screen has started closing, so the result is
                // dropped rather than touching views or starting an upload.
                if (isDestroyed || isFinishing) {
                    return
                }
                // 取压缩后的图片路径
                val path = result?.firstOrNull()?.compressPath
                if (path != null) {
                    showContent()
                    mViewModel.uploadAndRequestNewAvatar(path)
                }
            }

            override fun onCancel() {
            }
        }
        val config = SelectConfig(true).apply { enableCrop = true }
        PictureSelectorLauncher.INSTANCE.launch(this, config, listener)
    }

    /**
     * onConfirm leads to the permission-checked source dialog, while onRetry opens openAlbumPicker
     * directly.
     */
    private fun showPermissionDialog() {
        AvatarAuthConfirmDialog(
            this,
            object : AvatarAuthConfirmDialog.ConfirmListener {
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    showSourceDialog()
                }

                override fun onRetry(dialog: Dialog) {
                    dialog.dismiss()
                    openAlbumPicker()
                }
            }).show()
    }

    /**
     * onAgree uses the camera with code 10001 and onDisagree uses the album with code 10002. When
     * the check returns false, the pick happens only later, from onPermissionsGranted with that
     * code.
     */
    private fun showSourceDialog() {
        val pictureSelectDialog = RealPersonPictureSelectDialog(
            this,
            object : RealPersonPictureSelectDialog.PictureSelectListener {
                override fun onAgree(dialog: Dialog) {
                    //拍摄
                    dialog.dismiss()
                    if (PermissionHelper.checkPhotoPermission(
                            this@AvatarAuthActivity,
                            10001
                        )
                    ) {
                        pickAvatar(true)
                    }
                }

                override fun onDisagree(dialog: Dialog) {
                    //相册
                    dialog.dismiss()
                    if (PermissionHelper.checkPhotoPermission(
                            this@AvatarAuthActivity,
                            10002
                        )
                    ) {
                        pickAvatar(false)
                    }
                }
            }
        )
        pictureSelectDialog.show()
    }

    /**
     * isCamera goes straight into SelectConfig to choose the source; cropping is always enabled.
     */
    private fun pickAvatar(isCamera: Boolean) {
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (isDestroyed || isFinishing) {
                    return
                }
                // 取压缩后的图片路径
                val path = result?.firstOrNull()?.compressPath
                if (path != null) {
                    showContent()
                    mViewModel.uploadAndUpdateSelfAvatar(path)
                }
            }

            override fun onCancel() {
            }
        }
        val config = SelectConfig(isCamera).apply { enableCrop = true }
        PictureSelectorLauncher.INSTANCE.launch(this, config, listener)
    }
}

/*
 * Collects gender, nickname, age and avatar from a newly logged-in user and sends them to the
 * server before opening the main screen. The login response arrives as an intent extra passed by
 * start, which also sets the HTTP token. The view model supplies random nicknames and default
 * avatar URLs, uploads local images and submits the profile, answering through its avatar,
 * nickname and error LiveData. A local avatar takes two passes: submit uploads the file, and the
 * avatar observer stores the returned URL and calls submit again. A successful result saves the
 * user, posts a login event and finishes.
 */
package com.drarirel.veltania.login.fillin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.dialog2.RealPersonPictureSelectDialog
import app.dialog2.WheelPicker
import app.fillinfo.FillInInfoViewModel
import app.http.HttpHelper
import resource.SettingsNavigator
import app.keyboard.ResourceUtils
import app.permission.PermissionHelper
import app.pictureselect.PictureSelectorLauncher
import app.pictureselect.SelectConfig
import app.ui.ext.showHttpErrorStatus
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp
import com.drarirel.veltania.appbase.service.ICommonApiService
import com.drarirel.veltania.login.R
import com.drarirel.veltania.login.databinding.ActivityFillInInfoBinding
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList
import pub.devrel.easypermissions.EasyPermissions
import watcher.SimpleTextWatcher
import statistics.StatisticsUtil
import toast.ToastUtils
import image.ImageLoader
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import text.StringUtils
import dimen.DimenUtil
import event.LoginEvent
import org.greenrobot.eventbus.EventBus
import user.UserManager

class FillInInfoActivity : BaseActivity() {
    private val viewBinding by lazy {
        ActivityFillInInfoBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(FillInInfoViewModel::class.java)
    }

    /**
     * Taken from the intent in onInitData; submit writes the entered fields into its userInfo, and
     * the success branch saves it.
     */
    private var loginResp: ServerLoginResp? = null

    /**
     * Random icon shown after a gender tap while no avatar is set; submit reuses it so the
     * submitted avatar matches the one displayed.
     */
    private var defaultAvatarUrl: String? = null

    private var agePosition = 0
    /**
     * -1 means no age picked yet; submit rejects any negative value.
     */
    private var age = -1

    /**
     * Holds either a local compressed path from the picker or a remote URL from the server or an
     * upload; once non-null, gender taps stop replacing the shown avatar.
     */
    private var avatarPath: String? = null

    override fun onInitData() {
        // A missing or wrongly typed extra finishes the screen and returns, so the code below
        // never runs without a login response.
        intent.getSerializableExtra(KEY_LOGIN_RESP).let {
            if (it == null || it !is ServerLoginResp) {
                finish()
                return
            }
            loginResp = it
        }

        viewModel.randomNickname(true, false)

        loginResp?.userInfo?.let {
            viewBinding.etNicknameInput.setText(it.nickname)
            // An existing server avatar counts as chosen, so the gender buttons will not swap it
            // for a random default.
            if (it.avatar.isNotEmpty()) {
                avatarPath = it.avatar
                ImageLoader.loadImage(viewBinding.rivAvatar, it.avatar)
            }
        }
    }

    override fun initListener() {
        viewBinding.etNicknameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateFormState()
            }
        })

        // View.setOnClickListener keeps only the last listener, so the avatar listener set further
        // down, which also logs an event, replaces this one.
        viewBinding.rivAvatar.setOnClickListener {
            showPhotoPermissionDialog()
        }

        viewBinding.tvAge.setOnClickListener {
            showAgePicker()
        }

        viewBinding.tvBtnComplete.setOnClickListener {
            StatisticsUtil.onEvent("RegisterSuccessBtnClick")
            submit()
        }

        viewBinding.tvBtnRandom.setOnClickListener {
            // Passes whether female is selected; a non-blank return is shown at once.
            val name = viewModel.randomNickname(false, viewBinding.tvBtnFemale.isSelected)
            if (name.isNullOrBlank()) {
                // the nickname arrives asynchronously through the nickname observer
                showLoading()
            } else {
                viewBinding.etNicknameInput.setText(name)
            }
        }

        viewBinding.tvBtnMale.setOnClickListener {
            viewBinding.tvBtnFemale.isSelected = false
            viewBinding.tvBtnMale.isSelected = true
            updateFormState()

            // A random default is shown only while no avatar was taken from the server or picked.
            if (avatarPath == null) {
                defaultAvatarUrl = viewModel.randomIcon(false)
                ImageLoader.loadImage(viewBinding.rivAvatar, defaultAvatarUrl)
            }
        }

        viewBinding.tvBtnFemale.setOnClickListener {
            viewBinding.tvBtnMale.isSelected = false
            viewBinding.tvBtnFemale.isSelected = true
            updateFormState()

            if (avatarPath == null) {
                defaultAvatarUrl = viewModel.randomIcon(true)
                ImageLoader.loadImage(viewBinding.rivAvatar, defaultAvatarUrl)
            }
        }

        viewBinding.rivAvatar.setOnClickListener {
            StatisticsUtil.onEvent("RegisterUploadAvatarBtnClick")
            showPhotoPermissionDialog()
        }

        // A blank value means the upload failed, so loading is hidden and submit is not repeated.
        viewModel.avatar.observe(this) {
            if (it.isNullOrBlank()) {
                ToastUtils.showToast(getString(R.string.avatar_upload_failed))
                hideLoading()
                return@observe
            }

            StatisticsUtil.onEvent("RegisterUploadAvatarSuccess")

            avatarPath = it
            // avatarPath now holds the upload result, so this second submit skips the local-file
            // branch if that result starts with "http".
            submit()
        }

        viewModel.nickname.observe(this) {
            // Ends the loading that the random button shows when no name is returned at once.
            hideLoading()
            if (it.isNullOrBlank()) {
                ToastUtils.showToast(getString(R.string.fill_info_no_random_name))
            } else {
                viewBinding.etNicknameInput.setText(it)
            }
        }

        // Carries the result of replenishUserInfo; on success the screen finishes whether or not
        // loginResp is present, while on failure it stays open and shows the HTTP error.
        viewModel.error.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                loginResp?.apply {
                    UserManager.saveUser(this)

                    Axis.getService(ICommonApiService::class.java)?.toMain(this@FillInInfoActivity)
                    EventBus.getDefault().post(LoginEvent(1))
                    StatisticsUtil.onEvent("UserInfoReplenishSuccess")
                } ?: run {
                    ToastUtils.showToast("登录失败")
                    StatisticsUtil.onEvent("UserInfoReplenishFail")
                }

                finish()
            } else {
                showHttpErrorStatus(it.data)
            }
        }
    }

    /**
     * Returning true consumes every back press; only the dialog's negative button leaves the
     * screen.
     */
    override fun onBackIntercept(fromSystem: Boolean): Boolean {
        StatisticsUtil.onEvent("RegisterBackBtnClick")
        showBackDialog()
        return true
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        StatisticsUtil.onEvent("RegisterPageShow")

        // LengthFilter also applies to setText, so random names longer than 10 characters are cut
        // to 10.
        viewBinding.etNicknameInput.filters = arrayOf(
            InputFilter.LengthFilter(10)
        )
    }

    private fun showBackDialog() {
        CommonDialog(
            this,
            CommonDialogConfig(
                null, R.string.fill_in_back_dialog_title,
                null, R.string.fill_in_back_dialog_content, false,
                null, R.string.fill_in_back_dialog_negative,
                null, null, R.string.fill_in_back_dialog_positive,
                false, false, 0, 0, 0, 32181, null
            ),
            object : CommonDialog.CommonListener {
                // The negative button leaves the screen; the positive one just closes the dialog
                // and keeps the user on the form.
                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }

                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                }
            },
            "FillInfoBackDialog"
        ).show()
    }

    private fun showPhotoPermissionDialog() {
        // Each choice uses its own request code, so that if the check does not return true,
        // onPermissionsGranted can resume the same choice once the permission is granted.
        RealPersonPictureSelectDialog(this, object : RealPersonPictureSelectDialog.PictureSelectListener {
            override fun onAgree(dialog: Dialog) {
                dialog.dismiss()
                if (PermissionHelper.checkPhotoPermission(this@FillInInfoActivity, 10001)) {
                    pickAvatar(true)
                }
            }

            override fun onDisagree(dialog: Dialog) {
                dialog.dismiss()
                if (PermissionHelper.checkPhotoPermission(this@FillInInfoActivity, 10002)) {
                    pickAvatar(false)
                }
            }
        }).show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        when (requestCode) {
            10001 -> pickAvatar(true)
            10002 -> pickAvatar(false)
            else -> {}
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Only when a permission is permanently denied, and only for the two avatar request codes,
        // is the system settings screen opened.
        if (EasyPermissions.somePermissionPermanentlyDenied(this@FillInInfoActivity, perms)) {
            if (requestCode == 10001 || requestCode == 10002) {
                SettingsNavigator.openSettings(this@FillInInfoActivity)
            }
        }
    }

    /**
     * Uses the compressPath of the first result; an empty or null result and a cancel leave the
     * avatar unchanged.
     */
    private fun pickAvatar(camera: Boolean) {
        val config = SelectConfig(camera)
        config.enableCrop = true
        PictureSelectorLauncher.INSTANCE.launch(this, config, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                result?.let {
                    it.firstOrNull()?.apply {
                        avatarPath = compressPath
                        ImageLoader.loadImage(viewBinding.rivAvatar, compressPath)
                        updateFormState()
                    }
                }
            }

            override fun onCancel() {

            }
        })
    }

    private fun updateFormState() {
    }

    /**
     * Checks run in this order: gender, nickname, age. Each failure shows a tip, logs its own
     * event and returns before any loading starts.
     */
    private fun submit() {
        if (!viewBinding.tvBtnMale.isSelected && !viewBinding.tvBtnFemale.isSelected) {
            ToastUtils.showToastRes(R.string.fill_in_info_gender_select_tips)
            StatisticsUtil.onEvent("RegisterSuccessBtnSexEmpty")
            return
        }

        val name = viewBinding.etNicknameInput.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showToastRes(R.string.fill_in_info_input_nickname_tips)
            StatisticsUtil.onEvent("RegisterSuccessBtnNameEmpty")
            return
        }

        if (age < 0) {
            ToastUtils.showToastRes(R.string.fill_in_info_input_age_tips)
            StatisticsUtil.onEvent("RegisterSuccessBtnAgeEmpty")
            return
        }

        // Male is sent as 1 and female as 2.
        val sex = if (viewBinding.tvBtnMale.isSelected) 1 else 2

        // 如果用户没有上传头像，则使用默认头像
        // 如果接口没有头像，则使用默认头像
        var avatar = avatarPath
        // Fallback order: a chosen or server avatar, then the displayed default, then a fresh
        // random icon for the selected gender.
        if (avatar == null) {
            avatar = if (StringUtils.isNotEmpty(defaultAvatarUrl)) {
                defaultAvatarUrl
            } else if (viewBinding.tvBtnMale.isSelected) {
                viewModel.randomIcon(false)
            } else {
                viewModel.randomIcon(true)
            }
        }
        // A second chance if the fallback above still gave nothing, keyed on the female flag.
        if (avatar.isNullOrEmpty()) {
            avatar = viewModel.randomIcon(viewBinding.tvBtnFemale.isSelected)
        }
        // Hidden by the error observer after replenishing, or by the avatar observer when an
        // upload fails.
        showLoading()
        // A value starting with "http" is treated as already hosted and is submitted directly;
        // anything else is uploaded first, and the avatar observer resumes submit.
        if (avatar.startsWith("http")) {
            // The same values are written into the cached user info so the user saved on success
            // matches what was sent.
            loginResp?.userInfo?.run {
                this.sex = sex
                this.age = this@FillInInfoActivity.age
                nickname = name
                this.avatar = avatar
            }

            viewModel.replenishUserInfo(
                loginResp?.userInfo?.uid!!, sex, age, name, avatar
            )
        } else {
            viewModel.uploadAvatar(avatar, sex)
        }
    }

    /**
     * Starts the wheel at the chosen age, or else 28 for female, 35 for male and 18 with no
     * gender.
     */
    private fun showAgePicker() {
        val currentAge = if (age > 0) age
        else {
            when {
                viewBinding.tvBtnFemale.isSelected -> 28
                viewBinding.tvBtnMale.isSelected -> 35
                else -> 18
            }
        }
        // The list starts at 18, so the index is age minus 18; for example, the male default 35
        // gives position 17.
        val currentPosition = currentAge - 18

        // Ages 18 through 99, which is 82 entries.
        val wheelDataList = (18 until 100).step(1).toList()
        val picker = WheelPicker<Int>(
            ResourceUtils.getString(R.string.fill_in_info_age), 0, 0, 0,
            currentPosition / 1,
            DimenUtil.dp2px(250), 0f, 78, null
        )
        picker.listener = AgePickerListener(picker, this)
        picker.show(this, wheelDataList)
    }

    /**
     * As a nested class it can set the activity's private age fields and reach its binding.
     */
    private class AgePickerListener(
        private val picker: WheelPicker<Int>,
        private val activity: FillInInfoActivity
    ) : WheelPicker.OnSelectListener<Int> {
        override fun onSelect(data: Int, position: Int) {
            onAgeSelected(data, position)
        }

        private fun onAgeSelected(age: Int, position: Int) {
            // The picker is dismissed before the state updates, so each selection closes the
            // wheel.
            picker.dismiss()

            activity.apply {
                // Storing age makes submit's age check pass; the label shows the age through the
                // fill_in_info_year format.
                this.age = age
                this.agePosition = position
                viewBinding.tvAge.text =
                    ResourceUtils.getString(R.string.fill_in_info_year, age)
                updateFormState()
            }
        }
    }

    companion object {
        private const val KEY_LOGIN_RESP = "login_resp"

        fun start(act: Activity, loginResp: ServerLoginResp) {
            // The token is set on HttpHelper before the screen starts, ahead of the requests this
            // screen makes.
            HttpHelper.setToken(loginResp.token)

            act.startActivity(
                Intent(act, FillInInfoActivity::class.java)
                    .putExtra(KEY_LOGIN_RESP, loginResp)
            )

        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        // The binding root becomes the content view, with no title bar and no status-bar spacing.
        return StateLayoutConfig(contentView = viewBinding.root).apply {
            setTitleVisible(false)
            statusBarSpace = false
        }
    }
}

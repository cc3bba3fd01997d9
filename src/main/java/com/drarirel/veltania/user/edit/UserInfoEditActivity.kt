/*
 * Shows the current user's profile as a list of editable rows, plus an avatar and a photo grid,
 * and sends each edit to a separate editor, selector, dialog or route. onInitData renders the
 * cached UserManager profile and then asks UserInfoEditViewModel for fresh user info, selected
 * tags and reward tips. The results come back through the LiveData observers set up in
 * initListener. Changes to individual profile fields arrive as KvoEvents on the annotated update
 * methods, and tag-count changes arrive as EventBus events. Photo uploads and avatar uploads go
 * through PhotoEditHelper and then the view model, and each path ends in hideLoading.
 */
package com.drarirel.veltania.user.edit

import user.UserManager
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.auth.GetAuthRewardInfoResp
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.TextEditConfigure
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp
import com.drarirel.veltania.user.databinding.ActivityUserInfoEditBinding
import com.drarirel.veltania.user.edit.bean.UserPhotoData
import com.drarirel.veltania.user.edit.contentedit.UserInfoContentEditActivity
import com.drarirel.veltania.user.edit.widget.UserPhotoEditLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.auth.EGender
import com.dorrolia.baseui.widget.FMSettingItemView
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import app.keyboard.AvatarAuthNavigator
import app.keyboard.ResourceUtils
import app.dialog2.CommonStatusDialog
import app.dialog2.CommonStatusDialogConfig
import dimen.DimenUtil
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import photoupload.PhotoEditHelper
import photoupload.UserHelper
import pub.devrel.easypermissions.EasyPermissions
import app.response.CommonResponse2
import app.router.Router
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import statistics.StatisticsUtil
import text.StringUtils
import toast.ToastUtils
import app.ui.ext.loadImageWithCallback
import app.ui.ext.showHttpErrorStatus
import userapi.UserUpdateResp
import app.userinfo.UserInfoFormatter
import app.user.tag.UserTagListUpdateEvent
import views.ViewUtils

@Route(path = "/user/edit")
class UserInfoEditActivity : BaseActivity() {
    companion object

    /**
     * Inflated with no parent; createAfConfigure hands its root to the state layout as the content
     * view, so every vb access shares this one instance.
     */
    private val vb by lazy {
        ActivityUserInfoEditBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the load calls in onInitData and the
     * observers in initListener talk to the same instance.
     */
    private val mViewModel: UserInfoEditViewModel by lazy {
        ViewModelProvider(this)[UserInfoEditViewModel::class.java]
    }

    /**
     * Only bindUserInfo sets this. Until it is set, most row click handlers return early, and the
     * show methods skip their in-review badges.
     */
    private var userInfo: UserInfo? = null

    /**
     * bindUserInfo binds this observer to a UserInfo, and onDestroy unbinds it; the
     * KvoMethodAnnotation methods at the end of the class read their values from the KvoEvents it
     * delivers.
     */
    private val userInfoStore = KvoObserver(this)

    /**
     * Handles both upload flows. A cropped avatar goes to uploadAvatarFile, and its result comes
     * back via avatarResult. Uploaded photo URLs go to addPictures, and its result comes back via
     * picturesSaved.
     */
    private val photoUploader = PhotoEditHelper().apply {
        setCallback(object : PhotoEditHelper.PhotoEditCallback {
            override fun onImageCropped(avatarPath: String) {
                showContent()
                mViewModel.uploadAvatarFile(avatarPath)
            }

            override fun onUploadSuccess(uploadUrlList: MutableList<String>) {
                // The upload can finish after the activity is gone; returning here keeps the
                // loading state and the view model from being touched after destruction.
                if (this@UserInfoEditActivity.isDestroyed) {
                    return
                }
                // An empty result list means nothing will be saved, so the loading state is
                // cleared here instead of waiting for picturesSaved.
                if (uploadUrlList.isEmpty()) {
                    hideLoading()
                } else {
                    mViewModel.addPictures(uploadUrlList)
                }
            }
        })
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(
            contentView = vb.root,
        ).apply {
            titleBarItem = TitleBarItem(
                getString(R.string.user_info_edit_title)
            )
        }
    }

    /**
     * Renders the locally cached profile first so the page has content right away, then starts
     * three independent loads whose results reach the observers registered in initListener.
     */
    override fun onInitData() {
        StatisticsUtil.onEvent("MeUserInfoEditPageShow")

        UserManager.getUserInfo()?.let { userInfo ->
            bindUserInfo(userInfo)
        }
        showContent()

        mViewModel.loadUserInfo()
        mViewModel.loadSelectedTags()
        mViewModel.loadAuthRewardInfo()
    }

    override fun initListener() {
        vb.vNickname.setOnClickListener {
            onNicknameClick(it)
        }
        vb.vGender.setOnClickListener {
            onGenderClick(it)
        }
        vb.vAge.setOnClickListener {
            onAgeClick(it)
        }
        vb.vDeclaration.setOnClickListener {
            onDeclarationClick(it)
        }
        vb.vHeight.setOnClickListener {
            onHeightClick(it)
        }
        vb.vWeight.setOnClickListener {
            onWeightClick(it)
        }
        vb.vHometown.setOnClickListener {
            onHometownClick(it)
        }
        vb.vOccupation.setOnClickListener {
            onOccupationClick(it)
        }
        vb.vIncome.setOnClickListener {
            onIncomeClick(it)
        }
        vb.vEmotionalState.setOnClickListener {
            onEmotionalStateClick(it)
        }
        vb.rivAvatar.setOnClickListener {
            onAvatarClick(it)
        }
        vb.vSincere.setOnClickListener {
            onAudioSincereClick(it)
        }
        vb.vConstellation.setOnClickListener {
            onConstellationClick(it)
        }
        vb.vZodiacs.setOnClickListener {
            onZodiacsClick(it)
        }
        vb.vPersonality.setOnClickListener {
            onPersonalityTagClick(it)
        }
        vb.vInterest.setOnClickListener {
            onInterestTagClick(it)
        }

        // Photo-grid callbacks: preview opens the viewer on the tapped index, delete removes one
        // picture by URL, and add goes through the same photo-permission check as the avatar.
        vb.layoutUserPhotoEdit.setMListener(object : UserPhotoEditLayout.Listener {
            override fun onPhotoClick(index: Int) {
                val mUserInfo = userInfo ?: return
                // Both a null pictures list and an empty one end the preview without opening
                // anything.
                val previewInfoList = mUserInfo.pictures?.map {
                    ImagePreviewInfo(it)
                }?.toMutableList() ?: return
                if (previewInfoList.isEmpty()) {
                    return
                }
                // The final true and the uid/UserInfo arguments are passed through to
                // IUserApiService.photoPreview unchanged; if the service lookup returns null,
                // nothing happens.
                Axis.getService(IUserApiService::class.java)?.photoPreview(
                    this@UserInfoEditActivity,
                    previewInfoList,
                    index,
                    mUserInfo.uid,
                    mUserInfo,
                    true
                )
            }

            override fun onDeleteClick(index: Int, item: UserPhotoData) {
                // A photo slot with no URL cannot be deleted, so the tap is ignored.
                item.url?.let { picture ->
                    showContent()
                    mViewModel.deletePicture(picture)
                }
            }

            override fun onAddClick(index: Int) {
                // Request code 10002 is the same one onAvatarClick uses, and onPermissionsDenied
                // checks for it. Unlike the avatar, this passes false and the tapped slot index.
                if (PermissionHelper.checkPhotoPermission(this@UserInfoEditActivity, 10002)) {
                    photoUploader.showSourceDialog(this@UserInfoEditActivity, false, index)
                }
            }
        })

        // Each observer hands its payload to one on...Loaded/Result method; onRefreshDone,
        // onUserInfoLoaded and onAvatarAuthResult are the places where loading ends.
        mViewModel.picturesSaved.observe(this) {
            onRefreshDone(it)
        }
        mViewModel.userInfoResult.observe(this) {
            onUserInfoLoaded(it)
        }
        mViewModel.selectedTags.observe(this) {
            onSelectedTagsLoaded(it)
        }
        mViewModel.authRewardInfo.observe(this) {
            onRewardTipsLoaded(it)
        }
        mViewModel.avatarResult.observe(this) {
            onAvatarAuthResult(it)
        }
    }

    /**
     * Acts only when at least one permission was permanently denied. A denial for request code
     * 10002 (the photo permission) opens AvatarAuthNavigator, and any other code gets the generic
     * denied dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.debug("UserInfoEditActivity", "onPermissionsDenied $perms")
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            return
        }
        if (requestCode == 10002) {
            AvatarAuthNavigator.open(this)
        } else {
            PermissionHelper.showPermissionDeniedDialog(this, requestCode, perms)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets userTagListUpdated receive UserTagListUpdateEvent; onDestroy must undo
        // it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending photo work and detaches the KVO observer and EventBus subscriber, so no
        // callback reaches the views after destruction.
        photoUploader.cancel()
        userInfoStore.unbind()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stores the object before binding, because the show methods read this.userInfo for review
     * flags. Only gender is drawn directly here; the other rows are drawn by the KVO update
     * methods.
     */
    private fun bindUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        userInfoStore.bind(userInfo)
        showGender(userInfo.sex)
    }

    /**
     * The drawable is the fallback when the URL is null or fails to load. The hint below the
     * avatar switches to the in-review text and colour only while isAvatarInReview is true, and is
     * left unchanged when userInfo is null.
     */
    private fun showAavatar(url: String?) {
        vb.rivAvatar.loadImageWithCallback(url, R.drawable.shape_user_avatar_default_bg)

        userInfo?.let {
            if (it.isAvatarInReview) {
                vb.tvAvatarTips.setText(R.string.in_review)
                vb.tvAvatarTips.setTextColor(0xffe72a37.toInt())
            } else {
                vb.tvAvatarTips.setText(R.string.user_info_edit_avatar_change_tips)
                vb.tvAvatarTips.setTextColor(0xff666666.toInt())
            }
        }
    }

    /**
     * Anything that is neither the FEMALE nor the MALE EGender value, including 0 or an unexpected
     * code, shows the unknown label.
     */
    private fun showGender(gender: Int) {
        vb.vGender.setValueText(
            if (gender == EGender.FEMALE.getValue()) {
                R.string.user_info_female
            } else if (gender == EGender.MALE.getValue()) {
                R.string.user_info_male
            } else {
                R.string.user_info_unknow
            }
        )
    }

    private fun showNickname(nickname: String?) {
        vb.vNickname.setValueText(nickname ?: "")
        userInfo?.let {
            vb.vNickname.setInReviewVisible(it.isNicknameInReview)
        }
    }

    /**
     * An age of 0 counts as unset, so the row asks the user to fill it in, using the same colour
     * as the other unset rows.
     */
    private fun showAge(age: Int) {
        if (age == 0) {
            vb.vAge.setValueText(R.string.user_info_fill_in)
            vb.vAge.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vAge.setValueText(age.toString())
            vb.vAge.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * The displayed text comes from the argument, but the in-review badge is shown only if the
     * stored userInfo.declaration is non-empty and flagged as in review; an empty stored
     * declaration always hides it.
     */
    private fun showDeclaration(declaration: String?) {
        if (declaration.isNullOrEmpty()) {
            vb.vDeclaration.setValueText(R.string.user_info_fill_in)
            vb.vDeclaration.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vDeclaration.setValueText(declaration)
            vb.vDeclaration.setValueTextColor(0xff333333.toInt())
        }
        userInfo?.let {
            if (StringUtils.isNotEmpty(it.declaration)) {
                vb.vDeclaration.setInReviewVisible(it.isDeclarationInReview)
            } else {
                vb.vDeclaration.setInReviewVisible(false)
            }
        }
    }

    /**
     * Compares exactly to 0F: only an exact zero shows the fill-in prompt, and any other value is
     * passed to UserInfoFormatter.
     */
    private fun showHeight(height: Float) {
        if (height == 0F) {
            vb.vHeight.setValueText(R.string.user_info_fill_in)
            vb.vHeight.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vHeight.setValueText(UserInfoFormatter.INSTANCE.formatHeight(height))
            vb.vHeight.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun showWeight(weight: Float) {
        if (weight == 0F) {
            vb.vWeight.setValueText(R.string.user_info_fill_in)
            vb.vWeight.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vWeight.setValueText(UserInfoFormatter.INSTANCE.formatWeight(weight))
            vb.vWeight.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * Both parts are required: province "A" with an empty city still shows the fill-in prompt,
     * while "A" and "B" show "A B".
     */
    private fun showHometown(province: String?, city: String?) {
        if (province.isNullOrEmpty() || city.isNullOrEmpty()) {
            vb.vHometown.setValueText(R.string.user_info_fill_in)
            vb.vHometown.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vHometown.setValueText("$province $city")
            vb.vHometown.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun showOccupation(occupation: String?) {
        if (occupation.isNullOrEmpty()) {
            vb.vOccupation.setValueText(R.string.user_info_fill_in)
            vb.vOccupation.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vOccupation.setValueText(occupation)
            vb.vOccupation.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun showIncome(income: String?) {
        if (income.isNullOrEmpty()) {
            vb.vIncome.setValueText(R.string.user_info_fill_in)
            vb.vIncome.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vIncome.setValueText(income)
            vb.vIncome.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * Uses isNullOrBlank, unlike the other text rows, so a value of only spaces also counts as
     * unset.
     */
    private fun showEmotionalState(state: String?) {
        if (state.isNullOrBlank()) {
            vb.vEmotionalState.setValueText(R.string.user_info_fill_in)
            vb.vEmotionalState.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vEmotionalState.setValueTextColor(0xff333333.toInt())
            vb.vEmotionalState.setValueText(state)
        }
    }

    /**
     * Shows the recording length only when there is a URL and a positive duration; for example, 15
     * becomes "15''". A null duration counts as 0. The in-review badge follows isSincereInReview
     * in both cases.
     */
    private fun showAudioSincere(audioSincereUrl: String?) {
        val userInfo = userInfo ?: return
        val duration = (userInfo.audioSincereDuration ?: 0)
        if (audioSincereUrl != null && duration > 0) {
            vb.vSincere.setValueTextColor(0xff333333.toInt())
            vb.vSincere.setValueText(duration.toString() + "''")
        } else {
            vb.vSincere.setValueTextColor(0xffe72a37.toInt())
            vb.vSincere.setValueText(R.string.user_info_unset)
        }
        vb.vSincere.setInReviewVisible(userInfo.isSincereInReview)
    }

    private fun showConstellation(constellation: String?) {
        if (constellation.isNullOrEmpty()) {
            vb.vConstellation.setValueText(R.string.user_info_fill_in)
            vb.vConstellation.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vConstellation.setValueText(constellation)
            vb.vConstellation.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun showZodiacs(zodiacs: String?) {
        if (zodiacs.isNullOrEmpty()) {
            vb.vZodiacs.setValueText(R.string.user_info_fill_in)
            vb.vZodiacs.setValueTextColor(0xffe72a37.toInt())
        } else {
            vb.vZodiacs.setValueText(zodiacs)
            vb.vZodiacs.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * A null list leaves the grid as it was instead of clearing it.
     */
    private fun showPhotos(pictures: MutableList<String>?) {
        pictures?.let {
            vb.layoutUserPhotoEdit.setPhotoList(pictures)
        }
    }

    /**
     * Zero selected tags shows the fill-in prompt; otherwise it shows the count and the limit, so
     * 3 of 5 reads "3/5". Used both for the loaded counts and for EventBus updates.
     */
    private fun showTagCount(count: Int, max: Int, itemView: FMSettingItemView) {
        if (count == 0) {
            itemView.setValueText(R.string.user_info_fill_in)
            itemView.setValueTextColor(0xffe72a37.toInt())
        } else {
            itemView.setValueText("$count/$max")
            itemView.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * Packs the arguments into TextEditConfigure in the order title, hint, content, editHeight,
     * maxLength. An editHeight of 0 is the default when the caller gives no height.
     */
    private fun openTextEditor(editType: String, titleRes: Int, hintRes: Int,
                               maxLength: Int,
                               editHeight: Int = 0,
                               content: String?) {
        UserInfoContentEditActivity.start(
            this, editType = editType,
            config = TextEditConfigure(
                getString(titleRes),
                getString(hintRes),
                content,
                editHeight,
                maxLength
            )
        )
    }

    private fun onNicknameClick(view: View) {
        val userInfo = userInfo ?: return
        // Opens the shared text editor as type "nickname" with a 10-character limit, pre-filled
        // with the current nickname.
        openTextEditor("nickname",
            R.string.user_info_edit_nickname,
            R.string.user_info_edit_nickname_input_hint,
            maxLength = 10, content = userInfo.nickname)
    }

    /**
     * Gender cannot be changed here; tapping the row only shows a toast.
     */
    private fun onGenderClick(view: View) {
        ToastUtils.showToast(getString(R.string.user_info_cannot_change_gender))
    }

    private fun onAgeClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showAgeSelector(this, userInfo.sex, userInfo.age)
    }

    private fun onDeclarationClick(view: View) {
        val userInfo = userInfo ?: return
        // Allows up to 100 characters in an editor 166dp tall, converted to pixels with DimenUtil.
        openTextEditor("declaration",
             R.string.user_declaration,
            R.string.user_info_edit_declaration_input_hint,
            100, editHeight = DimenUtil.dp2px(166), content = userInfo.declaration,
        )
    }

    private fun onHeightClick(view: View) {
        val userInfo = userInfo ?: return
        // Like the other selector handlers, this passes the current stored value and, where the
        // helper takes it, the user's sex to UserHelper.
        UserHelper.INSTANCE.showHeightSelector(this, userInfo.sex, userInfo.height)
    }

    private fun onWeightClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showWeightSelector(this, userInfo.sex, userInfo.weight)
    }

    private fun onHometownClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showHometownSelector(this, userInfo.province, userInfo.city)
    }

    private fun onOccupationClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showOccupationSelector(this, userInfo.sex, userInfo.occupation)
    }

    private fun onIncomeClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showIncomeSelector(this, userInfo.income)
    }

    private fun onEmotionalStateClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showEmotionalStateSelector(this, userInfo.emotionalState)
    }

    private fun onAvatarClick(view: View) {
        if (PermissionHelper.checkPhotoPermission(this, 10002)) {
            // The true flag and slot 1 set this call apart from photo-grid adds, which pass false
            // and the tapped index.
            photoUploader.showSourceDialog(this, true, 1)
        }
    }

    private fun onAudioSincereClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showAudioRecordDialog(this, userInfo.audioSincereUrl)
    }

    private fun onConstellationClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showConstellationSelector(this, userInfo.constellation)
    }

    private fun onZodiacsClick(view: View) {
        val userInfo = userInfo ?: return
        UserHelper.INSTANCE.showZodiacsSelector(this, userInfo.zodiacs)
    }

    private fun onPersonalityTagClick(view: View) {
        // type=1 is personality and type=2 is interest; userTagListUpdated uses the same numbers
        // to choose which row to update.
        Router.route("/user/userTagEdit?type=1")
    }

    private fun onInterestTagClick(view: View) {
        Router.route("/user/userTagEdit?type=2")
    }

    /**
     * The Boolean payload is ignored; any picturesSaved emission just ends the loading state.
     */
    private fun onRefreshDone(isRefresh: Boolean?) {
        hideLoading()
    }

    /**
     * A successful response with a null UserInfo changes nothing after hideLoading. On failure,
     * the HttpErrorRsp from getData2 is shown with showHttpErrorStatus.
     */
    private fun onUserInfoLoaded(
        result: CommonResponse2<*, *>) {
        hideLoading()
        if (result.isSuccess()) {
            (result.getData1() as UserInfo?)?.let { userInfo ->
                bindUserInfo(userInfo)
            }
        } else {
            // 展示错误信息
            val errorRsp = result.getData2() as HttpErrorRsp?
            showHttpErrorStatus(errorRsp)
        }
    }

    private fun onSelectedTagsLoaded(tagResponse: GetUserSelectedTagListResp) {
        showTagCount(
            tagResponse.personalityTagsNum,
            tagResponse.personalityMax,
            vb.vPersonality
        )
        showTagCount(
            tagResponse.interestTagsNum,
            tagResponse.interestMax,
            vb.vInterest
        )
    }

    // 处理完善资料奖励提示相关逻辑
    private fun onRewardTipsLoaded(authRewardReq: GetAuthRewardInfoResp) {
        // Each title area is 60dp tall when its reward tip is non-empty and 55dp when the tip is
        // hidden; the info section and the photo section are handled separately.
        if (StringUtils.isNotEmpty(authRewardReq.userInfoFillRewardTips)) {
            vb.layoutUserInfoTitle.layoutParams.height = DimenUtil.dp2px(60)
            vb.tvUserInfoRewardTips.setText(authRewardReq.userInfoFillRewardTips)
            ViewUtils.visible(vb.tvUserInfoRewardTips)
        } else {
            vb.layoutUserInfoTitle.layoutParams.height = DimenUtil.dp2px(55)
            ViewUtils.gone(vb.tvUserInfoRewardTips)
        }

        if (StringUtils.isNotEmpty(authRewardReq.userPhotoUploadRewardTips)) {
            vb.layoutUserPhotoTitle.layoutParams.height = DimenUtil.dp2px(60)
            vb.tvPhotoRewardTips.setText(authRewardReq.userPhotoUploadRewardTips)
            ViewUtils.visible(vb.tvPhotoRewardTips)
        } else {
            vb.layoutUserPhotoTitle.layoutParams.height = DimenUtil.dp2px(55)
            ViewUtils.gone(vb.tvPhotoRewardTips)
        }
    }

    /**
     * Ends the loading state started by onImageCropped. An error is shown, and a null
     * UserUpdateResp stops here.
     */
    private fun onAvatarAuthResult(result: CommonResponse2<*, *>) {
        hideLoading()
        if (result.isError()) {
            // 展示错误信息
            val errorRsp = result.getData2() as HttpErrorRsp?
            showHttpErrorStatus(errorRsp)
            return
        }

        val userUpdateResp = (result.getData1() as UserUpdateResp?) ?: return
        // The re-auth dialog appears only when getAvatarToast is true and the cached user is not
        // male; if no cached user exists, the dialog is still shown.
        if (userUpdateResp.getAvatarToast()) {
            val currUser = UserManager.getUserInfo()
            if (currUser != null
                && currUser.sex == EGender.MALE.getValue()
            ) {
                FMLog.debug("UserInfoEditActivity", "curr is male, do not show avatar auth dialog")
                return
            }

            val dialogConfigure = CommonStatusDialogConfig(
                title = getString(R.string.user_info_edit_avatar_reauth_dialog_title),
                message = getString(R.string.user_info_edit_avatar_reauth_dialog_msg),
                dialogIcon = R.drawable.common_status_dialog_icon_warn,
                positiveButton = getString(R.string.user_info_edit_avatar_reauth_to_auth),
                negativeButton = ResourceUtils.getString(R.string.common_cancel)
            )
            // Both buttons dismiss the dialog; only the positive one goes on to
            // IMeApiService.toAvatarAuth, and only if that service is found.
            CommonStatusDialog(this, dialogConfigure, object : CommonStatusDialog.StatusListener{
                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    Axis.getService(IMeApiService::class.java)?.toAvatarAuth(this@UserInfoEditActivity)
                }
            }, "UserInfoAvatarAuthDialog").show()
        }
    }

    /**
     * Each annotated method takes the new value from its KvoEvent and hands it to the matching
     * show method; numeric values that are null become 0 and so show as unset.
     */
    @KvoMethodAnnotation(name = "kvo_nickname", sourceClass = UserInfo::class)
    fun updateNickname(kvoEvent: KvoEvent) = showNickname(kvoEvent.newValue<String>())
    @KvoMethodAnnotation(name = "kvo_avatar", sourceClass = UserInfo::class)
    fun updateAvatar(kvoEvent: KvoEvent) = showAavatar(kvoEvent.newValue<String>())
    @KvoMethodAnnotation(name = "kvo_occupation", sourceClass = UserInfo::class)
    fun updateOccupation(kvoEvent: KvoEvent) = showOccupation(kvoEvent.newValue<String>())
    /**
     * The hometown row needs both province and city, so this ignores the event value and reads
     * both from UserManager's cached user; nothing happens if that user is null.
     */
    @KvoMethodAnnotation(name = "kvo_hometown", sourceClass = UserInfo::class)
    fun updateHometown(kvoEvent: KvoEvent) {
        UserManager.getUserInfo()?.let { userInfo ->
            showHometown(userInfo.province, userInfo.city)
        }
    }
    @KvoMethodAnnotation(name = "kvo_age", sourceClass = UserInfo::class)
    fun updateAge(kvoEvent: KvoEvent) = showAge(kvoEvent.newValue<Int>() ?: 0)
    @KvoMethodAnnotation(name = "kvo_height", sourceClass = UserInfo::class)
    fun updateHeight(kvoEvent: KvoEvent) = showHeight(kvoEvent.newValue<Float>() ?: 0F)
    @KvoMethodAnnotation(name = "kvo_weight", sourceClass = UserInfo::class)
    fun updateWeight(kvoEvent: KvoEvent) = showWeight(kvoEvent.newValue<Float>() ?: 0F)
    @KvoMethodAnnotation(name = "kvo_income", sourceClass = UserInfo::class)
    fun updateIncome(kvoEvent: KvoEvent) = showIncome(kvoEvent.newValue<String>())
    @KvoMethodAnnotation(name = "kvo_constellation", sourceClass = UserInfo::class)
    fun updateConstellation(kvoEvent: KvoEvent) = showConstellation(kvoEvent.newValue<String>())
    @KvoMethodAnnotation(name = "kvo_zodiacs", sourceClass = UserInfo::class)
    fun updateZodiacs(kvoEvent: KvoEvent) = showZodiacs(kvoEvent.newValue<String>())
    @KvoMethodAnnotation(name = "kvo_declaration", sourceClass = UserInfo::class)
    fun updateDeclaration(kvoEvent: KvoEvent) = showDeclaration(kvoEvent.newValue<String>())
    @KvoMethodAnnotation(name = "kvo_pictures", sourceClass = UserInfo::class)
    fun updatePictures(kvoEvent: KvoEvent) = showPhotos(kvoEvent.newValue<MutableList<String>>())
    @KvoMethodAnnotation(name = "kvo_audio_sincere", sourceClass = UserInfo::class)
    fun updateAudioSincere(kvoEvent: KvoEvent) = showAudioSincere(kvoEvent.newValue<String>())
    @KvoMethodAnnotation(name = "kvo_emotional_state", sourceClass = UserInfo::class)
    fun updateEmotionalState(kvoEvent: KvoEvent) = showEmotionalState(kvoEvent.newValue<String>())

    /**
     * Runs on the main thread because it updates views. Type 1 updates the personality row and
     * type 2 the interest row, and any other type is ignored; the count is the size of the tag
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userTagListUpdated(event: UserTagListUpdateEvent) {
        FMLog.debug("UserInfoActivity", "userTagListUpdated $event")
        if (event.getType() == 1) {
            showTagCount(
                event.getTagList().size,
                event.getMax(),
                vb.vPersonality
            )
        } else if (event.getType() == 2) {
            showTagCount(
                event.getTagList().size,
                event.getMax(),
                vb.vInterest
            )
        }
    }
}

/*
 * Builds the header of a user detail page from four child blocks: a simple-info block, a photo
 * wall, a sincere-audio block for other users and a declaration block. All four follow one
 * UserInfo. bindUserInfo stores the user and binds a KVO observer, whose annotated methods push
 * avatar, picture, declaration and audio changes into the child views. The binding is dropped on
 * detach and restored on attach. setSincereUrl starts playback, and a one-second runnable shows
 * the remaining seconds until playback ends, onPause runs or release() is called.
 */
package com.drarirel.veltania.user.info.widget

import app.account.AccountManager
import app.activity.ActivityStackManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.call3.CallRuntime
import app.response.ConfirmCallback
import com.drarirel.veltania.appbase.biz.audiorecord.SincerePlayer
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.TextEditConfigure
import com.drarirel.veltania.user.databinding.LayoutUserInfoTopBinding
import com.drarirel.veltania.user.edit.contentedit.UserInfoContentEditActivity
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.previewlibrary.GPreviewBuilder
import app.user.ui.UnfollowDialogHelper
import dimen.DimenUtil
import display.ScreenUtils
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import header.UserInfoHeaderListener
import app.permission.PermissionHelper
import photoupload.PhotoEditHelper
import photoupload.UserHelper
import app.keyboard.ResourceUtils
import statistics.StatisticsUtil
import toast.ToastUtils
import user.UserManager
import views.ViewUtils

/**
 * 用户详情页头部布局
 */
class UserInfoTopLayout : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflated with this view as parent during property initialization, which runs before the init
     * block, so the child views exist when init wires their listeners.
     */
    private val binding = LayoutUserInfoTopBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Every bind below is preceded by unbind, so at most one UserInfo is observed at a time.
     */
    private val infoObserver = KvoObserver(this)
    /**
     * Host callback for uploaded picture URLs, sincere playback requests and confirmed
     * relationship clicks; calls are skipped while it is null.
     */
    var mHeaderLayoutListener: UserInfoHeaderListener? = null
    /**
     * True until the first null reaches setSincereUrl; that first null is handled silently and
     * every later null shows a failure toast.
     */
    private var initialSincere = true
    /**
     * Created on first use; init already touches it to set the completion listener.
     */
    private val sincerePlayerLazy = lazy { SincerePlayer() }
    private val mSincerePlayer: SincerePlayer
        get() = sincerePlayerLazy.value

    var userInfo: UserInfo? = null
    var released = false
    /**
     * Forwards the URLs of finished uploads to the host listener.
     */
    val uploader = PhotoEditHelper().apply {
        setCallback(object : PhotoEditHelper.PhotoEditCallback {
            override fun onUploadSuccess(uploadUrlList: List<String>) {
                mHeaderLayoutListener?.onPicturesUploaded(uploadUrlList)
            }

            override fun onImageCropped(str: String) {
            }
        })
    }
    /**
     * One shared instance, so onPause, onPlayAudio and scheduleProgressUpdate post and remove the
     * same task.
     */
    val progressRunnable = Runnable { updateSincereProgress(this) }

    /**
     * 检查是否为自己的个人信息页面
     */
    fun isSelfUser(): Boolean {
        return userInfo?.uid == AccountManager.INSTANCE.uid
    }

    private fun getUserInfoActivity(): BaseActivity {
        // The view must live in a BaseActivity context; any other context makes this cast throw
        // ClassCastException.
        return context as BaseActivity
    }

    fun bindUserInfo(userInfo: UserInfo, ignoreBlack: Boolean) {
        this.userInfo = userInfo
        // Unbinding first keeps the observer tied only to the newest user when the header is
        // rebound.
        infoObserver.unbind()
        userInfo.let {
            infoObserver.bind(it)
        }
        binding.layoutSimpleInfo.bindUserInfo(userInfo, ignoreBlack)
        binding.layoutPhotoWall.setIsSelf(isSelfUser())
    }

    @KvoMethodAnnotation(name = "kvo_audio_sincere", sourceClass = UserInfo::class)
    fun updateAudioSincere(event: KvoEvent) {
        setAudioSincere(event.newValue() as String?)
    }

    @KvoMethodAnnotation(name = "kvo_avatar", sourceClass = UserInfo::class)
    fun updateAvatar(event: KvoEvent) {
        setAvatar(event.newValue() as String?)
    }

    @KvoMethodAnnotation(name = "kvo_declaration", sourceClass = UserInfo::class)
    fun updateDeclaration(event: KvoEvent) {
        setDeclaration(event.newValue() as String?)
    }

    @KvoMethodAnnotation(name = "kvo_pictures", sourceClass = UserInfo::class)
    fun updatePictures(event: KvoEvent) {
        setPictureList(event.newValue() as List<String>?)
    }

    /**
     * @param showToast 是否弹出同性提示
     * @return true 表示同性且不是自己，操作被拦截
     */
    fun checkSameSex(showToast: Boolean = true): Boolean {
        // The sexes also count as equal when both are null; on one's own page this never blocks.
        val same = (UserManager.getUserInfo()?.sex == userInfo?.sex) && !isSelfUser()
        if (same && showToast) {
            ToastUtils.showToastRes(com.drarirel.veltania.user.R.string.same_sex_unsupport_tips)
        }
        return same
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        userInfo?.let {
            // onDetachedFromWindow drops the binding, so re-attaching binds the stored user again;
            // isBound avoids a redundant rebind.
            if (!infoObserver.isBound(it)) {
                infoObserver.unbind()
                infoObserver.bind(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        infoObserver.unbind()
    }

    private fun onPlayAudio(url: String?) {
        // While a call is active, the whole action is blocked, recording on one's own page
        // included.
        if (CallRuntime.isInCall()) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.calling_no_audio))
            return
        }

        StatisticsUtil.onEvent("UserInfoSincereBtnClick")
        // On one's own page the tap opens the recording dialog with the current URL instead of
        // playing.
        if (isSelfUser()) UserHelper.INSTANCE.showAudioRecordDialog(
            getUserInfoActivity(), url
        )
        else {
            // Other users' playback uses the stored user's URL rather than the argument, and does
            // nothing when it is missing.
            val info = userInfo?.audioSincereUrl
            if (info == null) {
                return
            }
            // A tap during playback acts as stop; the pending progress update is removed first so
            // it cannot overwrite the reset text.
            if (mSincerePlayer.isPlaying2()) {
                FMTaskExecutor.getInstanceLazy().removeTask(progressRunnable)
                mSincerePlayer.stop3()
                stopSincere()
                // Resets the label to the stored total length, e.g. 15 becomes "15''"; a missing
                // duration shows "1''".
                val duration = userInfo?.audioSincereDuration ?: 1
                val str = "$duration''"
                showDurationText(str)
                return
            }
            mHeaderLayoutListener?.onSincerePlay(info)
        }
    }

    fun release() {
        // Set first so a progress update still queued in the executor returns without touching the
        // player after release3.
        released = true
        mSincerePlayer.release3()
        uploader.cancel()
    }

    fun onPause() {
        binding.layoutPhotoWall.onPause()
        stopSincere()
        // Removing the pending update keeps it from rescheduling while the page is paused.
        FMTaskExecutor.getInstanceLazy().removeTask(progressRunnable)
        mSincerePlayer.stop3()
    }

    fun onResume() {
        binding.layoutPhotoWall.onResume()
    }

    fun setBlacked(blacked: Boolean) {
        binding.layoutSimpleInfo.setBlacked(blacked)
    }

    fun setSincereUrl(url: String?) {
        // A null URL turns the speaking animation off; initialSincere decides whether a toast
        // appears.
        if (url == null) {
            setSvgaSpeak(false)
            if (!initialSincere) {
                ToastUtils.showToastRes(R.string.user_sincere_play_failed)
            } else {
                initialSincere = false
                stopSincere()
            }
            return
        }
        mSincerePlayer.play(url)
        setSvgaSpeak(true)
        // The first countdown refresh runs one second after playback starts.
        scheduleProgressUpdate()
    }

    fun stopSincere() {
        binding.layoutSimpleInfo.stopSincereAudio()
        binding.layoutOthersSincere.stopSpeakAnimation()
    }

    fun showDurationText(str: String) {
        binding.layoutSimpleInfo.showSincereText(str)
        binding.layoutOthersSincere.setSincereContent(str)
    }

    fun scheduleProgressUpdate() {
        // Each refresh that finds playback still running posts the next one here, one second
        // later.
        FMTaskExecutor.getInstanceLazy().postDelayed(progressRunnable, 1000L)
    }

    init {
        orientation = VERTICAL

        // 照片墙高度按屏幕宽度的 315/360 计算
        val w = ScreenUtils.getScreenWidth() * 315 / 360
        // Multiplying before the integer division keeps precision: a 1080 px wide screen gives
        // 1080 * 315 / 360 = 945 px.
        binding.layoutPhotoWall.layoutParams.height = w

        // Both the simple-info sincere button and the others-sincere block use this, so both taps
        // reach onPlayAudio; taps before any user is bound are ignored.
        val onSincereClick = OnClickListener {
            userInfo?.let {
                onPlayAudio(it.audioSincereUrl)
            }
        }

        binding.layoutSimpleInfo.mListener = object : UserSimpleInfoLayout.OnSimpleInfoActionListener {
            override fun onSincereClick(v: View) {
                onSincereClick.onClick(v)
            }

            override fun onRelationshipClick() {
                // Same-sex users get a toast and no dialog.
                if (checkSameSex(true)) {
                    return
                }
                userInfo?.let { userinfo ->
                    UnfollowDialogHelper.instance.showUnfollowConfirm(
                        getUserInfoActivity(),
                        userinfo,
                        "UserUnfollowConfirmDialog",
                        object : ConfirmCallback {
                            override fun onConfirm() {
                                // Only a confirmed dialog reports the user to the host listener.
                                mHeaderLayoutListener?.onUserClick(userinfo)
                            }
                        })
                }
            }
        }
        binding.layoutOthersSincere.setOnClickListener(onSincereClick)
        binding.layoutDeclaration.setOnClickListener {
            // Only the owner can edit the declaration; the editor starts with the current text and
            // allows up to 100 characters.
            if (!isSelfUser()) return@setOnClickListener
            UserInfoContentEditActivity.start(
                getUserInfoActivity(),
                editType = "declaration",
                config = TextEditConfigure(
                    title = ResourceUtils.getString(R.string.user_declaration),
                    hint = ResourceUtils.getString(R.string.user_info_edit_declaration_input_hint),
                    txt = userInfo?.declaration,
                    label = DimenUtil.dpToPx(166),
                    maxLength = 100
                )
            )
        }
        binding.layoutPhotoWall.mListener = object : UserInfoPhotoWallLayout.PhotoWallListener {
            override fun onAddClick(remaining: Int) {
                ActivityStackManager.getTopActivity()?.let {
                    // The source dialog opens only when the photo permission check on the top
                    // activity passes, with 10002 as request code.
                    if (PermissionHelper.checkPhotoPermission(it, 10002)) {
                        uploader.showSourceDialog(getUserInfoActivity(), false, remaining)
                    }
                }
            }

            override fun onPhotoClick(position: Int, view: View) {
                val userInfo = userInfo ?: return
                // Index 0 is always the avatar and the pictures follow, so position counts the
                // avatar as the first photo.
                val listData = mutableListOf<ImagePreviewInfo>()
                listData.add(ImagePreviewInfo(userInfo.avatar))
                userInfo.pictures?.forEach {
                    listData.add(ImagePreviewInfo(it))
                }
                if (listData.isEmpty()) return
                // Same-sex users get the plain preview; other users' photos open through the user
                // API service, and nothing happens when that service is unavailable.
                if (checkSameSex(false)) {
                    GPreviewBuilder.from(getUserInfoActivity()).setData(listData).setCurrentIndex(position).setSingleFling(true)
                        .setDrag(false).start()
                } else {
                    Axis.getService(IUserApiService::class.java)?.photoPreview(
                        getUserInfoActivity(),
                        listData,
                        position,
                        userInfo.uid,
                        userInfo,
                        true
                    )
                }
            }
        }
        // When playback finishes the animations stop; the next progress refresh then finds the
        // player idle and restores the full length.
        mSincerePlayer.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                stopSincere()
            }
        })
    }

    private fun setAudioSincere(url: String?) {
        // Duration falls back to 1 when unknown and is shown only in the others-sincere block,
        // which is hidden on one's own page.
        val duration = userInfo?.audioSincereDuration ?: 1
        binding.layoutSimpleInfo.setAudioSincere(url)
        if (isSelfUser()) {
            ViewUtils.hide(binding.layoutOthersSincere)
        } else {
            binding.layoutOthersSincere.updateAudio(url, duration)
        }
    }

    private fun setAvatar(avatar: String?) {
        // Rebuilds the wall from the stored user's avatar and pictures, with an empty list when
        // pictures are null.
        binding.layoutPhotoWall.setPhotos(
            isSelfUser(), userInfo?.avatar, userInfo?.pictures
                ?: emptyList()
        )
    }

    private fun setDeclaration(str: String?) {
        binding.layoutDeclaration.updateDeclaration(isSelfUser(), str)
    }

    private fun setPictureList(photoList: List<String>?) {
        // Pairs the new list from the event with the stored avatar; a null list leaves only the
        // avatar.
        binding.layoutPhotoWall.setPhotos(
            isSelfUser(), userInfo?.avatar, photoList
                ?: emptyList()
        )
    }

    private fun setSvgaSpeak(show: Boolean) {
        binding.layoutSimpleInfo.setSvgaSpeak(show)
        binding.layoutOthersSincere.setSvgaSpeak(show)
    }

    private fun updateSincereProgress(layout: UserInfoTopLayout) {
        // Ends the update chain after release().
        if (layout.released) {
            return
        }
        try {
            // Remaining milliseconds are shown as whole seconds: a 15000 ms clip at 3400 ms leaves
            // 11600, displayed as "11''".
            val currentDuration = layout.mSincerePlayer.getDuration2() - layout.mSincerePlayer.getCurrentPosition2()
            layout.showDurationText("${currentDuration / 1000}''")
            // Reschedules only while time remains and the player is still playing.
            if (currentDuration > 0 && layout.mSincerePlayer.isPlaying2()) {
                layout.scheduleProgressUpdate()
            } else {
                // After playback ends or stops, the label returns to the full length, e.g. 15000
                // ms shows "15''".
                layout.showDurationText("${layout.mSincerePlayer.getDuration2() / 1000}''")
            }
        } catch (error: Exception) {
            // A player error is logged and ends the chain, since nothing is rescheduled.
            FMLog.errorObject(error.toString())
        }
    }
}

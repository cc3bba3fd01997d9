/*
 * Previews the front camera with FaceUnity beauty filters and lets the user save the adjusted
 * beauty parameters. Once the permissions are confirmed, initListener configures the shared
 * FaceUnityManager synchronously and posts the NERtc engine setup, which starts local preview and
 * installs a frame callback. Each camera frame goes through that callback: the first frame
 * prepares the renderer on the callback's thread, and later frames are processed and get the
 * processed texture swapped in. The fields renderHandler, firstFrame and skipFrames are shared
 * between the frame thread and the main thread. onDestroy turns video off, waits for the renderer
 * to be released on the frame thread, and then releases the RTC engine.
 */
package com.drarirel.veltania.me.beauty

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import beauty.BeautyHelper
import search.sha1.FaceUnityManager
import callaudio.CallAudioController
import chat2.ChatModeConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityBeautyBinding
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.faceunity.FURenderKit
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcParameters
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame
import config.AppConfig
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import faceunity.FaceUnityUtil
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import pub.devrel.easypermissions.EasyPermissions
import render.RenderListener
import app.call3.NERtcCallbackAdapter
import call.session.CallStatus
import statistics.StatisticsUtil
import toast.ToastUtils
import views.show
import app.keyboard.AvatarAuthNavigator
import app.keyboard.ResourceUtils
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * 美颜功能实现类
 */
@Route(path = "/setting/beauty")
class BeautyActivity : BaseActivity() {

    /**
     * Opens the screen from any Activity with an explicit intent that carries no extras.
     */
    companion object Launcher {
        fun start(act: Activity) {
            val intent = Intent(act, BeautyActivity::class.java)
            act.startActivity(intent)
        }
    }

    // 美颜SDK
    private var renderer: FaceUnityManager? = null
    // 美颜监听
    private var beautyListener: BeautyHelper? = null
    // 美颜工作线程
    @Volatile
    private var renderHandler: Handler? = null
    /**
     * Inflated on first access without a parent, so every later use of vb refers to this same view
     * tree.
     */
    private val vb: ActivityBeautyBinding by lazy {
        ActivityBeautyBinding.inflate(LayoutInflater.from(this), null, false)
    }
    /**
     * On API 33 and above the granular READ_MEDIA_* permissions replace the storage pair;
     * initListener and onPermissionsGranted both check this whole array.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }
    // 人脸的镜像方向
    private val mirrorMode = 1
    // 首帧标志
    private var firstFrame = true
    // 初始化会丢弃的帧数
    private var skipFrames: Int = 5

    /**
     * Wraps the binding root in the state layout, and gives the title bar an end text that saves
     * the parameters.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            titleBarItem = TitleBarItem().apply {
                title = getString(R.string.setting_beauty_setting)
                showUnderline = false
                endText = ResourceUtils.getString(R.string.beauty_save)
                endTextColor = 0xFFE72A37.toInt()
                // Runs the same save sequence as the positive button of the back-press dialog,
                // then shows a toast and closes the screen.
                endClickListener = View.OnClickListener {
                    showContent()
                    // 保存可调节的美颜数据
                    vb.faceUnityView.saveBeautyParams()
                    hideLoading()
                    ToastUtils.showToast(getString(R.string.beauty_setting_save))
                    finish()
                }
            }
        }
    }

    /**
     * Called during setup and again from onPermissionsGranted. With every permission held, it
     * builds the beauty kit and then posts the RTC setup. Otherwise it shows a warning dialog with
     * request code 1008, whose last lambda finishes the screen and returns true.
     */
    override fun initListener() {
        CallAudioController.setMonitor(true)
        StatisticsUtil.onEvent("MeBeautySettingPageShow")
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            // initBeautyKit assigns renderer synchronously, while postInitRtc only queues its
            // work, so renderer is already set when the first frame reaches the callback.
            initBeautyKit()
            postInitRtc()
        } else {
            PermissionHelper.createPermissionWarnDialog(
                this, 1008,
                "美颜设置权限申请",
                "需要开启“相册”、“摄像头”和“存储”权限，才能使用美颜功能",
                R.string.permission_beauty_setting_tips,
                permissions,
                null, {
                    finish()
                    true
                }
            )
        }
    }

    /**
     * Returns true to consume the back press while there are unsaved changes, and lets the dialog
     * decide between discarding and saving; otherwise the base class handles it.
     */
    override fun onBackIntercept(intercept: Boolean): Boolean {
        if (vb.faceUnityView.hasUnsavedChanges()) {
            CommonDialog(
                this,
                CommonDialogConfig(
                    messageRes = R.string.beauty_need_setting,
                    negativeButtonRes = R.string.beauty_no_save,
                    positiveButtonRes = R.string.beauty_save
                ),
                object : CommonDialog.CommonListener {
                    override fun onNegative(dialog: Dialog) {
                        dialog.dismiss()
                        finish()
                    }

                    // Saves exactly as the title-bar button does before closing.
                    override fun onPositive(dialog: Dialog) {
                        dialog.dismiss()
                        showContent()
                        vb.faceUnityView.saveBeautyParams()
                        hideLoading()
                        ToastUtils.showToast(getString(R.string.beauty_setting_save))
                        finish()
                    }
                },
                "BeautyBackButtonClick",
            ).show()
            return true
        }
        return super.onBackIntercept(intercept)
    }

    /**
     * Only a permanent denial gets the dialog, because a new request would not bring up the system
     * prompt. The positive button opens the settings page and leaves this screen open, and the
     * negative button closes it. A denial that is not permanent is only logged here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.debug("BeautyActivity", "onPermissionsDenied $perms")
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            CommonDialog(
                this,
                CommonDialogConfig(
                    titleRes = R.string.beauty_permission_warn_dialog_title,
                    messageRes = R.string.beauty_permission_warn_dialog_message,
                    negativeButtonRes = R.string.common_cancel,
                    positiveButtonRes = R.string.go_and_enable_permission
                ),
                object : CommonDialog.CommonListener {
                    override fun onNegative(dialog: Dialog) {
                        dialog.dismiss()
                        finish()
                    }

                    override fun onPositive(dialog: Dialog) {
                        dialog.dismiss()
                        AvatarAuthNavigator.openPermissionSettings(this@BeautyActivity)
                    }
                },
                "BeautyPermissionsDenied"
            ).show()
        }
    }

    /**
     * The EventBus registration made here is the one onDestroy removes, and it lets
     * onPostCallEvent close the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 保持屏幕常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Local video is turned off first so no further frame arrives, then the beauty renderer is
        // released on its own thread, and then the RTC engine is released.
        NERtcEx.getInstance().enableLocalVideo(false)
        // This blocks the main thread until the frame thread has run renderer.release(), so the
        // engine release below cannot happen while the renderer is still active.
        stopRenderHandler()
        // 销毁 RTC
        NERtcEx.getInstance().release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化美颜SDK
     */
    private fun initBeautyKit() {
        vb.faceUnityView.show()
        // 设置进度条是否可点击
        vb.faceUnityView.setSeekBarIsClick(true)
        // 初始化FaceUnity
        FURenderKit.getInstance().apply {
            // The shared kit is released first and switched to synchronous readback, and only
            // after that is the manager configured.
            release()
            setReadBackSync(true)
        }
        // 初始化Manager
        FaceUnityManager.getInstance().setActivity(this)
        // Input is an external OES texture from the front camera. With mirrorMode = 1, the input
        // texture and buffer matrices flip vertically and the output uses plain CCROT0; any other
        // value uses the reverse, with unflipped input and a flipped output.
        renderer = FaceUnityManager.getInstance().apply {
            setRenderEnabled(true)
            setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE)
            setCameraFacing(CameraFacingEnum.CAMERA_FRONT)
            setInputOrientation(FaceUnityUtil.getRotation(1))
            setInputTextureMatrix(
                if (mirrorMode == 1)
                    FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
                else FUTransformMatrixEnum.CCROT0
            )
            setInputBufferMatrix(
                if (mirrorMode == 1)
                    FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
                else FUTransformMatrixEnum.CCROT0
            )
            setOutputMatrix(
                if (mirrorMode == 1)
                    FUTransformMatrixEnum.CCROT0
                else FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
            )
            setBenchmarkEnabled(false)
        }
        // 初始化监听器
        beautyListener = BeautyHelper(0, this)
        vb.faceUnityView.setBeautyHelper(beautyListener)
    }

    /**
     * 美颜初始化完成后初始化RTC
     */
    private fun postInitRtc() {
        // Posted to the root view's queue, so it runs on the main thread after the current setup
        // pass and after initBeautyKit.
        vb.root.post {
            try {
                // Turns off automatic audio subscription, so the preview engine does not pull in
                // remote audio.
                val parameters = NERtcParameters().apply {
                    set(NERtcParameters.KEY_AUTO_SUBSCRIBE_AUDIO, false)
                }
                NERtcEx.getInstance().setParameters(parameters)
                // 配置
                val config = NERtcVideoConfig()
                // These first values only last until init; once init succeeds, the second
                // configuration below replaces them.
                config.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
                config.minFramerate = 25
                config.videoProfile = 4
                config.videoCropMode = 1

                NERtcEx.getInstance().setLocalVideoConfig(config)
                // 初始化RTC
                NERtcEx.getInstance().init(this, AppConfig.appKey,
                    object : NERtcCallbackAdapter(){
                        override fun onDisconnect(reason: Int) {
                            FMLog.debug("BeautyActivity", "onDisconnect")
                        }

                        override fun onError(errorCode: Int) {
                            FMLog.info("BeautyActivity", "onError $errorCode")
                            // 摄像头错误
                            if (errorCode == 50306) {
                                ToastUtils.showToastRes(R.string.call_camera_error_tips)
                            }
                        }

                        override fun onUserAudioStart(uid: Long) {
                            FMLog.debug("BeautyActivity", "onUserAudioStart")
                        }

                        override fun onUserAudioStop(uid: Long) {
                            FMLog.debug("BeautyActivity", "onUserAudioStop")
                        }

                        override fun onUserVideoStart(uid: Long, profile: Int) {
                            FMLog.debug("BeautyActivity", "onUserVideoStart")
                        }

                        override fun onUserVideoStop(uid: Long) {
                            FMLog.debug("BeautyActivity", "onUserVideoStop")
                        }
                    }, null
                )
            } catch (e: Exception){
                // An exception from setParameters, setLocalVideoConfig or init closes the screen
                // and leaves the posted block, so preview and the frame callback are never set up.
                e.printStackTrace()
                finish()
                return@post
            }

            // This runs only if init above succeeded. The parameters and video config are applied
            // again after init, with profile and crop mode taken from ChatModeConfig.
            val parameters = NERtcParameters().apply {
                set(NERtcParameters.KEY_AUTO_SUBSCRIBE_AUDIO, false)
            }
            NERtcEx.getInstance().setParameters(parameters)
            // 配置
            val config = NERtcVideoConfig()
            config.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
            config.videoProfile = ChatModeConfig.mode
            config.videoCropMode = ChatModeConfig.version

            NERtcEx.getInstance().setLocalVideoConfig(config)

            // setZOrderMediaOverlay(true) draws this surface above the window's other surfaces,
            // and aspect-fill crops the frame to fill the view.
            vb.viewLocalUser.show()
            vb.viewLocalUser.setZOrderMediaOverlay(true)
            vb.viewLocalUser.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL)
            NERtcEx.getInstance().setupLocalVideoCanvas(vb.viewLocalUser)
            NERtcEx.getInstance().enableLocalVideo(true)
            NERtcEx.getInstance().startVideoPreview()

            // The frame callback is installed last, after the canvas and preview have started.
            registerVideoCallback()
        }
    }

    /**
     * Frames reach the lambda on the engine's callback thread. The lambda returns true only once a
     * frame may carry the processed texture, and false leaves the frame as it was captured.
     */
    private fun registerVideoCallback() {
        NERtcEx.getInstance().setVideoCallback({ frame ->
            if (firstFrame) {
                // The callback thread's looper is kept so stopRenderHandler can later post the
                // release to the same thread that prepared the renderer. Looper.myLooper()!!
                // throws if this thread has no looper.
                firstFrame = false
                renderHandler = Handler(Looper.myLooper()!!)
                renderer?.prepareRenderer(trackListener)
                // drop first frame
                return@setVideoCallback false
            }
            System.nanoTime()
            val processTextureId =
                renderer?.processTexture(frame.textureId, frame.width, frame.height)
            System.nanoTime()
            // The check uses post-decrement. Starting from 5, the checks see 5, 4, 3, 2 and 1 and
            // return false, and the sixth processed frame sees 0 and returns true. So five frames
            // after the prepare frame are processed but not used.
            if (skipFrames-- > 0) {
                false
            } else {

                // The processed output is treated as an RGB texture, so OES frames are relabelled
                // before the texture id is replaced.
                if (frame.format == NERtcVideoFrame.Format.TEXTURE_OES) {
                    frame.format = NERtcVideoFrame.Format.TEXTURE_RGB
                }
                // When renderer is null, processTextureId is null and the original texture id
                // stays in place.
                if (processTextureId != null) {
                    frame.textureId = processTextureId
                }
                true
            }

        }, false)
    }

    /**
     * 移除美颜kit相关的对象
     */
    private fun stopRenderHandler() {
        // If no frame ever arrived, renderHandler is null and there is nothing to release.
        // Otherwise the release and the firstFrame reset run on the frame thread, and the latch
        // holds the caller until both are done.
        try {
            if (renderHandler == null) {
                return
            }
            val beautyReset = CountDownLatch(1)
            renderHandler?.post {
                renderer?.release()
                firstFrame = true
                beautyReset.countDown()
            }
            // Clearing the handler before waiting makes any repeated call return early instead of
            // posting a second release.
            renderHandler = null
            beautyReset.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Passed to prepareRenderer on the first frame. onPrepare forwards to the beauty helper, and
     * the other callbacks only log.
     */
    private val trackListener: RenderListener = object : RenderListener {
        override fun onPrepare() {
            beautyListener?.prepare()
        }

        override fun onFpsChanged(fps: Double, callTime: Double) {
            FMLog.debug(
                "BeautyActivity",
                "onFpsChanged: FPS " + String.format(Locale.getDefault(), "%.2f", fps)
                        + " callTime " + String.format(Locale.getDefault(), "%.2f", callTime)
            )
        }

        override fun onRelease() {
        }

        override fun onTrackStatusChanged(trackType: FUAIProcessorEnum, status: Int) {
            // The logged status is labelled as a face count by the log text itself.
            FMLog.debug("BeautyActivity", "onTrackStatusChanged: 人脸数: $status")
        }
    }

    /**
     * A partial grant does nothing here. Setup reruns only once the whole array is held.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            initListener()
        }
    }

    /**
     * Delivered on the main thread. A status of 0 or 1 closes the screen, and any other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostCallEvent(event: CallStatus) {
        when(event.status) {
            0 -> {
                finish()
            }
            1 -> {
                finish()
            }
        }
    }
}

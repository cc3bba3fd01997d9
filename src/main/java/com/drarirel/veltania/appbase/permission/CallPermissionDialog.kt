/*
 * Shows a full-screen guide animation before asking for call permissions, or asks right away. The
 * companion show reads a config flag: when it is set, show builds the dialog, otherwise it calls
 * PermissionHelper.requestCallPermissions directly. Inside the dialog, the cancel button or any
 * tap on the backdrop dismisses and runs onConfirm, while the OK button dismisses and requests the
 * permissions. onCreate starts an asynchronous SVGA parse, and the detached flag shared with
 * onDetachedFromWindow keeps a late result from touching a torn-down view.
 */
package com.drarirel.veltania.appbase.permission

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import app.config.AppConfigModel
import app.dialog.DialogConfig
import app.permission.PermissionHelper
import com.drarirel.veltania.appbase.databinding.DialogCallPermissionBinding
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import dimen.DimenUtil
import display.ScreenUtils

class CallPermissionDialog(
    context: Context,
    private val callType: Int,
    private val source: Int,
    private val transparent: Boolean,
    private val onConfirm: (() -> Unit)?
) : FMVBBaseDialog(context, "CallPermissionDialog") {

    private val binding by lazy {
        DialogCallPermissionBinding.inflate(layoutInflater, null, false)
    }

    override fun createDialogConfigure(): DialogConfig {
        val width = ScreenUtils.getScreenWidth() - DimenUtil.dp(80)
        // The animation box keeps the asset's aspect ratio: with width 840px, callType 0 gives
        // 840*754/567 = 1117px and any other type gives 840*705/567 = 1044px after integer
        // division.
        val height =
            if (callType == 0) width * 754 / 567
            else width * 705 / 567

        binding.svga.layoutParams.width = width
        binding.svga.layoutParams.height = height
        binding.layoutButton.layoutParams.width = width

        // A transparent dialog turns off window dimming and tints its own full-screen root
        // instead; otherwise the window dims by half and the root stays clear.
        val dimAmount: Float
        if (transparent) {
            dimAmount = 0f
            binding.root.setBackgroundColor(0x7F000000)
        } else {
            dimAmount = 0.5f
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

        val contentView = binding.root
        // The window itself spans the whole screen, while the sized animation and button row sit
        // inside it.
        return DialogConfig(
            contentView,
            ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight(),
            dimAmount
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back and outside taps are disabled, so the dialog closes only through its own click
        // handlers.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.root.setOnClickListener {
            onConfirmClick(it)
        }

        binding.vBtnCancel.setOnClickListener {
            onSkipClick(it)
        }

        binding.vBtnOk.setOnClickListener {
            onSettingsClick(it)
        }

        // callType 1 selects the audio asset; every other value, including 0, selects the video
        // asset.
        val fileName =
            if (callType == 1) "audio_call_permission_guid.svga" //audio call
            else "video_call_permission_guid.svga" // video call
        //获取SVGAParser对象执行解析assets中的文件
        val mParser = SVGAParser.shareParser()
        mParser.decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Parsing finishes later on a callback; if the window is already gone, the result
                // is dropped.
                if (detached) return
                val drawable = SVGADrawable(videoItem)
                binding.svga.setImageDrawable(drawable)
                binding.svga.startAnimation()
            }

            override fun onError() {
            }
        })
    }

    /**
     * Set once the window detaches and never reset.
     */
    private var detached = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.debug("CallPermissionDialog", "onDetachedFromWindow")
        detached = true
        // Stops playback and clears the image when the window goes away.
        binding.svga.stopAnimation()
        binding.svga.clear()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        onConfirm?.invoke()
    }


    private fun onSkipClick(view: View) {
        dismiss()
        onConfirm?.invoke()
    }

    private fun onSettingsClick(view: View) {
        dismiss()
        PermissionHelper.requestCallPermissions(callType, source)
    }

    override fun show() {
        // After showing, the dialog also registers with its BaseActivity, found either as the
        // context itself or as the base of a theme-wrapped context; other contexts skip
        // registration.
        super.show()
        val activity = context
        if (activity is ContextThemeWrapper) {
            val baseActivity = activity.baseContext
            if (baseActivity is BaseActivity) {
                baseActivity.showDialog(this)
            }
        } else if (activity is ContextThemeWrapper) {
            val baseActivity = activity.baseContext
            if (baseActivity is BaseActivity) {
                baseActivity.showDialog(this)
            }
        } else if (activity is BaseActivity) {
            activity.showDialog(this)
        }
    }

    companion object {

        fun show(
            context: Context,
            callType: Int,
            source: Int,
            transparent: Boolean = false,
            onConfirm: (() -> Unit)? = null
        ) {
            val showCallPermissionGuide =
                AppConfigModel.instance.config.showCallPermissionGuide()
            if (showCallPermissionGuide) {
                CallPermissionDialog(
                    context,
                    callType,
                    source,
                    transparent,
                    onConfirm
                ).show()
            } else {
                PermissionHelper.requestCallPermissions(callType, source)
            }
        }

    }
}

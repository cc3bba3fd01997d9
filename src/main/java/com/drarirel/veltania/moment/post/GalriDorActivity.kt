/*
 * Lets the user compose a new moment from text and up to nine picked images, then post it. The
 * adapter list ends with an add-image tile (isSelected true) whenever fewer than nine media are
 * chosen. Tapping that tile opens the picker, whose result replaces the whole list; tapping a
 * medium previews all media, and its delete button removes it and restores the tile. The title-bar
 * post button is built in onPrepare2 and enabled only when the trimmed text is non-empty or at
 * least one medium is chosen. Posting hands the text and media to the view model, whose
 * postSuccess closes the page and whose postError re-enables the button.
 */
package com.drarirel.veltania.moment.post

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthUtil
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo
import com.drarirel.veltania.moment.R
import com.drarirel.veltania.moment.databinding.ActivityGalriDorBinding
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.framework.core.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.previewlibrary.GPreviewBuilder
import dimen.DimenUtil
import moment.events.MomentMediaDraft
import galridor.GalriDorAdapter
import galridor.GalriDorViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import app.permission.PermissionHelper
import app.pictureselect.PictureSelectorLauncher
import app.pictureselect.SelectConfig
import pub.devrel.easypermissions.EasyPermissions
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.ui.ext.showHttpErrorStatus
import app.keyboard.AvatarAuthNavigator
import app.keyboard.KeyboardUtils
import watcher.SimpleTextWatcher

class GalriDorActivity : BaseActivity() {
    companion object {
        fun launch(activity: Activity) {
            Intent(activity, GalriDorActivity::class.java).let(activity::startActivity)
        }
    }

    private val binding by lazy { ActivityGalriDorBinding.inflate(LayoutInflater.from(this), null, false) }
    private val adapter = GalriDorAdapter()
    private val viewModel by lazy { ViewModelProvider(this).get(GalriDorViewModel::class.java) }

    /**
     * Null until onPrepare2 creates the title-bar button; initListener and updateSendButton only
     * touch it when it is set.
     */
    private var postButton: FMTextView? = null

    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        config.titleBarItem = TitleBarItem(getString(R.string.moment_post_title))
        config.titleBarItem?.showUnderline = false
        return config
    }

    override fun onInitData() {
        // Starts with only the add-image tile, so the list holds one item and no media.
        adapter.setNewData(mutableListOf(MomentMediaDraft(true, null, null)))
        binding.rv.adapter = adapter

        binding.root.postDelayed({
            KeyboardUtils.showKeyboard(this, binding.etMomentInput)
        }, 500L)
    }

    override fun initListener() {
        // The click handler is attached only if onPrepare2 has already created the button; until
        // then the button keeps the no-op onEmptyClick.
        postButton?.let {
            it.setOnClickListener(::onPostClick)
        }
        binding.etMomentInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
        })
        adapter.setOnItemClickListener(this::onImageClick)
        adapter.setOnItemChildClickListener(this::onDeleteClick)
        viewModel.postSuccess.observe(this) {
            hideLoading()
            finish()
        }
        viewModel.postError.observe(this, ::onPostError)
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        val tvSend = FMTextView(this)
        tvSend.text = getString(R.string.moment_post)
        tvSend.textSize = 14f
        tvSend.setTextColor(0xFF999999.toInt())
        tvSend.gravity = Gravity.CENTER
        tvSend.setPadding(
            DimenUtil.dpToPx(12f),
            DimenUtil.dpToPx(4f),
            DimenUtil.dpToPx(12f),
            DimenUtil.dpToPx(4f)
        )
        tvSend.setOnClickListener(::onEmptyClick)
        tvSend.setBackgroundResource(R.drawable.selector_moment_post_btn_bg)
        // Disabled at first because an empty draft holds no text and no media; updateSendButton
        // turns it on.
        tvSend.isEnabled = false
        commonActionBar?.addEndView(tvSend, ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DimenUtil.dpToPx(28)
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginEnd = DimenUtil.dpToPx(15)
        })
        setContentFitsSystemWindows(true)

        postButton = tvSend

        // Input is capped at 1000 characters.
        binding.etMomentInput.setFilters(arrayOf(InputFilter.LengthFilter(1000)))

        binding.layoutEmoji.setInputEdittext(binding.etMomentInput)

        // Debounce keyboard state checks while the layout keeps changing
        val runnable = Runnable {
            refreshKeyboardState()
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            binding.root.removeCallbacks(runnable)
            binding.root.postDelayed(runnable, 200)
        }
    }

    private fun onEmptyClick(view: View) {
    }

    private fun openImagePicker() {
        KeyboardUtils.hideKeyboard(this, binding.etMomentInput)
        // Without photo permission this returns, and onPermissionsGranted calls it again with
        // request code 10002 once the user allows.
        if (!PermissionHelper.checkPhotoPermission(this, 10002)) {
            return
        }
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // The picker reports back asynchronously, so a result arriving after the page is
                // closing is dropped; an empty result or a cancel leaves the current list
                // unchanged.
                if (isDestroyed || isFinishing) {
                    return
                }
                if (result.isNullOrEmpty()) {
                    return
                }
                val selectedItems = arrayListOf<MomentMediaDraft>()
                result.forEach {
                    selectedItems.add(MomentMediaDraft(false, it, null))
                }

                // For example, 3 picked images give 4 items with the tile last, while 9 picked
                // images leave no tile, which keeps the limit at nine.
                if (selectedItems.size < 9) {
                    selectedItems.add(MomentMediaDraft(true, null, null))
                }
                adapter.setNewData(selectedItems)

                updateSendButton()
            }

            override fun onCancel() {
            }
        }
        // Media already in the list are handed to the picker as its current selection, so its
        // result is the full new set and replacing the list below loses nothing.
        val alreadySelectedData = adapter.data.mapNotNull { if (it.isSelected) null else it.media }
        PictureSelectorLauncher.INSTANCE.launch(
            this,
            SelectConfig(false).apply {
                this.maxSelectNum = 9
                this.selectionMode = 2
                this.selectedData = alreadySelectedData
                this.displayCameraInGallery = true
            },
            listener
        )
    }

    private fun updateSendButton() {
        val contentLength = binding.etMomentInput.text.toString().trim().length
        // The add tile alone gives one item, so more than one item means at least one medium; nine
        // media with no tile also count.
        val isEnabled = contentLength > 0 || adapter.itemCount > 1
        postButton?.let {
            it.isEnabled = isEnabled
            if (isEnabled) {
                it.setTextColor(Color.WHITE)
            } else {
                it.setTextColor(0xFF999999.toInt())
            }
        }
    }

    private fun refreshKeyboardState() {
        val isImeShown = KeyboardUtils.isImeShown(this)
        binding.layoutEmoji.setPanelShown(isImeShown)
    }

    override fun onBackIntercept(isFromGesture: Boolean): Boolean {
        return binding.layoutEmoji.run {
            // A back gesture while the emoji panel is open only closes the panel and consumes the
            // event; otherwise the keyboard is hidden and the base class decides.
            if (isPanelShown && isFromGesture) {
                reset()
                return true
            }
            KeyboardUtils.hideKeyboard(this@GalriDorActivity, this@GalriDorActivity.binding.etMomentInput)
            super.onBackIntercept(isFromGesture)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        when (requestCode) {
            10002 -> {
                openImagePicker()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Only a permanent denial of the photo permission opens the settings navigator; a plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            when (requestCode) {
                10002 -> {
                    AvatarAuthNavigator.open(this)
                }
            }
        }
    }

    private fun onDeleteClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position) ?: return
        when (view.id) {
            R.id.ivBtnDel -> {
                this.adapter.remove(position)
                // Re-append the add-image entry when the list no longer ends with one
                if (this.adapter.data.lastOrNull()?.isSelected != true) {
                    this.adapter.addData(MomentMediaDraft(true, null, null))
                }
                updateSendButton()
            }
        }
    }

    private fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position) ?: return
        // The add-image tile opens the picker, while any other item opens the preview.
        if (item.isSelected) {
            openImagePicker()
        } else {
            val previewImgs = mutableListOf<ImagePreviewInfo>()
            this.adapter.data.forEach {
                if (!it.isSelected) {
                    // Every medium is collected, while the add-image tile is skipped.
                    previewImgs.add(ImagePreviewInfo(it.media?.compressPath))
                }
            }
            if (previewImgs.isNotEmpty()) {
                // The tile is always last in the list, so the clicked adapter position equals its
                // index in previewImgs and the preview opens on the tapped image.
                GPreviewBuilder.from(this)
                    .setData(previewImgs)
                    .setCurrentIndex(position)
                    .setSingleFling(false)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start()
            }
        }
    }

    private fun onPostClick(view: View) {
        // The view is switched back to content first, clearing any error status left by an earlier
        // failed post.
        showContent()
        // The loading overlay covers only the content, not this title-bar button, so the button is
        // disabled until the post ends; a second tap would post the same moment again.
        view.isEnabled = false
        val content = binding.etMomentInput.text.toString().trim()
        val medias = mutableListOf<MomentMediaDraft>()
        // The add-image tile is left out, so medias holds only the chosen images, in list order.
        adapter.data.forEach {
            if (it.isSelected) {
                return@forEach
            }
            medias.add(it)
        }

        KeyboardUtils.hideKeyboard(this, binding.etMomentInput)
        viewModel.postMoment(content, medias)
    }

    private fun onPostError(error: HttpErrorRsp?) {
        hideLoading()
        // The page stays open, so the post button is enabled again for another try.
        updateSendButton()
        error.also {
            // A null error falls back to code 0 before the check; only auth-required codes get the
            // dialog built from the error's code and message, and any other failure shows the HTTP
            // error status with the post-failed text.
            if (AuthUtil.INSTANCE.isAuthRequiredCode(error?.code ?: 0)) {
                val title = AuthUtil.INSTANCE.getAuthDialogTitle(error!!.code)
                val message = error.message

                AuthUtil.INSTANCE.showAuthDialog(this, title, message, error.code, null, null, null, true, null)
            } else {
                showHttpErrorStatus(error, R.string.moment_post_moment_failed_tips)
            }
        }
    }
}

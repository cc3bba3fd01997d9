/*
 * Edits the picture greetings, which the view model requests with type 2, shown as a grid of at
 * least ten slots. Each list result fills the adapter with the returned items followed by
 * placeholder items flagged isAdd, so the empty slots act as add buttons. Tapping a placeholder
 * checks photo permission, opens the picker and uploads the first picked image, and a successful
 * greet item result reloads the list. Tapping a filled slot previews every filled image. A slot's
 * delete button asks for confirmation before deleteGreetItem runs, and on success that slot turns
 * back into a placeholder in place, without a reload.
 */
package com.drarirel.veltania.me.sayhisetting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityPictureGreetingSettingBinding
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.previewlibrary.GPreviewBuilder
import pub.devrel.easypermissions.EasyPermissions
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.greeting.GreetingEditViewModel
import greeting.GreetingPictureAdapter
import app.keyboard.AvatarAuthNavigator
import app.keyboard.ResourceUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.permission.PermissionHelper
import app.pictureselect.PictureSelectorLauncher
import app.pictureselect.SelectConfig
import toast.ToastUtils
import app.ui.ext.showHttpErrorStatus

class PictureGreetingSettingActivity: BaseActivity() {
    private val binding by lazy { ActivityPictureGreetingSettingBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel by lazy { ViewModelProvider(this)[GreetingEditViewModel::class.java] }
    /**
     * Attached to the RecyclerView in onInitData; its data is replaced on each list result and
     * edited in place after a delete.
     */
    private val adapter = GreetingPictureAdapter()

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
            backgroundColor = Color.WHITE
            titleBarItem = TitleBarItem(ResourceUtils.getString(R.string.greeting_setting_picture_title))
        }
    }

    override fun onInitData() {
        showContent()
        binding.mRv.adapter = adapter
        viewModel.getGreetingItemListByType(2)
    }

    override fun initListener() {
        // getItem returns null for a position the adapter holds no item for, and that ends the
        // handler.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position) ?: return@setOnItemClickListener

            if (data.isAdd) {
                selectPicture()
            } else {
                // Builds the preview list from filled slots only and maps the tapped adapter
                // position to its index in that list. Example: slots [A, placeholder, C,
                // placeholder] with position 2 tapped give the list [A, C] and currentIndex 1.
                // This can happen because a delete leaves a placeholder between filled slots.
                val list = arrayListOf<ImagePreviewInfo>()
                var currentIndex = 0
                adapter.data.toList().forEachIndexed { i, item ->
                    if (!item.isAdd) {
                        if (i == position) {
                            currentIndex = list.size
                        }
                        list.add(ImagePreviewInfo(item.content))
                    }
                }
                if (list.isNotEmpty()) {
                    GPreviewBuilder.from(this)
                        .setData(list)
                        .setCurrentIndex(currentIndex)
                        .setSingleFling(false)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start()
                }
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position) ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.ivBtnDel -> {
                    // The adapter position is what reaches showDeleteDialog as its id argument.
                    showDeleteDialog(position, data)
                }
            }
        }
        viewModel.getItemListResult().observe(this) {
            hideLoading()
            if (it.isSuccess()) {
                val list = ArrayList<GreetItemData>()
                it.data1?.let {
                    list.addAll(it)
                }
                // Pads the list up to ten slots: 3 returned items get 7 placeholders, a null list
                // gets 10, and 10 or more returned items get none.
                var index = it.data1?.size ?: 0
                while (index < 10) {
                    val item = GreetItemData(0, 2, "")
                    // isAdd is the flag the click handlers test to tell placeholders from real
                    // pictures.
                    item.isAdd = true
                    list.add(item)
                    index++
                }
                adapter.setNewData(list)
            } else {
                showHttpErrorStatus(it.data2, R.string.common_failed_to_load_data)
            }
        }
        viewModel.getUploadResult().observe(this) {
            hideLoading()
            // Every upload result shows a toast, using its message when one is present and the
            // generic upload-failed text otherwise. The list itself is refreshed only by the greet
            // item result below.
            if (it?.msg.isNullOrEmpty()) {
                ToastUtils.showToastRes(R.string.greeting_setting_file_upload_failed_tips)
            } else {
                ToastUtils.showToast(it?.msg ?: "")
            }
        }
        viewModel.getGreetItemResult().observe(this) {
            hideLoading()
            if (it.isSuccess()) {
                // 新增成功
                viewModel.getGreetingItemListByType(2)
            } else {
                // 新增失败
                showHttpErrorStatus(it.data2, R.string.greeting_setting_add_failed_tips)
            }
        }
        // On success data1 is read as an adapter position, and that item is cleared to a
        // placeholder with empty content and zero size. Only that row is redrawn, so the other
        // slots keep their order.
        viewModel.getIntResult().observe(this) {
            hideLoading()
            if (it.isSuccess()) {
                // 删除成功
                val position = it.data1!!
                val item = adapter.getItem(position)
                item?.let {
                    it.isAdd = true
                    it.content = ""
                    it.imageWidth = 0
                    it.imageHeight = 0
                }
                adapter.notifyItemChanged(position)
            } else {
                // 删除失败
                showHttpErrorStatus(it.data2, R.string.greeting_setting_delete_failed_tips)
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        when(requestCode) {
            // 10002 matches the request code selectPicture passes to checkPhotoPermission, so a
            // grant runs the picker flow again.
            10002 -> {
                selectPicture()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Only a permanent denial leads to the settings screen; an ordinary denial does nothing
        // more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            when(requestCode) {
                10002 -> {
                    AvatarAuthNavigator.showPermissionSettings(this)
                }
            }
        }
    }

    /**
     * id is the adapter position from the child click handler and item is that slot's data. Both
     * are forwarded to deleteGreetItem only when the positive button is pressed.
     */
    private fun showDeleteDialog(id: Int, item: GreetItemData) {
        val dialogConfig = CommonDialogConfig(
            titleRes = R.string.greeting_setting_delete_picture_dialog_title,
            messageRes = R.string.greeting_setting_delete_dialog_message,
            positiveButtonRes = R.string.greeting_setting_delete_dialog_positive,
            negativeButtonRes = R.string.greeting_setting_delete_dialog_negative
        )
        CommonDialog(this, dialogConfig, object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                showContent()
                viewModel.deleteGreetItem(2, id, item)
            }

        }, "showGreetingDeleteDialog").show()
    }

    private fun selectPicture() {
        // The picker opens only when this check passes. Otherwise it is reached again only through
        // onPermissionsGranted with the same request code.
        if (PermissionHelper.checkPhotoPermission(this, 10002)) {
            val config = SelectConfig(false)
            PictureSelectorLauncher.INSTANCE.launch(
                this,
                config,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // The callback can arrive after the activity has closed, so it stops
                        // before it touches the view model or shows a toast.
                        if (isDestroyed || isFinishing) {
                            return
                        }
                        if (result.isNullOrEmpty()) {
                            return
                        }
                        // Only the first picked file is used, and its compressed path, width and
                        // height are what get uploaded. A missing compressed path instead shows
                        // the format-not-supported toast.
                        result.firstOrNull()?.let {
                            if (it.compressPath.isNullOrEmpty()) {
                                FMLog.error("GreetingEditActivity", "compress path is null or empty ${it.compressPath}")
                                ToastUtils.showToastRes(R.string.chat_file_format_not_support_tips)
                                return
                            }
                            showContent()
                            viewModel.uploadImage(
                                it.compressPath,
                                it.width,
                                it.height
                            )
                        }
                    }

                    // Cancelling the picker leaves the grid unchanged.
                    override fun onCancel() {
                    }
                })
        }
    }

    companion object {
        fun start(act: Activity, total: Int) {
            act.startActivity(Intent(act, PictureGreetingSettingActivity::class.java).putExtra("total", total))
        }
    }
}

/*
 * Collects a free-text report and up to nine photos, submits them through ReportViewModel, and
 * closes once the submission succeeds. onInitData reads the intent extras that later feed
 * prepareReport. selectedImages holds the chosen photos; the adapter shows those photos plus a
 * trailing add item whenever fewer than nine are chosen. Picking goes through PermissionHelper and
 * PictureSelectorLauncher, and if permission must be requested first, onPermissionsGranted calls
 * pickImages again. The view model's result LiveData drives onSubmitResult, which shows a toast
 * and finishes only on success.
 */
package com.drarirel.veltania.mix.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.permission.PermissionHelper
import app.pictureselect.PictureSelectorLauncher
import app.pictureselect.SelectConfig
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo
import com.drarirel.veltania.mix.R
import com.drarirel.veltania.mix.api.report.ReportCategoryItemData
import com.drarirel.veltania.mix.databinding.ActivityReportBinding
import com.dorrolia.framework.core.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.previewlibrary.GPreviewBuilder
import report.ReportViewModel
import report.ui.ReportImageAdapter
import report.ui.ReportPhotoData
import toast.ToastUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

class ReportOthersActivity : BaseActivity() {

    private val binding by lazy {
        ActivityReportBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val adapter = ReportImageAdapter()
    private val viewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }

    private lateinit var category: ReportCategoryItemData
    private lateinit var source: String
    private var uid = 0L
    private var reportId = ""
    private val selectedImages = arrayListOf<ReportPhotoData>()
    /**
     * Photos still allowed; with three selected this is 6, and it caps how many the picker may
     * return.
     */
    private val remainingSlots: Int get() = GROUP_MAX_COUNT - selectedImages.size

    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        config.titleBarItem = TitleBarItem(getString(R.string.report_title))
        return config
    }

    override fun onInitData() {
        // The non-null cast throws if the category extra is absent, so this screen relies on start
        // always putting it.
        category = intent?.getSerializableExtra("category") as ReportCategoryItemData
        source = intent?.getStringExtra("source") ?: ""
        reportId = intent?.getStringExtra("id") ?: ""
        uid = intent?.getLongExtra("uid", 0L) ?: 0L

        // The list starts with only the add item, so it is never empty and its one row opens the
        // picker.
        adapter.setNewData(listOf(ReportPhotoData(null, true)))
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position -> onImageClick(position) }
        adapter.setOnItemChildClickListener { _, view, position -> onImageChildClick(view, position) }
        binding.tvSubmit.setOnClickListener { onSubmitClick() }
        viewModel.result.observe(this) { result ->
            onSubmitResult(result)
        }
    }

    private fun onImageClick(position: Int) {
        // Positions with no adapter item are ignored.
        val photo = adapter.getItem(position) ?: return
        if (photo.isAdd) {
            pickImages()
        } else {
            // The preview list comes from selectedImages only, so the add item is left out;
            // because the add item always sits last, a photo's adapter position equals its index
            // here.
            val previewInfos = selectedImages.mapNotNull {
                val path = it.url
                if (path != null) ImagePreviewInfo(path) else null
            }
            if (previewInfos.isNotEmpty()) {
                GPreviewBuilder.from(this)
                    .setData(previewInfos)
                    .setCurrentIndex(position)
                    .setSingleFling(false)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start()
            }
        }
    }

    private fun onImageChildClick(view: View, position: Int) {
        val photo = adapter.getItem(position) ?: return
        if (view.id == R.id.ivBtnDel) {
            // Removing from both the backing list and the adapter keeps them in step.
            selectedImages.remove(photo)
            adapter.remove(position)
            // A slot became free again, so the add button comes back
            if (selectedImages.size == GROUP_MAX_COUNT - 1) {
                // With nine photos there was no add item; deleting one leaves eight and the item
                // is appended. At lower counts it is already present and is not added twice.
                adapter.addData(ReportPhotoData(null, true))
            }
        }
    }

    private fun onSubmitClick() {
        val contentText = binding.etContent.text.toString().trim()
        // Only the description is required; photos are optional and an empty list is sent when
        // none were picked.
        if (TextUtils.isEmpty(contentText)) {
            ToastUtils.showToastRes(R.string.report_content_empty_tips)
            return
        }
        showContent()
        // Entries without a path are dropped.
        val images = selectedImages.mapNotNull { it.url }
        // There is no sub-category and the phone field is an empty string because this screen asks
        // for neither; the outcome arrives later through viewModel.result.
        viewModel.prepareReport(source, category, null, uid, reportId, contentText, "", images)
    }

    private fun onSubmitResult(result: Boolean) {
        hideLoading()
        if (result) {
            ToastUtils.showToastRes(R.string.report_data_submit_success)
            finish()
        } else {
            ToastUtils.showToastRes(R.string.report_data_submit_failed)
        }
    }

    private fun pickImages() {
        // When permission is missing, the helper gets the request code so onPermissionsGranted can
        // call this method again.
        if (PermissionHelper.checkPhotoPermission(this, REQUEST_CODE_PHOTO_SELECT)) {
            // Read once at launch so the picker limit matches the count at that moment.
            val maxNum = remainingSlots
            val callback = object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {

                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    // Each picked item is stored by its compressed path, which becomes the url
                    // used for preview and sent on submit.
                    val newImages = result.map {
                        ReportPhotoData(
                            it.compressPath,
                            false
                        )
                    }
                    selectedImages.addAll(newImages)
                    // The adapter gets a copy, so appending the add item does not put it into
                    // selectedImages.
                    val list = selectedImages.toMutableList()
                    // Keep the add button at the end while slots remain
                    if (list.size < GROUP_MAX_COUNT) {
                        list.add(ReportPhotoData(null, true))
                    }
                    adapter.setNewData(list)
                }

            }
            val config = SelectConfig(false).apply {
                maxSelectNum = maxNum
                // selectionMode is 2 when more than one slot remains and 1 otherwise; with eight
                // photos chosen, maxNum is 1 and the mode is 1.
                if (maxNum > 1) {
                    selectionMode = 2
                } else {
                    selectionMode = 1
                }
            }
            PictureSelectorLauncher.INSTANCE.launch(this, config, callback)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Only the photo request resumes picking.
        if (requestCode == REQUEST_CODE_PHOTO_SELECT) {
            pickImages()
        }
    }

    companion object {

        /**
         * Upper bound on photos per report and also the count at which the add item is hidden.
         */
        private const val GROUP_MAX_COUNT = 9

        private const val REQUEST_CODE_PHOTO_SELECT = 10002

        fun start(
            context: Context,
            source: String,
            category: ReportCategoryItemData,
            uid: Long,
            id: String
        ) {
            val i = Intent(context, ReportOthersActivity::class.java)
            i.putExtra("category", category)
            i.putExtra("source", source)
            i.putExtra("uid", uid)
            i.putExtra("id", id)
            // A context that is not an Activity needs NEW_TASK to start an activity.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }
}

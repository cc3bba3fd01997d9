/*
 * Lets the user choose one sub-category of the passed category, enter a phone number and an
 * optional description, and submits them through ReportViewModel. onInitData reads the intent
 * extras; the category's child list fills ReportSubAdapter, which keeps the selection that submit
 * reads back. The view model's result LiveData closes the screen on success and otherwise leaves
 * it open.
 */
package com.drarirel.veltania.mix.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.mix.R
import com.drarirel.veltania.mix.api.report.ReportCategoryItemData
import com.drarirel.veltania.mix.databinding.ActivityReportSubBinding
import com.dorrolia.framework.core.activity.BaseActivity
import report.ReportViewModel
import report.ui.ReportSubAdapter
import app.keyboard.KeyboardUtils
import toast.ToastUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

class ReportSubActivity : BaseActivity() {

    private val binding by lazy {
        ActivityReportSubBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val adapter = ReportSubAdapter()
    private val viewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }
    private lateinit var category: ReportCategoryItemData
    private var uid = 0L
    private lateinit var source: String
    private var reportId = ""

    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        val titleBar = TitleBarItem()
        titleBar.title = getString(R.string.report_title)
        config.titleBarItem = titleBar
        return config
    }

    override fun onInitData() {
        // The non-null cast throws if the category extra is absent, so this screen relies on start
        // always putting it.
        category = intent?.getSerializableExtra("category") as ReportCategoryItemData
        source = intent?.getStringExtra("source") ?: ""
        reportId = intent?.getStringExtra("id") ?: ""
        uid = intent?.getLongExtra("uid", 0L) ?: 0L

        // The rows are category.child; tapping a row only records it as selected in the adapter.
        adapter.setNewData(category.child)
        binding.recyclerView.adapter = adapter

        // Limits the description to 500 characters.
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(500))
    }

    override fun initListener() {
        // Tapping outside the input hides the keyboard; returning false leaves the touch
        // unconsumed so other handling still runs.
        binding.vOutside.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(
                this,
                binding.etContent
            ); false
        }
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        binding.tvSubmit.setOnClickListener {
            onSubmitClick()
        }
        viewModel.result.observe(this) {
            onSubmitResult(it)
        }
    }

    private fun onItemClick(position: Int) {
        adapter.setSelectedPosition(position)
    }

    private fun onSubmitClick() {
        // The sub-category is checked before the phone, so with both missing only the category tip
        // shows; the description may be empty.
        val selectInfo = adapter.getSelectedItem()
        if (selectInfo == null) {
            ToastUtils.showToastRes(R.string.report_report_category_empty_tips)
            return
        }
        val phoneText = binding.etPhoneInput.text.toString().trim()
        if (TextUtils.isEmpty(phoneText)) {
            ToastUtils.showToastRes(R.string.report_phone_empty_tips)
            return
        }
        val contentText = binding.etContent.text.toString().trim()
        showContent()
        // The image list is empty because this screen has no photo picker; the selected child goes
        // alongside its parent category.
        viewModel.prepareReport(source, category, selectInfo, uid, reportId, contentText, phoneText, emptyList())
    }

    private fun onSubmitResult(result: Boolean) {
        // On failure the screen stays open with the entered data, and no toast is shown here.
        hideLoading()
        if (result) {
            finish()
        }
    }

    companion object {
        fun start(
            context: Context,
            source: String,
            category: ReportCategoryItemData,
            uid: Long,
            id: String
        ) {
            val i = Intent(context, ReportSubActivity::class.java)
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

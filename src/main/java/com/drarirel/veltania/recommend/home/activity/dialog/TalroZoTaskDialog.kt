/*
 * Shows a dialog listing new-user reward tasks, with one action button that guides the user to the
 * first incomplete task. bindTaskList fills the adapter and the HTML tips, then picks that task as
 * currentTask, sets the button text and shakes the button. The button routes to the task's jumpUrl
 * and dismisses the dialog. The close icon only dismisses. The adapter is attached in onCreate.
 */
package com.drarirel.veltania.recommend.home.activity.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import com.drarirel.veltania.home.databinding.DialogTalroZoBinding
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoTaskInfo
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoTaskListResp
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import app.dialog.DialogConfig
import talrozo.TalroZoTaskAdapter
import app.router.Router
import dimen.DimenUtil
import display.ScreenUtils
import text.StringUtils
import views.ViewUtils

class TalroZoTaskDialog(context: Context) : FMVBBaseDialog(context, "TalroZoTaskDialog") {


    private var currentTask: TalroZoTaskInfo? = null

    private val vb: DialogTalroZoBinding by lazy {
        DialogTalroZoBinding.inflate(layoutInflater, null, false)
    }
    private val adapter = TalroZoTaskAdapter()

    override fun createDialogConfigure(): DialogConfig {
        // Width is the screen width minus 36dp; -2 is the value of WRAP_CONTENT, so the height
        // follows the content.
        return DialogConfig(
            vb.root,
            ScreenUtils.getScreenWidth() - DimenUtil.dp(36), -2, 0.5f
        )
    }

    private fun bindListeners() {
        vb.tvBtn.setOnClickListener {
            // With no currentTask, tapping the button does nothing at all, not even dismiss.
            currentTask?.let {
                if (StringUtils.isNotEmpty(it.jumpUrl)) {
                    Router.route(it.jumpUrl)
                }
                dismiss()
            }
        }
        vb.ivBtnClose.setOnClickListener {
            dismiss()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
        }
    }

    fun bindTaskList(resp: TalroZoTaskListResp) {
        adapter.setNewData(resp.list)
        vb.tvTips.text = Html.fromHtml(resp.tips)
        // The loop picks the first incomplete task: for [done, A, B] it picks A. If every task is
        // complete, currentTask and the button text keep their earlier values.
        for (item in resp.list) {
            if (!item.isComplete) {
                currentTask = item
                vb.tvBtn.text = item.buttonGuideTips
                ViewUtils.shake(vb.tvBtn)
                break
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.recyclerView.adapter = adapter
        bindListeners()
    }
}

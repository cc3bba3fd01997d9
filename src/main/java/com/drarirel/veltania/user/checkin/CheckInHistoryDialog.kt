/*
 * Shows the check-in history in a dialog. It inflates its own layout and sizes the dialog to the
 * full screen width, with a height that wraps the content. In onCreate it hands the close and
 * check-in buttons, the tips text, the history container and the response to the base class for
 * click binding and content.
 */
package com.drarirel.veltania.user.checkin

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.dialog.DialogConfig
import checkin.BaseCheckInHistoryDialog
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp
import com.drarirel.veltania.user.databinding.DialogCheckInHistoryBinding
import display.ScreenUtils

class CheckInHistoryDialog(context: Context, historyResp: UserCheckInHistoryResp) :
    BaseCheckInHistoryDialog(context, historyResp) {

    private val vb: DialogCheckInHistoryBinding by lazy {
        DialogCheckInHistoryBinding.inflate(layoutInflater, null, false)
    }


    /**
     * The 0.5f value is passed to DialogConfig unchanged.
     */
    override fun createDialogConfigure(): DialogConfig {
        val config = DialogConfig(
            vb.root,
            ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f
        )
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners(vb.tvClose, vb.tvBtnCheckIn)
        bindHistory(
            vb.tvCheckInTips,
            vb.tvBtnCheckIn,
            vb.flCheckInHistory,
            historyResp
        )
    }

}

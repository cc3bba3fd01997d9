/*
 * Shows the check-in history in a dialog whose subclass supplies the views. bindHistory fills the
 * tip, the button text and one CheckInHistoryItemLayout per list entry, and remembers those views
 * and the response. The check-in button's click reads that response. If today is already checked,
 * the click closes the dialog. Otherwise it calls the user API service's checkIn, posts
 * CheckInSuccessEvent on success and fetches the history again, so bindHistory redraws with the
 * new state.
 */
package checkin

import android.content.Context
import android.widget.TextView
import app.keyboard.ResourceUtils
import app.response.ResultCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.core.axis.Axis
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp
import com.drarirel.veltania.user.checkin.CheckInHistoryItemLayout
import com.google.android.flexbox.FlexboxLayout
import events.CheckInSuccessEvent
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils
import userapi.CheckInResp

/**
 * The daily check-in calendar: the days checked so far, one item per day of the cycle, and a
 * button that checks in today (then shows the history again) or, once checked, closes.
 */
abstract class BaseCheckInHistoryDialog(context: Context, protected var historyResp: UserCheckInHistoryResp) :
    FMVBBaseDialog(context, "CheckInHistoryDialog") {

    /**
     * Filled by bindHistory; refreshHistory redraws only when all three are set.
     */
    private var tipsView: TextView? = null
    private var checkInButton: TextView? = null
    private var historyLayout: FlexboxLayout? = null

    protected fun bindClickListeners(close: TextView, checkIn: TextView) {
        close.setOnClickListener { dismiss() }
        checkIn.setOnClickListener {
            if (historyResp.hadCheckedToday()) {
                dismiss()
            } else {
                // Disabled while the request runs, so repeated taps send one check-in; the error
                // path and refreshHistory enable it again.
                checkIn.isEnabled = false
                Axis.getService(IUserApiService::class.java)?.checkIn(object : ResultCallback<CheckInResp> {
                    override fun onError(data: CheckInResp?, error: HttpErrorRsp?) {
                        // ResultCallback reports both outcomes through onError: a non-null error
                        // is a failure, and a null one means the check-in went through.
                        if (error != null) {
                            checkIn.isEnabled = true
                            ToastUtils.showToast(error.message)
                        } else {
                            EventBus.getDefault().post(CheckInSuccessEvent())
                            refreshHistory()
                        }
                    }
                })
            }
        }
    }

    private fun refreshHistory() {
        Axis.getService(IUserApiService::class.java)?.getCheckInHistory(object : ResultCallback<UserCheckInHistoryResp> {
            override fun onError(data: UserCheckInHistoryResp?, error: HttpErrorRsp?) {
                val tips = tipsView
                val button = checkInButton
                val layout = historyLayout
                // Re-enabled whatever the result, since the check-in tap left it disabled.
                button?.isEnabled = true
                if (data != null && tips != null && button != null && layout != null) {
                    bindHistory(tips, button, layout, data)
                }
            }
        })
    }

    protected fun bindHistory(tips: TextView, checkIn: TextView, history: FlexboxLayout, resp: UserCheckInHistoryResp) {
        // Keeping the response lets the click listener read hadCheckedToday from the latest
        // history.
        historyResp = resp
        tipsView = tips
        checkInButton = checkIn
        historyLayout = history
        tips.text = ResourceUtils.getString(R.string.check_in_history_tips_format, resp.daysAlreadyChecked)
        checkIn.text = ResourceUtils.getString(
            if (resp.hadCheckedToday()) R.string.check_in_today_had_checked else R.string.check_in
        )
        // Cleared first, so a redraw after check-in replaces the items instead of adding a second
        // set.
        history.removeAllViews()
        resp.list.forEachIndexed { index, item ->
            val itemLayout = CheckInHistoryItemLayout(context)
            itemLayout.bindItem(index, resp, item)
            history.addView(itemLayout)
        }
    }
}

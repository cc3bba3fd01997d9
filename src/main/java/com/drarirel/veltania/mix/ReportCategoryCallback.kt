/*
 * Receives the report reason list and, if the caller still allows it, opens ReportReasonDialog
 * with the source, uid and call id captured at construction.
 */
package com.drarirel.veltania.mix

import android.content.Context
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.mix.api.report.ReportCategoryItemData
import report.ReportReasonDialog
import app.response.ResultCallback
import toast.ToastUtils

class ReportCategoryCallback(
    private val canShowDialogCallback: () -> Boolean,
    private val context: Context,
    private val source: String,
    private val uid: Long,
    private val callId: String
) : ResultCallback<List<ReportCategoryItemData>> {
    override fun onError(data: List<ReportCategoryItemData>?, rsp: HttpErrorRsp?) {
        // The gate is checked before anything else, so a false result suppresses both the error
        // toast and the dialog.
        if (!canShowDialogCallback.invoke()) {
            return
        }

        // A null or empty list shows a load-failure toast instead of an empty dialog.
        if (data == null || data.isEmpty()) {
            ToastUtils.showToastRes(R.string.common_failed_to_load_data)
            return
        }
        ReportReasonDialog(context, source, uid, callId, data).show()
    }

    /**
     * Success defers to the interface's default handling, so in this class the dialog only opens
     * from onError.
     */
    override fun onSuccess(data: List<ReportCategoryItemData>?) {
        super.onSuccess(data)
    }


}

/*
 * Gson-mapped page of call-history items with page and item totals; loadMoreEnd is true once page
 * p reaches totalPage.
 */
package com.drarirel.veltania.message.callhistory

import com.drarirel.veltania.message.callhistory.protocol.CallHistoryItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCallHistoryListResp (
    @SerializedName("list") val list: List<CallHistoryItem>,
    @SerializedName("total_page") val totalPage: Int,
    @SerializedName("total") val total: Int,
) : Serializable {

    fun loadMoreEnd(p: Int) :Boolean{
        return p >= totalPage
    }
}

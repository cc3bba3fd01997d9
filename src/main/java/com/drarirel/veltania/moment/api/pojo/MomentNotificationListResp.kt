/*
 * Gson-mapped page of notifications, with the server's total page count and total item count for
 * paging.
 */
package com.drarirel.veltania.moment.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MomentNotificationListResp(
    @SerializedName("data") val list: List<MomentNotification>,
    @SerializedName("total_page") val totalPage: Int,
    @SerializedName("total") val total: Int,
) : Serializable

/*
 * Wraps one page of comments; the JSON key data fills list, next to page and item totals.
 */
package com.drarirel.veltania.moment.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CyviLixListResp(
    @SerializedName("data") val list: List<CyviLix>,
    @SerializedName("total_page") val totalPage: Int,
    @SerializedName("total") val total: Int,
) : Serializable

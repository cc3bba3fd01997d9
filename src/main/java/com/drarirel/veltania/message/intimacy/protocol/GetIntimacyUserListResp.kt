/*
 * Gson-mapped, serializable page of intimacy user rows with page and item totals.
 */
package com.drarirel.veltania.message.intimacy.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

 data class GetIntimacyUserListResp(
    @SerializedName("list")
    val list: List<IntimacyUserListData>,
    @SerializedName("total_page")
    val totalPage: Int,
    @SerializedName("total")
    val total: Int
 ): Serializable{
     /**
      * True once page reaches totalPage, e.g. page 3 of 3; a totalPage of 0 ends at page 0.
      */
     fun loadMoreEnd(page: Int) = page >= totalPage
}

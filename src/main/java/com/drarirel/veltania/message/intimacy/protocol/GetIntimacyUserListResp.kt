package com.drarirel.veltania.message.intimacy.protocol

import ln.c_2
import java.io.Serializable

 data class GetIntimacyUserListResp(
    @c_2("list")
    val list: List<IntimacyUserListData>,
    @c_2("total_page")
    val totalPage: Int,
    @c_2("total")
    val total: Int
 ): Serializable{
     /**
      * True once the requested page reaches totalPage, e.g. page 3 with totalPage 3.
      */
     fun loadMoreEnd(page: Int) = page >= totalPage
}

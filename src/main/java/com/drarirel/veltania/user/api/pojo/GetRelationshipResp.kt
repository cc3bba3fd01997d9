/*
 * Paged relationship response whose entries are FollowersFansListItem values; getUserList extracts
 * their user info.
 */
package com.drarirel.veltania.user.api.pojo

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName

data class GetRelationshipResp(
    // 总页数
    @SerializedName("total_page")
    val totalPage: Int = 0,
    // 用户列表
    @SerializedName("data")
    val data: List<FollowersFansListItem>? = emptyList(),
    @SerializedName("total")
    val total: Int = 0
) : java.io.Serializable {
    /**
     * Null when data is null, otherwise one UserInfo per entry in order.
     */
    fun getUserList(): List<UserInfo>? = this.data?.map { it.user }?.toList()
}

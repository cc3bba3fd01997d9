/*
 * Selected-tag response carrying per-category limits and the tag list, plus three mutable counters
 * kept outside the parsed data.
 */
package com.drarirel.veltania.user.api.pojo

import com.drarirel.veltania.appbase.biz.user.UserTagItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * interestMax, personalityMax and tagList have no defaults, so direct construction must supply all
 * three.
 */
data class GetUserSelectedTagListResp(
    @SerializedName("interest_max")
    val interestMax: Int,
    @SerializedName("personality_max")
    val personalityMax: Int,
    @SerializedName("list")
    val tagList: List<UserTagItem>
) : Serializable {

    // 不参与序列化
    @Transient
    var interestTagsNum: Int = 0

    // 不参与序列化
    @Transient
    var personalityTagsNum: Int = 0

    // 不参与序列化
    @Transient
    var max: Int = 0
}

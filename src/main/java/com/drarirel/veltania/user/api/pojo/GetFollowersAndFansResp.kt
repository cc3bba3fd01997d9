/*
 * Fan and follow counts for a user, each 0 when absent.
 */
package com.drarirel.veltania.user.api.pojo

import com.google.gson.annotations.SerializedName

data class GetFollowersAndFansResp(
    @SerializedName("fans_num")
    val fansNum: Int = 0,
    @SerializedName("follow_num")
    val followNum: Int = 0,
) : java.io.Serializable

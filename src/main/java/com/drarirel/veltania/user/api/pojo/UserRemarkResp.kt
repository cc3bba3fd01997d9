/*
 * Pairs a user id with a remark name, which Gson reads from uid and remark_name.
 */
package com.drarirel.veltania.user.api.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserRemarkResp(
    @SerializedName("uid") val userId: Long = 0L,
    @SerializedName("remark_name") val remarkName: String = "",
): Serializable

/*
 * Carries a list of picture strings that Gson reads from the JSON key picture.
 */
package com.drarirel.veltania.user.api.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserPictureUpdateResp(
    @SerializedName("picture") val pictures: List<String> = emptyList(),
): Serializable

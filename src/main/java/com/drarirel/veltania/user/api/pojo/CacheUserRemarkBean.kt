/*
 * Gson model wrapping a mutable map from Long keys to remark strings.
 */
package com.drarirel.veltania.user.api.pojo

import com.google.gson.annotations.SerializedName

data class CacheUserRemarkBean(
    @SerializedName("remark_map")
    val remarkMap: MutableMap<Long, String>,
) : java.io.Serializable

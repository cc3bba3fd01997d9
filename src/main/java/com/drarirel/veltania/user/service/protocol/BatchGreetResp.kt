/*
 * Response body whose is_empty JSON key Gson maps to isEmpty.
 */
package com.drarirel.veltania.user.service.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BatchGreetResp(
    @SerializedName("is_empty")
    val isEmpty: Int = 0
): Serializable

/*
 * Gson-mapped, serializable result of ID verification; a diamonds value above zero triggers the
 * reward dialog.
 */
package com.drarirel.veltania.me.idauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdAuthResp(
    @SerializedName("name") var name: String = "",
    @SerializedName("idNo") var idNo: String = "",
    @SerializedName("diamonds") val diamonds: Int = 0,
):Serializable

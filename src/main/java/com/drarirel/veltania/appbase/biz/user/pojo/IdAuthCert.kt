/*
 * Holds a name and an ID number and counts as authenticated only when StringUtils.hasText accepts
 * both fields.
 */
package com.drarirel.veltania.appbase.biz.user.pojo

import text.StringUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdAuthCert(@SerializedName("name") var name: String = "", @SerializedName("idNo") var idNo: String = "") : Serializable {
    fun isAuth(): Boolean {
        return StringUtils.hasText(name) && StringUtils.hasText(idNo)
    }
}

package com.drarirel.veltania.appbase.biz.user.pojo

import util.StringUtils
import ln.c_2
import java.io.Serializable

data class IdAuthCert(@c_2("name") var name: String = "", @c_2("idNo") var idNo: String = "") : Serializable {
    /**
     * Counts as authenticated only when both name and ID number have text.
     */
    fun isAuth(): Boolean {
        return StringUtils.hasText(name) && StringUtils.hasText(idNo)
    }
}

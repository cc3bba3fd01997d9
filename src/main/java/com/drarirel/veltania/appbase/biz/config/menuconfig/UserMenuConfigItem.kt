/*
 * Gson-mapped settings for one menu entry: visibility comes from the is_show flag, and the icon
 * counts as usable only when it is non-empty and has a positive width and height.
 */
package com.drarirel.veltania.appbase.biz.config.menuconfig

import com.google.gson.annotations.SerializedName
import text.StringUtils
import java.io.Serializable

data class UserMenuConfigItem(
    @SerializedName("id")
    val id: Int,

    @SerializedName("is_show")
    val show: Int = 0,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("menu_icon_width")
    val iconWidth: Int = 0,

    @SerializedName("menu_icon_height")
    val iconHeight: Int = 0,
) : Serializable {
    fun isIconValid(): Boolean = StringUtils.isNotEmpty(icon) && iconWidth > 0 && iconHeight > 0

    /**
     * Any is_show value other than 1, including the default 0, means hidden.
     */
    fun show(): Boolean = 1 == show
}

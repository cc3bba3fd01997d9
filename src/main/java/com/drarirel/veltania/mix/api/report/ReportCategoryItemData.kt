/*
 * Describes one node of a report category tree, holding its id, its parent's pid, a display name
 * and a nullable list of child nodes.
 */
package com.drarirel.veltania.mix.api.report

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReportCategoryItemData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("pid")
    val pid: Int = 0,
    @SerializedName("config_name")
    val name: String = "",
    @SerializedName("child")
    val child: MutableList<ReportCategoryItemData>? = null,
) : Serializable

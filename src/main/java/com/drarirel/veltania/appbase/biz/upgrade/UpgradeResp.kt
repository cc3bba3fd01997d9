/*
 * Upgrade-check response mapped from JSON field names through Gson annotations. It is Serializable
 * so it can be passed as the "data" extra to UpgradeNotificationService.
 */
package com.drarirel.veltania.appbase.biz.upgrade

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import text.StringUtils

data class UpgradeResp(
    @SerializedName("download_url")
    val downloadUrl: String = "",
    @SerializedName("latest_version_code")
    val latestVersionCode: Int = 0,
    @SerializedName("latest_version_name")
    val latestVersionName: String? = null,
    @SerializedName("min_version_code")
    val minVersionCode: Int = 0,
    @SerializedName("max_version_code")
    val maxVersionCode: Int = 0,
    @SerializedName("upgrade_content")
    val upgradeContent: String? = null,

    @SerializedName("force")
    val force: Int = 0
) : Serializable {

    /**
     * Only the value 1 counts as forced. Other values, including 0, return false.
     */
    fun force() = UPGRADE_FORCE_TRUE == force

    /**
     * The URL and upgrade text must both be non-empty, and latestVersionCode must be positive, so
     * a default-built instance is invalid.
     */
    fun isDataValid(): Boolean {
        return downloadUrl.isNotEmpty()
                && StringUtils.isNotEmpty(upgradeContent)
                && latestVersionCode > 0
    }

    companion object {
        const val UPGRADE_FORCE_FALSE = 0
        const val UPGRADE_FORCE_TRUE = 1
    }
}

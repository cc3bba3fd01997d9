package com.drarirel.veltania.appbase.biz.upgrade

import java.io.Serializable
import ln.c_2
import text.StringUtils

/**
 * Serializable so it can travel as the "data" Intent extra.
 */
data class UpgradeResp(
    @c_2("download_url")
    val downloadUrl: String = "",
    @c_2("latest_version_code")
    val latestVersionCode: Int = 0,
    @c_2("latest_version_name")
    val latestVersionName: String? = null,
    @c_2("min_version_code")
    val minVersionCode: Int = 0,
    @c_2("max_version_code")
    val maxVersionCode: Int = 0,
    @c_2("upgrade_content")
    val upgradeContent: String? = null,

    @c_2("force")
    val force: Int = 0
) : Serializable {

    /**
     * Only exactly 1 counts as forced.
     */
    fun force() = UPGRADE_FORCE_TRUE == force

    fun isDataValid(): Boolean {
        // With default values (missing fields) this check fails: empty URL, no content, version
        // code 0.
        return downloadUrl.isNotEmpty()
                && StringUtils.isNotEmpty(upgradeContent)
                && latestVersionCode > 0
    }

    companion object {
        const val UPGRADE_FORCE_FALSE = 0
        const val UPGRADE_FORCE_TRUE = 1
    }
}

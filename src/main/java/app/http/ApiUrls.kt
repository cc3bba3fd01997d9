package app.http

import app.system.AppConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Backend and H5 addresses, all derived from the base URLs in AppConfig, so configure() there
 * moves every one of them.
 */
object ApiUrls {
    val baseUrl: String
        get() = AppConfig.INSTANCE.apiBaseUrl

    val shareArticleUrl: String
        get() = getH5BaseUrl() + "/article/share"

    fun getH5BaseUrl(): String = AppConfig.INSTANCE.h5BaseUrl

    fun getUploadFileUrl(): String = "$baseUrl/api/upload/file"

    fun getUserAgreementUrl(): String = getH5BaseUrl() + "/agreement/user"

    fun getPrivacyUrl(): String = getH5BaseUrl() + "/agreement/privacy"

    fun getVeltaNiaUserAgreementUrl(): String = getUserAgreementUrl()

    fun getVeltaNiaPrivacyPolicyUrl(): String = getPrivacyUrl()

    fun getVeltaNiaPlatformAgreementUrl(): String = getH5BaseUrl() + "/agreement/platform"

    fun getRechargeUrl(): String = getH5BaseUrl() + "/recharge"

    fun getArticleUrl(): String = getH5BaseUrl() + "/article"

    fun getWebIndexUrl(): String = getH5BaseUrl() + "/index"

    fun getOddsVideoUrl(): String = getH5BaseUrl() + "/odds/video"

    fun getApiHost(): String = hostOf(baseUrl)

    fun getWebHost(): String = hostOf(getH5BaseUrl())

    fun getUploadHost(): String = hostOf(getUploadFileUrl())

    /** Static files and the socket are served from the API host. */
    fun getStaticHost(): String = getApiHost()

    fun getWsHost(): String = getApiHost()

    private fun hostOf(url: String): String = url.toHttpUrlOrNull()?.host ?: url
}

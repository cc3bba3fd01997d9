package app.http

/**
 * The backend environment the app talks to.
 */
object HostConfig {
    /** The API host with its port, e.g. "api.sample.example" or "127.0.0.1:8080". */
    fun getEnvName(): String {
        val url = ApiUrls.baseUrl
        return url.substringAfter("://").substringBefore('/')
    }
}

package app.keyboard

import java.security.MessageDigest

/** Stable keys (and cache file names) for urls: the url's MD5 in hex. */
object UrlKeyUtils {

    @JvmStatic
    fun toKey(url: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((url ?: "").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}

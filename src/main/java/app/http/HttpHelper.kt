package app.http

import android.os.Build
import app.account.AccountManager
import app.system.AppConfig
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client: every request carries the login token and the user agent as headers,
 * and Retrofit services are made against ApiUrls.baseUrl (made again when that URL changes).
 */
object HttpHelper {
    private var token: String? = null
    private var userAgent: String? = null
    private var retrofit: Retrofit? = null
    private var retrofitBaseUrl: String? = null

    /** Token for requests made before the account is stored (the fill-in screen after login). */
    fun setToken(token: String?) {
        this.token = token
    }

    /** The logged-in account's token, else the one set by setToken, else "". */
    fun getToken(): String = AccountManager.INSTANCE.getToken() ?: token ?: ""

    /** Null drops the cached value, so the next call builds it again. */
    fun setUserAgent(ua: String?) {
        userAgent = ua
    }

    fun getUserAgent(): String {
        userAgent?.let { return it }
        val ua = "veltania/${AppConfig.versionCode} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        userAgent = ua
        return ua
    }

    /** MD5 of the given text, in lower-case hex. */
    fun signParams(params: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(params.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("token", getToken())
                        .header("User-Agent", getUserAgent())
                        .build()
                )
            })
            .build()
    }

    @Synchronized
    fun <S> getService(service: Class<S>): S {
        val base = ApiUrls.baseUrl
        var current = retrofit
        if (current == null || base != retrofitBaseUrl) {
            current = Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
            retrofit = current
            retrofitBaseUrl = base
        }
        return current!!.create(service)
    }
}

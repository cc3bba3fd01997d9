package com.drarirel.veltania.appbase.service

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep

/**
 * Common pages every module opens: the main screen after login and the in-app web page.
 */
@Keep
interface ICommonApiService {
    /** Opens the main screen (after login or fill-in). */
    fun toMain(activity: Activity)

    /** Opens url in the in-app web page, with title shown until the page sends its own. */
    fun toWebView(context: Context, title: String?, url: String?)

    fun openUrl(context: Context, title: String? = null, url: String)

    fun openH5Activity(context: Context, urlString: String)

    fun openWebPage(context: Context, title: String? = null, url: String)
}

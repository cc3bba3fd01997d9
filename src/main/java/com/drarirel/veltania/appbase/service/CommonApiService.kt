package com.drarirel.veltania.appbase.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drarirel.veltania.appbase.web.InternalWebViewActivity

/**
 * ICommonApiService of the app: the main screen by its class name (it lives in the app module),
 * web pages in InternalWebViewActivity with the "url" and "title" extras of its /web/internet route.
 */
class CommonApiService : ICommonApiService {
    override fun toMain(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, MAIN_ACTIVITY))
    }

    override fun toWebView(context: Context, title: String?, url: String?) {
        val intent = Intent(context, InternalWebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", title)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun openUrl(context: Context, title: String?, url: String) = toWebView(context, title, url)

    override fun openH5Activity(context: Context, urlString: String) = toWebView(context, null, urlString)

    override fun openWebPage(context: Context, title: String?, url: String) = toWebView(context, title, url)

    companion object {
        const val MAIN_ACTIVITY = "com.drarirel.veltania.MainActivity"
    }
}

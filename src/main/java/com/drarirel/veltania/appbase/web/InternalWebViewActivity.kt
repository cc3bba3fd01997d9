/*
 * Hosts a routed in-app WebView page whose URL and title arrive as injected fields. onInitData
 * runs in a fixed order: token and user-agent cookies are written first, then the view, settings,
 * two JavaScript bridges and both clients are set up, and only then is the target URL loaded. Link
 * taps go through shouldOverrideUrlLoading, which hands some URLs to other apps and reloads the
 * rest itself, counting them in backCount for onKeyDown to spend. A failed load swaps in a bundled
 * error page, and a tap on it reloads the injected URL.
 */
package com.drarirel.veltania.appbase.web

import app.account.AccountManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drarirel.veltania.appbase.R
import com.drarirel.veltania.appbase.databinding.ActivityWebviewInternalBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import config.AppConfig
import app.http.ApiUrls
import app.http.HttpHelper
import app.jsbridge.JsBridge
import app.jsbridge.WebBridge
import kotlinx.coroutines.Job
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import toast.ToastUtils

@Route(path = "/web/internet")
open class InternalWebViewActivity : BaseActivity() {
    /**
     * Filled by the router from the "url" and "title" extras; with a null url, loadInitialUrl
     * loads nothing.
     */
    @Autowired(name = "url")
    @JvmField
    var targetUrl: String? = null

    @Autowired(name = "title")
    @JvmField
    var pageTitle: String? = null

    /**
     * Cleared in onPageStarted and set in onPageFinished; the touch listener retries only after
     * the error page has finished loading.
     */
    var pageFinished = false
    /**
     * Raised for each URL this activity loads itself from shouldOverrideUrlLoading, and lowered on
     * each back key press that passes the checks in onKeyDown.
     */
    var backCount = 0
    /**
     * Set to ERROR when a page fails and the error page is shown; the tap-to-retry listener resets
     * it to NORMAL.
     */
    var loadStatus = WebViewLoadStatus.NORMAL
    private var timeoutJob: Job? = null

    /**
     * Subclasses return false so that the back key skips web-history stepping in onKeyDown and
     * goes straight to the default handling.
     */
    open fun allowBackNavigation(): Boolean = true

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(binding.root).apply {
            titleBarItem = TitleBarItem(pageTitle)
        }
    }

    override fun onInitData() {
        setCookies()
        initWebView()
        loadInitialUrl()
    }

    /**
     * Token and user-agent cookies go to the API, web and upload hosts; the static and websocket
     * hosts get only the user-agent cookie.
     */
    private fun setCookies() {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            val token = "token=${AccountManager.INSTANCE.token}"
            val ua = "ua=${HttpHelper.getUserAgent()}"
            setCookie(ApiUrls.getApiHost(), token)
            setCookie(ApiUrls.getApiHost(), ua)
            setCookie(ApiUrls.getWebHost(), token)
            setCookie(ApiUrls.getWebHost(), ua)
            setCookie(ApiUrls.getUploadHost(), token)
            setCookie(ApiUrls.getUploadHost(), ua)
            setCookie(ApiUrls.getStaticHost(), ua)
            setCookie(ApiUrls.getWsHost(), ua)
        }
    }

    private fun initWebView() {
        // Remote debugging of page contents is switched on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug())
        binding.webView.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
            addJavascriptInterface(WebBridge(this@InternalWebViewActivity), "AndroidJSInterfaceV2")
            setInitialScale(100)
            isHorizontalScrollBarEnabled = false
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        }
        configureSettings()
        setupWebViewClient()
        setupChromeClient()
    }

    private fun configureSettings() {
        val settings = binding.webView.settings ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists from API 21 onward, so older devices keep their default.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.savePassword = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.textZoom = 100
        // File access is off in all three forms, and with LOAD_NO_CACHE every page is fetched from
        // the network, not the cache.
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.mediaPlaybackRequiresUserGesture = false
        // A second bridge lets page script close the activity: its exit callback calls finish().
        binding.webView.addJavascriptInterface(JsBridge(object : JsBridge.ExitListener {
            override fun onExit() {
                finish()
            }
        }), "FlJsInterface")
    }

    private fun setupWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                FMLog.error("WebView", "shouldOverrideUrlLoading url=$url")
                // A null URL is swallowed: returning true stops the WebView from loading anything.
                if (url == null) {
                    return true
                }

                // 判断是否走外部浏览器
                if (url.contains("action=web/exweb")) {
                    val brower = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(brower)
                    finish()
                    return true
                } else if (url.endsWith(".pdf")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                // The parsed intent is limited to browsable targets, with component and selector
                // cleared, so only activities matching its action and data can resolve. It is
                // started only if at least one resolves. A parse failure falls through to the
                // checks below.
                if (url.startsWith("intent://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        val resolves = packageManager.queryIntentActivities(intent, 0)
                        if (resolves.size > 0) {
                            startActivityIfNeeded(intent, -1)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Any other non-http scheme is launched with new-task and single-top flags; if
                // that throws, control falls through.
                if (!url.startsWith("http")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Reached only when the generic launch above threw for this scheme. A second
                // failure shows a toast, and returning false lets the WebView try the URL itself.
                if (url.startsWith("weixin://")) { //加载的url是微信
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.showToastRes(R.string.wechat_open_failed)
                        FMLog.error("WebView", "shouldOverrideUrlLoading weixin $e")
                    }
                } else {
                    // Each remaining URL, http or a scheme no app could open, is loaded here with
                    // the UA header and counted for the back key.
                    backCount++
                    loadUrl(url)
                    return true
                }
                return false
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                FMLog.error("WebView", "onReceivedError errorCode=$errorCode description=$description")
                // Only failures of http(s) URLs switch to the bundled error page. The status flag
                // is set first so that the touch listener can offer a retry.
                if (failingUrl != null && failingUrl.startsWith("http") && "file:///android_asset/web_error.html" != failingUrl) {
                    loadStatus = WebViewLoadStatus.ERROR
                    binding.webView.loadUrl("file:///android_asset/web_error.html")
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                FMLog.error("WebView", "onPageStarted url=$url")
                // Subclasses get the hook before pageFinished is cleared.
                onPageLoadStarted()
                pageFinished = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                FMLog.error("WebView", "onPageFinished url=$url")
                // cancelTimeout hides the loading view and cancels any pending timeout job before
                // the page is marked finished.
                cancelTimeout()
                pageFinished = true
            }
        }
    }

    private fun setupChromeClient() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                FMLog.debug("WebView", "onReceivedTitle $title")
                // Titles that look like URLs or run over 50 characters are ignored, so the
                // previous title stays.
                if (title != null && !title.startsWith("http") && title.length <= 50) {
                    setTitle(title)
                }
            }
        }
    }

    private fun loadInitialUrl() {
        // Retries also come through here, so they always restart from the injected URL, not the
        // page that failed.
        val url = targetUrl ?: return
        loadUrl(url)
    }

    fun loadUrl(url: String) {
        // Each load sends the user agent in a "UA" header, on top of the cookie written in
        // setCookies.
        val header = mapOf(
            "UA" to HttpHelper.getUserAgent()
        )
        FMLog.info("WebView", "loadUrl url=$url")
        binding.webView.loadUrl(url, header)
    }

    override fun initListener() {
        binding.webView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // When the finger lifts on a finished error page, the status is reset and the
                // injected URL reloads. Returning false lets the WebView still receive the touch.
                if (loadStatus == WebViewLoadStatus.ERROR && pageFinished) {
                    loadStatus = WebViewLoadStatus.NORMAL
                    loadInitialUrl()
                }
            }
            false
        }
    }

    override fun onBackPressed() {
        // Web history is used up before the activity itself closes.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()
            && "file:///android_asset/web_error.html" != binding.webView.url
        ) {
            if (allowBackNavigation()) {
                // backCount drops before the test. With backCount 2, the first press goes back and
                // leaves 1; the second leaves 0 and passes the key to super.
                if (--backCount > 0) {
                    binding.webView.goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    override fun onPause() {
        // Pause and resume are forwarded so that the WebView follows the activity's lifecycle.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    open fun cancelTimeout() {
        hideLoading()
        timeoutJob?.cancel()
    }

    open fun onPageLoadStarted() {}

    /**
     * Inflated on first access from any method and then reused.
     */
    val binding: ActivityWebviewInternalBinding by lazy {
        ActivityWebviewInternalBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }

    companion object
}

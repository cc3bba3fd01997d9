package com.drarirel.veltania.appbase.web

/**
 * Whether the in-app web page shows its page or the error page (a tap then reloads).
 */
enum class WebViewLoadStatus {
    NORMAL,
    ERROR
}

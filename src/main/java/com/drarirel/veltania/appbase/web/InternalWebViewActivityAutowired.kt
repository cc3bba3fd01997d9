package com.drarirel.veltania.appbase.web

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the autowired extras of InternalWebViewActivity ("url" and "title" of /web/internet).
 */
class `InternalWebViewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as InternalWebViewActivity
        substitute.targetUrl = substitute.intent.getStringExtra("url") ?: substitute.targetUrl
        substitute.pageTitle = substitute.intent.getStringExtra("title") ?: substitute.pageTitle
    }
}

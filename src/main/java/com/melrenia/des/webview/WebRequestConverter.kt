/*
 * Maps a smtt WebResourceRequest to a WebRequest; a missing method becomes GET, missing headers
 * become empty, and null stays null.
 */
package com.melrenia.des.webview

import com.tencent.smtt.export.external.interfaces.WebResourceRequest

object WebRequestConverter {

    fun convert(request: WebResourceRequest?): WebRequest? = request?.let {
        WebRequest(it.url.toString(), it.method ?: "GET", it.requestHeaders ?: emptyMap(), it.isForMainFrame)
    }
}

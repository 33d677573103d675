/*
 * Copies a WebResource field for field into a smtt WebResourceResponse; null stays null.
 */
package com.melrenia.des.webview

import com.tencent.smtt.export.external.interfaces.WebResourceResponse

object WebResponseConverter {

    fun convert(resource: WebResource?): WebResourceResponse? = resource?.run {
        WebResourceResponse(mimeType, encoding, status, reason, headers, data)
    }
}

/*
 * Link span that opens its URL through jumpUrlWeb tagged "chat" and can override the link colour.
 */
package com.melrenia.des.utils

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

/**
 * 可设置字体颜色的链接Span，点击时打开网页
 */
public class MyURLSpan(url: String,var textColor:Int?=null) :URLSpan(url) {

    override fun onClick(widget: View) {
        val url = url
        url.jumpUrlWeb(from = "chat")
        LogUtils.logd("MyURLSpan url=${getURL()}")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // When textColor is null the span keeps URLSpan's default link colour; the underline from
        // super is kept either way.
        textColor?.let {
            ds.color =  it
        }
    }
}

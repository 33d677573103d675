package com.melrenia.des.widget.views

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The X5 WebView of the pooled H5 pages, with nested scrolling on so the refresh layout around it
 * follows its scrolls; X5Web installs the scroll callbacks.
 */
class MyNestedScrollX5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    init {
        isNestedScrollingEnabled = true
    }
}

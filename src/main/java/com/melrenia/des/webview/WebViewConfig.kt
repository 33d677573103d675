package com.melrenia.des.webview

import android.content.Context
import java.io.File

/** NORMAL: cached resources follow the server's cache headers; FORCE: a cached copy is used even when stale. */
enum class CacheType { NORMAL, FORCE }

object WebViewConfig {

    /** Settings of the web pages' resource cache, handed to ResourceInterceptor.init. */
    class CacheConfigBuilder(context: Context) {
        internal var cacheDir: File = File(context.cacheDir, "cache_path_name")
        internal var dynamicCacheDir: File = File(context.cacheDir, "dynamic_webview_cache")
        internal var maxSize: Long = 100L * 1024 * 1024
        internal var connectSeconds: Long = 20L
        internal var readSeconds: Long = 20L
        internal var type: CacheType = CacheType.NORMAL

        fun setCachePath(file: File) = apply { cacheDir = file }
        fun setDynamicCachePath(file: File) = apply { dynamicCacheDir = file }
        fun setCacheSize(size: Long) = apply { maxSize = size }
        fun setConnectTimeout(seconds: Long) = apply { connectSeconds = seconds }
        fun setReadTimeout(seconds: Long) = apply { readSeconds = seconds }
        fun setCacheType(cacheType: CacheType) = apply { type = cacheType }
    }
}

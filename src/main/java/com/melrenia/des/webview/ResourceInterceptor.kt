package com.melrenia.des.webview

import android.webkit.MimeTypeMap
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

/** A resource request of a web page, as ResourceInterceptor sees it. */
class WebRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val isForMainFrame: Boolean = false
)

/** A resource ResourceInterceptor answers with; the stream is the response body. */
class WebResource(
    val mimeType: String,
    val encoding: String,
    val status: Int,
    val reason: String,
    val headers: Map<String, String>,
    val data: InputStream
)

/**
 * Loads the web pages' static resources (scripts, styles, images, fonts) through a disk cache once
 * init has been given its settings. Returns null, so the WebView loads the resource itself, before
 * init, for pages, non-GET requests and other files, and when the resource cannot be had.
 */
class ResourceInterceptor private constructor() {

    private var config: WebViewConfig.CacheConfigBuilder? = null

    private val client: OkHttpClient by lazy {
        val c = config!!
        OkHttpClient.Builder()
            .cache(Cache(c.cacheDir, c.maxSize))
            .connectTimeout(c.connectSeconds, TimeUnit.SECONDS)
            .readTimeout(c.readSeconds, TimeUnit.SECONDS)
            .build()
    }

    fun init(builder: WebViewConfig.CacheConfigBuilder) {
        config = builder
    }

    fun interceptUrl(url: String): WebResource? = intercept(WebRequest(url))

    fun intercept(request: WebRequest?): WebResource? {
        val c = config ?: return null
        if (request == null || request.isForMainFrame || !request.method.equals("GET", true)) return null
        if (!request.url.startsWith("http")) return null
        val ext = MimeTypeMap.getFileExtensionFromUrl(request.url).lowercase()
        if (ext !in STATIC_TYPES) return null
        return try {
            val builder = Request.Builder().url(request.url)
            request.headers.forEach { (name, value) -> builder.header(name, value) }
            if (c.type == CacheType.FORCE) {
                builder.cacheControl(CacheControl.Builder().maxStale(Int.MAX_VALUE, TimeUnit.SECONDS).build())
            }
            val response = client.newCall(builder.build()).execute()
            val body = response.body
            if (!response.isSuccessful || body == null) {
                response.close()
                return null
            }
            val type = body.contentType()
            WebResource(
                type?.let { "${it.type}/${it.subtype}" } ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "",
                type?.charset()?.name() ?: "utf-8",
                response.code,
                response.message.ifEmpty { "OK" },
                response.headers.toMap(),
                body.byteStream()
            )
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val STATIC_TYPES = setOf("js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "woff", "woff2", "ttf", "otf")

        private val single by lazy { ResourceInterceptor() }

        @JvmStatic
        fun getInstance(): ResourceInterceptor = single
    }
}

/*
 * Builds the app's HTTP stack: one lazily created Gson and Retrofit pair over an OkHttp client
 * with a disk cache and one-minute timeouts. Every request passes through the interceptors in the
 * order they were added: common query parameters, common headers, body logging, then the auth
 * check, which may answer locally without any network call. The interceptors read the token and
 * entry from RemarkPrefs on each request, so a newly stored token applies to the next call without
 * rebuilding the client. getEntry resolves and stores the entry value that getAppEntry later
 * reads.
 */
package com.melrenia.des.common.http

import android.os.Build
import android.util.Log
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.getClipboardFirstString
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toJson
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object HttpBase {

    private class SerializeExclusion : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            val expose = f.getAnnotation(Expose::class.java)
            return expose != null && !expose.serialize
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }
    }

    private class DeserializeExclusion : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes?): Boolean {
            val expose = f?.getAnnotation(Expose::class.java)
            return expose != null && !expose.deserialize
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }

    /**
     * Int::class.java is the primitive int and javaObjectType is Integer. Gson looks up adapters
     * by exact type, so IntTypeAdapter needs both registrations to cover Int and Int? fields.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .addSerializationExclusionStrategy(SerializeExclusion())
            .addDeserializationExclusionStrategy(DeserializeExclusion())
            .registerTypeAdapter(Int::class.java, IntTypeAdapter())
            .registerTypeAdapter(Int::class.javaObjectType, IntTypeAdapter())
            .create()
    }
    /**
     * The timeouts are in milliseconds: 60 * 1000 = 60,000 ms, which is passed to OkHttp with
     * TimeUnit.MILLISECONDS.
     */
    val readTimeout = 60 * 1000
    val connectTimeout = 60 * 1000
    val writeTimeout = 60 * 1000

    /**
     * Retrofit asks converter factories in the order they were added. A String result therefore
     * stops at scalars, and any other type falls through to Gson.
     */
    val retrofit by lazy {
        Retrofit.Builder().baseUrl(ApiH5.HOST).client(createOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        // the session cookie must not end up in the log
        logging.redactHeader("Cookie")
        val cachePath = File(Constants.cachePath)
        // 150 * 1024 * 1024 = 157,286,400 bytes, which still fits in an Int before the toLong
        // call.
        val cacheSize = (150 * 1024 * 1024).toLong() // 150 MiB
        val cache = Cache(cachePath, cacheSize)
        // Because logging comes after the param and header interceptors, the log shows the final
        // URL and headers. Because it comes before auth, the log also records the local 988 reply.
        builder
            .addInterceptor(paramInterceptor())
            .addInterceptor(headerInterceptor())
            .addInterceptor(logging)
            .addInterceptor(authInterceptor())
            .cache(cache)
            .connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
        return builder.build()
    }


    fun headerInterceptor() = Interceptor {
        var request = it.request()
        request = request.newBuilder().method(request.method, request.body).build()
        val builder = addCommonHeaders(request.newBuilder())
        request = builder.build()
        it.proceed(request)
    }

    fun paramInterceptor() = Interceptor {
        val request = it.request()
        var url = request.url.newBuilder()
        // addQueryParameter appends rather than replaces, so a name the caller already put in its
        // map, such as entry, appears in the URL twice.
        url = addCommonParams(url)
        val newRequest = request.newBuilder().url(url.build()).build()
        it.proceed(newRequest)
    }

    // Without an auth token only the token refresh request goes out; every other request gets a local 988 answer
    fun authInterceptor() = Interceptor {
        var response: Response
        val authToken = RemarkPrefs.getString2(RemarkPrefs.tokenAuth)
        if (authToken.isNullOrEmpty()) {
            val pathurl = it.request().url
            val path = pathurl.encodedPath
            val pathurl2 = pathurl.toUri().path
            Log.e("SplashActivity", "getAuthToken 2 pathurl=$pathurl2  path=$path")
            // Both the encoded and the decoded path are checked. If either contains
            // user/refreshToken, the real request goes out.
            response = if (pathurl2.contains("user/refreshToken") || path.contains("user/refreshToken")) {
                Log.e("SplashActivity", "getAuthToken 3 ")
                it.proceed(it.request())
            } else {
                var result = BaseResult<Any>()
                result.code = "988"
                result.message = "未初始化authToken"
                val json = toJson(result)
                // The local reply has status 200, so Retrofit reports success. Callers receive
                // JSON with code 988 and a message saying the auth token is not initialized, and
                // they must check that code rather than wait for an error.
                Response.Builder()
                    .code(200)
                    .body(ResponseBody.create("application/json".toMediaType(), json))
                    .message(json)
                    .request(it.request())
                    .protocol(Protocol.HTTP_2)
                    .build()
            }
        } else {
            response = it.proceed(it.request())
        }
        response
    }

    private fun addCommonHeaders(builder: Request.Builder): Request.Builder {
        val entry = getAppEntry()
        // The removals drop any User-Agent or Cookie set by an endpoint, so the session cookie is
        // always kjxl_session followed by the stored token. For example, token abc gives
        // kjxl_session=abc.
        builder.removeHeader("User-Agent")
        builder.removeHeader("Cookie")
        return builder.header("User-Agent", Constants.userAgent).header("device", "Android")
            .header("phone_realase", Build.VERSION.RELEASE)
            .header("phone_sdk", Build.VERSION.SDK_INT.toString())
            .header("phone_version", Build.MODEL).header("phone_soft_produce", Build.BRAND)
            .header("version_code", ARouterUtil.getVersionCode().toString())
            .header("appVersion", ARouterUtil.getVersionName()).header("channelName", entry)
            .header(
                "Cookie", "kjxl_session=" + RemarkPrefs.getString2(RemarkPrefs.tokenAuth)
            )
    }

    /**
     * Falls back to unKown when nothing is stored, and getEntry treats that same spelling as
     * unset.
     */
    fun getAppEntry(): String {
        var appEntry = RemarkPrefs.getString2(RemarkPrefs.spfEntry)
        if (appEntry.isNullOrEmpty()) {
            appEntry = "unKown"
        }
        return appEntry
    }

    private fun addCommonParams(url: HttpUrl.Builder): HttpUrl.Builder {
        val token = RemarkPrefs.getString2(RemarkPrefs.token)
        val entry = getAppEntry()
        return url.addQueryParameter("channelId", Constants.channelId)
            .addQueryParameter("entry", entry).addQueryParameter("appToken", token)
            .addQueryParameter("api_requester", Constants.ua + "_android_app")
    }

    /**
     * An empty clipboard value yields the channel name, which is not stored. A clipboard value is
     * stored and returned only while the saved entry is empty or unKown; otherwise the saved entry
     * wins. For example, clipboard X with saved entry unKown stores and returns X, and a later
     * call with clipboard Y still returns X.
     */
    fun getEntry(isClear: Boolean): String? {
        val entry = SystemUtil.getChannelName()
        var appEntry =
            getClipboardFirstString(BaseApplication.getApplication(), Constants.ticketEntry, isClear)
        LogUtils.logd("getEntry appEntry()1=$appEntry  channel=$entry")
        val spfEntryNum = RemarkPrefs.getString2(RemarkPrefs.spfEntry)
        appEntry = if (appEntry.isNullOrEmpty()) {
            entry
        } else {
            if (spfEntryNum.isNullOrEmpty() || spfEntryNum == "unKown") {
                RemarkPrefs.putString2(appEntry, RemarkPrefs.spfEntry)
                appEntry
            } else {
                spfEntryNum
            }
        }
        return appEntry
    }

    /**
     * Unlike the lazy retrofit, each call builds a new Retrofit with its own OkHttpClient and
     * Cache object. They use the same settings and the same cache directory.
     */
    fun createRetrofit(): Retrofit {
        val retrofit = Retrofit.Builder().baseUrl(ApiH5.HOST).client(createOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        return retrofit
    }
}

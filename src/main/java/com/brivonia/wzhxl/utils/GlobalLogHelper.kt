/*
 * Sends conversion events as signed, XOR-encoded GET requests to a remote log endpoint. milog
 * picks a per-event ConvParams from keyMap and fills in the client IP, the time and an optional
 * weight. It then calls buildParams, which URL-encodes the device fields into a query string,
 * signs it with md5 over the app key, encrypts the result with encryptInfo and returns the
 * request's query map. That map goes through miLogService, a Retrofit interface over the OkHttp
 * client from buildHttpClient, and the call runs on the RxJava io scheduler. keyMap, retrofitMI
 * and miLogService are lazy singletons, so each ConvParams is shared and mutated by every call for
 * its event type.
 */
package com.brivonia.wzhxl.utils

import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.util.Base64
import app.push.xiaomi.MiPushRegister
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.Constants
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toastException
import java.io.File
import java.math.BigInteger
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Reports conversion events to the Xiaomi ad tracking endpoint.
 */
object GlobalLogHelper {
    val TAG = "GlobalLogHelper"

    /**
     * Built once, on first access, with five entries, each keyed by the same string as its
     * convType; milog uses that string as the lookup key.
     */
    val keyMap: HashMap<String, ConvParams> by lazy {
        val map: HashMap<String, ConvParams> = HashMap()

        val activeParams: ConvParams = ConvParams().apply {
            this.secretKey = "YOUR_ENCRYPT_KEY_APP_ACTIVE"
            this.appKey = "YOUR_SIGN_KEY_APP_ACTIVE"
            this.convType = "APP_ACTIVE"
        }
        map["APP_ACTIVE"] = activeParams

        val payParams: ConvParams = ConvParams().apply {
            this.secretKey = "YOUR_ENCRYPT_KEY_APP_PAY"
            this.appKey = "YOUR_SIGN_KEY_APP_PAY"
            this.convType = "APP_PAY"
        }
        map["APP_PAY"] = payParams

        val registerParams: ConvParams = ConvParams().apply {
            this.secretKey = "YOUR_ENCRYPT_KEY_APP_REGISTER"
            this.appKey = "YOUR_SIGN_KEY_APP_REGISTER"
            this.convType = "APP_REGISTER"
        }
        map["APP_REGISTER"] = registerParams

        val activeNewParams: ConvParams = ConvParams().apply {
            this.secretKey = "YOUR_ENCRYPT_KEY_APP_ACTIVE_NEW"
            this.appKey = "YOUR_SIGN_KEY_APP_ACTIVE_NEW"
            this.convType = "APP_ACTIVE_NEW"
        }
        map["APP_ACTIVE_NEW"] = activeNewParams

        val retentionParams: ConvParams = ConvParams().apply {
            this.secretKey = "YOUR_ENCRYPT_KEY_APP_RETENTION"
            this.appKey = "YOUR_SIGN_KEY_APP_RETENTION"
            this.convType = "APP_RETENTION"
        }
        map["APP_RETENTION"] = retentionParams

        //values中的每个ConvParams对象设置Mi日志的注册的默认常规参数
        val odaIdOnly = getSpf().getString("spf_safe_oaid_Only", "")
        val userAgent = System.getProperty("http.agent")
        // The oaid comes from shared preferences (empty string by default) and the user agent from
        // the http.agent system property. Both are read only once, when the map is built, so later
        // changes to that preference are not picked up. appId and customerId are the same for
        // every entry.
        for (param in map.values) {
            param.appId = 1026528
            param.customerId = 378922
            param.userAgent = userAgent
            param.oaid = odaIdOnly
        }

        map
    }

    /**
     * The scalars converter returns the response body as a plain String, and the RxJava2 adapter
     * turns each call into an Observable, matching MiLogApi's return type.
     */
    val retrofitMI: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://trail.e.mi.com")
            .client(buildHttpClient())
            .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .build()
    }

    val miLogService: MiLogApi by lazy { retrofitMI.create(MiLogApi::class.java) }


    fun buildHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor() //HttpLoggingInterceptor含义 可以为我们分析日志 可以在控制台看到打印的日志
        // BODY level logs the full request and response, including the query map with the encoded
        // info value.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // 150 MB response cache
        builder.cache(Cache(File(Constants.cachePath), 157286400L)).addInterceptor(httpLoggingInterceptor) // 输出日志
            .connectTimeout(HttpBase.connectTimeout.toLong(), TimeUnit.MILLISECONDS) //连接时间
            .readTimeout(HttpBase.readTimeout.toLong(), TimeUnit.MILLISECONDS) //超时时间
            .writeTimeout(HttpBase.writeTimeout.toLong(), TimeUnit.MILLISECONDS) //超时时间
            .retryOnConnectionFailure(true)
        // The cache size 157286400 is 150 × 1024 × 1024 bytes, and the HttpBase timeouts are read
        // as milliseconds.
        return builder.build()
    }

    /**
     * XORs [info] with [key] character by character and Base64-encodes the result.
     */
    fun encryptInfo(info: String?, key: String?): String? {
        // Stays null when either input is null or empty, or when anything throws, since the catch
        // block is empty.
        var ret: String? = null

        try {
            if (null != info && info.isNotEmpty() && null != key && key.isNotEmpty()) {
                val infoChars = info!!.toCharArray()
                val keyChars = key!!.toCharArray()
                val resultBytes = ByteArray(infoChars.size)

                for (i in infoChars.indices) {
                    // The key repeats cyclically through i % keyChars.size, and only the low 8
                    // bits of each XOR survive toByte; for example, info "ab" with key "x" gives
                    // 97 xor 120 = 25 and 98 xor 120 = 26.
                    resultBytes[i] = (infoChars[i].code xor keyChars[i % keyChars.size].code).toByte()
                }

                // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
                ret = String(Base64.encode(resultBytes, 2), Charsets.UTF_8)
            }
        } catch (e: Exception) {
        }

        return ret
    }

    fun getLocalIp(): String? {
        val cm = BaseApplication.getApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        var ip: String? = null
        // Mobile is checked before Wi-Fi, so with both connected the interface-scan address wins;
        // with neither connected the result is null.
        if (toBooleanNonNull(mobile?.isConnected)) {
            ip = getIpAddress2();

            LogUtils.logd("$TAG 本地ip-----" + ip)
        } else if (toBooleanNonNull(wifi?.isConnected)) {
            val wifiManager = BaseApplication.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager

            // WifiManager reports the address as an int, which intToIp turns into text.
            ip = intToIp(wifiManager.getConnectionInfo().getIpAddress()) //得到IPV4地址

            LogUtils.logd("$TAG wifi_ip地址为-----" + ip)
        }

        return ip
    }

    /**
     * Returns the host address of the first non-loopback address of any network interface.
     */
    fun getIpAddress2(): String? {
        try {
            val en = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in en) {
                val enumIpAddr = Collections.list(intf.inetAddresses)
                for (inetAddress in enumIpAddr) {
                    if (inetAddress is InetAddress && !inetAddress.isLoopbackAddress()) {
                        if (inetAddress is Inet4Address) {
                            return inetAddress.getHostAddress()
                        } else if (inetAddress is Inet6Address) {
                            return inetAddress.getHostAddress()
                        } else {
                            return inetAddress.getHostAddress()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // On any error the exception goes to toastException and the method falls through to
            // null; null is also returned when every address is loopback or there are no
            // interfaces.
            ex.toastException("获取IP出错")
        }

        return null
    }

    fun md5(pInput: String?): String {
        try {
            val lDigest = MessageDigest.getInstance("MD5")
            lDigest.update(pInput!!.toByteArray(Charset.forName("UTF-8")))
            // BigInteger(1, ...) reads the digest as positive, and %032x pads with leading zeros,
            // so a successful result is 32 lowercase hex chars; a null input throws inside the try
            // and yields "".
            return String.format("%1\$032x", BigInteger(1, lDigest.digest()))
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Converts an IPv4 address stored as a little-endian int into dotted notation.
     */
    fun intToIp(ipInt: Int): String {
        return (ipInt and 0xff).toString() + "." + (ipInt shr 8 and 0xff) + "." + (ipInt shr 16 and 0xff) + "." + (ipInt shr 24 and 0xff)
    }

    fun milog(convType: String, conv_weight: String? = null) {
        val isMi = MiPushRegister.isMiuiPushSupported()
        //仅在小米发送日志
        LogUtils.logd("$TAG  milog $convType isMi=$isMi")
        // Unknown event types, and calls where isMiuiPushSupported returns false, are dropped
        // without sending anything.
        if (!keyMap.containsKey(convType) || !isMi) {
            return
        }

        keyMap[convType]?.apply {
            // The entry is shared, so convWeight is overwritten on each call, and passing null
            // clears a weight left by an earlier call. The IP lookup runs on the caller's thread;
            // only the request moves to io.
            this.convWeight = conv_weight

            this.clientIp = getLocalIp()
            this.convTime = System.currentTimeMillis()

            val params = buildParams()
            // Both subscribe callbacks are empty, so failures are ignored and nothing reaches the
            // caller.
            miLogService.postLog(params).subscribeOn(Schedulers.io()).subscribe({ }, { })
        }
    }

    interface MiLogApi {
        /**
         * Each map entry becomes a query parameter of a GET request on the base URL.
         */
        @GET("/global/log")
        fun postLog(@QueryMap parammap: HashMap<String, String>): io.reactivex.Observable<String>
    }

    /**
     * Holds one event type's constant keys and its per-call fields; the private fields keep the
     * intermediate strings from the last buildParams call.
     */
    class ConvParams {
        var imei: String = ""
        var oaid: String? = ""
        var convType: String? = ""
        var convWeight: String? = null
        var convTime: Long = 0L
        var clientIp: String? = ""
        var userAgent: String? = ""
        var appId: Long = 0
        var adId: Long = 0
        var customerId: Int = 0

        var appKey: String? = null
        var secretKey: String? = null

        private var finalInfo: String? = null
        private var queryString: String? = null
        private var signedProperty: String? = null
        private var baseData: String? = null
        private var sign: String? = null

        fun buildParams(): HashMap<String, String> {
            val list: MutableList<String> = ArrayList()
            val map = HashMap<String, String>()
            // Fields are added in a fixed order (imei, oaid, conv_time, client_ip, ua, ad_id),
            // skipping empty strings and non-positive numbers; for example, oaid "abc" and
            // convTime 1000 with the rest empty give "oaid=abc&conv_time=1000".
            if (!imei.isNullOrEmpty()) {
                list.add("imei=" + URLEncoder.encode(imei, "UTF-8"))
            }
            if (!oaid.isNullOrEmpty()) {
                list.add("oaid=" + URLEncoder.encode(oaid, "UTF-8"))
            }
            if (convTime > 0) {
                list.add("conv_time=" + URLEncoder.encode(convTime.toString(), "UTF-8"))
            }
            if (!clientIp.isNullOrEmpty()) {
                list.add("client_ip=" + URLEncoder.encode(clientIp, "UTF-8"))
            }
            if (!userAgent.isNullOrEmpty()) {
                list.add("ua=" + URLEncoder.encode(userAgent, "UTF-8"))
            }
            if (adId > 0) {
                list.add("ad_id=" + URLEncoder.encode(adId.toString(), "UTF-8"))
            }
            try {
                queryString = list.joinToString("&")
                LogUtils.logd(TAG + " genInfo queryString=" + queryString)

                // The signature is the md5 of the app key, "&" and the URL-encoded query string,
                // so with appKey "k" the example above signs "k&oaid%3Dabc%26conv_time%3D1000".
                signedProperty = appKey + "&" + URLEncoder.encode(queryString, "UTF-8")

                sign = md5(signedProperty)
            } catch (ex: Exception) {
            }

            // The sign is appended unencoded to the raw query, and the whole string is then
            // XOR-encoded with secretKey to form info.
            baseData = "$queryString&sign=$sign"
            LogUtils.logd(TAG + " genInfo baseData: " + baseData)
            finalInfo = encryptInfo(baseData, secretKey)
            LogUtils.logd(TAG + " genInfo finalInfo=" + finalInfo)

            map["appId"] = URLEncoder.encode(appId.toString(), "UTF-8")
            // getEmpty receives finalInfo, which encryptInfo leaves null when baseData or
            // secretKey is empty.
            map["info"] = getEmpty(finalInfo)

            map["conv_type"] = URLEncoder.encode(convType, "UTF-8")
            // conv_weight is sent only when set, while appId, info, conv_type and customer_id are
            // always present.
            if (!convWeight.isNullOrEmpty()) {
                map["conv_weight"] = URLEncoder.encode(convWeight, "UTF-8")
            }
            map["customer_id"] = URLEncoder.encode(customerId.toString(), "UTF-8")
            return map
        }

    }
}

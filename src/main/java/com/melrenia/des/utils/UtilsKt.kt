/*
 * Shared top-level helpers for the app. They hash strings to hex MD5, turn URL-like text into
 * clickable spans, compute download percentages, format badge counts and parse JSON into maps.
 * They also route push-notification payloads and pick the state page a screen shows. The largest
 * flow is toLoadAll: it fetches a meditation's periods and background music, requests their play
 * URLs one by one, and either marks already-downloaded files complete or starts downloads. That
 * flow records progress in the JsCallBean it is given. handleIntent builds the same nested payload
 * shape that openNofity parses, so an app link ends up on openNofity's byARouter path.
 */
package com.melrenia.des.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.evnevel.kcr.baselibs.R
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.callback.SuccessCallback
import com.melrenia.des.activity.BaseActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseFragment
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.http.practiceVideoService
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * Kotlin's toByteArray uses UTF-8. BigInteger with signum 1 reads the digest as a positive number,
 * but toString(16) drops leading zeros, so padStart restores the full 32 characters. For example,
 * a digest starting with byte 0x0a first prints as "a…" (31 characters) and is padded to "0a…".
 */
fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val bytes = md.digest(this.toByteArray())
    return BigInteger(1, bytes).toString(16).padStart(32, '0')
}

/**
 * Mutates sb in place, adding one clickable span per URL-like match, and returns the same builder.
 * The default color is read from the application resources each time the function is called
 * without one.
 */
fun mapHttpString(
    sb: SpannableStringBuilder,
    color: Int = BaseApplication.getApplication().colorRes(R.color.chat_color)
): SpannableStringBuilder {
    val pattern = Pattern.compile(
        "((?:http|https)://)?(?:www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:.,;!|%_\\+~#?&//=]*)",
        Pattern.CASE_INSENSITIVE
    )
    // setSpan does not change the text, so the offsets of later matches stay valid while the loop
    // adds spans.
    val matcher = pattern.matcher(sb)
    while (matcher.find()) {
        val group = matcher.group()
        LogUtils.logd("matcher group $group ")
        if (group?.isNotEmpty() == true) {
            sb.setSpan(object : ClickableSpan() {
                // Drops the default link underline and tints the match with the chosen color
                // instead.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = color
                }

                override fun onClick(widget: View) {
                    LogUtils.logd("matcher click $group")
                    // The URL is rewritten only on click, and only when it contains both
                    // "channelId" and the given host, checked ignoring case. Every
                    // "channelId=<digits>" is then replaced, so "…channelId=12&x=1" becomes
                    // "…channelId=<Constants.channelId>&x=1".
                    val urlString = run {
                        var str = group
                        if (str.contains("channelId", true) && str.contains(
                                "app-host.example",
                                true
                            )
                        ) {
                            str = str.replace(
                                "(channelId=(\\d+))".toRegex(),
                                "channelId=${Constants.channelId}"
                            )
                        }

                        str
                    }
                    LogUtils.logd("matcher click2 $urlString")
                    // The final string, changed or not, is handed to jumpUrlWeb.
                    urlString.jumpUrlWeb()
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return sb
}

fun Long?.isExist(): Boolean {
    // A zero id returns false without a lookup. Otherwise the result comes from the stored record
    // through periodIsExist: a non-empty file path whose file exists. A missing record goes
    // through toBooleanNonNull.
    if (this == 0L) return false
    return ManageMeditationDownload.loadPeriodMeditation(this)?.periodIsExist().toBooleanNonNull()
}

/**
 * Builds lowercase hex MD5 byte by byte. Each char's code is narrowed with toByte, so only its low
 * 8 bits reach the digest. Any exception is printed and the function returns null.
 */
fun MD5(string: String): String? {

    val result: String?
    try {
        val bytes = string.toCharArray().map { it.code.toByte() }.toByteArray()
        val sb = StringBuffer()

        // 生成MD5值
        val messageDigest1: MessageDigest = MessageDigest.getInstance("MD5")
        val array: ByteArray = messageDigest1.digest(bytes)
        for (j in array.indices) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes 255 and
            // prints as "ff".
            val a = array[j].toInt() and 0xFF // 把8位都还原
            // toHexString prints a single digit below 16, so a zero is prepended: 0x0a becomes
            // "0a", keeping each byte at two characters.
            if (a < 0x10) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(a))
        }
        result = sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return result
}

@Synchronized
fun getCurrentPre(
    mapPro: MutableMap<Long, Long>?,
    periodIdMsg: Long,
    downLoadBean: VoiceStateBean,
    totalProgress: Long
): Int {
    val l = mapPro
        ?.get(periodIdMsg)
        .toLongOrZero()
    // Each period keeps the largest offset seen so far, so a late callback carrying a smaller
    // offset cannot move the overall percentage backwards.
    if (downLoadBean.currentOffset.toLongOrZero() > l) {
        mapPro?.put(
            periodIdMsg,
            downLoadBean.currentOffset.toLongOrZero()
        )
    }
    // Sums the stored offsets across all periods. For example, offsets 300 and 200 against
    // totalProgress 1000 give 500/1000 → 50. A null map sums to 0.
    var currentOffset: Long = 0
    mapPro?.forEach {
        currentOffset += it.value
    }
    val pre1 =
        (currentOffset.toFloat() / totalProgress * 100).toInt()
    return pre1
}

@Synchronized
fun getCurrentPreByPeriod(mapPro: Set<PeriodMeditionBean>?): Int {
    // Sums downloaded and total bytes across the set. For example, progress 50 + 150 against sizes
    // 100 + 300 gives 200/400 → 50. An empty or null set, or zero total size, returns 0 rather
    // than dividing.
    var currentOffset: Long = 0
    var totalProgress: Long = 0
    mapPro?.forEach {
        currentOffset += it.currentProgress.toLongOrZero()
        totalProgress += it.fileSize.toLongOrZero()
    }
    val pre1 =
        if (totalProgress != 0L) (currentOffset.toFloat() / totalProgress * 100).toInt() else 0
    LogUtils.logd(
        "MessageEvent getCurrentPre  " +
                "pre1=" + pre1 +
                "  currentOffset=" + currentOffset +
                "  totalProgress=" + totalProgress +
                "  " + "}"
    )
    return pre1
}

fun isSingleLiveAndLan(itemChild: LiveinfoBean?): Int {
    // Returns 0 only when liveRecordType is exactly "1". Any other value, including a null bean,
    // gives 3.
    return if (itemChild?.liveRecordType == "1") {
        0
    } else 3
}

fun autoLoadByNetConnect(presenter: BaseActivity<*>) {

    // Any state other than SuccessCallback, including loading, empty or error, makes the activity
    // re-run its error load.
    if (presenter.mLoadService.currentCallback != SuccessCallback::class.java) {

        presenter.onErrorLoad(null)
    }
    val supportFragmentManager = presenter.supportFragmentManager
    if (supportFragmentManager.fragments.isNotEmpty()) {
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment<*>) {
                // Only visible BaseFragments are refreshed. A fragment with no loadService has a
                // null callback, which also counts as not successful, so navigate(null) is called
                // for it.
                if (it.isVisible) {
                    val currentCallback = it.loadService?.currentCallback

                    if (currentCallback != SuccessCallback::class.java) {
                        it.navigate(null)
                    }
                }
            }
        }
    }
}

fun getStatusBarHeight(context: Context): Int {
    // getIdentifier returns 0 when the system dimen is absent, and then a 25dp fallback is
    // converted to pixels.
    val resourceId =
        context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        context.resources.getDimensionPixelSize(resourceId)
    } else {
        context.dip(25f)
    }
}

/** The status bar height of the app's screen in pixels. */
val statusBarHeight: Int
    get() = getStatusBarHeight(BaseApplication.getApplication())

/** Badge text of an unread/coupon count: "" for none, "99+" above 99. */
fun String?.getMsgCount(): String {
    // Whitespace is trimmed, and null or non-numeric text counts as 0. For example, " 120 " →
    // "99+", "5" → "5", "abc" → "".
    val count = this?.trim()?.toIntOrNull() ?: 0
    return when {
        count <= 0 -> ""
        count > 99 -> "99+"
        else -> count.toString()
    }
}

fun checkHtml(str: String): Boolean {
    // True as soon as any "<" is followed later by a ">". For example, "a<b>" is true, "a < b" is
    // false, and "1 < 2 > 0" is true.
    val matcher =
        Pattern.compile("<([^>]*)>").matcher(str)
    return matcher.find()
}

//以","分割，拼接去掉第一段之后的字符串
fun String?.getBase64String(): String {
    var result = this
    val list = this?.split(",")
    // The remaining segments are joined without commas. "data:x;base64,AAA" → "AAA" and "a,b,c" →
    // "bc". Text without a comma is returned unchanged, and null becomes "".
    if (list?.size.toIntOrZero() >= 2) {
        val buffer = StringBuffer()
        list?.forEachIndexed { index, s ->
            if (index != 0) buffer.append(s)
        }
        result = buffer.toString()
    }
    return result.empty
}

fun String.addJsonParam(key: String, value: Any): String {
    // Adds or overwrites the key in JSON object text. If the receiver is not a JSON object, it is
    // returned unchanged.
    return try {
        JSONObject(this).put(key, value).toString()
    } catch (e: Exception) {
        this
    }
}

//判断不为空则返回，否则空字符串
val String?.empty: String
    get() = this ?: ""

fun String.RGBAtoARGB(): String {
    // A 7-character "#RRGGBB" is kept as is. Otherwise at least 9 characters are required, and the
    // last two move in front of the color: "#11223380" → "#80112233".
    if (this.length == 7) return this
    val substring = substring(0, 1)
    val substring1 = substring(7, 9)
    val substring2 = substring(1, 7)
    return substring + substring1 + substring2
}

fun setInfo(
    lastPlay: PeriodBean?,
    it: PeriodBean?
) {
    // Nothing happens unless the source has a periodId. courseType, packageId and periodId are
    // always overwritten, while cover and shelf pictures are filled only when they are empty in
    // lastPlay.
    if (it?.periodId != null) {
        lastPlay?.courseType = it.courseType

        if (lastPlay?.coverURL.isNullOrEmpty()) {
            lastPlay?.coverURL = it.coverURL
        }
        if (lastPlay?.shelfPicture.isNullOrEmpty()) {
            lastPlay?.shelfPicture = it.shelfPicture
        }
        lastPlay?.packageId = it.packageId
        lastPlay?.periodId = it.periodId
        // From the nested period, play times are always copied. canDownload and ordinal are filled
        // only when null, showOrdinal only while it is not already true, and userOwn only when the
        // source value is non-null.
        if (it.period != null) {
            lastPlay?.playTime = it.period?.playTime.toLongOrZero()
            lastPlay?.totalPlayTime = it.period?.totalPlayTime
            if (lastPlay?.canDownload == null) lastPlay?.canDownload = it.period?.canDownload
            if (!lastPlay?.showOrdinal.toBooleanNonNull()) lastPlay?.showOrdinal =
                it.period?.showOrdinal
            if (lastPlay?.ordinal == null) lastPlay?.ordinal = it.period?.ordinal
            if (it.period?.userOwn != null) lastPlay?.userOwn = it.period?.userOwn
        }
    }
}

fun toLoadAll(
    parentmeditationId: Long?,
    jsCallBean: JsCallBean?,
    market: MarketConfigBean? = null
): Disposable? {
    // A null meditation id sends no request and returns no disposable, so callers get null rather
    // than a subscription.
    if (parentmeditationId == null) return null
    val map = hashMapOf<String, String>()
    map["meditationId"] = parentmeditationId.toString()
    // zip waits for both the period list and the background-music list. The raw lists are stored
    // on market, and the routing target becomes the last-played period, or the final period when
    // none is marked.
    return Observable.zip(
        PresenterUtils.asyncListError<PeriodMeditionBean>(meditationService.getPeriodList(map)),
        PresenterUtils.asyncListError<BgmBean>(meditationService.getAllBgm(map))
    ) { t1, t2 ->
        market?.periodList = t1.data
        market?.bgmList = t2.data
        val periodList =
            mutableListOf<PeriodMeditionBean>()
        val mutableListBgm = mutableListOf<BgmBean>()
        if (t1.data.isNullOrEmpty().not()) {
            periodList.addAll(t1.data!!)
            val first = (periodList.firstOrNull { it.lastPlay.toBooleanNonNull() })
                ?: periodList.last()
            setARouterBean(market?.aRouterBean, first)
        }
        if (t2.data.isNullOrEmpty().not()) {
            mutableListBgm.addAll(t2.data!!)
        }
        Pair(periodList, mutableListBgm)
    }
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .flatMap {

            // Only one period (the last-played one, else the last) is requested, plus every
            // background track. So 5 periods and 2 tracks lead to 3 play-URL requests.
            val listMeditation = mutableListOf<Any>()
            var firstPlay =
                (it.first.firstOrNull { it.lastPlay.toBooleanNonNull() })
            if (firstPlay == null && it.first.isNotEmpty()) {
                it.first.let {
                    firstPlay = it.last()
                }
            }
            when {
                firstPlay != null -> listMeditation.add(firstPlay!!)
            }
            listMeditation.addAll(it.second)
            val listOb = mutableListOf<Observable<BaseResult<PeriodMeditionBean>>>()
            listMeditation.forEach { any ->
                val map = hashMapOf<String, String>()
                map["retry"] = "0"
                map["formats"] = "mp4"
                if (parentmeditationId != null) map["parentMeditationId"] =
                    parentmeditationId.toString()
                // The id sent is the period id or the bgmId. A track's background and square
                // images are preloaded while the request list is being built.
                val periodId: Long? = when (any) {
                    is PeriodMeditionBean -> {
                        any.periodId
                    }
                    is BgmBean -> {
                        any.background?.preLoadImg { }
                        any.squarePicture?.preLoadImg { }
                        any.bgmId
                    }
                    else -> {
                        null
                    }
                }
                map["periodId"] = "$periodId"

                // Each play-URL response is copied into a fresh BaseResult carrying code, data and
                // message.
                listOb.add(
                    PresenterUtils.asyncError<PeriodMeditionBean>(practiceVideoService.getPeriodPlayUrl(map))
                        .map {
                            val result = BaseResult<PeriodMeditionBean>()
                            result.code = it.code
                            result.data = it.data
                            result.message = it.message
                            result
                        }
                )
            }
            val base = BaseResult<PeriodMeditionBean>()
            // With nothing to request, a single empty result is passed on, so the later steps
            // still run and report failure.
            if (listOb.isEmpty()) return@flatMap Observable.just(base)

            // concatArray runs the requests one after another, in list order. On the first error
            // it emits an empty result and completes, so the later requests are not made.
            Observable.concatArray(*listOb.toTypedArray())
                .onErrorReturnItem(base)
                .map {
                    val data = it.data
                    data?.period?.background?.preLoadImg()
                    val data1 = it.data
                    data1?.period?.squarePicture?.preLoadImg()
                    it
                }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .toList()
        .map {
            // Keeps the first result for each periodId and drops results without data. Each kept
            // id is marked false (not complete) in the map that is stored on jsCallBean.
            val listData = mutableListOf<PeriodMeditionBean>()
            val mutableMapOf = HashMap<Long, Boolean>()
            it.forEach {
                val data = it.data
                if (data != null && !mutableMapOf.containsKey(data.periodId)) {
                    mutableMapOf[data.periodId.toLongOrZero()] = false
                    listData.add(data)
                }
            }
            jsCallBean?.mapProgressComplete = mutableMapOf
            // When no play data survived, a download-failed message is posted carrying jsCallBean
            // as unionid.
            if (listData.isEmpty()) {
                ManageMeditationDownload.downloadObserable.postMessage(
                    MessageEvent().apply {
                        what = MessageEvent.MSG_DL_FAIL
                        msg = VoiceStateBean().apply { unionid = jsCallBean }
                    })
            }
            listData
        }
        .map {
            // Starts a fresh progress set. A period whose file already exists counts as fully
            // downloaded (progress = size) and posts one complete message per such period. Any
            // other period goes to getDownloadInfo, whose callback adds its bean to the set.
            jsCallBean?.mapProgressPeriod = HashSet()
            it.forEach { periodMeditionBean ->
                val meditiation = ManageMeditationDownload.loadPeriodMeditation(
                    periodMeditionBean.periodId
                )
                if (meditiation.periodIsExist()) {
                    periodMeditionBean.currentProgress = meditiation?.fileSize
                    periodMeditionBean.fileSize = meditiation?.fileSize
                    jsCallBean?.mapProgressPeriod?.add(periodMeditionBean)
                    ManageMeditationDownload.downloadObserable.postMessage(
                        MessageEvent().apply {
                            what = MessageEvent.MSG_DL_COMPLETE
                            msg = VoiceStateBean().apply { unionid = jsCallBean }
                        })
                } else {
                    ManageMeditationDownload.getDownloadInfo(
                        periodMeditionBean.periodId,
                        jsCallBean,
                        periodMeditionBean,
                        parentmeditationId
                    ) {
                        it?.let {
                            jsCallBean?.mapProgressPeriod?.add(it)
                        }
                    }
                }
            }
        }
        .subscribe({ }, { it.toastException() })
}

fun setARouterBean(
    market: ARouterBean?,
    isOne: PeriodMeditionBean?
) {
    // periodId is filled only when missing or zero, while meditationId and businessType are always
    // overwritten from the chosen period.
    val periodId = market?.extra?.params?.periodId
    if (periodId.toLongOrZero() == 0L) {
        market?.extra?.params?.periodId = isOne?.periodId
    }
    market?.extra?.params?.meditationId = isOne?.meditationId
    market?.extra?.params?.businessType = isOne?.businessType
}

fun PeriodMeditionBean?.periodIsExist(): Boolean {
    return this?.filePath.empty.isNotEmpty() && File(this?.filePath.empty).exists()
}

/**
 * False for null, empty or blank text and for exactly "0". Any other text, such as "00" or
 * "false", gives true.
 */
val String?.boolean: Boolean
    get() {
        if (isNullOrEmpty() || isNullOrBlank()) return false
        return this != "0"
    }

fun getMapGsonByString(params: String?): MutableMap<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    if (!(params.isNullOrEmpty())) {
        try {
            // The TreeMap type makes Gson build a map with sorted keys. Values stay JsonElement
            // and are not turned into Kotlin types. A parse failure leaves the returned map empty.
            val mapJson = getGson().fromJson<Map<String, JsonElement>>(
                params, object :
                    TypeToken<TreeMap<String, JsonElement>>() {}.type
            )
            // Both branches copy the same entries. The Map.forEach(BiConsumer) form exists only
            // from API 24, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mapJson.forEach { t, u ->
                    map[t] = u
                }
            } else {
                mapJson.forEach { (key, value) ->
                    map[key] = value
                }
            }
            var paramsNumber = mapJson.toJson()
            LogUtils.logd("getMapGson json=$paramsNumber")

        } catch (e: Exception) {
            e.toastException("wwyyCheckSupport map出错")
        }
    }
    return map
}

fun onMsgArrived() {
    // Posts event code 450 through eventPost.
    eventPost(450)
}


fun openNofity(extraMap: String?, context: Context, isOpen: Boolean = true) {
    try {
        // The payload is three nested JSON layers: extraMap holds an AliPushBean, whose wwyy
        // string holds a MsgInfoBean, whose extra string holds a MsgInfoExtraBean.
        Log.e("MyMessageReceiver", "BaseMainActivity openNofity isOpen=$isOpen --extraMap: $extraMap")
        var intent: Intent? = null
        // When the notification only arrived rather than being opened, onMsgArrived runs before
        // any parsing.
        if (isOpen.not()) onMsgArrived()
        val aliPushBean = extraMap?.fromJson(AliPushBean::class.java)
        val wwyy = aliPushBean?.wwyy
        val msg = if (aliPushBean != null && wwyy != null) {
            wwyy.fromJson(MsgInfoBean::class.java)
        } else null

        msg?.msgInfoExtraBean = msg?.extra?.fromJson(MsgInfoExtraBean::class.java)
        // Routing needs a non-empty msgClassify. An opened notification first logs a click event,
        // adding appPushId only when it is present.
        if (msg != null && msg.msgClassify.isNullOrEmpty().not()) {
            if (isOpen) {

                val bean = UpPropertyBean()
                if (msg.appPushId.isNullOrEmpty().not()) bean.appPushId = msg.appPushId
                UpLogHelper.upLog(
                    "app_push_click", "推送通知_点击",
                    "push", bean
                )

                when(msg.msgClassify) {
                    "1", "4" -> {
                        intent = ARouterUtil.getChatProvider()?.createChatIntent(context, msg)
                        // Chat messages open through a PendingIntent with request code 100.
                        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with that code take
                        // the new intent's extras.
                        val pendingIntent = PendingIntent.getActivity(
                            context, 100, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        pendingIntent.send()
                    }
                    "2" -> when (msg.msgType) {
                        "1" -> {
                            byARouter(context, msg.msgInfoExtraBean)
                        }
                        "2" -> {
                            byARouter(context, msg.msgInfoExtraBean)
                        }
                    }
                    else -> {
                    }
                }

            } else {

                // For an arrived but unopened message, only classify "2" with type "2" reacts, by
                // posting event 13.
                when (msg.msgClassify) {
                    "2" -> {

                        when (msg.msgType) {
                            "2" -> {

                                eventPost(13)
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any parse or routing exception is caught here and passed to toastException.
        e.toastException("MyMessageReceiver")
    }

}


fun handleIntent(intent: Intent?): AliPushBean? {
    val appLinkAction = intent?.action
    val appLinkData = intent?.data

    Log.e("SplashActivity", " handleIntent, appLinkAction = $ { appLinkAction }")

    // Only ACTION_VIEW intents whose data string starts with "http" are converted. Null data
    // prints as "null" and yields null.
    if (Intent.ACTION_VIEW == appLinkAction) {
        Log.e("SplashActivity", "  handleIntent, appLinkData = $appLinkData")
        val appLinkString = appLinkData.toString()
        if (appLinkString.startsWith("http")) {
            val msgInfoBean = AliPushBean()
            msgInfoBean.sourceString = "短信短链跳转"
            // The nested toJson calls reproduce the three-layer string format that openNofity
            // parses. Classify "2" with type "1" sends the link to byARouter there, carrying the
            // URL, an event key and source 981.
            msgInfoBean.wwyy = MsgInfoBean().apply {
                this.msgClassify = "2"
                this.msgType = "1"
                this.extra = MsgInfoExtraBean().apply {
                    this.eventkey = "applink_click"
                    this.eventname = "短链跳转"
                    this.url = appLinkString
                    this.soure = 981
                }.toJson()
            }.toJson()
            return msgInfoBean
        }
    }
    return null
}

fun toMarket(context: Context) {
    // The market: scheme asks an installed store app to show the app's details page.
    val uri = Uri.parse("market://details?id=com.example.app")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // NEW_TASK lets this start from a non-activity context. startActivity throws when no app
    // handles the URI.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * Shows a screen's state page: loading when there is no code, the empty page for code 467, and
 * otherwise the error page with its message, whose refresh reports 0 to onReload.
 */
fun showState(
    loadService: com.kingja.loadsir.core.LoadService<*>?, code: String? = null, message: String? = null,
    onReload: ((Any?) -> Unit)? = null
) {
    // Without a load service there is nothing to show, so the call is a no-op.
    if (loadService == null) return
    when (code) {
        null -> loadService.showCallback(com.melrenia.des.widget.stateview.CallbackLoadingDefault::class.java)
        "467" -> {
            loadService.showCallback(com.melrenia.des.widget.stateview.CallbackEmpty::class.java)
            // showCallback comes first so the empty page exists before setCallBack edits its view.
            // The text is replaced only for a non-empty message.
            loadService.setCallBack(com.melrenia.des.widget.stateview.CallbackEmpty::class.java) { _, view ->
                if (!message.isNullOrEmpty()) view?.findViewById<android.widget.TextView>(app.resource.ViewIds.tv_state_empty)?.text = message
            }
        }
        else -> {
            loadService.showCallback(com.melrenia.des.widget.stateview.CallbackError::class.java)
            // The refresh button's listener passes 0 to onReload, and a null onReload makes the
            // click do nothing.
            loadService.setCallBack(com.melrenia.des.widget.stateview.CallbackError::class.java) { _, view ->
                view?.findViewById<View>(app.resource.ViewIds.tv_error_refresh)?.setOnClickListener { onReload?.invoke(0) }
            }
        }
    }
}

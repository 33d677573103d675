/*
 * Collects app-wide helpers: routing from an ARouterBean or a URL to screens, number, price and
 * percent formatting, Gson conversion, styled and clickable text, file and clipboard access, and
 * device identity. Routing runs byARouter → jumpUrlWeb → jumpUrlWebParam, and jumpUrlWebParam can
 * hand a course link back to byARouter as a "playCourse" bean. Identity runs from getUniqueID
 * (MediaDrm bytes, then ANDROID_ID, then Build fields) through getSessionID, which shortens the
 * UUID, to findOrSetLocalData. findOrSetLocalData prefers values in RemarkPrefs, then a
 * "key:value" text file found by getLocalData, getUUID and saveFile, and stores the result back in
 * RemarkPrefs. Shared state sits in spf, UserInfoCache and the application object, and most
 * failures end in toastException.
 */
@file:JvmName("ExtendUtilFunsKt")

package com.melrenia.des.utils

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaDrm
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.box.BoxManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.SharedPrefs
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.Constants
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.http.postBaiduAction
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterExtraBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.model.UUIDBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.common.web.BaseWebActivity
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.evnevel.kcr.baselibs.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.TreeMap
import java.util.UUID
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Built on first read through SpfInit, then reused for the process. clearSession, firstRegister,
 * findOrSetLocalData and isCanUpdateByRule all read and write this same store.
 */
val spf: SharedPrefs by lazy(SpfInit)

/**
 * A second preference store, built lazily by SpfCourseInit the first time it is read.
 */
val spfcourse: SharedPrefs by lazy(SpfCourseInit)

/**
 * Computed once, on first read, from getSessionID() with an empty mix, so it holds the shortened
 * device id. Identifier changes later in the process are not seen.
 */
val uuid_dn: String by lazy { getSessionID().uuid.getEmpty() }

/** 无下划线的可点击文字 */
inline fun clickableNoLine(textColor: Int? = null, crossinline onClick: (View) -> Unit): ClickableSpan =
    object : ClickableSpan() {
        // onClick is crossinline because it runs inside this anonymous object, not in the inline
        // function's own body.
        override fun onClick(widget: View) {
            onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super.updateDrawState applies the TextView's link colour first. An explicit
            // textColor replaces it, and null keeps the link colour.
            if (textColor != null) {
                ds.color = textColor
            }
            ds.isUnderlineText = false
        }
    }

/**
 * StringBuilder.append writes a null String as the text "null". So null.append("a") gives "nulla"
 * and "a".append(null) gives "anull".
 */
fun String?.append(str: String?): StringBuilder = StringBuilder().append(this).append(str)

/** 普通字体样式*/
inline fun SpannableStringBuilder.normal(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val styleSpan = StyleSpan(Typeface.NORMAL)
    // The span covers exactly the text that builderAction appends. start is taken before the block
    // runs and the end after it, so "ab" followed by normal { append("cd") } styles range 2..4.
    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted later at the start picks up the style and text
    // inserted at the end does not.
    val start = this.length
    builderAction()
    setSpan(styleSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
/** 设置字体大小*/
inline fun SpannableStringBuilder.size(proportion:Int,builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    //AbsoluteSizeSpan设置绝对字体大小,单位px
    val sizeSpan = AbsoluteSizeSpan(proportion)
    // Uses the same start/end capture as normal(), so only the text appended inside builderAction
    // gets the size.
    val start = this.length
    builderAction()
    setSpan(sizeSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**判断多个属性必须非空*/
inline fun notNullOrFalse(vararg a: Any?,block: () -> Unit) {
    // The return statements leave notNullOrFalse itself, so block never runs once any check fails.
    // With no arguments, block runs.
    for (item in a) {
        if (item == null) {
            return
        }
        // Strings must pass toBooleanNonNull, so "", "0" and "false" (any case) stop the block
        // even though they are non-null. For example, notNullOrFalse("0") { } does nothing.
        if (item is String) {
            if (!item.toBooleanNonNull()) {
                return
            }
        } else if (item is List<*>) {
            if (item.isEmpty()) {
                return
            }
        }
    }
    block.invoke()
}

/** 根据路由配置跳转到对应页面 */
fun byARouter(context: Context?, aRouterBean: ARouterBean?) {
    if (aRouterBean == null) {
        return
    }
    // A null context falls back to the top activity, which may also be null. Branches below that
    // need an Activity then return early.
    val activity: Context? = context ?: AppManager.topActivity()
    // Fills in parentBusinessType from the bean's own businessType. If that is still null and the
    // params businessType is 26, the params' own type is copied over. Nothing happens when extra
    // or params is null.
    if (aRouterBean.extra?.params?.parentBusinessType == null && aRouterBean.businessType != null) {
        aRouterBean.extra?.params?.parentBusinessType = aRouterBean.businessType
    }
    if (aRouterBean.extra?.params?.parentBusinessType == null && aRouterBean.extra?.params?.businessType == 26) {
        aRouterBean.extra?.params?.parentBusinessType = aRouterBean.extra?.params?.businessType
    }
    // The event is sent before the login check, so it is recorded even when the jump is diverted
    // to the login screen.
    if (!aRouterBean.eventkey.isNullOrEmpty() && !aRouterBean.eventname.isNullOrEmpty()) {
        UpLogHelper.upEvent(aRouterBean.eventkey, aRouterBean.eventname!!)
    }
    // The bean is kept on the application object and login opens with request code 6666. Nothing
    // is routed now; an Activity context is passed so the result can come back to it.
    if (aRouterBean.extra?.params?.needLogin.toBooleanNonNull() && !isLogin()) {
        BaseApplication.getApplication().aRouterBean = aRouterBean
        if (activity is Activity) {
            ARouterUtil.openLogin(activity, 6666)
        } else {
            ARouterUtil.openLogin(null, 6666)
        }
        return
    }
    // A non-empty url wins over type/extra. The URL is always opened through jumpUrlWeb and the
    // function returns, unless the 981/982 check below returns first.
    if (!aRouterBean.url.isNullOrEmpty()) {
        // For sources 981 and 982, when a web page is on top and the last web page record has the
        // same path and fragment path, 981 does nothing. 982 instead finishes the top page and
        // then reopens the URL below.
        if (aRouterBean.soure == 981 || aRouterBean.soure == 982) {
            val topActivity = AppManager.topActivity()
            if (topActivity is BaseWebActivity) {
                val webActivity = AppManager.getWebActivity()
                if (!webActivity.isNullOrEmpty()) {
                    try {
                        val webActivityBean = webActivity.last()
                        // The URL is first expanded with toFullUrl, so relative links compare
                        // against the stored mUrlPath.
                        val uri = Uri.parse(aRouterBean.url?.let { ARouterUtil.run { it.toFullUrl() } }.getEmpty())
                        if (uri.path == webActivityBean.mUrlPath) {
                            val webUri = Uri.parse(webActivityBean.url)
                            // The fragment is parsed again as a URI, so "#/a?x=1" and "#/a?x=2"
                            // count as the same page because only their path parts are compared.
                            val fragmentUri = Uri.parse(uri.fragment)
                            val webFragmentUri = Uri.parse(webUri.fragment)
                            if (fragmentUri.path == webFragmentUri.path) {
                                if (aRouterBean.soure != 982) {
                                    return
                                }
                                topActivity.finish()
                            }
                        }
                    } catch (e: Exception) {
                        // A parsing failure is only reported. Control still reaches the jump
                        // below, so the page opens anyway.
                        toastException(e, "解析url出错")
                    }
                }
            }
        }
        aRouterBean.url?.let { it.jumpUrlWeb(activity) }
        return
    }
    // Only type "page" is routed by extra.path. Other types, or a path other than "web" or "app",
    // do nothing.
    if (aRouterBean.type == "page") {
        val path = aRouterBean.extra?.path
        if (path == "web") {
            // An empty params.url stops the "web" branch. When enter is present it is added to the
            // URL with addEnter before opening.
            if (!aRouterBean.extra?.params?.url.isNullOrEmpty()) {
                if (!aRouterBean.extra?.params?.enter.isNullOrEmpty()) {
                    aRouterBean.extra?.params?.url?.let { url ->
                        url.addEnter(aRouterBean.extra?.params?.enter).let { it.jumpUrlWeb(activity) }
                    }
                } else {
                    aRouterBean.extra?.params?.url?.let { it.jumpUrlWeb(activity) }
                }
            }
        } else if (path == "app") {
            // Dispatches on the params.url name. Names not listed fall to the empty else branch
            // and are ignored.
            when (aRouterBean.extra?.params?.url) {
                "playground", "playAudio" -> {
                    // A player-like screen on top is cleared before the new one opens.
                    // LiveActivity gets event 600 instead of being finished. The other five names
                    // are matched by substring and their activity is finished.
                    val topActivityName = AppManager.getTopActivityName()
                    if (!topActivityName.isNullOrEmpty() && (topActivityName.contains("CourseDetailActivity")
                                || topActivityName.contains("PlayCourseActivity")
                                || topActivityName.contains("VideoPlayVActivity")
                                || topActivityName.contains("LiveActivity")
                                || topActivityName.contains("HealthyPlayActivity")
                                || topActivityName.contains("ObservationCourseActivity"))
                    ) {
                        if (topActivityName.contains("LiveActivity")) {
                            eventPost(600)
                        } else {
                            AppManager.topActivity()?.finish()
                        }
                    }
                    // Without any context the application object performs the routing.
                    if (activity != null) {
                        activity.toMeditationRouter(aRouterBean)
                    } else {
                        BaseApplication.getApplication().toMeditationRouter(aRouterBean)
                    }
                }
                "publishthink" -> {
                    // Needs an Activity. A questionId opens the question detail with mode 1.
                    // Otherwise a PostTagBean carrying textCount and topicId is sent as JSON to
                    // openThink with request code 130.
                    if (activity !is Activity) {
                        return
                    }
                    if (!aRouterBean.extra?.params?.questionId.isNullOrEmpty()) {
                        aRouterBean.extra?.params?.let { ARouterUtil.getCommunityProvider()?.getQuestionDetail(activity, it, 1) }
                        return
                    }
                    val postTagBean = PostTagBean()
                    postTagBean.textCount = aRouterBean.extra?.params?.textCount
                    postTagBean.topicId = aRouterBean.extra?.params?.topicId
                    ARouterUtil.openThink(activity, postTagBean.toJson(), 130)
                }
                "setting_system" -> {
                    // Only an Activity can open the notification settings. Other contexts are
                    // ignored.
                    if (activity is Activity) {
                        activity.openNotify()
                    }
                }
                "actionTrainPlay" -> {
                    // Runs only when OPEN_TYPE equals 1. The play bean is sent with status fixed
                    // at 2.
                    if (aRouterBean.extra?.params?.OPEN_TYPE != 1) {
                        return
                    }
                    val jsCallPlayBean = JsCallPlayBean()
                    jsCallPlayBean.courseId = aRouterBean.extra?.params?.courseId
                    jsCallPlayBean.stageId = aRouterBean.extra?.params?.stageId
                    jsCallPlayBean.taskId = aRouterBean.extra?.params?.taskId
                    jsCallPlayBean.businessType = aRouterBean.extra?.params?.businessType
                    jsCallPlayBean.jumpUrl = aRouterBean.extra?.params?.jumpUrl
                    jsCallPlayBean.status = 2
                    ARouterUtil.openPlayCourse(jsCallPlayBean)
                }
                "enterTxChatroom" -> {
                    // The content is passed to launchWeMeeting, which copies it to the clipboard
                    // and then starts the meeting app.
                    if (!aRouterBean.extra?.params?.content.isNullOrEmpty()) {
                        launchWeMeeting(aRouterBean.extra?.params?.content.getEmpty())
                    }
                }
                "enterPreClose" -> ARouterUtil.openPreClose()
                "study_record" -> {
                    if (activity is Activity) {
                        ARouterUtil.openStudyRecord(activity)
                    }
                }
                "chat" -> {
                    // Builds an order with only orderNo and businessType, then opens the chat
                    // screen for it.
                    val orderInfoBean = OrderInfoBean()
                    orderInfoBean.orderNo = aRouterBean.extra?.params?.orderNo
                    orderInfoBean.businessType = aRouterBean.extra?.params?.businessType
                    ARouterUtil.openChat(orderInfoBean)
                }
                "practiceDemo" -> ARouterUtil.openPracticeDemo(aRouterBean.extra?.params)
                "practicePlay" -> ARouterUtil.openPracticePlay(aRouterBean.extra?.params)
                "debug" -> ARouterUtil.openTest()
                "login" -> ARouterUtil.openLogin()
                "myMsg" -> ARouterUtil.openMyMessages()
                "enterTeamChatroom" -> ARouterUtil.openPracticeChat(aRouterBean.extra?.params?.teamId)
                "setting_meditation" -> ARouterUtil.openSettings()
                "videoDetail" -> {
                    if (activity !is Activity) {
                        return
                    }
                    aRouterBean.extra?.params?.let { ARouterUtil.openVideoPlay(it) }
                }
                "message" -> {
                    // Opens main page 5. A non-numeric or missing position becomes 0 through
                    // toIntOrZero.
                    ARouterUtil.openMain(5, position = aRouterBean.extra?.params?.position.toIntOrZero())
                }
                "miniProgram" -> {
                    // The share fields are turned into JSON and placed in JsCallBean.params. The
                    // bean then goes to the login provider's onJsLogin, and nothing happens if
                    // that provider is null.
                    val jsCallBean = JsCallBean()
                    val jsCallShareBean = JsCallShareBean()
                    jsCallShareBean.userName = aRouterBean.extra?.params?.userName
                    jsCallShareBean.path = aRouterBean.extra?.params?.jumpUrl
                    jsCallBean.params = jsCallShareBean.toJson()
                    ARouterUtil.getLoginByALiProvider()?.onJsLogin(jsCallBean)
                }
                "qqFeedback" -> {
                    "https://support.qq.com/products/PRODUCT_ID".jumpUrlWeb(activity, source = 1100)
                }
                "playCourse" -> {
                    // Unlike the "playground" branch, event 600 with flag true is posted first,
                    // every time. A LiveActivity on top then gets a second plain event 600.
                    val jsCallPlayBean = JsCallPlayBean()
                    jsCallPlayBean.courseId = aRouterBean.extra?.params?.courseId
                    jsCallPlayBean.periodId = aRouterBean.extra?.params?.periodId
                    jsCallPlayBean.entry = aRouterBean.extra?.params?.entry
                    jsCallPlayBean.type = "1"
                    eventPost(600, true)
                    val topActivityName = AppManager.getTopActivityName()
                    if (!topActivityName.isNullOrEmpty() && (topActivityName.contains("CourseDetailActivity")
                                || topActivityName.contains("PlayCourseActivity")
                                || topActivityName.contains("VideoPlayVActivity")
                                || topActivityName.contains("HealthyPlayActivity")
                                || topActivityName.contains("LiveActivity")
                                || topActivityName.contains("ObservationCourseActivity"))
                    ) {
                        if (topActivityName.contains("LiveActivity")) {
                            eventPost(600)
                        } else {
                            AppManager.topActivity()?.finish()
                        }
                    }
                    // Playback starts only with a courseId and a non-null context. The provider
                    // receives the bean with type "1".
                    if (!aRouterBean.extra?.params?.courseId.isNullOrEmpty()) {
                        activity?.let { ARouterUtil.getWzhProvider()?.playJsCall(jsCallPlayBean, it) }
                    }
                }
                "liveRoom" -> {
                    if (activity != null) {
                        // Posted to the UI thread because showLoading and the subscriber touch
                        // views. An empty liveConfigId makes the whole block a no-op.
                        runOnUiThread {
                            if (!aRouterBean.extra?.params?.liveConfigId.isNullOrEmpty()) {
                                if (activity is WanActivity<*>) {
                                    activity.showLoading("")
                                }
                                with(PresenterUtils) {
                                    // The !! is reached only after the isNullOrEmpty check above.
                                    // The request runs on the IO scheduler and passes through
                                    // PresenterUtils.asyncError.
                                    userService.getLiveInfo(
                                        hashMapOf("liveConfigId" to aRouterBean.extra?.params?.liveConfigId!!)
                                    ).subscribeOn(Schedulers.io())
                                        .asyncError<LiveinfoBean>()
                                }.subscribe(
                                    LiveRouteCallback(Ref.ObjectRef<Context>().apply { element = activity }, aRouterBean, aRouterBean),
                                    {
                                        if (activity is WanActivity<*>) {
                                            activity.dismissLoading()
                                        }
                                        toastException(it)
                                    }
                                )
                            }
                        }
                    }
                }
                "openDraft" -> ARouterUtil.openDraft()
                "myDownload" -> ARouterUtil.openDownload()
                else -> {
                }
            }
        }
    }
}

/** 打开用户协议/隐私政策弹窗前的登录协议文字 */
fun TextView.spanLogin(
    color: Int = colorRes(R.color.color_main),
    start: String = "同意${getString(R.string.app_name)}",
    key: String = "app_login_agreement",
    name: String = "app_登录_点击协议",
    onClick: ((Any) -> Unit)? = null
) {
    // The isWZH app type swaps the caller's colour for a fixed blue on both document links.
    var startColor1 = color
    if (isWZH()) {
        startColor1 = Color.parseColor("#0191FE")
    }
    val spannableString = SpannableStringBuilder()
    // The grey, clickable prefix is added only when start is non-empty. A null onClick makes taps
    // on it do nothing.
    if (start.isNotEmpty()) {
        val spanWelcome: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#999DA6"))
        val startAgr = spannableString.length
        val clickWelcome = clickableNoLine {
            onClick?.invoke("")
        }
        // Nothing is appended between startAgr and endAgr, so the click span and colour span cover
        // the same range.
        val endAgr = spannableString.length
        spannableString.append(start)
        spannableString.setSpan(
            clickWelcome,
            endAgr,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            spanWelcome,
            startAgr,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    val spanAgilma: ForegroundColorSpan = ForegroundColorSpan(startColor1)
    val startAgilma = spannableString.length
    // Each tap builds a new LoginAgreementSpan with key, name and this TextView and calls its
    // onClick. key and name travel with it unchanged.
    val clickAgilma = clickableNoLine {
        LoginAgreementSpan(null, key, name, this).onClick(this)
    }
    val endAgilma = spannableString.length
    spannableString.append("《使用协议》")
    spannableString.setSpan(
        clickAgilma,
        endAgilma,
        spannableString.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        spanAgilma,
        startAgilma,
        spannableString.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    // The joining character is grey and carries no click span.
    val spanPrivacy: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#999DA6"))
    val startPrivacy = spannableString.length
    spannableString.append("和")
    spannableString.setSpan(
        spanPrivacy,
        startPrivacy,
        spannableString.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    val spanDes: ForegroundColorSpan = ForegroundColorSpan(startColor1)
    val startPrivacy2 = spannableString.length
    // Built the same way as the agreement link, but it delegates to LoginPrivacySpan.
    val clickPrivacy = clickableNoLine {
        LoginPrivacySpan(null, key, name, this).onClick(this)
    }
    val endPrivacy = spannableString.length
    spannableString.append("《隐私政策》")
    spannableString.setSpan(
        clickPrivacy,
        endPrivacy,
        spannableString.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        spanDes,
        startPrivacy2,
        spannableString.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    // LinkMovementMethod is what passes taps to the ClickableSpans. Without it the links would not
    // react. The transparent highlight hides the pressed background.
    text = SpannedString.valueOf(spannableString)
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT

}

/**
 * Input that isNumber rejects, including null, becomes "0" and then 0L. For example, "abc" gives
 * 0L and "42" gives 42L.
 */
fun String?.toLongOrZero(): Long = toNumber().toLong()

fun Long?.toLongOrZero(): Long = this ?: 0L

/**
 * null or "x" gives 0f, and "1.5" gives 1.5f.
 */
fun String?.toFloatOrZero(): Float = toNumber().toFloat()

/**
 * Only true gives "1". Both false and null give "0".
 */
fun Boolean?.toStr() = if (this == true) "1" else "0"

fun Boolean?.toInt() = if (this == true) 1 else 0

/**
 * 数字转时间显示，小于10时补0
 */
fun Int.toTime(isAdd: Boolean = true): String {
    // Negative values give "". Values below 10 get a leading zero, so 5 gives "05:" or "05".
    // Otherwise the number is used as is: 12 gives "12:", and with isAdd false, "12".
    return if (this < 0) {
        ""
    } else if (this == 0) {
        if (isAdd) "00:" else "00"
    } else if (this < 10) {
        if (isAdd) "0$this:" else "0$this"
    } else {
        if (isAdd) "$this:" else "$this"
    }
}

fun openBindPhone(userinfo: UserInfoBean?){
    // Acts only for the isWZH app type and only when the mobile number is null or "". The relative
    // hash route is expanded by jumpUrlWebParam.
    if (isWZH() && (userinfo?.mobile == null || userinfo.mobile == "")) {
        "#/bindphonenew?shouldBack=1".jumpUrlWeb()
    }
}

/**取Number，默认0*/
fun String?.toNumber(defaultString: String = "0"): String =
    if (this != null && this.isNotEmpty() && this.isNumber()) this else defaultString

/**取Number，默认0*/
fun Int?.toNumber(defaultString: Int = 0): Int = this ?: defaultString

/**取Number，默认0*/
fun String?.toIntOrZero(): Int {
    // A value with a dot goes through BigDecimal.toInt, which drops the fraction: "3.9" gives 3
    // and "-2.5" gives -2. A whole number too large for Int, such as "3000000000", makes parseInt
    // throw, and the catch returns 0.
    return try {
        val str = toNumber()
        if (str.contains(".")) {
            BigDecimal(str).toInt()
        } else {
            Integer.parseInt(str)
        }
    }catch (e:Exception){
        0
    }
}

fun Int?.toIntOrZero():Int = this ?: 0

/**
 * The extension String?.toIntOrZero() already compiles to a static toIntOrZero(String), so this
 * plain form needs another JVM name to avoid a signature clash.
 */
@JvmName("toIntOrZeroOf")
fun toIntOrZero(value: String?): Int = value.toIntOrZero()

/**
 * Same reason as above, for the Int? extension.
 */
@JvmName("toIntOrZeroOfInt")
fun toIntOrZero(value: Int?): Int = value.toIntOrZero()

/**取Boolean，默认false*/
fun String?.toBooleanNonNull(): Boolean =
    !isNullOrEmpty() && this != "0" && !this.equals("false", ignoreCase = true)

/**取Boolean，默认false*/
fun Int?.toBooleanNonNull(): Boolean = this != null && this >= 1

/**取Boolean，默认false*/
fun Boolean?.toBooleanNonNull(): Boolean = this ?: false

/**转化为大概的数字显示，如888、1.5w*/
fun Int.toFormotShow(): String {
    // Uses Double.keepTwoDecimals, which drops only a ".00" fraction. So 20000 gives "2w", 12345
    // gives "1.23w", and 9999 stays "9999".
    return try {
        if (this >= 10000) {
            (this * 0.0001).keepTwoDecimals() + "w"
        } else {
            this.toString()
        }
    }catch (e:Exception) {
        e.printStackTrace()
        this.toString()
    }
}

/**转化为大概的数字显示，如888、1.5w*/
fun Int.toFormotShowOne(): String {
    return try {
        // Keeps one decimal, and "0" is not stripped. So 15000 gives "1.5w", 20000 gives "2.0w",
        // and values under 10000 are returned unchanged.
        if (this >= 10000) {
            (this * 0.0001).keepOneDecimals() + "w"
        } else {
            this.toString()
        }
    }catch (e:Exception) {
        e.printStackTrace()
        this.toString()
    }
}

/** 超过一万时按万显示 */
fun Int.mill(unin: String = "W"): String {
    // The test is strictly greater, so 10000 stays "10000". Float.keepTwoDecimals rounds down, so
    // 12349 gives "1.23W" and 25000 gives "2.50W".
    if (this > 10000) {
        return (this / 10000.0F).keepTwoDecimals() + unin
    }
    return this.toString()
}

/**保留两位小数*/
fun Int.keepTwoDecimals() :String {
    // An integer always gets two zero decimals, for example 5 gives "5.00".
    val df = DecimalFormat("#0.00")
    return df.format(this)
}

/**保留两位小数*/
fun Float.keepTwoDecimals() :String {
    val df = DecimalFormat("#0.00")
    // FLOOR rounds toward negative infinity. So 1.239 gives "1.23" and -1.231 gives "-1.24".
    df.roundingMode = RoundingMode.FLOOR //设置为向下取整
    return df.format(this)
}

/**保留两位小数，小数部分为00时去掉*/
fun Double.keepTwoDecimals() :String {
    val df = DecimalFormat("#0.00")
    // Default rounding is HALF_EVEN. So 2.0 gives "2" and 2.5 gives "2.50". The ".00" strip relies
    // on the default locale writing "." as its decimal separator.
    var result = df.format(this)
    if(result.split(".").size==2
        && result.split(".")[1]=="00")
        result = result.split(".")[0]
    return result
}

/**保留一位小数*/
fun Double.keepOneDecimals() :String {
    // Rounds with DecimalFormat's default HALF_EVEN mode, so 1.26 gives "1.3".
    val df = DecimalFormat("#0.0")
    return df.format(this)
}

/**保留一位小数*/
fun Int.keepOneDecimals() :String {
    val df = DecimalFormat("#0.0")
    return df.format(this)
}

/**数字-判断是否数字*/
fun String?.isNumber(): Boolean {
    if(isNullOrEmpty()){
        return false
    }
    // Accepts an optional minus sign, digits, and an optional fraction with at least one digit.
    // "+1", ".5", "1." and "1e3" are all rejected. The pattern is compiled again on every call.
    val pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$")
    return pattern.matcher(this).matches()
}

/**提供密码校验 8-30位字母、数字、字符 2 种以上组合的正则表达式*/
fun String?.isPsw(): Boolean {
    if(isNullOrEmpty()){
        return false
    }
    // Requires 8 to 30 characters, and not all digits, not all letters, and not all other
    // characters. The last two classes together allow any character, including spaces. So
    // "abcd1234" passes, while "12345678" and "abcdefgh" fail.
    val pattern = Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)(?!([^(0-9a-zA-Z)]|[()])+\$)([^(0-9a-zA-Z)]|[()]|[a-zA-Z]|[0-9]){8,30}\$")
    return pattern.matcher(this).matches()
}

/**
 * 分转元，保留两位小数
 */
fun String.toPrice(): String {
    return this.toDouble().times(0.01).keepTwoDecimals()
}

/**
 * 分转元，保留两位小数
 */
fun Int.toPrice(): String {
    // 1050 gives "10.50" and 200 gives "2".
    return (this * 0.01).keepTwoDecimals()
}

/**
 * 分转元，保留两位小数
 */
fun Long.toPrice(): String {
    return (this * 0.01).keepTwoDecimals()
}

/**
 * 分转元，保留两位小数
 */
fun Double.toPrice(): String {
    return (this * 0.01).keepTwoDecimals()
}

/**获取UUID*/
fun getRandomUUID():String {
    // Gives 32 hex characters with the dashes removed.
    return UUID.randomUUID().toString().replace("-","")
}

/**返回基于应用包内的路径*/
fun getResourcesUri(id: Int): String {
    val resources: Resources = BaseApplication.getApplication().resources
    val uriPath: String =
        ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(id)
                .toString() + "/" + resources.getResourceTypeName(id)
            .toString() + "/" + resources.getResourceEntryName(id).toString()
    return uriPath
}

fun String.jumpUrlWeb(
    activity: Context? = null,
    title:String? = null,
    source:Int? = 0,
    isTabPage:Boolean? = false,
    immersive:Int? = null,
    mode:Boolean = false,
    bgcolor:Int = -1,
    enter:String? = null,
    from:String? = null){
    // Null source and immersive become 0, and a null isTabPage becomes false, before the bean is
    // handed on.
    val h5ParamBean = H5ParamBean()
    h5ParamBean.title = title
    h5ParamBean.mode = mode
    h5ParamBean.source = source.toIntOrZero()
    h5ParamBean.isTabPage = isTabPage.toBooleanNonNull()
    h5ParamBean.immersive = immersive.toIntOrZero()
    h5ParamBean.bgcolor = bgcolor
    // The page that opened the link ("chat") stands as the entry when none is given.
    h5ParamBean.enter = enter ?: from
    this.jumpUrlWebParam(activity, h5ParamBean)
}

fun String.jumpUrlWebParam(
    activity: Context? = null,
    h5ParamBean: H5ParamBean
) {

    // The trimmed link is expanded by ARouterUtil's toFullUrl. When that yields nothing, the
    // function does nothing at all.
    val mUrl = this.trim()

    //解析成真实路径
    val shareUrl = ARouterUtil.run { mUrl.toFullUrl() }
    if (!shareUrl.isNullOrEmpty()) {
        h5ParamBean.url = shareUrl
        // screenMood "2" sets immersive 2, "3" sets 1, and any other value sets 0. A missing or
        // empty parameter leaves the caller's immersive in place.
        if (shareUrl.contains("screenMood")) {
            val immersive = getParam(shareUrl, "screenMood")
            if(!immersive.isNullOrEmpty()){
                if (immersive == "2") {
                    h5ParamBean.immersive = 2
                } else if (immersive == "3") {
                    h5ParamBean.immersive = 1
                } else {
                    h5ParamBean.immersive = 0
                }
            }
        }

        val mRouterConfig = ARouterUtil.getRouterConfig()
        // With no router config the type is 0, which opens main tab 0. Types 0 to 5 open that main
        // tab. Other non-negative types, 40 included, open nothing. Only negative types continue
        // below.
        val homeType = mRouterConfig?.parseUrlType(shareUrl).toIntOrZero()
        if (homeType >= 0) {
            if (homeType != 40 && homeType < 6) {
                ARouterUtil.openMain(43, position = homeType)
                eventPostMainPage(homeType)
            }
        } else {
            if (isWZH()) {
                // The fragment is read from the untrimmed receiver, not from shareUrl.
                val fragment = Uri.parse(this).fragment // 获取 Fragment
                LogUtils.logd("jumpUrlWebParam Fragment: $fragment")

                if (!fragment.isNullOrEmpty()) {
                    // 模拟完整的链接以使用 Uri.parse()
                    val fragmentUrl = "https://example.com$fragment"
                    val fragmentUri = Uri.parse(fragmentUrl)
                    val fragmentPath = fragmentUri.path
                    LogUtils.logd("jumpUrlWebParam fragmentUrl: $fragmentUrl  path=$fragmentPath")
                    // For example, "#/play?courseId=5&periodId=9&entry=x" gives path "/play". That
                    // builds a "playCourse" bean and sends it to byARouter. A link missing either
                    // id falls through to the video check below.
                    if (fragmentPath == "/video" || fragmentPath == "/play") {
                        val periodId = fragmentUri.getQueryParameter("periodId")
                        val courseId =
                            fragmentUri.getQueryParameter("courseId")
                        val entry = fragmentUri.getQueryParameter("entry")
                        LogUtils.logd("jumpUrlWebParam path: $fragmentPath  courseId=$courseId periodId=$periodId  entry=$entry")
                        if (!courseId.isNullOrEmpty() && !periodId.isNullOrEmpty()) {
                            val aRouterBean = ARouterBean()
                            aRouterBean.type = "page"
                            aRouterBean.extra = ARouterExtraBean()
                            aRouterBean.extra?.params = ARouterParamBean()
                            aRouterBean.extra?.path = "app"
                            aRouterBean.extra?.params?.url = "playCourse"
                            aRouterBean.extra?.params?.courseId = courseId
                            aRouterBean.extra?.params?.periodId = periodId.toLongOrZero()
                            aRouterBean.extra?.params?.entry = entry
                            byARouter(activity, aRouterBean)
                            return
                        }
                    }
                }
            }

            //进入视频界面
            if (this.contains("videoDetail", ignoreCase = true) && isWZH()) {
                val videoId =
                    getParam(shareUrl, "videoId")
                val enter = getParam(shareUrl, "enter")
                if (!videoId.isNullOrEmpty() && videoId != "null") {
                    val params: HashMap<String, String> = hashMapOf(
                        "videoId" to videoId
                    )
                    if (activity is WanActivity<*>) {
                        activity.showLoading("")
                    }
                    val any = BaseResult<VideoDetailBean>()
                    val videoDetailBean = VideoDetailBean()
                    videoDetailBean.composition = "1"
                    any.data = videoDetailBean
                    with(PresenterUtils) {
                        userService.getVideoDetail(params)
                            .subscribeOn(Schedulers.io())
                            .asyncError<VideoDetailBean>()
                    }.subscribe(
                        { result ->
                            if (activity is WanActivity<*>) {
                                activity.dismissLoading()
                            }
                            val paramBean = ARouterParamBean()
                            // A null id becomes the text "null". optionQuery joins tagMark and
                            // secondaryTagId as written, so a missing value appears there as
                            // "null".
                            paramBean.videoId = result?.data?.id.toString()
                            paramBean.enter = enter
                            val tagMark = result?.data?.tagMark
                            paramBean.optionQuery = "tagMark=$tagMark&secondaryTagId=${result?.data?.secondaryTagId}"
                            paramBean.mustQuery = "sortType=1&isRecommend=2"
                            ARouterUtil.openVideoPlay(paramBean)
                        },
                        {
                            if (activity is WanActivity<*>) {
                                activity.dismissLoading()
                            }
                            toastException(it)
                        }
                    )
                } else {
                    // If no usable videoId is found, the link opens as an ordinary web page.
                    ARouterUtil.openWeb(h5ParamBean)
                }
            } else {
                ARouterUtil.openWeb(h5ParamBean)
            }
        }
    }
}

fun <T : MultiItemEntity> List<T>?.toMultiList(): List<MultiItemEntity> {
    // Always returns a new list. Null or empty input gives an empty one.
    val multiList = arrayListOf<MultiItemEntity>()
    if (this.isNullOrEmpty()) {
        return multiList
    }
    multiList.addAll(this)
    return multiList
}

/** 冥想主页各tab的fragment路径 */
fun getMeditationMain():ArrayList<String>{
    val list = arrayListOf<String>()
    // The order of the list is the tab order. Each entry keeps only the fragment path, for example
    // "…index.html?#/plan" gives "/plan" and the first tab gives "/". The missing "?" in the third
    // URL does not change the fragment.
    val tabUri1 = Uri.parse("${ApiH5.HOST}meditation/index.html?#/")
    val tabUri2 = Uri.parse("${ApiH5.HOST}meditation/index.html?#/plan")
    val tabUri3 = Uri.parse("${ApiH5.HOST}meditation/index.html#/sleep")
    val tabUri4 = Uri.parse("${ApiH5.HOST}meditation/index.html?#/practice")
    val tabUri5 = Uri.parse("${ApiH5.HOST}meditation/index.html?#/profile")
    list.add(tabUri1.getUriFragment())
    list.add(tabUri2.getUriFragment())
    list.add(tabUri3.getUriFragment())
    list.add(tabUri4.getUriFragment())
    list.add(tabUri5.getUriFragment())
    return list
}

fun openWXApp(activity: Activity) {
    try {
        val intent: Intent
        val checkApp =
            BaseApplication.getApplication().packageManager.getLaunchIntentForPackage("com.tencent.mm")
        // A null launch intent means the package isn't launchable, and nothing happens. Otherwise
        // the app is started from its launcher component in a new task.
        if (checkApp != null) {
            intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = checkApp.component
            activity.startActivity(intent)
        }
    } catch (e: Exception) {
        toastException(e,"打开安装微信出错")
    }
}

fun firstRegister(data: UserInfoBean?) {
    LogUtils.logd("firstRegister registry=${data?.registry} ")
    // Runs only when registry is truthy under toBooleanNonNull. oaid is read from spf and defaults
    // to "".
    if (data?.registry.toBooleanNonNull()) {
        postBaiduAction("2")
        ARouterUtil.getWzhProvider()?.miLog("APP_REGISTER")
        val upPropertyBean = UpPropertyBean()
        upPropertyBean.userKey = data?.userKey
        upPropertyBean.unionid = data?.unionid
        val oaid = spf.getString("spf_safe_oaid_Only", "")

        LogUtils.logd("firstRegister oaid=$oaid ")
        upPropertyBean.oaid = oaid

        UpLogHelper.upEvent("app_register_success", "app_注册成功", "loginindex", upPropertyBean)
    }
}

fun sendSubscribeByMap(hashMap: HashMap<String, String>, onSuccess: () -> Unit) {
    // The request runs on IO and both callbacks run on the main thread. onSuccess is not called on
    // error.
    userService.sendSubscribeTemplateMsg(hashMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                onSuccess()
            },
            {
                toastException(it)
            }
        )
}

/**
 * 根据MediaDrm ID、AndroidID或设备参数组合生成UUID
 */
fun getUniqueID(mix: String = ""): UUIDBean {
    val uuidBean = UUIDBean()
    val buffer = StringBuffer()
    try {
        // Scheme UUID handed to MediaDrm. If the device lacks that scheme, the constructor throws,
        // the empty catch swallows it, and the ANDROID_ID fallback is used.
        val widevine =
            UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        val mediaDrm = MediaDrm(widevine)
        val widevineId = try {
            mediaDrm.getPropertyByteArray("deviceUniqueId")
        } finally {
            // close() exists from API 28. release() covers older versions, and the finally runs
            // even when reading the property fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mediaDrm.close() else mediaDrm.release()
        }
        if(widevineId.isNotEmpty()){
            val id = widevineId.toMutableList()
            buffer.append("MediaDrm获取UUID 原数据："+id.toJson())
            // The device id bytes are salted with Constants.uuidName and then mix, so one device
            // yields different ids for different mix values.
            id.addAll(Constants.uuidName.toByteArray(Charsets.UTF_8).asList())
            id.addAll(mix.toByteArray(Charsets.UTF_8).asList())
            // nameUUIDFromBytes makes an MD5 name-based (type 3) UUID, so the same bytes and mix
            // always give the same id.
            uuidBean.uuid = UUID.nameUUIDFromBytes(id.toByteArray()).toString()
            uuidBean.code = "50014"
        }
    } catch (e: Exception) {
    }
    // Source codes: 50014 for MediaDrm, 50010 for ANDROID_ID, 50011 for Build fields. The buffer
    // records which source was used.
    if (uuidBean.uuid == null || uuidBean.uuid!!.isEmpty()) {
        //此值为设备首次启动时随机生成的64bit的一个数字，第三方应用可以使用该id来识别设备
        val androidID = Settings.Secure.getString(
            BaseApplication.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        if (!androidID.isNullOrEmpty()) {
            buffer.append("android_id获取UUID 原数据："+androidID)
            val androidUuid = androidID + Constants.uuidName
            uuidBean.uuid = UUID.nameUUIDFromBytes((androidUuid + mix).toByteArray(Charsets.UTF_8)).toString()
            uuidBean.code = "50010"
        }
    }

    // Each Build value adds one digit, its length mod 10, and TIME adds its last digit, giving 15
    // digits. For example, a 12-character BOARD adds "2". Many devices can share this value.
    if (uuidBean.uuid == null || uuidBean.uuid!!.isEmpty()) {
        // 直接用获取到的参数拼接生成 UUID
        val serial = "" +
                Build.BOARD.length % 10 +
                Build.BRAND.length % 10 +
                Build.DEVICE.length % 10 +
                Build.USER.length % 10 +
                Build.DISPLAY.length % 10 +
                Build.HOST.length % 10 +
                Build.ID.length % 10 +
                Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10 +
                Build.HARDWARE.length % 10 +
                Build.FINGERPRINT.length % 10 +
                Build.VERSION.INCREMENTAL.length % 10 +
                Build.getRadioVersion().length % 10 +
                Build.TIME % 10
        buffer.append("SERIAL"+"获取UUID 原数据："+serial)
        val serialUuid = serial + Constants.uuidName
        uuidBean.uuid = UUID.nameUUIDFromBytes((serialUuid + mix).toByteArray(Charsets.UTF_8)).toString()
        uuidBean.code = "50011"
    }
    // msg is the source note followed by "UUID:" and the final id.
    uuidBean.msg = buffer.append("UUID:"+uuidBean.uuid).toString()
    return uuidBean
}

/** 用于覆盖的参数，如手机，防止相同UUID，如有两个账号 */
fun getSessionID(mix: String = ""): UUIDBean {
    val uniquePsuedoID = getUniqueID(mix)
    LogUtils.logd("findOrSetLocalData getUniquePsuedoID 1 $mix string=$uniquePsuedoID")
    // A standard UUID splits into 8-4-4-4-12 hex groups. Dropping the first group leaves 24
    // characters, so "12345678-aaaa-bbbb-cccc-dddddddddddd" becomes "aaaabbbbccccdddddddddddd". A
    // null uuid is left unchanged.
    val UUIDSpilt = uniquePsuedoID.uuid?.split("-")
    if (!UUIDSpilt.isNullOrEmpty()) {
        if (UUIDSpilt.size >= 5) {
            uniquePsuedoID.uuid = "${UUIDSpilt[1]}${UUIDSpilt[2]}${UUIDSpilt[3]}${UUIDSpilt[4]}"
        } else {
            uniquePsuedoID.uuid = "${UUIDSpilt[0]}${UUIDSpilt[1]}${UUIDSpilt[2]}${UUIDSpilt[3]}"
        }
    }
    LogUtils.logd("findOrSetLocalData getUniquePsuedoID 2 $mix string=$uniquePsuedoID")
    return uniquePsuedoID
}

/** 读取/cache目录的访问时间作为出厂时间 */
fun getFactoryTime(): String {
    val builder = StringBuilder()
    var factoryTime = ""
    var process: java.lang.Process? = null
    try {
        // Runs stat on /cache and reads its output in 24-byte chunks until end of stream.
        process = ProcessBuilder("/system/bin/stat", "/cache").start()
        val inputStream = process.inputStream
        val bytes = ByteArray(24)
        var len: Int
        while (inputStream.read(bytes).also { len = it } != -1) {
            builder.append(String(bytes, 0, len, Charsets.UTF_8))
        }
        inputStream.close()
        val array = builder.toString().split("\n").toTypedArray()
        val time = StringBuilder()
        for (line in array) {
            // Keeps only the "Access:" line that carries a time and not the permissions line with
            // "Uid:". Every digit on that line is concatenated.
            if (line.contains("Access:") && !line.contains("Uid:")) {
                for (c in line.toCharArray()) {
                    if (Character.isDigit(c)) time.append(c)
                }
            }
        }
        // Output equal to the literal gives "". Otherwise every run of nine zeros is removed. Any
        // failure also leaves "".
        if (time.toString() != "19700101080000000000000") {
            factoryTime = time.toString().replace("000000000", "")
        }
    } catch (e: Exception) {
        Log.e("getUniquePsuedoID", "getFactoryTime Exception happen to get factory time ")
    } finally {
        process?.destroy()
    }
    Log.e("getUniquePsuedoID", "getFactoryTime time $factoryTime")
    return factoryTime
}

/**
 * 保存文件，并读取其中的键值对
 */
fun saveFile(filename: String, insertUri: Uri, string: HashMap<String, String>){
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    try {
        inputStream = BaseApplication.getApplication().contentResolver.openInputStream(insertUri)
        if (inputStream == null) return
        val
                file = File(BaseApplication.getApplication().getExternalFilesDir(null)!!.absolutePath,
            filename
        )
        // The document is copied only when the local file doesn't exist yet. After that, the local
        // copy is read instead of the document.
        if (!file.exists()) { //文件不存在，则新建文件
            file.createNewFile()

            outputStream = FileOutputStream(file)

            val bytes = ByteArray(1024)
            var len: Int

            while (inputStream.read(bytes).also { len = it } != -1) {
                outputStream.write(bytes, 0, len)
            }
            outputStream.flush()
        }
        // Each line is split on ":" and only the first two parts are kept, so "UUID:abc" maps UUID
        // to abc and "a:b:c" maps a to b. Lines without ":" are skipped. Keys found here overwrite
        // entries already in the map.
        file.forEachLine {
            val key = it.split(":")
            if (key.size > 1) {
                string[key[0]] = key[1]
            }
        }
        //删除系统的文档
        if (string.isEmpty()) {
            // The source document is deleted only when nothing at all was parsed. An empty map
            // therefore also removes the document.
            val delete = BaseApplication.getApplication().contentResolver.delete(insertUri, null, null)
            LogUtils.logd("getLocalData 删除空的UUID2.TXT delete=$delete")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            outputStream?.close()
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/** 读取或生成本地保存的uuid和session */
fun findOrSetLocalData(activity: Activity): UUIDBean {
    // Keys and values live in RemarkPrefs. This path only reads the file data when the session or
    // the uuid is missing there.
    val prefs = RemarkPrefs
    var uuid = prefs.getString2(prefs.getUuidKey())
    var session = prefs.getString2(prefs.getSessionKey())
    val entry = prefs.getString2(prefs.getEntryKey())
    LogUtils.logd("getLocalData findOrSetLocalData entry=$entry session=$session uuid=$uuid")

    var isFirst = false
    // On the first run the entry from HttpBase.getEntry(false) is stored once.
    if (entry.isNullOrEmpty()) {
        val pageEntry = HttpBase.getEntry(false)
        LogUtils.logd("getLocalData findOrSetLocalData entry=$pageEntry ")
        prefs.putString2(pageEntry, prefs.getEntryKey())
    }
    var uuidBean = UUIDBean()
    // When both values are already stored, a blank UUIDBean is returned, with isNewUser left at
    // its default.
    if (session.isNullOrEmpty() || uuid.isNullOrEmpty()) {
        val map = hashMapOf<String, String>()
        val mapLocal = getLocalData()
        LogUtils.logd("getLocalData findOrSetLocalData zid= mapLocal=$mapLocal")
        // A missing session marks spf_active. spf_first_time and the APP_ACTIVE_NEW log are
        // written only while spf_first_time is still 0.
        if (session.isNullOrEmpty()) {
            spf.putBoolean("spf_active", true).commit()
            if (spf.getLong("spf_first_time", 0L) == 0L) {
                ARouterUtil.getWzhProvider()?.miLog("APP_ACTIVE_NEW")
                spf.putLong("spf_first_time", System.currentTimeMillis()).commit()
            }
        }

        //用于生成手机唯一标识
        if (uuid.isNullOrEmpty()) {
            // The file's UUID wins over a newly generated one.
            uuid = if (mapLocal.containsKey("UUID") && !mapLocal["UUID"].isNullOrEmpty()) {
                mapLocal["UUID"].getEmpty()
            } else {
                getSessionID().uuid.getEmpty()
            }
        }
        map["UUID"] = uuid.getEmpty()

        // A session from the file is not a new user (code 50017). A generated session uses mix
        // "session", so it differs from the uuid on the same device, and it marks a new user.
        if (session.isNullOrEmpty()) {
            if (mapLocal.containsKey("session") && !mapLocal["session"].isNullOrEmpty()) {
                session = mapLocal["session"].getEmpty()
                uuidBean.msg = "session是从文件里读取的"
                uuidBean.code = "50017"
                uuidBean.uuid = session
            } else {
                uuidBean = getSessionID("session")
                session = uuidBean.uuid.getEmpty()
                isFirst = true
            }
        }
        map["session"] = session.getEmpty()

        // map is only logged here. Persistence is to RemarkPrefs alone.
        prefs.putString2(session, prefs.getSessionKey())
        prefs.putString2(uuid, prefs.getUuidKey())
        uuidBean.isNewUser = isFirst
        if(isFirst) {
            ARouterUtil.getWzhProvider()?.miLog("APP_ACTIVE")
        }
        LogUtils.logd("getUniquePsuedoID findOrSetLocalData end isNewUser=${uuidBean.isNewUser}  map=$map")
    }
    // The returned bean's uuid holds the session, not the device uuid.
    return uuidBean
}

/** 在下载目录保存文本文件，失败时保存到应用目录 */
fun createDocFile(docName: String, content: String) {
    // Both paths target "Download/Save": shared Downloads through MediaStore on API 29+, otherwise
    // a folder under the app's external files directory.
    val savePath = Environment.DIRECTORY_DOWNLOADS + File.separator + "Save"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, docName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "Save")
            val contentUri = MediaStore.Files.getContentUri("external")
            val insertUri = BaseApplication.getApplication().contentResolver.insert(contentUri, values)
            var isFailed = true
            if (insertUri != null) {
                val outputStream = BaseApplication.getApplication().contentResolver.openOutputStream(insertUri)
                outputStream?.use { it.write(content.toByteArray(Charsets.UTF_8)) }
                isFailed = false
            }
            LogUtils.logd("insertUri=${insertUri?.toString()}---docName=$docName")
            // On success the function returns. If the insert returned null or anything threw, it
            // falls through to the plain-file write below.
            if (!isFailed) {
                return
            }
        } catch (e: Exception) {
            // 失败时改用文件方式保存
        }
    }
    try {
        // The folder is created by getExternalPath, and writeText replaces any earlier content.
        val file = File(getExternalPath(savePath), docName)
        if (!file.exists()) {
            file.createNewFile()
        }
        file.writeText(content)
    } catch (e: Exception) {
        toastException(e, "创建文件出错，有可以是没有空间或没有权限")
    }
}

/**获取存储路径path*/
fun getExternalPath(parentPath: String? = null): String {
    val context = BaseApplication.getApplication()
    var file: File? = null

    val externalFilesDir = context.getExternalFilesDir(null)
    // A null parentPath leaves file null, so "" is returned. Without external storage, the
    // internal filesDir is used. For example, "Download/Save" becomes ".../files/Download/Save".
    if (parentPath != null && externalFilesDir != null) {
        file = File(externalFilesDir, parentPath)
    }
    if(file == null) {
        val filesDir = BaseApplication.getApplication().filesDir
        if (parentPath != null) {
            file = File(filesDir, parentPath)
        }
    }
    if (file != null && !file.exists()) {
        file.mkdirs() //若文件夹不存在则创建文件夹
    }
    val readPath = file?.absolutePath.getEmpty()
    LogUtils.logd("getExternalPath  path=$readPath")
    return readPath

}

/**获取缓存路径path*/
fun getExternalCacheDir(parentPath: String? = null): String {
    var externalCacheDir = BaseApplication.getApplication().externalCacheDir
    // A null parentPath returns the cache root. A null cache directory gives "".
    if (parentPath != null && externalCacheDir != null) {
        externalCacheDir = File(externalCacheDir, parentPath)
    }
    if (externalCacheDir != null && !externalCacheDir.exists()) {
        externalCacheDir.mkdirs()
    }
    return externalCacheDir?.absolutePath.getEmpty()
}

/**读取手机配置SD卡路径path*/
fun getSessionPath(parentPath: String? = null): String {
    var file: File? = null
    // Looks in order at internal files, app external files, then public storage. Only an existing
    // directory is chosen, and "" means none was found.
    if (parentPath != null) {
        val filePath = File(BaseApplication.getApplication().filesDir, parentPath)
        if (filePath.exists()) {
            file = filePath
        }
    }

    if (file == null && parentPath != null) {
        val filePath = File(BaseApplication.getApplication().getExternalFilesDir(null), parentPath)
        if (filePath.exists()) {
            file = filePath
        }
    }
    // Public storage is checked only when it is writable and the permission check passes.
    if (isExternalStorageWritable() && hasReadWritePermiss()) {

        if (file == null) {//SD卡-->公共目录-->Download、music、pictures
            if (!parentPath.isNullOrEmpty()) {
                // A named path is looked up among the public directories, such as "Download/Save"
                // under the storage root. A null or empty name checks the storage root itself.
                val filePath =   Environment.getExternalStoragePublicDirectory(parentPath)
                if (filePath != null && filePath.exists()) {
                    file = filePath
                }
            } else {
                val filePath = File(Environment.getExternalStorageDirectory(), parentPath ?: "")
                if (filePath.exists()) {
                    file = filePath
                }
            }
        }
    }

    val readPath = file?.absolutePath.getEmpty()
    LogUtils.logd("getExternalPath  path=$readPath")
    return readPath

}

fun getLocalData(isDelete: Boolean = false) : HashMap<String,String>{
    var map = hashMapOf<String, String>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        var cursor: Cursor? = null
        try {
            val contentUri = MediaStore.Files.getContentUri("external")
            // getFileId reads _ID, DISPLAY_NAME, RELATIVE_PATH, MIME_TYPE and PARENT from the
            // cursor, so these columns must stay in the projection.
            val projections = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.RELATIVE_PATH,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.PARENT
            )
            // LIKE "Download%" matches anything whose relative path starts with Download,
            // including subfolders such as Download/Save/.
            val selection =
                " " + MediaStore.Files.FileColumns.RELATIVE_PATH + "  like ?"
            val selectionArgs =
                arrayOf(Environment.DIRECTORY_DOWNLOADS + "%")
            cursor = BaseApplication.getApplication().contentResolver.query(
                contentUri,
                projections,
                selection,
                selectionArgs,
                null
            )

            LogUtils.logd("getLocalData insertUri2=${cursor?.count.toString()}")
            // A null cursor also counts as 0. The legacy file search in getUUID is then used.
            if(cursor?.count.toIntOrZero() == 0) {
                map = getUUID(isDelete)
            } else {
                var isDeleteb = false
                while (cursor?.moveToNext().toBooleanNonNull()) {
                    val displayName = cursor?.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    val id = getFileId(cursor)
                    val path = cursor?.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.RELATIVE_PATH))
                    LogUtils.logd("getLocalData RELATIVE_PATH=$path    DISPLAY_NAME=$displayName==${Constants.uuidRelativePath}")
                    // The first document whose name contains Constants.uuidRelativePath is read into
                    // map, or deleted when isDelete is set. Every later match is deleted, so only
                    // one copy is left. If documents exist but none match, map stays empty and
                    // getUUID is not tried.
                    if (displayName.getEmpty().contains(Constants.uuidRelativePath)) {
                        val uri =
                            ContentUris.withAppendedId(contentUri, id.toLongOrZero())
                        if (!isDeleteb){
                            if (isDelete) {
                                val delete = BaseApplication.getApplication().contentResolver.delete(uri, null, null)
                                LogUtils.logd("getLocalData 删除空的UUID2.TXT delete=$delete")
                            } else {
                                saveFile(Constants.uuidTxt, uri, map)
                            }
                            isDeleteb = true
                        } else { //防止多余的删除
                            val delete = BaseApplication.getApplication().contentResolver.delete(uri, null, null)
                            LogUtils.logd("getLocalData 删除多余的 DISPLAY_NAME=$displayName delete=$delete")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    } else {
        // Before API 29 only the file path is searched.
        map = getUUID(isDelete)
    }
    return map
}

/**
 * 获取文档的id
 */
fun getFileId(cursor: Cursor?): String? {
    // The other columns are read only for the log. getColumnIndex returns -1 for a column missing
    // from the cursor, and the read then throws.
    val id = cursor?.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))

    val DISPLAY_NAME =
        cursor?.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
    val RELATIVE_PATH =
        cursor?.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.RELATIVE_PATH))
    val MIME_TYPE =
        cursor?.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
    val PARENT =
        cursor?.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.PARENT))
    var test = "_ID=$id\n"
    test += "DISPLAY_NAME=$DISPLAY_NAME\n"
    test += "RELATIVE_PATH=$RELATIVE_PATH\n"
    test += "MIME_TYPE=$MIME_TYPE\n"
    test += "PARENT=$PARENT"
    LogUtils.logd("insertUri3=$test")
    return id
}

fun getUUID(isDelete: Boolean = false): HashMap<String, String> {
    val randomUUID = hashMapOf<String,String>()
    val filePath = Environment.DIRECTORY_DOWNLOADS+File.separator+"Save"
    // The directory comes from getSessionPath, so the three locations are searched in order. The
    // file name is Constants.uuidTxt.
    val sessionPath = getSessionPath(filePath)+File.separator+Constants.uuidTxt
    val file = File(sessionPath)
    if (file.exists()) {
        // With isDelete set, the file is removed and the returned map stays empty.
        if (isDelete) {
            file.delete()
        } else {
            // Parsed like saveFile: "key:value" per line, keeping the first two parts only.
            file.forEachLine {
                val key = it.split(":")
                if (key.size > 1) {
                    randomUUID[key[0]] = key[1]
                }
            }
        }
    }
    LogUtils.logd("getLocalData randomUUID   uuid=${randomUUID.toJson()}")
    return randomUUID
}

/** Checks if external storage is available for read and write */
fun isExternalStorageWritable(): Boolean {
    val state = Environment.getExternalStorageState()
    // Storage must be mounted and its root writable. An exception there is toasted and counts as
    // false.
    if (Environment.MEDIA_MOUNTED == state) {
        return try {
            File(Environment.getExternalStorageDirectory().absolutePath).canWrite()
        }catch (e: java.lang.Exception) {
            toastException(e,"需要权限")
            false
        }
    }
    return false
}

fun isMainProgress(context: Context): Boolean {
    try {
        val currentProcessName = getCurrentProcessName(context)
        val applicationContext = context.applicationContext
        val packageName = applicationContext.packageName
        // Only the process whose name equals the package name counts as main. A secondary process
        // such as "pkg:remote" or an unknown name gives false.
        if (currentProcessName.isEmpty() || packageName == null || packageName.isEmpty()) {
            return false
        }
        return currentProcessName == packageName
    }catch (e:Exception){
        return false
    }
}

/**
 * 获取当前进程名称
 *
 * @param context
 * @return
 */
fun getCurrentProcessName(context: Context): String {
    var processName = ""
    try {
        // Looks for its own pid among the running processes. A missing entry, a null list or any
        // Throwable gives "".
        val mypid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningappsList = manager.runningAppProcesses
        if (runningappsList != null && runningappsList.size > 0) {
            for (process in runningappsList) {
                if (process.pid == mypid) {
                    processName = process.processName
                    break
                }
            }
        }
    }catch (e:Throwable){
    }
    return processName
}

fun setLogin(value: Boolean) {
}

fun isLogin(): Boolean {
    // Reloads the cached user on every call. Login means the cached userKey is non-empty.
    UserInfoCache.loadUser()
    val userKey = UserInfoCache.getCachedUser()?.userKey
    Log.e("Worker", "isLogin=${!userKey.isNullOrEmpty()} ")
    return !UserInfoCache.getCachedUser()?.userKey.isNullOrEmpty()
}

/**
 * App types from ARouterUtil.getAppType: 1 is isWZH, 2 isProfess, 3 isMeditaion, 4 isTalk.
 * isProfessTalk checks 5 outside the Talk type.
 */
fun isWZH(): Boolean = ARouterUtil.getAppType() == 1

fun isProfess(): Boolean = ARouterUtil.getAppType() == 2

fun isMeditaion(): Boolean = ARouterUtil.getAppType() == 3

fun isTalk(): Boolean = ARouterUtil.getAppType() == 4

fun isProfessTalk(): Boolean {
    // Inside the Talk type, the application object decides instead of the type number.
    if (isTalk()) {
        return BaseApplication.getApplication().isProfessForTalk()
    }
    return ARouterUtil.getAppType() == 5
}

fun isProfessWzhTalk(): Boolean = isProfessTalk() || isProfess()

fun currentTeacherForTalk(): Boolean {
    // Outside the Talk type, this is true for types 2 and 5.
    if (isTalk()) {
        return BaseApplication.getApplication().isTeacherForTalk()
    }
    return isProfess() || isProfessTalk()
}

/**
 * Only checks for Wi-Fi. The "Allow" in the name has no matching check in this code.
 */
fun isWifiOrAllow(): Boolean = NetUtil.isWifi(BaseApplication.getApplication())

/** 判断是否可以弹出版本更新 */
fun isCanUpdateByRule(appVersionResp: APPVersionBean?): Boolean {
    // The stored value reads "versionCode:timestamp". A popDays of 0 or missing counts as 1 day.
    val updateTime = spf.getString("spf_update_TIME_LONG")
    val popDays = appVersionResp?.popDays.toIntOrZero()
    var isCanUpdate = true
    val days = if (popDays == 0) 1 else popDays
    if (!updateTime.isNullOrEmpty()) {
        val split = updateTime.split(":")
        if (split.size >= 2) {
            val time = split[1]
            if (time.toLongOrZero() > 0L) {
                val versionCode = split[0]
                // For example, stored "120:T" with popDays 3 blocks version "120" until
                // DateUtil.nextDay(T, 3). Version "121" may pop at once, and a malformed stored
                // value allows it too.
                if (System.currentTimeMillis() < DateUtil.nextDay(time.toLongOrZero(), days)
                    && versionCode == appVersionResp?.appVersionCode
                ) {
                    isCanUpdate = false
                }
            }
        }
    }
    LogUtils.logd("getPop getClipboardFirstString appVersionResp isCanUpdate=$isCanUpdate $updateTime")
    return isCanUpdate
}

/** 从粘贴板中取出splitString后面的内容 */
@Synchronized
fun getClipboardFirstString(
    activity: Context,
    splitString: String = Constants.ticketContent,
    isClear: Boolean = true
): String {
    // @Synchronized on a top-level function locks on this file's class, so concurrent calls run
    // one at a time.
    try {
        if (activity.getSystemService(Context.CLIPBOARD_SERVICE) != null
            && activity.getSystemService(Context.CLIPBOARD_SERVICE) is ClipboardManager
        ) {
            val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var addedText: CharSequence? = null
            // Only plain-text clips are read. The first item that contains splitString is used.
            if (manager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN).toBooleanNonNull()) {
                val itemCount = manager.primaryClip?.itemCount!!
                for (index in 0 until itemCount) {
                    val text = manager.primaryClip?.getItemAt(index)?.text
                    if (text?.contains(splitString).toBooleanNonNull()) {
                        addedText = text
                        break
                    }
                }
                // No match leaves addedText null, which becomes "null". That has no splitString,
                // so "" is returned.
                val addedTextString = addedText.toString()
                Log.e("getClipboardFirstString", "getPop getClipboardFirstString addedTextString=$addedTextString")
                if (addedTextString.isNotEmpty()) {
                    // The text between the first and second occurrences is returned, so
                    // "aXYZbXYZc" split on "XYZ" gives "b".
                    val split = addedTextString.split(splitString)
                    if (split.size >= 2) {
                        val result = split[1]
                        // The clipboard is cleared only for the default ticketContent marker with
                        // isClear set. Other markers leave it untouched.
                        if (splitString == Constants.ticketContent && isClear) {
                            manager.setPrimaryClip(ClipData.newPlainText("", ""))
                        }
                        return result
                    }
                }
            }
        }
    } catch (e: Exception) {
        toastException(e, "粘贴板出错")
        e.printStackTrace()
    }
    return ""
}

fun logout(isClearCookie: Boolean = true, onSuccess: (() -> Unit)? = null) {
    // The local user is cleared before the server call. The app reads as logged out even if the
    // request fails.
    UserInfoCache.saveUser(null)
    LogUtils.logd("clearSession removeUserTag logout")
    userService.logOut(hashMapOf()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe (
            {
                // onSuccess runs on both paths, before clearSession on success. The error path
                // skips clearSession and the message database cleanup.
                onSuccess?.invoke()
                clearSession()
                BoxManager.getMsgDbBox()?.removeAll()
            },{
                onSuccess?.invoke()
                toastException(it)
            }
        )
}

fun isActivityCanRotation(): Boolean {
    // Reads the system auto-rotate setting. A missing value counts as off.
    return Settings.System.getInt(
        BaseApplication.getApplication().contentResolver,
        Settings.System.ACCELEROMETER_ROTATION,
        0
    ) != 0
}

/**解析string转成javaBean*/
fun <T> String.parseString2List(clazz: Class<*>): List<T> {
    // The list type is built from clazz with ParameterizedTypeImpl, so Gson creates clazz elements
    // rather than maps.
    val listType = ParameterizedTypeImpl(clazz)
    val gson = Gson()
    return gson.fromJson(this, listType)
}

fun Throwable?.getMsg(): String {
    // Gives the full stack trace text. A null throwable gives "".
    var s = ""
    this?.let { t ->
        val sw = StringWriter()
        val pw = PrintWriter(sw, true)
        t.printStackTrace(pw)
        s = sw.toString()
    }
    return s
}

fun <T> String?.fromJson(clazz: Class<T>): T? {
    // Null or empty input gives null. Malformed JSON is toasted and also gives null.
    if (this.isNullOrEmpty()) {
        return null
    }
    return try {
        HttpBase.gson.fromJson(this, clazz)
    } catch (e: Exception) {
        toastException(e, "fromJson 出错")
        null
    }
}

fun Any?.toJson(): String {
    // null gives "{}", and a serialization failure also returns "{}".
    var json = "{}"
    if (this == null) {
        return "{}"
    }
    try {
        json = HttpBase.gson.toJson(this)!!
    } catch (e: Exception) {
        toastException(e, "Gson 转String 出错")
    }
    return json
}

/** TreeMap<String, Any>按原始JsonElement解析的Gson */
fun getGson(): Gson {
    // Fields declared as TreeMap<String, Any> keep raw JsonElement values in key order. Numbers
    // therefore stay JsonPrimitive instead of Gson's usual Double.
    val gson = GsonBuilder()
        .registerTypeAdapter(
            object : TypeToken<TreeMap<String, Any>>() {}.type,
            object : JsonDeserializer<TreeMap<String, JsonElement>> {
                override fun deserialize(
                    json: JsonElement?,
                    typeOfT: Type?,
                    context: JsonDeserializationContext?
                ): TreeMap<String, JsonElement> {
                    val map = TreeMap<String, JsonElement>()
                    // A null json gives an empty map. A non-object such as an array makes
                    // asJsonObject throw.
                    val entrySet = json?.asJsonObject?.entrySet()
                    if (entrySet != null) {
                        for (entry in entrySet) {
                            map[entry.key] = entry.value
                        }
                    }
                    return map
                }
            }).create()
    return gson!!
}

fun <T> String?.jsonToArrayList(clazz: Class<T>): List<T>? {
    if (this == null || this.isEmpty()) return null
    try {
        val gson = Gson()
        // Each element is read as a JsonObject first, so arrays of plain values throw. The
        // exception is printed and null is returned. "[]" gives an empty list.
        val lista: ArrayList<JsonObject>? = gson.fromJson(this, object : TypeToken<ArrayList<JsonObject>>(){}.type)
        val Data:ArrayList<T> = ArrayList()
        lista?.forEach{
            Data.add(gson.fromJson(it,clazz))
        }
        return Data
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * These helpers resolve resources through the view's or context's current theme and configuration.
 */
inline fun View.getString(@StringRes resString:Int):String=context.getString(resString)

inline fun View.colorRes(@ColorRes resColor:Int):Int=ContextCompat.getColor(context,resColor)

inline fun View.getColorStateList(@ColorRes resColor:Int):ColorStateList? =
    ContextCompat.getColorStateList(context,resColor)

inline fun Context.colorRes(@ColorRes resColor:Int):Int=ContextCompat.getColor(this,resColor)

inline fun Context.getColorStateLists(@ColorRes resColor:Int):ColorStateList? =
    ContextCompat.getColorStateList(this,resColor)

/**复制文件*/
fun copyFile(src: File?, destPath: String?,name:String): Boolean {
    // Null arguments give false. Any existing target file is deleted and recreated first.
    if (src == null || destPath == null) return false
    val dir = File(destPath)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    val file = File(destPath,name)
    if (file.exists()) {
        file.delete()
    }
    try {
        file.createNewFile()
    } catch (e: Exception) {
        toastException(e,"创建文件失败")
    }
    try {
        // A missing src throws FileNotFoundException, which returns false. If the output channel
        // can't open, the input channel is closed before rethrowing.
        val inputChannel: FileChannel = FileInputStream(src).channel
        val outputChannel: FileChannel = try {
            FileOutputStream(file).channel
        } catch (e: IOException) {
            inputChannel.close()
            throw e
        }
        try {
            // Copies the whole source size starting at position 0. Both channels are closed in
            // finally even when the transfer throws.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel)
        } finally {
            try {
                inputChannel.close()
                outputChannel.close()
            }catch (e:IOException){
                toastException(e,"创建文件失败")
            }
        }
    } catch (e: FileNotFoundException) {
        toastException(e,"创建文件失败")
        return false
    } catch (e: IOException) {
        toastException(e,"创建文件失败")
        return false
    }
    return true
}

/** 删除文件 */
fun String?.delete() {
    // A null path is ignored, and delete's return value is not checked.
    if (this != null) {
        try {
            val file = File(this)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            toastException(e, "删除文件")
        }
    }
}

/**解析url*/
fun getParam(url: String?, name: String?):String? {
    var value: String? = null
    if (url.isNullOrEmpty() || name.isNullOrEmpty()) {
        return value
    }
    try {
        // Opaque URIs such as "mailto:x" give null.
        val domainPlus = Uri.parse(url)
        if (name.isNotEmpty() && !domainPlus.isOpaque) {
            value = domainPlus.getQueryParameter(name)
            if (value.isNullOrEmpty()) {
                // query中没有时从#后面的fragment里取
                val shareUrlPlan = domainPlus.fragment
                if(!shareUrlPlan.isNullOrEmpty()) {
                    val domainPlus2 = Uri.parse(shareUrlPlan)
                    if (!domainPlus2.isOpaque) {
                        value = domainPlus2.getQueryParameter(name)
                    }
                }
            }
        }
    } catch (e: Exception) {

    }
    return value
}

/** 计算x占y的百分比整数，不足1%但大于0时返回1 */
fun getPercent(x: Int, y: Int): Int {
    // x=50 and y=200 give 25. x=1 and y=8 give 12, because NumberFormat rounds 12.5 half-even.
    val xf = x.toFloat()
    val yf = y.toFloat()
    val percentInstance = NumberFormat.getPercentInstance()
    // Three fraction digits catch tiny non-zero shares: x=1 and y=1000 format as "0.100%", and 0.1
    // is below 1 with x > 0, so 1 is returned.
    percentInstance.minimumFractionDigits = 3
    val ratio = xf / yf
    try {
        var percent = percentInstance.format(ratio)
        LogUtils.logd("getPercent percent $x / $y =$percent ")
        LogUtils.logd("getPercent percent $xf / $yf =$percent ")
        // Grouping separators are removed, so "1,234.500%" parses. dropLast(1) removes the
        // trailing "%".
        if (percent.contains(",")) {
            percent = percent.replace(",", "").trim()
        }
        val parseFloat = percent.dropLast(1).toFloat()
        if (parseFloat < 1.0f && parseFloat >= 0.0f && x > 0) {
            return 1
        }
    } catch (e: Exception) {
        toastException(e)
    }
    // Whole-number pass: the value is rounded with no decimals. Text that won't parse falls to
    // toIntOrZero and becomes 0.
    percentInstance.minimumFractionDigits = 0
    var percent = percentInstance.format(ratio)
    if (percent.contains(",")) {
        percent = percent.replace(",", "").trim()
    }
    return percent.dropLast(1).toIntOrZero()
}

/**取得地址fragment路径*/
fun Uri.getUriFragment(): String{
    // Keeps the fragment up to its first "?", so "/practice?x=1" gives "/practice".
    var originUrl = fragment.getEmpty()
    var index = -1
    for (indexs in originUrl.indices){
        if(originUrl[indexs]=='?'){
            index = indexs
            break
        }
    }
    if (index >= 0) {//去掉?后面的参数
        originUrl = originUrl.substring(0, index)
    }
    return originUrl
}

/**取得地址?后面的参数，没有?时按整个字符串解析*/
fun String.getUrlParam(name: String) : String? {
    var originUrl = this
    // With no "?" the whole string is read as parameters. For example,
    // "a?x=1&y=2".getUrlParam("y") gives "2".
    val index = originUrl.indexOf("?")
    if (index >= 0) {
        originUrl = originUrl.substring(index+1)
    }
    val urlAry = originUrl.split("&").toTypedArray()
    for (params in urlAry){
        // The first parameter containing name is used, and "name=" is removed from it. null is
        // returned when none contains it.
        if(params.contains(name)){
            return params.replace("$name=","")
        }
    }
    return null
}

/** 将Date字符串由GMT时间转为本地时间 */
fun String.toLocationDateStr(): String {
    // Parse, convert and format all use DateUtil.datePattern, so the input must follow that
    // pattern.
    return DateUtil.date2Str(
        DateUtil.convertGMT2Local(DateUtil.str2Date(this, DateUtil.datePattern)),
        DateUtil.datePattern
    ).getEmpty()
}

fun Context.toMeditationRouter(aRouterBean: ARouterBean?, popPriorityBean: PopPriorityBean? = null) {
    // A null bean, or a missing medication provider, does nothing.
    if (aRouterBean == null) {
        return
    }
    ARouterUtil.getMedicationProvider()?.showMedication(this, aRouterBean, popPriorityBean)
}

/**
 * 复制内容并启动腾讯会议
 */
fun launchWeMeeting(text: String){
    // The text is copied first so the user can paste it in the meeting app.
    SystemUtil.copy(text, false)
    val checkApp=BaseApplication.getApplication().packageManager.getLaunchIntentForPackage("com.tencent.wemeet.app")
    if(checkApp!= null){
        // Launch intents from getLaunchIntentForPackage carry FLAG_ACTIVITY_NEW_TASK, so starting
        // from the application context works.
        BaseApplication.getApplication().startActivity(checkApp)
    }else{
        ToastDialog.show("未成功拉起腾讯会议，是否已安装或手动打开即可", true)
    }
}

/**
 * 判断是否安装了微信
 */
fun isWXAppInstalled(): Boolean {
    val packageInfos = BaseApplication.getApplication().packageManager.getInstalledPackages(0)
    // Matches a package name by substring against every installed package.
    for(packageInfo in packageInfos){
        val pn = packageInfo.packageName
        if(pn != null && pn.contains("com.tencent.mm")){
            return true
        }
    }
    return false
}

/**
 * 播放设置的音频文件
 */
fun ringTone(isMeLanucher: Boolean):MediaPlayer? {
    try {
        var mediaPlayer :MediaPlayer? = MediaPlayer()
        // isMeLanucher plays the bundled asset on the voice-call stream. Otherwise the default
        // ringtone plays on the ring stream.
        if (isMeLanucher) {
            try {
                val assetManager = BaseApplication.getApplication().resources.assets
                // MediaPlayer不能直接设置assets的资源文件，所以这里需要获得assets的文件描述符
                val afd: AssetFileDescriptor = assetManager.openFd("ringback.mp3")
                mediaPlayer!!.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
                afd.close()
                // Returning true marks the error as handled, so MediaPlayer doesn't also call an
                // OnCompletionListener.
                mediaPlayer.setOnErrorListener { _, what, extra ->
                    LogUtils.logd("assetManager", "what=$what--extra=$extra")
                    true
                }
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .build()
                )
                mediaPlayer.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            val audio = BaseApplication.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // In silent or vibrate mode no player is kept and null is returned.
            when (audio.ringerMode) {
                AudioManager.RINGER_MODE_NORMAL -> {
                    mediaPlayer!!.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_RING)
                            .build()
                    )
                    val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    mediaPlayer.setDataSource(BaseApplication.getApplication(), notificationUri)
                }
               else -> {
                  mediaPlayer?.release()
                  mediaPlayer = null
               }
            }
            mediaPlayer?.prepare()
        }
        // The player loops until the caller stops and releases the returned instance.
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
        return mediaPlayer
    } catch (e: Exception) {
        toastException(e,"ringTone")
    }
    return null
}

/**
 * 震动提醒
 */
fun startVibrate():Unit{
    val  vibrator: Vibrator = BaseApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    val pattern =  arrayListOf(1000L, 1000L)
    // On API 26+ it vibrates once for 1000 ms at amplitude 20 (valid range 1–255). Older APIs wait
    // 1000 ms, vibrate 1000 ms, and don't repeat.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(1000L, 20))
    } else {
        vibrator.vibrate(pattern.toLongArray(), -1)
    }
}

/**删除sp缓存及用户信息*/
fun clearSession() {
    // Resets spf_farm_point and spf_talk_type, clears the cached user, and then posts the logout
    // event.
    spf.putLong("spf_farm_point", 0L).commit()
    UserInfoCache.saveUser(null)
    spf.putBoolean("spf_talk_type",false).commit()
    eventPostLoginOut()
    LogUtils.logd("clearSession removeUserTag")
}

/** 邮箱中间部分用*隐藏 */
fun setMidEmail(tel: String): String {
    var name: String = tel
    val split = tel.split("@")
    if (!split.isNullOrEmpty()) {
        name = split.first()
    }
    val buffer = StringBuffer()
    name.forEachIndexed { index, c ->
        if (name.length > 5) {
            if (index >= 2 && index <= name.length - 4) {
                buffer.append("*")
            } else {
                buffer.append(c)
            }
        } else if (index >= 1 && index <= 3) {
            buffer.append("*")
        } else {
            buffer.append(c)
        }
    }
    if (!split.isNullOrEmpty()) {
        buffer.append("@")
    }
    split.forEachIndexed { index, s ->
        if (index != 0) {
            buffer.append(s)
        }
    }
    return buffer.toString()
}

/** The extension form of setMidPhone, which several screens use. */
@JvmName("setMidPhoneOn")
fun String.setMidPhone(): String = setMidPhone(this)

/** 手机号中间四位用*隐藏 */
fun setMidPhone(tel: String): String {
    val buffer = StringBuffer()
    // Indices 3–6 are masked, so "12345678901" gives "123****8901". Strings shorter than 4
    // characters are unchanged.
    tel.forEachIndexed { index, c ->
        if (index >= 3 && index <= 6) {
            buffer.append("*")
        } else {
            buffer.append(c)
        }
    }
    return buffer.toString()
}

/** 微信昵称用*隐藏 */
fun setMidWechatName(tel: String): String {
    val buffer = StringBuffer()
    tel.forEachIndexed { index, c ->
        if (index >= 1 && tel.length - 2 <= 6) {
            buffer.append("*")
        } else {
            buffer.append(c)
        }
    }
    return buffer.toString()
}

/**课时排序*/
fun sortPeriod(mutableList: List<PeriodBean>): List<PeriodBean> {
    // Two different non-null ordinals sort descending. Otherwise a missing or equal showOrdinal
    // sorts by periodId ascending, and different showOrdinals compare as text ascending, so "10"
    // sorts before "9".
    return mutableList.sortedWith { a: PeriodBean, b: PeriodBean ->

        return@sortedWith if (a.ordinal != null && b.ordinal != null && a.ordinal != b.ordinal) {
            val re =
                b.ordinal.toIntOrZero() - a.ordinal.toIntOrZero()
            LogUtils.logd("sortPeriod ordinal ${b.ordinal.toIntOrZero()}-${a.ordinal.toIntOrZero()}=$re")
            re
        } else if (a.showOrdinal.isNullOrEmpty() || b.showOrdinal.isNullOrEmpty() || a.showOrdinal == b.showOrdinal) {
            val re =
                a.periodId.toLongOrZero().compareTo(b.periodId.toLongOrZero())
            LogUtils.logd("sortPeriod periodId ${a.periodId}-${b.periodId}=$re")
            re
        } else {
            val re =
                a.showOrdinal.getEmpty().compareTo(b.showOrdinal.getEmpty())
            LogUtils.logd("sortPeriod showOrdinal ${a.showOrdinal} compareTo ${b.showOrdinal}=$re")
            re
        }

    }.toMutableList()
}

/**
 * 解析json数组
 */
inline fun <reified T> String?.fromJsonArray(): List<T>? {
    return try {
        val gson = Gson()
        // reified T keeps the element type at runtime for TypeToken. Null input makes Gson return
        // null, and malformed JSON is printed and gives null.
        val type = object : TypeToken<List<T>>() {}.type
        gson.fromJson<List<T>>(this, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun toastException(e: Throwable?, tat: String? = "") {
    // A null throwable is ignored. Debug builds show a long toast and log. Other builds log with
    // tat as the tag.
    if (e != null) {
        val msg = "try catch出错:" + tat.getEmpty()
        if (ApiH5.isDebug) {
            ToastDialog.showLong(msg + e.message)
            LogUtils.loge(e, msg)
        } else {
            Log.e(tat, msg, e)
        }
    }
}

// The same helpers in the plain form some callers use.

@JvmName("spfOf")
fun getSpf(): SharedPrefs = spf

/**
 * The extension String?.fromJson(Class) already compiles to static fromJson(String, Class). These
 * plain forms take other JVM names to avoid that clash.
 */
@JvmName("fromJsonOf")
fun <T> fromJson(json: String?, clazz: Class<T>): T? = json.fromJson(clazz)

@JvmName("jsonToArrayListOf")
fun <T> jsonToArrayList(json: String?, clazz: Class<T>): List<T>? = json.jsonToArrayList(clazz)

@JvmName("getMsgOf")
fun getMsg(e: Throwable?): String = e.getMsg()

@JvmName("toJsonOf")
fun toJson(any: Any?): String = any.toJson()

/**
 * Renamed because it would share its JVM signature with toastException(Throwable?, String?). The
 * body calls that two-argument function.
 */
@JvmName("toastExceptionOf")
fun Throwable?.toastException(tat: String? = "") = toastException(this, tat)

/**
 * All three overloads share one JVM name, yet differ by parameter type, so the JVM sees them as
 * separate methods.
 */
@JvmName("toBooleanNonNullOf")
fun toBooleanNonNull(value: String?): Boolean = value.toBooleanNonNull()

@JvmName("toBooleanNonNullOf")
fun toBooleanNonNull(value: Int?): Boolean = value.toBooleanNonNull()

@JvmName("toBooleanNonNullOf")
fun toBooleanNonNull(value: Boolean?): Boolean = value.toBooleanNonNull()

/*
 * Central navigation and service lookup for one code base built into five app variants. getAppType
 * turns the running package name into a number from 1 to 5, and most open methods switch on it to
 * pick an ARouter route, attach extras and call navigation(). The get…Provider methods resolve
 * service objects through the same router and return null unless the object has the expected
 * interface, so callers use safe calls. Login runs toLogin, then openAuthLogin or openLogin, then
 * quick, auth-provider or mobile login, chosen by variant, a stored biometric key and whether an
 * Activity was passed. The Activity extensions pick an installed map app for driving directions
 * and fall back to a browser route.
 */
package com.melrenia.des.common.arouter

import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.AppManager
import com.melrenia.des.activity.CancelAgreeActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevel.kcr.baselibs.databinding.DialogMapBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MapItemBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.ToastDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evnevel.kcr.baselibs.R
import app.resource.ViewIds

object ARouterUtil {

    fun getListenerProvider(): ListenerProvider? {
        // For a registered provider route ARouter's navigation() returns the provider instance.
        // The type check below turns a missing route, or an object of another type, into null.
        // Every get…Provider method in this object follows the same pattern with its own route.
        val provider = ARouter.getInstance().build("/p/Listener").navigation()
        if (provider is ListenerProvider) {
            return provider
        }
        return null
    }

    fun getImProvider(): ImProvider? {
        val provider = ARouter.getInstance().build("/chat/ImProvider").navigation()
        if (provider is ImProvider) {
            return provider
        }
        return null
    }

    fun getChatProvider(): ChatProvider? {
        val provider = ARouter.getInstance().build("/common/ChatProvider").navigation()
        if (provider is ChatProvider) {
            return provider
        }
        return null
    }

    fun getMqttProvider(): MqttProvider? {
        val provider = ARouter.getInstance().build("/mqtt/mqttImpl").navigation()
        if (provider is MqttProvider) {
            return provider
        }
        return null
    }

    fun getMqttServiceProvider(): MqttServiceProvider? {
        // Variants 1 and 2 share one service route and 4 and 5 share another. Variant 3 gets null
        // without asking the router.
        val p = when (getAppType()) {
            1, 2 -> {
                ARouter.getInstance().build("/mylib/mqttservice").navigation()
            }
            4, 5 -> {
                ARouter.getInstance().build("/commontalk/mqttservicetalk").navigation()
            }
            else -> {
                null
            }
        }
        if (p is MqttServiceProvider) {
            return p
        }
        return null
    }

    fun getALiLoginProvider(): ALiLoginProvider? {
        val provider = ARouter.getInstance().build("/login/AuthLogin").navigation()
        if (provider is ALiLoginProvider) {
            return provider
        }
        return null
    }

    fun toLogin(activity: Activity? = null, source: Int = 0) {
        LogUtils.logd("toLoginActivity")
        // Source 6666 is the only value that keeps the pending aRouterBean stored on the
        // application. Every other source clears it before any login screen opens.
        if (source != 6666) {
            BaseApplication.getApplication().aRouterBean = null
        }
        // Variants 4 and 1 go through openAuthLogin, which itself falls back to openLogin. The
        // other variants call openLogin directly.
        when (getAppType()) {
            3 -> {
                openLogin(activity, source)
            }
            2 -> {
                openLogin(activity, source)
            }
            4 -> {
                openAuthLogin(activity, source)
            }
            5 -> {
                openLogin(activity, source)
            }
            1 -> {
                openAuthLogin(activity, source)
            }
            else -> {
                openLogin(activity, source)
            }
        }
    }

    fun openMain(source: Int = 0, extra: String? = null, push: String? = null, position: Int = -1) {
        LogUtils.logd("openMainActivity extra=${extra}")
        // Variants 3, 2 and 5 add CLEAR_TOP together with SINGLE_TOP, so an existing main screen
        // is brought forward with the new extras instead of a second one being stacked. A null
        // extra or push is sent through getEmpty. Variant 3 is the only one that does not send
        // position.
        when (getAppType()) {
            3 -> {
                ARouter.getInstance().build("/meditation/ActivityMain")
                        .withInt("key_source_main", source)
                        .withString("key_bookad_main", extra.getEmpty())
                        .withString("key_push", push.getEmpty())
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
            }
            2 -> {
                ARouter.getInstance().build("/p/Main")
                        .withInt("key_main_position", position)
                        .withInt("key_source_main", source)
                        .withString("key_bookad_main", extra.getEmpty())
                        .withString("key_push", push.getEmpty())
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
            }
            4 -> {
                // Variants 4 and 1 send no intent flags. Whether an existing main screen is reused
                // then depends on how that screen is declared.
                ARouter.getInstance().build("/main/Main")
                        .withInt("key_source_main", source)
                        .withString("key_push", push.getEmpty())
                        .withInt("key_main_position", position)
                        .withString("key_bookad_main", extra.getEmpty())
                        .navigation()
            }
            5 -> {
                ARouter.getInstance().build("/p/Main")
                        .withInt("key_main_position", position)
                        .withInt("key_source_main", source)
                        .withString("key_bookad_main", extra.getEmpty())
                        .withString("key_push", push.getEmpty())
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation()
            }
            1 -> {
                ARouter.getInstance().build("/main/Main")
                        .withInt("key_source_main", source)
                        .withString("key_push", push.getEmpty())
                        .withInt("key_main_position", position)
                        .withString("key_bookad_main", extra.getEmpty())
                        .navigation()
            }
            else -> {

            }
        }
    }

    /**
     * 打开视频页面
     */
    fun openVideo(liveConfigBean: LiveConfigBean? = null, orderInfoBean: OrderInfoBean? = null, isBackByFloat: Boolean = false) {
        LogUtils.logd("toVideoActivity ${isBackByFloat} ")
        // Variant 3 opens nothing. Variants 2 and 1 share one video route and 4 and 5 share
        // another, all with the same three extras.
        when (getAppType()) {
            3 -> {
            }
            2 -> {
                ARouter.getInstance().build("/chat/VideoActivity")
                        .withSerializable("liveConfigBean", liveConfigBean)
                        .withSerializable("orderInfoBean", orderInfoBean)
                        .withBoolean("isBackByFloat", isBackByFloat)
                        .navigation()
            }
            4 -> {
                ARouter.getInstance().build("/chat/TVideoActivity")
                        .withSerializable("liveConfigBean", liveConfigBean)
                        .withSerializable("orderInfoBean", orderInfoBean)
                        .withBoolean("isBackByFloat", isBackByFloat)
                        .navigation()
            }
            5 -> {
                ARouter.getInstance().build("/chat/TVideoActivity")
                        .withSerializable("liveConfigBean", liveConfigBean)
                        .withSerializable("orderInfoBean", orderInfoBean)
                        .withBoolean("isBackByFloat", isBackByFloat)
                        .navigation()
            }
            1 -> {
                ARouter.getInstance().build("/chat/VideoActivity")
                        .withSerializable("liveConfigBean", liveConfigBean)
                        .withSerializable("orderInfoBean", orderInfoBean)
                        .withBoolean("isBackByFloat", isBackByFloat)
                        .navigation()
            }
            else -> {
            }
        }
    }

    /**
     * 打开登录界面
     */
    fun openLogin(activity: Activity? = null, source: Int = 0) {
        // Variants 3, 4 and 1 open a fixed route carrying only the source. Variants 2 and 5 first
        // look for a stored biometric user key.
        when (getAppType()) {
            3 -> {
                ARouter.getInstance()
                        .build("/meditation/WechatActivity")
                        .withInt("key_source_login", source)
                        .navigation()
            }
            2 -> {
                //登录校验
                val biometric = spf.getString("spf_biometric_userkey")
                // A non-empty stored key means quick login has been set up. The splash is told to
                // finish first, then the quick-login screen opens. Variant 2 without a key goes to
                // mobile login.
                if (!biometric.isNullOrEmpty()) {
                    eventPost(MessageEvent.MSG_LOGIN_FINISH_SPLASH)
                    ARouter.getInstance().build("/login/ActivityQuickLogin")
                            .withInt("key_source_login", source)
                            .navigation()
                } else {
                    openMobileLogin(source)
                }
            }
            4 -> {
                ARouter.getInstance().build("/login/loginwechat")
                        .withInt("key_source_login", source)
                        .navigation()
            }
            5 -> {
                //登录校验
                val biometric = spf.getString("spf_biometric_userkey")
                if (!biometric.isNullOrEmpty()) {
                    eventPost(MessageEvent.MSG_LOGIN_FINISH_SPLASH)
                    ARouter.getInstance().build("/login/ActivityQuickLogin")
                            .withInt("key_source_login", source)
                            .navigation()
                } else {
                    // Variant 5 without a stored key tries the auth-login provider, which needs an
                    // Activity. A null activity or a missing provider ends at mobile login. This
                    // branch never calls openLogin again.
                    val provider = ARouter.getInstance().build("/login/AuthLogin").navigation()
                    if (provider is ALiLoginProvider && activity != null) {
                        provider.startLogin(activity, source)
                    } else {
                        openMobileLogin(source)
                    }
                }
            }
            1 -> {
                ARouter.getInstance().build("/login/loginwechat")
                        .withInt("key_source_login", source)
                        .navigation()
            }
            else -> {
            }
        }
    }

    /**
     * 打开手机号登录界面
     */
    fun openMobileLogin(source: Int) {
        // The finish-splash event is posted before either route, so the splash is closed on every
        // variant, variant 3 included.
        eventPost(MessageEvent.MSG_LOGIN_FINISH_SPLASH)
        when (getAppType()) {
            3 -> {
                ARouter.getInstance().build("/meditation/Logingmobile")
                        .withInt("key_source_login", source)
                        .navigation()
            }
            else -> {
                ARouter.getInstance().build("/login/Logingmobile")
                        .withInt("key_source_login", source)
                        .navigation()
            }
        }
    }

    /**
     * 快捷登录设置界面
     */
    fun openQuickSetting() {
        ARouter.getInstance().build("/login/ActivityQuickSetting").navigation()
    }

    /**
     * 打开快速登陆
     * */
    fun openAuthLogin(activity: Activity?, source: Int) {
        // When the provider is missing or activity is null this falls back to openLogin. openLogin
        // never calls back into this method, so the two cannot recurse. Example: on variant 1 with
        // activity null, the call ends at the route openLogin uses for variant 1.
        val o = ARouter.getInstance().build("/login/AuthLogin").navigation()
        if (o is ALiLoginProvider && activity != null) {
            o.startLogin(activity, source)
        } else {
            openLogin(activity, source)
        }
    }

    /**
     * 获取阿里提供的快捷登录server
     * */
    fun getLoginByALiProvider() :LoginByALiProvider? {
        // Variant 3 resolves its own route, and the other four variants share one. The result is
        // then type-checked like the other providers.
        val p = when(getAppType()) {
            3 -> {
                ARouter.getInstance().build("/meditation/wechatshare").navigation()
            }
            2 -> {
                ARouter.getInstance().build("/common/WzhLogin").navigation()
            }
            4 -> {
                ARouter.getInstance().build("/common/WzhLogin").navigation()
            }
            5 -> {
                ARouter.getInstance().build("/common/WzhLogin").navigation()
            }
            1 -> {
                ARouter.getInstance().build("/common/WzhLogin").navigation()
            }
            else -> {
                null
            }
        }
        if (p is LoginByALiProvider) {
            return p
        }
        return null
    }

    fun updateLoginByALiState(state: Int) {
        // Does nothing when no provider resolves for the current variant.
        getLoginByALiProvider()?.onAuthState(state)
    }

    /**
     * 获取设置界面
     */
    fun openSettings() {
        // Variants 2 and 5 share one settings route. Variant 4, variant 1 and the fallback branch
        // all use the same default route.
        when (getAppType()) {
            3 -> {
                ARouter.getInstance().build("/meditation/SET").navigation()
            }
            2 -> {
                ARouter.getInstance().build("/login/set_P").navigation()
            }
            4 -> {
                ARouter.getInstance().build("/login/set").navigation()
            }
            5 -> {
                ARouter.getInstance().build("/login/set_P").navigation()
            }
            1 -> {
                ARouter.getInstance().build("/login/set").navigation()
            }
            else -> {
                ARouter.getInstance().build("/login/set").navigation()
            }
        }
    }

    /**
     * 获取 studyRecordActivity
     */
    fun openStudyRecord(activity: Activity?) {
        // A user who is not logged in is sent to toLogin with the same activity. The record screen
        // is not opened from here after the login succeeds.
        if (isLogin()) {
            ARouter.getInstance().build("/main/StudyRecordActivity").navigation()
        } else {
            toLogin(activity)
        }
    }

    /**
     * 获取路由配置
     */
    fun getRouterConfig(): RouterConfig?{
        // Variants 2 and 5 share one config route, and variants 4 and 1 share the default route. A
        // result that is not a RouterConfig becomes null.
        val p = when(getAppType()) {
            3 -> {
                ARouter.getInstance().build("/meditation/MConfig").navigation()
            }
            2 -> {
                ARouter.getInstance().build("/p/PConfig").navigation()
            }
            4 -> {
                ARouter.getInstance().build("/main/UConfig").navigation()
            }
            5 -> {
                ARouter.getInstance().build("/p/PConfig").navigation()
            }
            1 -> {
                ARouter.getInstance().build("/main/UConfig").navigation()
            }
            else -> {
                ARouter.getInstance().build("/main/UConfig").navigation()
            }
        }
        if (p is RouterConfig) {
            return p
        }
        return null
    }

    fun getVersionCode(): Int {
        // The first element of the version pair goes through toIntOrZero. A missing config or
        // version passes null to it.
        return getRouterConfig()?.getVersion()?.first.toIntOrZero()
    }

    fun getVersionName(): String {
        // The second element of the version pair is the name and goes through getEmpty. A missing
        // config passes null to it.
        return getRouterConfig()?.getVersion()?.second.getEmpty()
    }

    /**
     * 查看课程详情
     */
    fun openCourseDetail(jsCallPlayBean: JsCallPlayBean?, source: Int) {
        // The source goes under the key soure, spelled this way, as in the other course and health
        // players here. The receiving screen reads it by that key.
        ARouter.getInstance().build("/main/CourseDetail")
            .withParcelable("key_default_play", jsCallPlayBean)
            .withInt("soure", source)
            .navigation()
    }

    /**
     * 观察式课程播放
     */
    fun openObservationCourse(jsCallPlayBean: JsCallPlayBean?, source: Int = 0, fullscreen: Boolean = false) {
        ARouter.getInstance().build("/main/ObservationCourseActivity")
            .withParcelable("key_obser_play", jsCallPlayBean)
            .withInt("soure", source)
            .withBoolean("fullscreen", fullscreen)
            .navigation()
    }

    /**
     * 课程播放
     */
    fun openPlayCourse(jsCallPlayBean: JsCallPlayBean?, source: Int = 0, fullscreen: Boolean = false) {
        ARouter.getInstance().build("/main/PlayCourseActivity")
                .withParcelable("key_default_play", jsCallPlayBean)
                .withInt("soure", source)
                .withBoolean("fullscreen", fullscreen)
                .navigation()
    }

    /**
     * 获取程序类型
     * 1: com.brivonia.wzhxl（默认）, 2: com.brivonia.wzhprofessional, 3: com.brivonia.meditation,
     * 4: com.brivonia.talk, 5: com.brivonia.listener
     */
    fun getAppType(): Int{
        // The package name is matched exactly and case-sensitively. Any name not listed, including
        // one with an added suffix, yields 1. The result is therefore always one of 1 to 5.
        val applicationId = BaseApplication.getApplication().packageName
        return when (applicationId) {
            "com.brivonia.wzhxl" -> {
                1
            }
            "com.brivonia.talk" -> {
                4
            }
            "com.brivonia.meditation" -> {
                3
            }
            "com.brivonia.listener" -> {
                5
            }
            "com.brivonia.wzhprofessional" -> {
                2
            }
            else -> {
                1
            }
        }
    }

    /**
     * 测试页
     */
    /** Starts the app again from its launch screen (RouterConfig's launch intent), clearing the screens above. */
    /** Opens the main screen with a source code (the name most callers use for openMain). */
    fun openPage(source: Int = 0) {
        // Delegates with the default extra, push and position, so the main screen receives
        // position -1.
        openMain(source)
    }

    /** Opens [url] as a web page when one is given, otherwise the main screen with [source]. */
    fun navigate(source: Int = 0, url: String? = null) {
        // A null or empty url opens the main screen with the source. Otherwise the URL goes to
        // jumpUrlWeb with the current top activity, which may be null.
        if (!url.isNullOrEmpty()) {
            url.jumpUrlWeb(AppManager.topActivity())
        } else {
            openMain(source)
        }
    }

    /** The account-closing flow, from its agreement step. */
    fun openPreClose() {
        // Uses the top activity when there is one, otherwise the application context.
        val context = AppManager.topActivity() ?: BaseApplication.getApplication()
        context.startActivity(Intent(context, CancelAgreeActivity::class.java).apply {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a
            // non-Activity context, so the flag is added only in that case.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /** The practice player of a practice item (route /main/practicePlay, params as "data"). */
    fun openPracticePlay(params: ARouterParamBean?) {
        ARouter.getInstance().build("/main/practicePlay").withSerializable("data", params).navigation()
    }

    /**
     * The main screen came back with a source code. Source 3 (the app restarted into main, e.g.
     * after a new login) rebuilds the screen so no fragment keeps the old session's state.
     */
    fun handleMainSource(activity: Activity, source: Int) {
        if (source == 3) activity.recreate()
    }

    /** A new auth token was fetched (code 988): the MQTT connection takes it up. */
    fun onTokenRefreshed(activity: Activity) {
        LogUtils.logd("onTokenRefreshed ${activity.localClassName}")
        getMqttProvider()?.setMqttToken("刷新token")
    }

    fun openLaunchMain(activity: Activity) {
        getRouterConfig()?.getLaunchIntent()?.let {
            // NEW_TASK plus CLEAR_TASK replaces the whole task with the launch screen. If the
            // config or its launch intent is null, nothing is started.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
        }
    }

    fun openTest() {
        ARouter.getInstance().build("/mylib/test").navigation()
    }

    fun openMigrate() {
        ARouter.getInstance().build("/main/migrat").navigation()
    }

    /**
     * 播放直播视频
     */
    fun openLive(liveConfigId: String, source: Int = 0, router: String = "{}") {
        // Event 500 is posted before either live screen opens.
        eventPost(500)
        when {
            // The P or U live screen is chosen by isProfess, not by getAppType. router defaults to
            // the text of an empty JSON object.
            isProfess() -> {
                ARouter.getInstance().build("/live/PLiveActivity").withString("live_ID", liveConfigId)
                        .withString("live_router", router)
                        .withInt("source", source)
                        .navigation()
            }

            else -> {
                ARouter.getInstance().build("/live/ULiveActivity").withString("live_ID", liveConfigId)
                        .withString("live_router", router)
                        .withInt("source", source)
                        .navigation()
            }
        }
    }

    fun getLiveProvider(): LiveProvider? {
        val provider = ARouter.getInstance().build("/live/provider").navigation()
        if (provider is LiveProvider) {
            return provider
        }
        return null
    }

    /**
     * 回复问题
     */
    fun openAnswer(activity: Activity, post: String, requestCode: Int) {
        // Navigating with a request code starts the screen for a result, so the caller gets
        // requestCode back in onActivityResult. openQuestion and openThink work the same way with
        // their own routes.
        ARouter.getInstance().build("/community/answer").withString("post", post).navigation(activity, requestCode)
    }

    /**
     * 问题
     */
    fun openQuestion(activity: Activity, post: String, requestCode: Int) {
        ARouter.getInstance().build("/community/question").withString("post", post).navigation(activity, requestCode)
    }

    /**
     * 想法
     */
    fun openThink(activity: Activity, post: String, requestCode: Int) {
        ARouter.getInstance().build("/community/think").withString("post", post).navigation(activity, requestCode)
    }

    /**
     * 首页
     */
    fun openHome() {
        ARouter.getInstance().build("/main/Home").navigation()
    }

    fun getCommunityProvider(): CommunityProvider? {
        val provider = ARouter.getInstance().build("/community/community").navigation()
        if (provider is CommunityProvider) {
            return provider
        }
        return null
    }

    /**
     * 草稿
     */
    fun openDraft() {
        ARouter.getInstance().build("/community/draft").navigation()
    }

    /**
     * 启动页
     */
    fun openSplash(push: String?) {
        // Variant 3 opens no splash. push is passed as given, possibly null, whereas openMain
        // sends it through getEmpty first.
        when (getAppType()) {
            3 -> {
            }
            2 -> {
                ARouter.getInstance().build("/p/PSplashActivity").withString("key_push", push).navigation()
            }
            4 -> {
                ARouter.getInstance().build("/main/SplashActivity").withString("key_push", push).navigation()
            }
            5 -> {
                ARouter.getInstance().build("/p/PSplashActivity").withString("key_push", push).navigation()
            }
            1 -> {
                ARouter.getInstance().build("/main/SplashActivity").withString("key_push", push).navigation()
            }
            else -> {

            }
        }
    }

    /**
     * 打开聊天
     */
    fun openChat(orderInfoBean: OrderInfoBean?) {
        when (getAppType()) {
            4, 5 -> {
                // The order is sent as a JSON string from toJson, not as a Serializable. Variants
                // 4 and 5 use one chat route and every other variant uses the other.
                ARouter.getInstance().build("/chat/TChatActivity").withString("orderInfoBean", orderInfoBean.toJson()).navigation()
            }
            else -> {
                ARouter.getInstance().build("/chat/ChatActivity").withString("orderInfoBean", orderInfoBean.toJson()).navigation()
            }
        }
    }

    /**
     * 搜索
     */
    fun openSearch(keyword: String?, hotKeyBusinessType: String?, aggType: String?) {
        ARouter.getInstance().build("/main/search")
                .withString("keyword", keyword)
                .withString("hotKeyBusinessType", hotKeyBusinessType)
                .withString("aggType", aggType)
                .navigation()
    }

    /**
     * 播放健康视频
     */
    fun openHealthyPlay(aRouterBean: JsCallPlayBean, source: Int = 0) {
        ARouter.getInstance().build("/main/HealtyPlay")
                .withParcelable("key_default_play", aRouterBean)
                .withInt("soure", source)
                .navigation()
    }

    fun openPracticeChatEnd() {
        ARouter.getInstance().build("/main/praticeChatEnd").navigation()
    }

    fun openPracticeChat(teamId: Int?) {
        // A null teamId opens nothing. The id is sent as a string extra, not an int.
        teamId?.let {
            ARouter.getInstance().build("/main/praticeChat").withString("teamId", it.toString()).navigation()
        }

    }

    fun openPracticeResult(intentData: ARouterParamBean?) {
        ARouter.getInstance().build("/chat/PraticeResultActivity").withSerializable("data", intentData).navigation()
    }

    fun openPracticeDemo(params: ARouterParamBean?) {
        ARouter.getInstance().build("/main/practiceDemo").withSerializable("data", params).navigation()
    }

    /**
     * 下载管理页面
     */
    fun openDownload() {
        // The same type value of 2 is sent on every call.
        ARouter.getInstance().build("/main/down").withInt("type", 2).navigation()
    }

    fun getMedicationProvider(): MedicationProvider? {
        val provider = ARouter.getInstance().build("/meditation/Open").navigation()
        if (provider is MedicationProvider) {
            return provider
        }
        return null
    }

    /**
     * 我的信息
     */
    fun openMyMessages() {
        ARouter.getInstance().build("/login/mymsg").navigation()
    }

    fun getWzhProvider(): WzhProvider? {
        val provider = ARouter.getInstance().build("/main/wzh").navigation()
        if (provider is WzhProvider) {
            return provider
        }
        return null
    }

    /**
     * 跳转到绑定手机号页面
     */
    fun openBindPhone(activity: Activity, requestCode: Int) {
        ARouter.getInstance().build("/login/bindPhone").navigation(activity, requestCode)
    }

    /**
     * 修改手机号
     */
    fun openChangeMobile() {
        ARouter.getInstance().build("/login/changeMobile").navigation()
    }

    /**
     * 邮箱绑定
     */
    fun openEmailBind(activity: Activity? = null, source: Int = 0) {
        ARouter.getInstance().build("/login/LogingEmailBind")
                .withInt("key_source_login", source)
                .navigation()
    }

    /**
     * 邮箱注册
     */
    fun openEmailRegister(activity: Activity?, source: Int) {
        ARouter.getInstance().build("/login/LogingEmailRegister")
                .withInt("key_source_login", source)
                .navigation()
    }

    /**
     * 邮箱登陆
     */
    fun openEmailLogin(activity: Activity? = null, source: Int = 0) {
        ARouter.getInstance().build("/login/LogingEmail")
                .withInt("key_source_login", source)
                .navigation()
    }

    /**
     * 修改昵称
     */
    fun openChangeName() {
        ARouter.getInstance().build("/login/changeName").navigation()
    }

    /**
     * web
     */
    fun openWeb(h5ParamBean: H5ParamBean) {
        // meditation 的 H5 页面使用沉浸式显示
        if (h5ParamBean.url?.contains("meditation/index.html").toBooleanNonNull()) {
            // Any URL containing that path gets immersive 1 and bgcolor 0 before routing, whatever
            // the variant. The same text test picks the route for variant 1 below.
            h5ParamBean.immersive = 1
            h5ParamBean.bgcolor = 0
        }

        h5ParamBean.immersive

        // When mode is true, every variant goes to the one shared web route and the variant switch
        // is skipped.
        if (h5ParamBean.mode) {
            ARouter.getInstance().build("/mylib/tran_web").withSerializable("intent_param", h5ParamBean).navigation()
        } else {
            when (getAppType()) {
                3 -> {
                    ARouter.getInstance().build("/meditation/webview").withSerializable("intent_param", h5ParamBean).navigation()
                }
                2 -> {
                    ARouter.getInstance().build("/p/PWeb").withSerializable("intent_param", h5ParamBean).navigation()
                }
                4 -> {
                    ARouter.getInstance().build("/main/Web").withSerializable("intent_param", h5ParamBean).navigation()
                }
                5 -> {
                    ARouter.getInstance().build("/p/PWeb").withSerializable("intent_param", h5ParamBean).navigation()
                }
                1 -> {
                    // Variant 1 is the only variant that sends the meditation index page to the
                    // meditation web route. Variants 2 and 5 share one route, and variant 4 and
                    // the fallback use the default web route.
                    if (h5ParamBean.url?.contains("meditation/index.html").toBooleanNonNull()) {
                        ARouter.getInstance().build("/meditation/webview").withSerializable("intent_param", h5ParamBean).navigation()
                    } else {
                        ARouter.getInstance().build("/main/Web").withSerializable("intent_param", h5ParamBean).navigation()
                    }
                }
                else -> {
                    ARouter.getInstance().build("/main/Web").withSerializable("intent_param", h5ParamBean).navigation()
                }
            }
        }
    }

    /**
     * 播放视频
     */
    fun openVideoPlay(videoId: ARouterParamBean) {
        ARouter.getInstance().build("/main/VideoPlayVActivity")
            .withSerializable("jsCallOpenVideo", videoId)
            .navigation()
    }

    /**
     * 选择地图应用导航到目的地，只有一个可选项时直接打开
     */
    fun Activity.toMapApp(la: String?, lo: String?, name: String?, z: String?) {
        // Installation is checked once here. The three flags are passed on, so openMapItem does
        // not check again.
        var isInstallH = SystemUtil.isAppInstall("com.autonavi.minimap")
        var isInstallBaidu = SystemUtil.isAppInstall("com.baidu.BaiduMap")
        var isInstallTencent = SystemUtil.isAppInstall("com.tencent.map")
        var list: MutableList<MapItemBean> = ArrayList()
        // This item is built even when that app is missing, because it is reused below as the
        // install suggestion.
        val amap = MapItemBean()
        amap.mapName = "\u9ad8\u5fb7\u5730\u56fe"
        if (isInstallH) {
            list.add(amap)
        }
        if (isInstallBaidu) {
            val baidu = MapItemBean()
            baidu.mapName = "\u767e\u5ea6\u5730\u56fe"
            list.add(baidu)
        }
        if (isInstallTencent) {
            val tencent = MapItemBean()
            tencent.mapName = "\u817e\u8baf\u5730\u56fe"
            list.add(tencent)
        }
        // With no map app installed, the list gets two entries: that first item carrying a tip,
        // and a browser item. Two entries means the popup is always shown in this case.
        if (list.size == 0) {
            amap.tips = "\uff08\u53bb\u5b89\u88c5\u6b64\u5730\u56fe\u5bfc\u822a\u66f4\u51c6\u786e\uff09"
            list.add(amap)
            val browser = MapItemBean()
            browser.mapName = "\u6d4f\u89c8\u5668\u6253\u5f00"
            browser.tips = "\uff08\u4e0d\u63a8\u8350\u4f7f\u7528\uff09"
            list.add(browser)
        }
        // Exactly one installed app is opened at once with pop null. Example: only the second
        // package is installed, so the list holds one item and openMapItem runs without a popup.
        if (list.size == 1) {
            openMapItem(list.first(), isInstallH, la, lo, name, null, isInstallBaidu, isInstallTencent, z)
        } else {
            // With two or three entries a bottom popup lists them. Its cancel button only
            // dismisses the popup.
            val popMap = createPop(R.layout.dialog_map, false) { view, pop ->
                if (view != null) {
                    val binding = DialogMapBinding.bind(view)
                    binding.rvMapList.layoutManager = LinearLayoutManager(this@toMapApp)
                    binding.rvMapList.setHasFixedSize(true)
                    binding.rvMapList.toSolidColor(-1, dip(10))
                    binding.tvMapCancel.toSolidColor(-1, dip(10))
                    binding.tvMapCancel.setOnClickListener { pop.dismiss() }
                    // Each row shows the name followed by the tip. Both spans start at the
                    // builder's length before the tip is appended and end at its new length, so
                    // the 10sp size and the sub-text color cover only the tip.
                    val adapter = createAdapter(R.layout.item_map_text) { helper: BaseViewHolder, item: MapItemBean, itemView: View ->
                        val builder = SpannableStringBuilder()
                        if (!item.mapName.isNullOrEmpty()) {
                            builder.append(item.mapName)
                        }
                        if (!item.tips.isNullOrEmpty()) {
                            val colorSpan = ForegroundColorSpan(colorRes(R.color.text_sub_main))
                            val colorStart = builder.length
                            val sizeSpan = AbsoluteSizeSpan(sp(10))
                            val sizeStart = builder.length
                            builder.append(item.tips)
                            builder.setSpan(sizeSpan, sizeStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            builder.setSpan(colorSpan, colorStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        itemView.findViewById<TextView>(ViewIds.tv_map_name)?.text = SpannedString(builder)
                    }
                    binding.rvMapList.adapter = adapter
                    adapter.setNewData(list)
                    // A click indexes into the same list that was given to the adapter. pop is
                    // passed along so openMapItem can dismiss it once something is launched.
                    adapter.setOnItemClickListener { _, _, position ->
                        this@toMapApp.openMapItem(list[position], isInstallH, la, lo, name, pop, isInstallBaidu,
                                isInstallTencent, z)
                    }
                }
            }
            popMap.showBottom()
        }
    }

    /**
     * 按选中的地图应用打开导航，失败时改用浏览器打开
     */
    private fun Activity.openMapItem(item: MultiItemEntity, isInstallH: Boolean, la: String?, lo: String?, name: String?,
            pop: BasePopupWindow?, isInstallBaidu: Boolean, isInstallTencent: Boolean, z: String?) {
        // The buffer stays empty unless an installed app's branch builds a URI, and only those
        // branches reach the launch at the end. The not-installed branches show a message or go to
        // the app store and leave the buffer empty.
        val buffer = StringBuffer()
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // An item that is not a MapItemBean, or a name that matches no branch, leaves the buffer
        // empty, so nothing is launched.
        if (item is MapItemBean) {
            when (item.mapName) {
                "\u767e\u5ea6\u5730\u56fe" -> {
                    if (isInstallBaidu) {
                        // Coordinates are joined in as given, so a null la or lo appears as the
                        // text null in the URI. With a name, the destination takes the name, then
                        // a bar, then latitude and longitude.
                        buffer.append("baidumap://map/direction?mode=driving&coord_type=gcj02&src=" + packageName)
                        if (!name.isNullOrEmpty()) {
                            buffer.append("&destination=name:" + name + "|" + la + "," + lo)
                        } else {
                            buffer.append("&destination=" + la + "," + lo)
                        }
                        // Pins the intent to that app's package, so no chooser appears.
                        intent.setPackage("com.baidu.BaiduMap")
                    } else {
                        ToastDialog.show("\u672a\u5b89\u88c5\u767e\u5ea6\u5730\u56fe")
                    }
                }
                "\u817e\u8baf\u5730\u56fe" -> {
                    if (isInstallTencent) {
                        buffer.append("qqmap://map/routeplan?type=drive&tocoord=" + la + "," + lo)
                        if (!name.isNullOrEmpty()) {
                            buffer.append("&to=" + name)
                        }
                        intent.setPackage("com.tencent.map")
                    } else {
                        ToastDialog.show("\u672a\u5b89\u88c5\u817e\u8baf\u5730\u56fe")
                    }
                }
                "\u6d4f\u89c8\u5668\u6253\u5f00" -> {
                    // The browser item goes straight to openBrowserMap and leaves the buffer
                    // empty.
                    openBrowserMap(la, lo, name)
                }
                "\u9ad8\u5fb7\u5730\u56fe" -> {
                    if (isInstallH) {
                        buffer.append("amapuri://route/plan/?sourceApplication=wzhxl&dlat=" + la + "&dlon=" + lo + "&dev=0&t=0")
                        if (!name.isNullOrEmpty()) {
                            buffer.append("&dname=" + name)
                        }
                        intent.setPackage("com.autonavi.minimap")
                    } else {
                        // 未安装高德地图时跳转应用市场
                        try {
                            // The popup is closed before the app store opens. If no store can
                            // handle the intent, startActivity throws and a message is shown
                            // instead.
                            pop?.dismiss()
                            val uri = Uri.parse("market://details?id=com.autonavi.minimap")
                            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(marketIntent)
                        } catch (e: Exception) {
                            ToastDialog.show("\u60a8\u7684\u624b\u673a\u6ca1\u6709\u5b89\u88c5\u5e94\u7528\u5e02\u573a")
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        val s = buffer.toString()
        try {
            // The popup closes only when a URI was built. If launching the pinned app throws, the
            // error is toasted and the browser route is tried instead.
            if (s.isNotEmpty()) {
                pop?.dismiss()
                intent.data = Uri.parse(s)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.toastException("\u5730\u56fe\u51fa\u9519")
            openBrowserMap(la, lo, name)
        }
    }

    /**
     * 用浏览器打开腾讯地图网页导航
     */
    private fun Activity.openBrowserMap(la: String?, lo: String?, name: String?) {
        // Builds a web route-planning URL from the raw coordinates and adds the name only when it
        // is non-empty.
        val url = "https://apis.map.qq.com/uri/v1/routeplan?type=drive&tocoord=" + la + "," + lo
        val fullUrl = if (!name.isNullOrEmpty()) url + "&to=" + name else url
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(fullUrl)
        // A chooser is shown only if some app resolves ACTION_VIEW for the URL. Otherwise a
        // message is shown and nothing starts.
        if (intent.resolveActivity(packageManager) != null) {
            intent.resolveActivity(packageManager)
            startActivity(Intent.createChooser(intent, "\u8bf7\u9009\u62e9\u6d4f\u89c8\u5668"))
        } else {
            ToastDialog.show("\u672a\u5b89\u88c5\u6d4f\u89c8\u5668\u5e94\u7528")
        }
    }

    fun String.toFullUrl() : String {
        return if (startsWith("http",true)) {
            this
        } else if (startsWith("/",true)) {
            val h5 = substring(1)
            ApiH5.HOST_H5 + h5
        } else if (startsWith("file:",true)) {
            this
        } else {
            ApiH5.HOST_H5 + this
        }
    }

    /**
     * 去除片段？之后的属性
     */
    fun Uri.stripFragmentQuery() = fragment.getEmpty().toCharArray().indexOfFirst { it == '?' }.let {
        // Keeps the fragment only up to its first '?'. Example: the fragment "/home?id=3" gives
        // index 5 and the result "/home". A fragment with no '?' gives index -1 and is returned
        // whole. The fragment is read through getEmpty each time, so substring is never called on
        // null.
        var result = fragment.getEmpty()
        if (it >= 0) {
            result = fragment.getEmpty().substring(0, it)
        }
        result
    }

}

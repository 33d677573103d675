/*
 * Sets up process-wide services when the app starts and tracks when the app moves between
 * foreground and background. onCreate records the start time, stores this instance for the
 * companion accessors, registers ARouter route tables by reflection before ARouter.init, and hooks
 * the activity and process lifecycle listeners. The process observer flips inBackground and
 * activityCount and stamps launchFrontTime and backgroundTime. When a foreground or background
 * stretch longer than 5 seconds ends and a token is stored, the observer uploads how long it
 * lasted. Subclasses run web view folder and X5 core setup later, through initAfterLaunch.
 */
package com.melrenia.des.activity

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.smtt.sdk.QbSdk
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.presenter.PresenterLifecycle
import com.melrenia.des.push.vivo.VivoVtruBoManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.WebViewUtil
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.widget.views.H5ProgressDrawable

import app.box.BoxManager
import app.datetime.formatMillis

import com.evnevel.kcr.baselibs.R

import com.melrenia.des.utils.PreferencesDataStoreManager

import java.util.HashMap

open class BaseApplication : Application() {


    /**
     * The delegate keeps one DataStore for the file name "user_preferences"; onCreate hands it to
     * PreferencesDataStoreManager once the instance is set up.
     */
    val dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")


    /**
     * In this file it only moves between 0 and 1: onStart raises a non-positive count to 1, and
     * onStop resets it to 0.
     */
    var activityCount: Int = 0

    /**
     * Set by onStop and cleared by the next onStart, so the return-to-front work in onStart is
     * skipped on the first start after launch.
     */
    var inBackground = false
    var isSplashShown = false

    var isTbsReady = false
    var config: ConfigBean? = null

    companion object {
        /**
         * Assigned in onCreate right after super.onCreate; every accessor below reads it through
         * getApplication.
         */
        private var sInstance: BaseApplication? = null

        /**
         * The JVM name keeps this getter from clashing with getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: BaseApplication get() = getApplication()

        /**
         * Double-checked under the companion's lock, so only one thread can assign sInstance at a
         * time.
         */
        @JvmStatic
        fun getApplication(): BaseApplication {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = BaseApplication()
                    }
                }
            }
            return sInstance!!
        }

        /** The same running application, under the names its callers use. */
        @JvmStatic
        fun getInstance(): BaseApplication = getApplication()

        @JvmStatic
        fun getAppContext(): BaseApplication = getApplication()

        val app: BaseApplication get() = getApplication()

        /**
         * Renamed on the JVM because the default getter name would be getApplication, which is
         * already taken by the method above.
         */
        val application: BaseApplication @JvmName("applicationValue") get() = getApplication()

        val context: BaseApplication get() = getApplication()


        /**
         * Builds the default pull header: no last-refresh time, no arrow, and an
         * H5ProgressDrawable with a 2f line as the spinner, grey accent and 14 title text.
         */
        private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            val inflate = ClassicsHeader(context)
            inflate.setEnableLastTime(false)
            inflate.setTextSizeTime(12f)
            inflate.setArrowDrawable(null)
            val progressDrawable: H5ProgressDrawable = H5ProgressDrawable()
            progressDrawable.setWidthLine(2.0f)
            inflate.setProgressDrawable(progressDrawable)

            inflate.setTextSizeTitle(14f)
            inflate.setAccentColor(Color.parseColor("#969CB3"))

            inflate.setDrawableMarginRight(4f)

            return inflate
        }


        private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            // The layout's root must be a ClassicsFooter, or the cast throws ClassCastException.
            return View.inflate(context, R.layout.footer_loading_class, null) as ClassicsFooter
        }

    }


    var aRouterBean: ARouterBean? = null
    /**
     * Stamped in milliseconds as the first step of onCreate; it is nullable, so readers here and
     * in BaseFragment go through toLongOrZero.
     */
    var appStartTime: Long? = null
        private set
    /**
     * Both are in milliseconds; 0 means not yet stamped, which the observer's > 0 checks rely on.
     */
    var launchFrontTime: Long = 0
    var backgroundTime: Long = 0


    val isReady: Boolean = false
    /**
     * Any exception is swallowed, so a failure here does not stop initAfterLaunch from going on to
     * initX5.
     */
    public fun initWebViewDir() {
        try {
            WebViewUtil.handleWebViewDir(this)
        } catch (e : Exception){}
    }

    override fun attachBaseContext(base: Context?) {
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // by the time onCreate needs them.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Sets static defaults, so it affects only SmartRefreshLayouts created after the call that
     * have no header or footer of their own.
     */
    fun registerSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator {
            context: Context, layout: RefreshLayout ->
            createHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            createFooter(context, layout)
        }
    }



    override fun onCreate() {
        // Stamped before super.onCreate so the elapsed time logged at the end also covers the
        // superclass's work.
        appStartTime = System.currentTimeMillis()
        super.onCreate()
        // From here on, getApplication returns this object, so the call to
        // registerLifecycleObserver below acts on this same instance.
        sInstance = this
        launchFrontTime = System.currentTimeMillis()
        VivoVtruBoManager.startLongTurbo();

        // The route tables are registered before ARouter.init runs.
        registerRoutes()
        ARouter.init(this)
        AppManager.registerActivityListener(this)
        getApplication().registerLifecycleObserver()

        PreferencesDataStoreManager.init(dataStore)


        // Logs the milliseconds onCreate took, measured from appStartTime.
        Log.e("BaseMainActivity", " BaseApplication onCreate " + (System.currentTimeMillis() - appStartTime.toLongOrZero()))
    }


    /**
     * ARouter finds its route tables by scanning the installed dex files, which a JVM host does
     * not have; the tables are handed to the registration hook its build plugin calls instead.
     * Only the tables that the build holds are handed on.
     */
    private fun registerRoutes() {
        // register is private in LogisticsCenter, so it is fetched as a declared method and made
        // accessible; it is static, which is why invoke gets a null receiver.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Each short name gets the routes prefix, so "Root\$\$wzhxl" becomes
        // "com.alibaba.android.arouter.routes.ARouter$$Root$$wzhxl"; names whose class is not
        // found are dropped.
        val tables = listOf(
            "Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$wzhxl", "Providers\$\$libcommon",
            "Providers\$\$commonlibrary", "Providers\$\$community", "Providers\$\$androidmeditationcommon"
        ).map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }.filter { tableClass(it) != null }
        tables.forEach { register.invoke(null, it) }
    }

    /**
     * Only ClassNotFoundException maps to null; any other loading error propagates out of
     * registerRoutes.
     */
    private fun tableClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    /** The main screen is being created: the shared state pages and refresh headers are set up. */
    open fun onMainCreate() {
        // setupLoadSir is called from here.
        setupLoadSir()
    }

    /** The launch went past the agreement: the web view's data folder and the X5 web core are set up. */
    open fun initAfterLaunch() {
        initWebViewDir()
        initX5()
    }

    /** Talk apps (type 4) say whether the signed-in user is a professional or a teacher; this app is neither. */
    open fun isProfessForTalk(): Boolean = false

    open fun isTeacherForTalk(): Boolean = false

    open fun isInForegroundIdle(): Boolean {
        // True whenever the count is 0 or less, that is, before the first onStart and after each
        // onStop.
        return activityCount <= 0
    }


    fun registerLifecycleObserver() {
        // ProcessLifecycleOwner reports start and stop for the whole process, not for single
        // activities, so these callbacks fire once per trip to the foreground or background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : PresenterLifecycle() {

            override fun onStart() {
                super.onStart()
                if (activityCount <= 0) {
                    activityCount = 1
                }
                // activity没有销毁之前再次进入应用时调用
                Log.e("BaseApplication", "ProcessLifecycleOwner 前台" + " mActivityCount=" + activityCount)
                if (inBackground) {
                    Log.e("BaseApplication", "ProcessLifecycleOwner 前台 2" + " mActivityCount=" + activityCount)
                    val arouterUtil = ARouterUtil
                    // When the IM provider reports exactly one unread message and has a last
                    // message, that message is passed to receiveMsg again; the provider is looked
                    // up on each call and may be null.
                    if (arouterUtil.getImProvider()?.getUnreadCount() == 1) {
                        if (arouterUtil.getImProvider()?.getLastMsg() != null) {
                            LogUtils.logd("PresenterApplication registerActivityLife callState=" + arouterUtil.getImProvider()?.getUnreadCount());
                            arouterUtil.getImProvider()?.receiveMsg(arouterUtil.getImProvider()?.getLastMsg()!!)
                        }
                    }

                    inBackground = false

                    // Shows floating view 1 again, undoing the hide at the end of onStop.
                    FloatWindowManager.getInstance().setViewHidden(1, false)
                    launchFrontTime = System.currentTimeMillis()
                    eventPost(MessageEvent.MSG_APP_FRONT);
                    // For example, backgroundTime 10_000 and launchFrontTime 22_500 give
                    // (12_500)/1000 = 12 s, which is reported; a 5_900 ms gap truncates to 5 and
                    // is not reported.
                    if (launchFrontTime > 0 && backgroundTime > 0) {
                        if (launchFrontTime > backgroundTime) {
                            val duration: Long = (launchFrontTime - backgroundTime) / 1000
                            val token = RemarkPrefs.getString2(RemarkPrefs.token)
                            if (duration > 5 && !token.isNullOrEmpty()) {
                                val upPropertyBean: UpPropertyBean = UpPropertyBean()
                                // Both events carry the launch time in seconds, so background and
                                // foreground reports from one process share the same launch mark.
                                upPropertyBean.launch = appStartTime.toLongOrZero() / 1000
                                upPropertyBean.duration = duration
                                upPropertyBean.launchfronttimestr = launchFrontTime.formatMillis("MM-dd HH:mm:ss").getEmpty()
                                upPropertyBean.backgroundtimestr = backgroundTime.formatMillis("MM-dd HH:mm:ss").getEmpty()
                                upPropertyBean.launchfronttime = launchFrontTime
                                upPropertyBean.backgroundtime = backgroundTime
                                UpLogHelper.upLog("app_background", "app_后台时间", "app_launch", upPropertyBean)
                                Log.e("BaseApplication", "上报后台时间 $duration  本次后台标记" + appStartTime.toLongOrZero() / 1000 + " ")
                            }
                        }
                    }
                }
            }

            override fun onStop() {
                super.onStop()
                // Reset to 0 unconditionally, whatever value onStart left.
                activityCount = 0
                Log.e("BaseApplication", "ProcessLifecycleOwner 后台 ")
                inBackground = true
                eventPost(MessageEvent.MSG_APP_BACKGROUND);

                // Stamped before the check, so the next onStart measures the time away from this
                // moment.
                backgroundTime = System.currentTimeMillis()
                if (launchFrontTime > 0 && backgroundTime > 0) {
                    // Measures the foreground stretch from launchFrontTime, which onCreate sets
                    // for the first stretch and each return to the front sets after that.
                    val duration: Long = (backgroundTime - launchFrontTime) / 1000
                    val token = RemarkPrefs.getString2(RemarkPrefs.token)
                    if (duration > 5 && !token.isNullOrEmpty()) {
                        val upPropertyBean: UpPropertyBean = UpPropertyBean()
                        upPropertyBean.launch = appStartTime.toLongOrZero() / 1000
                        upPropertyBean.duration = duration
                        upPropertyBean.launchfronttimestr = launchFrontTime.formatMillis("MM-dd HH:mm:ss").getEmpty()
                        upPropertyBean.backgroundtimestr = backgroundTime.formatMillis("MM-dd HH:mm:ss").getEmpty()
                        upPropertyBean.launchfronttime = launchFrontTime
                        upPropertyBean.backgroundtime = backgroundTime
                        UpLogHelper.upLog("app_active", "app_前台时间", "app_launch", upPropertyBean)
                        Log.e("BaseApplication", "上报前台时间 $duration  本次前台标记" + appStartTime.toLongOrZero() / 1000 + "  " + appStartTime)
                    }
                }
                // Floating view 1 is hidden on every stop, whether or not a report was sent.
                FloatWindowManager.getInstance().setViewHidden(1, true)
            }
        })
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes, never on production devices, so
        // this cleanup cannot be relied on there.
        super.onTerminate()
        LogUtils.logd("应用Application执行 onTerminate")
        BoxManager.close()
        ARouter.getInstance().destroy()
    }

    fun initX5() {
        // 非wifi情况下，主动下载x5内核
        val cb = PreInitLogger()

        val tbsListener = TbsDownloadLogger()

        // The listener is set before initX5Environment so the download callbacks triggered by that
        // init reach it.
        QbSdk.setTbsListener(tbsListener)
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(this, cb);
        //其他设置
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true //允许优化dex加载
        map["use_dexloader_service"] = true //允许独立进程dex加载优化

        // The settings map is passed after initX5Environment has been called.
        QbSdk.initTbsSettings(map)
    }



}

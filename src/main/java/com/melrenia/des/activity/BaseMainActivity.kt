/*
 * Base class for the app's main screen. It drives startup, token refresh with retries, push and
 * deep-link handling, network and chat events, the priority pop, and the back-key policy. onCreate
 * strips saved fragment state, then runs a coroutine that resolves a pending push and runs IO
 * tasks. If the user has agreed, it hands off to the subclass's loadPageConfig; otherwise it
 * inflates the layout itself and calls initMain. A single main-looper handler links the pieces
 * through message codes 10, 11 and 112. Flags such as windowFocused, canCheckClip and retryCount
 * carry state between the lifecycle callbacks, EventBus events and those handler messages.
 */
package com.melrenia.des.activity

import android.content.Intent
import android.content.res.AssetManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.box.BoxManager
import com.gyf.immersionbar.ImmersionBar
import com.tencent.bugly.crashreport.CrashReport
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.AuthTokenBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.NetHelper
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.SafeHelper
import com.melrenia.des.utils.ShutdownUtil
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.openNofity
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.update.UpdateView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.evnevel.kcr.baselibs.R
import java.util.HashMap
import java.util.concurrent.TimeUnit

abstract class BaseMainActivity : AppCompatActivity(), UpdateView {

    /**
     * Counts failed token refreshes in a row. handleRetry increments it, and it returns to 0 only
     * after a refresh that yields a non-empty authToken.
     */
    private var retryCount = 0
    /**
     * Set true on the first window focus and never set back to false, so it means "has ever had
     * focus". showPriorityPop and the clipboard check depend on it.
     */
    private var windowFocused = false
    private var popShown = false
    private var launchReported = false
    private var netConnected = true
    /**
     * Arms a single clipboard check for the next focus gain. onNewIntent and onBackgroundFocus set
     * it, and onWindowFocusChanged clears it when it runs the check.
     */
    private var canCheckClip = false

    private var onPopPriorityBean: PopPriorityBean = PopPriorityBean()

    private val homeTabList: MutableList<HomeTabBean> = ArrayList()

    private var updatePop: AppUpdatePop2? = null
    /**
     * Guarantees OaidService is started at most once per activity instance, even though
     * initCertIfNeeded runs from both initMain and onResume.
     */
    private var certInitStarted = false

    // 11: retry the token refresh, 112: retry showing the priority pop
    private val handler by lazy {
        // Bound to the main looper, so refreshToken and showPriorityPop always run on the UI
        // thread even when a retry is triggered from an Rx callback. Every message, including 10,
        // 11 and 112, is also passed to the overridable handleMessage.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    11 -> refreshToken()
                    112 -> showPriorityPop()
                }
                this@BaseMainActivity.handleMessage(msg)
            }
        }
    }

    abstract fun getCurrentFragment(): Fragment?

    abstract fun getLayout(): Int

    open fun bindView(view: View) {}
    override fun showLoading(content: String) {}
    override fun dismissLoading() {}
    override fun showPullRefreshing() {}
    override fun dismissPullRefreshing() {}
    override fun showStateView(code: String?, message: String?) {}
    override fun loginAgain() {}
    override fun toast(content: String) {}
    override fun addDisposable(subscription: Disposable) {}
    override fun dispose() {}

    open fun initViewAndData() {}

    /**
     * Each step is started without waiting for the one before. runInitMain runs on IO inside
     * lifecycleScope, so it is cancelled if the activity is destroyed and may still be running
     * when initCertIfNeeded executes.
     */
    fun initMain() {
        initViewAndData()
        onFirstWindowFocus()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                runInitMain(this@BaseMainActivity)
            }
        }
        initCertIfNeeded()
    }

    abstract fun loadPageConfig()

    private fun initCertIfNeeded() {
        // Only the isWZH or isTalk builds qualify, and only once an auth token is stored. The
        // service then starts only if TBS is not ready, it has not started yet, the app is not in
        // the foreground-idle state, and the device is not an emulator.
        if (!isWZH() && !isTalk()) return
        val authToken = RemarkPrefs.getString2(RemarkPrefs.tokenAuth)
        if (authToken.isNullOrEmpty()) return
        if (!BaseApplication.getApplication().isTbsReady && !certInitStarted &&
            !BaseApplication.getApplication().isInForegroundIdle() && !SafeHelper.isEmulator()
        ) {
            certInitStarted = true
            Log.e("BaseMainActivity", "certs app是否初始化 true")
            OaidService.checkAndStartService(this@BaseMainActivity)
        }
    }

    open fun handleMessage(msg: Message) {}

    open fun onHomeResumed() {}


    /**
     * EventBus delivers these on the main thread, so fields and the handler can be touched
     * directly. Subclasses that override this should call super to keep token, chat and network
     * handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {
        when (event.what) {
            MessageEvent.MSG_NEW_AUTHTOKEN -> refreshToken()

            MessageEvent.MSG_CHAT_ARRIVE -> {
                if (event.msg is MsgInfoBean) {
                    val provider = ARouterUtil.getImProvider()
                    // A missing IM provider is reported but does not abort the branch; the
                    // provider != null check below skips the notification instead.
                    if (provider == null) {
                        UpLogHelper.upError("路由为空", "20054")
                    }
                    val bean = event.msg as MsgInfoBean
                    // A chat notification shows only when the app is not in the foreground-idle
                    // state and the top activity's class name does not contain "ChatActivity". If
                    // AppManager has no top activity, nothing is shown.
                    if (!BaseApplication.getApplication().isInForegroundIdle()) {
                        AppManager.topActivity()?.let {
                            if (!it.localClassName.contains("ChatActivity") && provider != null) {
                                provider.showMsgNotify(bean, true)
                            }
                        }
                    }
                }
            }

            MessageEvent.MSG_NET_CHANGE -> {
                if (event.msg is NetworkInfo) {
                    val info = event.msg as NetworkInfo
                    // onNetChanged runs before netConnected is updated, so code it triggers
                    // synchronously still sees the previous connection state.
                    onNetChanged(info.isConnected)
                    netConnected = info.isConnected
                }
            }
        }
    }

    /**
     * Message 10 acts as an in-flight lock that lasts at most 10 s. A second call during that
     * window, or while a response is pending, is dropped. The user is logged out and the stored
     * auth token cleared before the new one is requested.
     */
    internal fun refreshToken() {
        // 10 marks a refresh that is still running
        if (handler.hasMessages(10)) return

        RemarkPrefs.getString2(RemarkPrefs.tokenAuth).isNullOrEmpty()
        logout { }
        RemarkPrefs.putString2("", RemarkPrefs.tokenAuth)
        handler.sendEmptyMessageDelayed(10, 10000)
        val params = HashMap<String, String>()

        PresenterUtils.asyncError<AuthTokenBean>(userService.refreshToken(params), this)
            .subscribe({
                val data = it.data
                if (!data?.authToken.isNullOrEmpty()) {
                    // On success the retry counter resets and the new auth token replaces the
                    // cleared one. The previous app token is logged alongside it.
                    setRetryCount(0)
                    val appToken = RemarkPrefs.getString2(RemarkPrefs.token)
                    RemarkPrefs.putString2(data?.authToken, RemarkPrefs.tokenAuth)
                    UpLogHelper.upEvent("app_refresh_token", "通过后台更新token", UpPropertyBean().apply {
                        this.authToken = data?.authToken
                        this.appToken = appToken
                        this.createTime = System.currentTimeMillis().toString()
                        this.moreMsg = "进了app内报988 获取到authToken"
                    })
                    Log.e("MainActivity", "进了app内报988 获取到authToken")
                } else {
                    handleRetry()
                }
                // Runs after both the success and empty-token branches, and precedes removing the
                // lock. A retry queued by handleRetry is only processed later on the looper, so by
                // then lock 10 is already gone.
                ARouterUtil.onTokenRefreshed(this@BaseMainActivity)
                handler.removeMessages(10)
            }, {
                handler.removeMessages(10)
                handleRetry()
            })
    }

    /**
     * Reports notification permission as 1 or 0 through toInt. It then initializes the push SDK 3
     * s later on the handler; onDestroy's removeCallbacksAndMessages cancels that if the screen
     * closes first.
     */
    open fun checkPushPermission() {
        val isopend = NotificationManagerCompat.from(this).areNotificationsEnabled()
        UpLogHelper.upPageEvent("pageindex_isopen_push", "是否开启推送权限", UpPropertyBean().apply {
            this.isopend = isopend.toInt()
        })

        handler.postDelayed({
            LogUtils.loge("MYPUSH onOnceWindowFocus 延迟初始化推送sdk")
            AliChannelUtils.initPushService()
            AliChannelUtils.initPush()
        }, 3000)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passing 6 instead of the default 3 keeps the live fragments attached while saving and
        // only strips their saved state from the bundle.
        removeFragmentState(outState, 6)
    }

    // Drops the saved fragment state so fragments are not restored from it
    private fun removeFragmentState(
        savedInstanceState: Bundle,
        source: Int = 3
    ) {
        // With source 3 (the onCreate path) every attached fragment is removed synchronously with
        // commitNow before the saved state is cleared.
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty() && source == 3) {
            val ft = supportFragmentManager.beginTransaction()
            fragments.forEach { ft.remove(it) }
            ft.commitNow()
        }
        // Fragment state may be stored under the plain keys or nested in the saved-state registry
        // bundle. All of these are nulled and removed so that super.onCreate finds nothing to
        // restore.
        savedInstanceState.putParcelable("android:support:fragments", null)
        savedInstanceState.putParcelable("android:fragments", null)
        val bundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        if (bundle?.containsKey("android:support:fragments").toBooleanNonNull()) {
            bundle?.putParcelable("android:support:fragments", null)
            bundle?.remove("android:support:fragments")
        }
        savedInstanceState.remove("android:support:fragments")
        savedInstanceState.remove("android:fragments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate; after that the fragment manager would already have
        // restored the fragments.
        savedInstanceState?.let { removeFragmentState(it) }
        super.onCreate(savedInstanceState)
        // Process-wide flag read through isCreated(); nothing here resets it when the activity is
        // destroyed.
        isInitialized = true
        val currentTimeMillis = System.currentTimeMillis()
        BoxManager.initBoxStore(this@BaseMainActivity)
        lifecycleScope.launch {
            val source = intent?.getIntExtra("key_source_main", 0)
            val pushBean = withContext(Dispatchers.IO) {
                findAliPushBean(this@BaseMainActivity, source)
            }
            val currentTimeMillis1 = System.currentTimeMillis()
            Log.e("BaseMainActivity","从applaction 到 BaseMainActivity onCreate 的初始化时间1=" + (currentTimeMillis1 - currentTimeMillis))
            // A pending push is opened at once. If this activity is not the task root, it finishes
            // because another instance already hosts the task.
            if (pushBean != null) {
                openPushNotice(pushBean)
                if (!isTaskRoot) {
                    finish()
                    return@launch
                }
            }
            // spf_agree defaults to true when missing. Without agreement and without a push,
            // PhotoActivity is attempted unless the launch source is 512.
            val agree = getSpf().getBoolean("spf_agree", true)
            if (!agree && pushBean == null) {
                if (source == null || source != 512) {
                    toPhotoActivity()
                }
            }
            withContext(Dispatchers.IO) {
                runOnCreateTasks(this@BaseMainActivity)
            }
            BaseApplication.getApplication().onMainCreate()
            val currentTimeMillis2 = System.currentTimeMillis()
            var stop = false
            // When agreed, the push bean is stored in the box and the subclass's loadPageConfig
            // takes over. Layout inflation, the immersion bar and initMain below then run only on
            // the not-agreed path.
            if (agree) {
                if (pushBean != null) {
                    BoxManager.getAliPushBox()?.put(pushBean)
                }
                loadPageConfig()
                stop = true
            }
            Log.e("BaseMainActivity","从applaction 到 BaseMainActivity onCreate pageConfig 的初始化时间2=" + (currentTimeMillis2 - currentTimeMillis1))
            if (stop) {
                return@launch
            }
            LogUtils.init()
            BaseApplication.getApplication().initAfterLaunch()
            withContext(Dispatchers.IO) {
            }
            // Status bar is transparent with dark icons, and auto dark mode is on. The content is
            // not shifted by fitsSystemWindows, so the layout must pad for the bars itself.
            val immersionBar = ImmersionBar.with(this@BaseMainActivity, false)
            immersionBar.statusBarDarkFont(true)
            immersionBar.autoDarkModeEnable(true)
            immersionBar.navigationBarColorInt(-1, 0, 0f)
            immersionBar.statusBarColor(R.color.transparent)
            immersionBar.fitsSystemWindows(false)
            immersionBar.init()
            Log.e("BaseMainActivity","从applaction 到 BaseMainActivity onCreate 的初始化时间3=" + (System.currentTimeMillis() - currentTimeMillis2))
            // setContentView and bindView come before initMain so that initViewAndData can reach
            // the inflated views.
            val content = View.inflate(this@BaseMainActivity, getLayout(), null)
            setContentView(content)
            bindView(content)
            initMain()
            Log.e("BaseMainActivity","从applaction 到 BaseMainActivity onCreate end 的初始化时间=" + (System.currentTimeMillis() - BaseApplication.getApplication().appStartTime.toLongOrZero()) + "  " )
        }
    }

    abstract fun handleIntent(intent: Intent)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent arms a clipboard check for the next time the window regains focus after the
        // first focus.
        canCheckClip = true
        dismissLoading()
        // setIntent must precede handleIntent and openBookAd, since openBookAd reads getIntent()
        // and must see the new extras.
        setIntent(intent)
        handleIntent(intent)
        openBookAd()

        val push = SystemUtil.getPush(intent)
        Log.e(
            "BaseMainActivity",
            "BaseMainActivity onNewIntent " +
                    "isTaskRoot=${isTaskRoot}" +
                    " ActivityNum=${AppManager.getActivityNum()}" +
                    " push=${push?.wwyy} "
        )
        if (push != null) {
            openPushNotice(push)
        }
        // Launch source 3 is forwarded to ARouterUtil.handleMainSource. Other source values get no
        // extra handling here.
        if (intent.getIntExtra("key_source_main", 0) == 3) {
            ARouterUtil.handleMainSource(this@BaseMainActivity, 3)
        }
    }

    protected fun isWindowFocused(): Boolean = windowFocused
    open fun onFirstWindowFocus() {
        lifecycleScope.launch{
            // The launch event is reported once per activity instance, guarded by launchReported.
            if (!isLaunchReported()) {
                setLaunchReported(true)
                UpLogHelper.upEventWithCallback(
                    "pageindex_app_launch", "APP_启动", "launch",
                    UpPropertyBean().apply {
                        androidSystemVersion = Build.VERSION.SDK_INT.toString()
                    }
                )
            }

            // Registers the network listener only if the fragment manager is not already
            // destroyed.
            if (!supportFragmentManager.isDestroyed) {
                NetHelper.registerNet(this@BaseMainActivity)
            }

            Log.e(
                "BaseMainActivity",
                "从applaction 到 Main onWindowFocusChanged 的初始化时间=" +
                        (System.currentTimeMillis() - BaseApplication.getApplication()
                            .appStartTime.toLongOrZero()) + " "
            )
            // Crash reporting starts only when the router config supplies a non-empty app id. The
            // Android ID is used as the device id.
            val CRASH_REPORT_APP_ID = ARouterUtil.getRouterConfig()?.getBuglyAppId()
            if (CRASH_REPORT_APP_ID != null && CRASH_REPORT_APP_ID.isNotEmpty()) {
                val channel = HttpBase.getAppEntry()
                val strategy = CrashReport.UserStrategy(applicationContext)
                strategy.setAppChannel(channel)
                // The Android ID may differ per app-signing key and user profile on newer Android
                // versions, so the crash device id is not stable across those.
                strategy.setDeviceID(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
                strategy.setDeviceModel(
                    Build.MODEL + " " + Build.BRAND + " " + Build.MANUFACTURER + " " +
                            Build.PRODUCT
                )
                // The cached user's key is attached to crash reports only for a logged-in user; if
                // no user is cached, null is passed.
                if (isLogin()) {
                    val userInfo = UserInfoCache.getCachedUser()
                    CrashReport.putUserData(applicationContext, "userkey", userInfo?.userKey)
                }
                LogUtils.logd("initCrashReport " + strategy.deviceModel + " false")
                CrashReport.setIsDevelopmentDevice(applicationContext, false)
                CrashReport.initCrashReport(applicationContext, CRASH_REPORT_APP_ID, false, strategy)
            }

            withContext(Dispatchers.IO) {
            }
        }

    }

    /**
     * Allows three attempts in total: first failure sets count 1 and retries, second sets 2 and
     * retries, third sets 3 and calls onRetryExhausted. Removing lock 10 first is needed,
     * otherwise the retried refreshToken would return at once.
     */
    private fun handleRetry() {
        retryCount++
        if (retryCount < 3) {
            handler.removeMessages(10)
            handler.sendEmptyMessage(11)
        } else {
            onRetryExhausted()
        }
    }

    open fun onRetryExhausted() {}

    /**
     * A null bean or empty JSON does nothing. Otherwise the notification is opened and every push
     * bean stored in the box is cleared.
     */
    private fun openPushNotice(aliPushBean: AliPushBean?) {
        var str: String? = null
        if (aliPushBean != null) {
            str = aliPushBean.toJson()
        }
        if (!str.isNullOrEmpty()) {
            openNofity(str, this@BaseMainActivity)
            val boxProvider = BoxManager.getAliPushBox()
            boxProvider?.removeAll()
        }
    }

    /**
     * Routes to the target described by the ARouterBean JSON in extra key_bookad_main, if that
     * extra is non-empty.
     */
    fun openBookAd() {
        val json = getIntent().getStringExtra("key_bookad_main")
        if (json != null && json.isNotEmpty()) {
            byARouter(this@BaseMainActivity, fromJson(json, ARouterBean::class.java))
        }
    }

    fun isLaunchReported(): Boolean = launchReported
    fun isNetConnected(): Boolean = netConnected
    fun isPopShown(): Boolean = popShown

    fun setLaunchReported(v: Boolean) {
        launchReported = v
    }

    fun setNetConnected(v: Boolean) {
        netConnected = v
    }

    fun setPopShown(v: Boolean) {
        popShown = v
    }

    fun getHandler(): Handler = handler
    fun getHomeTabList(): MutableList<HomeTabBean> = homeTabList

    fun setRetryCount(v: Int) {
        retryCount = v
    }

    open fun getUpdatePop() = updatePop
    /**
     * Assets are taken from the current Resources object rather than the default base-context
     * lookup.
     */
    override fun getAssets(): AssetManager = resources.assets
    open fun setUpdatePop(pop: AppUpdatePop2?) {
        updatePop = pop
    }

    open fun getOnPopPriorityBean() = onPopPriorityBean
    open fun setOnPopPriorityBean(e: PopPriorityBean) {
        onPopPriorityBean = e
    }


    /**
     * Nothing happens while an update pop is showing, or for a 911 result whose data is the string
     * "0". Any other result triggers an update check with the version code and name.
     */
    override fun showUpdate(e: BaseResult<*>) {
        if ((getUpdatePop()?.isShowing).toBooleanNonNull()) {
            return
        }
        val params = HashMap<String, String>()
        params["versionCode"] = "${ARouterUtil.getVersionCode()}"
        params["ve"] = ARouterUtil.getVersionName()
        if (e.code == "911" && e.data is String) {
            if (e.data == "0") {
                return
            }
        }
        PresenterUtils.asyncError<Any>(userService.checkAppUpdate(params))
            .subscribe({ }, { })
    }

    private fun exitApp() {
        ShutdownUtil.now(this) {
            ToastDialog.show(getString(R.string.toast_exit_app))
        }
    }

    /**
     * Runs 500 ms after onStop. If the app is then in the foreground-idle state, it arms the
     * clipboard check for when the main window regains focus.
     */
    private fun onBackgroundFocus(activity: BaseMainActivity) {
        if (BaseApplication.getApplication().isInForegroundIdle()) {
            activity.canCheckClip = true
            UpLogHelper.upMsg("main 回到后台")
        }
        LogUtils.logd("AppManager4 BaseApplication BaseMainActivity onWindowFocusChanged " +
                "mActivityCount=${BaseApplication.getApplication().activityCount} " +
                "isCanCheckClip=${activity.canCheckClip}" + "  onWindowFocusChanged  ")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Clipboard checking happens only on focus gains after the first, and only when armed.
            // Clearing the flag first makes it run at most once per arming.
            if (this.windowFocused && this.canCheckClip) {
                this.canCheckClip = false
                ARouterUtil.getRouterConfig()?.checkClip(this, getOnPopPriorityBean())
            }
            // First focus: mark focused, notify the IM provider, and begin the delayed push
            // initialization.
            if (!this.windowFocused) {
                this.windowFocused = true
                ARouterUtil.getImProvider()?.onMainWindowFocus()
                checkPushPermission()
            }
        }
        // Focus changes, both gained and lost, are always forwarded to the current H5 fragment.
        val f = getCurrentFragment()
        if (f is BaseH5Fragment2<*>) {
            f.handleWindowFocus(hasFocus)
        }
    }
    /**
     * If the window has never been focused, this retries every 1 s through message 112 until it
     * has. A bean with no pop only sets popShown.
     */
    open fun showPriorityPop() {
        if (windowFocused) {
            popShown = true
            getOnPopPriorityBean()?.pop?.show()
        } else {
            handler.sendEmptyMessageDelayed(112, 1000)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key goes through onBackIntercept; a true result consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBackIntercept()) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Priority: update pop, then H5 fragment, then exit. A forced update pop consumes back only
     * while showing; if hidden, false lets the system handle back. A non-forced pop is dismissed
     * and forgotten. An H5 fragment that handles back consumes it. Otherwise exitApp runs and the
     * key is consumed.
     */
    open fun onBackIntercept(): Boolean {
        if (this.getUpdatePop() != null) {
            if (getUpdatePop()!!.isForce()) {
                return getUpdatePop()?.isShowing.toBooleanNonNull()
            }
            getUpdatePop()?.dismiss()
            setUpdatePop(null)
            return true
        }
        var fragment = getCurrentFragment()
        if (fragment !is BaseH5Fragment2<*>) {
        } else if (!fragment.handleBackPressed()) {
        } else {
            return true
        }
        exitApp()
        return true
    }

    /**
     * Installs a no-op global RxJava error handler, so errors RxJava cannot deliver to any
     * subscriber are dropped rather than passed to the thread's uncaught-exception handler.
     */
    fun setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = getCurrentFragment()
        // Results are forwarded only to an H5 fragment; other fragments must get them from the
        // fragment manager.
        if (fragment != null && fragment is BaseH5Fragment2<*>) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Without agreement, the cert service check is retried on every resume. The
        // certInitStarted flag still limits it to one start.
        if (!getSpf().getBoolean("spf_agree", true)) {
            initCertIfNeeded()
        }
    }

    override fun onStop() {
        super.onStop()
        // The delayed background check is skipped when the activity is finishing or destroyed, so
        // it never runs for a closing screen.
        if (!isFinishing && !isDestroyed) {
            val activity = this
            handler.postDelayed({ onBackgroundFocus(activity) }, 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getHomeTabList().clear()
        // Clears every pending handler item, including lock 10, retries 11 and 112, the push init
        // and the background check, so none runs after destruction.
        handler.removeCallbacksAndMessages(null)
        BlueHelper.unRegisterHeaderSet()
        unregisterEvent(this)
    }

    fun onNetChanged(isConnect: Boolean) {
        LogUtils.logd("BaseMainActivity connect--- onNetWordReceiver-  isConnect=$isConnect")
        // With a count of 1, intervalRange emits one value after 2000 ms, and the 20000 ms period
        // never applies. The subscription is not kept, so it also fires if the activity closes
        // within those 2 s.
        Observable.intervalRange(
            0,
            1,
            2000,
            20000,
            TimeUnit.MILLISECONDS
        ).doOnNext {
            LogUtils.logd("BaseMainActivity connect--- onNetWordReceiver- 执行所有子线程  isConnect=$isConnect")
            // Two seconds on, a lost network is toasted (if still lost) and a regained one resets
            // the MQTT token.
            NetWordReceiverAction(isConnect, this).invoke(Disposables.disposed())
        }.subscribe({ }, { })
    }

    companion object {
        var isInitialized = false

        /** Whether a main screen has been created in this process (its tab H5 pages wait for it). */
        fun isCreated(): Boolean = isInitialized
    }

    /**
     * isToPhoto runs on IO. PhotoActivity opens with extra "photo" only when it returns non-null,
     * and the coroutine is cancelled with the activity's lifecycle.
     */
    fun toPhotoActivity() {
        lifecycleScope.launch {
            val adBeanData = withContext(Dispatchers.IO) {
                isToPhoto()
            }
            adBeanData?.let {
                val intent =
                    Intent(this@BaseMainActivity, PhotoActivity::class.java)
                intent.putExtra("photo", it)
                startActivity(intent)
            }
        }
    }
}

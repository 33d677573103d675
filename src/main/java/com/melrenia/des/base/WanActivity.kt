/*
 * Base activity that inflates the subclass layout, styles the status and navigation bars, routes
 * back presses and clicks through overridable hooks, drives loading and state views, and runs an
 * app update check. onCreate works in a fixed order: lock phones to portrait, inflate getLayout()
 * and hand it to bindView before setContentView, register for EventBus when isRegisterEventBus is
 * set, style the bars, then call initViewAndData and initListener. onStop and onWindowFocusChanged
 * share isToBack to notice a return to the app and then show priority pops. showUpdate requests
 * version data, parses it into a BaseResult and may show AppUpdatePop2. Its subscriptions live in
 * updateDisposables until onDestroy clears them.
 */
package com.melrenia.des.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.melrenia.des.widget.stateview.CallbackLoadingDefault
import com.melrenia.des.activity.BaseActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.showState
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.widget.dialog.AppUpdatePop2
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import com.evnevel.kcr.baselibs.R
import app.resource.ViewIds
import app.update.UpdateView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * P must be a WanPresenter; onDestroy disposes the presenter's mvpView and then detaches it.
 */
abstract class WanActivity<P : WanPresenter<*>> : BaseActivity<P>(), UpdateView, View.OnClickListener {
    /**
     * Kept so showUpdate can return at once while an earlier update dialog is still showing.
     */
    var appUpdatePop: AppUpdatePop2? = null
    /**
     * Holds every update-check subscription so that onDestroy can dispose any that are still
     * pending.
     */
    private val updateDisposables = CompositeDisposable()
    /**
     * When true, initStatusBar makes the status bar transparent after it has set the status bar
     * color.
     */
    protected open var isFullTranBar = false
    /**
     * Set only by onStop's delayed check. The next focus gain reads it and clears it, so priority
     * pops show once per return.
     */
    private var isToBack = false
    open var isInjectARouter = false
    /**
     * A color resource id, not a color int. It also stands in for navigationBarColor while that is
     * 0.
     */
    protected open var statusBarColor = R.color.white
    /**
     * Until set, the navigation bar takes statusBarColor (read when the bars are set up, so a
     * subclass's own statusBarColor counts).
     */
    protected open var navigationBarColor = 0
        get() = if (field == 0) statusBarColor else field
    /**
     * Passed to ImmersionBar.statusBarDarkFont in initStatusBar.
     */
    protected open var isDarkFont = true
    /**
     * Passed to ImmersionBar.fitsSystemWindows in initStatusBar.
     */
    protected open var isFitSystem = true
      /**
       * Handed to showPopPriority when the activity regains focus after isToBack was set.
       */
      var onPopPriorityBean = PopPriorityBean()
    /**
     * Returning 0 skips inflation, bindView and setContentView in onCreate.
     */
    abstract fun getLayout(): Int

    /**
     * EventBus delivers events here on the main thread, but only if onCreate registered this
     * activity. The default does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {}
    /**
     * Returning true consumes the back key in onKeyDown and stops onLeftFinish from finishing.
     */
    open fun onBackIntercept(): Boolean {
        return false
    }

    /**
     * 关闭软键盘
     */
    fun closeKeybord(editText: EditText?) {
        // A null field is ignored, so callers may pass a view that is not yet bound.
        if (editText == null) {
            return
        }
        // Focus is cleared before the keyboard is hidden through the field's window token.
        editText.clearFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE)
        (imm as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
    }

    override fun finish() {
        super.finish()

    }

    /**
     * Each call applies a default Configuration with fontScale 1 to the returned Resources, so the
     * system font size does not scale this activity's text.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val conf = Configuration()
        conf.setToDefaults()
        conf.fontScale = 1f
        res.updateConfiguration(conf, res.displayMetrics)
        return res
    }

    /**
     * Settings pile up on one ImmersionBar instance, and none take effect until init() runs at the
     * end.
     */
    protected open fun initStatusBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(isDarkFont, 0f)
        immersionBar.autoDarkModeEnable(true, 0f)
        // colorRes turns the resource id into a color int. navigationBarColor resolves to
        // statusBarColor while it is still 0.
        immersionBar.navigationBarColorInt(colorRes(this, navigationBarColor), 0, 0f)
        immersionBar.statusBarColor(
            statusBarColor,
            R.color.transparent,
            0f
        )
        if (isFullTranBar) immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(isFitSystem)
        immersionBar.init()
    }

    /**
     * A non-null view that isInvalidClick rejects is dropped. A null view skips that check and
     * still reaches onViewClick.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (isInvalidClick(v)) {
                return
            }
        }
        onViewClick(v)
    }

    open fun onViewClick(v: View?){}

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the getResources override, which resets the scale. For example, a
        // new fontScale of 1.3 is forced back to 1 before super handles the change.
        if (newConfig.fontScale != 1F) resources
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait, while tablets keep whatever orientation they have.
        if (!DensityUtil.isTabletDevice(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 竖屏
        }
        if (getLayout() != 0) {
            // Inflated with no parent. bindView receives the root before it is attached, so
            // subclasses can look up children first.
            val vLayout = View.inflate(this, getLayout(), null)
            bindView(vLayout)
            setContentView(vLayout)
        }
        if (isRegisterEventBus) {
            registerEvent(this)
        }
        // Runs after setContentView, because ImmersionBar styles the window and its content.
        initStatusBar()
        initViewAndData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters on every destroy, whether or not onCreate registered.
        unregisterEvent(this)
        // clear() disposes any pending update request, so its callbacks cannot reach a destroyed
        // activity.
        updateDisposables.clear()
        // The presenter's view is disposed first and then set to null, so the presenter no longer
        // holds it.
        mPresenter?.mvpView?.dispose()
        mPresenter?.mvpView = null
    }

    open fun initViewAndData() {}
    open fun initListener() {}
    fun startAct(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    open fun bindView(view: View){}
    open fun hideView(show: Boolean) {}
    /**
     * A true type gives light status bar icons and the night_bg navigation color. Otherwise it
     * gives dark icons and the regular navigation color.
     */
    open fun setDarkMode(jsCallShareBean: JsCallParamsBean?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(!jsCallShareBean?.type.toBooleanNonNull(), 0f)
        if (jsCallShareBean?.type.toBooleanNonNull()) {
            immersionBar.navigationBarColorInt(colorRes(this,R.color.night_bg), 0, 0f)
        } else {
            immersionBar.navigationBarColorInt(colorRes(this, navigationBarColor), 0, 0f)
        }
        immersionBar.init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key asks onBackIntercept. Every other key goes straight to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBackIntercept()) true else super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Back action for on-screen buttons, with the same interception rule as the hardware back key.
     */
    fun onLeftFinish() {
        if (onBackIntercept()) return
        finish()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.logd("AppManager1  " + "BaseApplication" + " mActivityCount=" + (BaseApplication.getApplication()).activityCount + " isToBack=" + isToBack + "  onWindowFocusChanged " + localClassName)
        UpLogHelper.uploadTimeLog("当前activity结束")
        // Skipped when the activity is finishing or destroyed, because then there is no later
        // focus gain to react to.
        if (!isFinishing && !isDestroyed)
            // Runs in lifecycleScope, so the 500 ms wait is cancelled if the activity is destroyed
            // first. After the wait, isToBack is set when BaseApplication reports
            // isInForegroundIdle().
            lifecycleScope.launch {
                    delay(500)
                    if(BaseApplication.getApplication().isInForegroundIdle()) {
                        isToBack = true
                    }
                LogUtils.logd("AppManager2  " + "BaseApplication" + " mActivityCount=" + (BaseApplication.getApplication()).activityCount + " isToBack=" + isToBack + " onWindowFocusChanged " + localClassName)
    }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flag is cleared before showPopPriority runs, so later focus changes do not show the
        // pops again.
        if (hasFocus && isToBack) {
            isToBack = false
            ARouterUtil.getRouterConfig()?.showPopPriority(this, onPopPriorityBean)
        }
    }

    fun openKeybord(editText: EditText?) {
        if (editText == null) {
            return
        }
        // The keyboard is asked for twice: showSoftInput with SHOW_FORCED, then toggleSoftInput.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        imm.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    override fun showLoading(string: String) {
        try {
            // Shows the loading callback. The setCallBack block makes a tap on the fra_empty view
            // dismiss the loading state. Any exception is reported as a toast instead of being
            // thrown.
            mLoadService.showCallback(CallbackLoadingDefault::class.java)
            mLoadService.setCallBack(
                CallbackLoadingDefault::class.java
            ) { _, view ->
                view?.findViewById<View>(ViewIds.fra_empty)
                    ?.setOnClickListener { dismissLoading() }
            }
        } catch (e: Exception) {
            e.toastException("状态出错")
        }
    }


    override fun showStateView(code: String?, message: String?) {
        // showState takes the code and message and calls onErrorLoad with its lambda argument.
        showState(mLoadService,code, message){ onErrorLoad(it) }
    }


    fun showSuccess()
    {
        // Copied to a local val so the safe call works on one fixed value.
        val mLoadService = mLoadService
        mLoadService?.showSuccess()
    }

    override fun showUpdate(e: BaseResult<*>) {
        // Returns if a dialog from an earlier call is still showing.
        if (appUpdatePop?.isShowing.toBooleanNonNull()) return
        val map = HashMap<String, String>()
        // The request sends the current version code and version name.
        map["versionCode"] = ARouterUtil.getVersionCode().toString()
        map["ve"] = ARouterUtil.getVersionName()
        // For example, code "911" with data "0" returns here, before any request is made.
        if (e.code == "911" && e.data is String && e.data == "0") return
        // The network call and the JSON parsing run on the io scheduler.
        val disposable = userService
            .checkAppUpdate(map)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                try {
                    val result = BaseResult<Any>()
                    // A body that is empty or does not start with "{" gives a BaseResult with no
                    // fields set.
                    if (json.isNotEmpty() && json.startsWith("{")) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            if (APPVersionBean::class.java == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                // 数组数据解析为列表，空列表时给出空的 ArrayList
                                val list = data.jsonToArrayList(APPVersionBean::class.java)
                                // A JSON array in data becomes a list of APPVersionBean; an empty
                                // or failed parse gives an empty ArrayList.
                                if (list != null && list.isNotEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = ArrayList<APPVersionBean>()
                                }
                            } else {
                                // 对象解析失败时保留原始字符串
                                val bean = data.fromJson(APPVersionBean::class.java)
                                // A data object that fails to parse is kept as the raw string.
                                if (bean != null) {
                                    result.data = bean
                                } else {
                                    result.data = data
                                }
                            }
                        }
                    }
                    // Pairs the body (passed through getEmpty) with the parsed result for the
                    // asyncError2 step.
                    Pair(json.getEmpty(), result)
                } catch (error: Error) {
                    // An Error thrown while parsing is logged, and an empty BaseResult goes on in
                    // place of the parsed one.
                    LogUtils.loge(error, "请求出错")
                    Pair(json.getEmpty(), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PresenterUtils.asyncError2(this))
            ?.map(object : Function<Pair<String, BaseResult<Any>>, BaseResult<APPVersionBean>> {
                @Throws(Exception::class)
                override fun apply(pair: Pair<String, BaseResult<Any>>): BaseResult<APPVersionBean> {
                    // Code and message are copied over. Data is kept only if it is one
                    // APPVersionBean, so list or string data becomes null.
                    val retData = BaseResult<APPVersionBean>()
                    retData.code = pair.second.code
                    retData.message = pair.second.message
                    if (pair.second.data is APPVersionBean) {
                        retData.data = pair.second.data as APPVersionBean?
                    }
                    return retData
                }
            })?.doOnError(PresenterUtils.asyncError4())
            ?.subscribe(
                { result ->
                    if (e.code == "911" && e.data is String) {
                        // With code "911", data "1" turns on canUpdate and needUpdate. Data "2"
                        // does the same and also sets force.
                        if (e.data == "1") {
                            result?.data?.canUpdate = true
                            result?.data?.needUpdate = true
                        }
                        if (e.data == "2") {
                            result?.data?.canUpdate = true
                            result?.data?.needUpdate = true
                            result?.data?.force = true
                        }
                    }
                    // Either flag is enough to build and show a new AppUpdatePop2.
                    if (result?.data?.canUpdate.toBooleanNonNull() || result?.data?.needUpdate.toBooleanNonNull()) {
                        appUpdatePop = AppUpdatePop2(this, result?.data)
                        appUpdatePop?.show()
                    }
                }
            ) { throwable: Throwable? -> throwable.toastException( "升级出错") }
        // Stored only when subscribe returned a disposable, so onDestroy can cancel it.
        disposable?.let { updateDisposables.add(it) }
    }

    /**
     * Calls super's toast and also shows the message through ToastDialog.
     */
    override fun toast(msg: String) {
        super.toast(msg)
        ToastDialog.show(msg)
    }
}

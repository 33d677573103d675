/*
 * Runs the splash-screen start-up: it moves user info cached as JSON in preferences into the box
 * store, makes sure an auth token is stored, shows the privacy dialog until the user agrees, and
 * then hands off to a subclass through onAfterToken. Control goes from initViewAndData to retry
 * and getAuthToken when no token is cached, then to toNext, then to either onWin (privacy dialog)
 * or proceedNext, then handleSession and finally onAfterToken. The flags isNext, tokenSaved and
 * retryCount, along with the privacyDialog reference, carry state between these steps. While the
 * dialog reference is set, touches and back presses are held back.
 */
package com.melrenia.des.activity

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evnevel.kcr.baselibs.databinding.ActivitySplashBinding
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.createUserApi
import com.melrenia.des.common.model.AuthTokenBean
import com.melrenia.des.common.model.UUIDBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.findOrSetLocalData
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.PrivacyDialog
import app.box.BoxManager
import app.resource.AnimationIds
import com.evnevel.kcr.baselibs.R
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Subclasses supply only onAfterToken, which is reached once the token and privacy steps are done.
 */
abstract class BaseSplashActivity : SampleActivity() {

    override var isFitSystem: Boolean   = false
    override var statusBarColor: Int  = R.color.transparent
    override var navigationBarColor   = R.color.transparent
    override var isFullTranBar : Boolean = true

    /**
     * Non-null only while the privacy dialog is open; dispatchTouchEvent and onBackIntercept key
     * off this reference.
     */
    private var privacyDialog : PrivacyDialog?=null

    /**
     * Set to true once the flow leaves the token step (in onWin or toNext); handleSession only
     * logs it.
     */
    private var isNext = false
    /**
     * True means the privacy dialog must still be shown, because agreeing stores false under
     * "spf_agree". The value is read once per activity instance, so later writes in this run are
     * not seen here.
     */
    val isShow by lazy {      spf.getBoolean("spf_agree", true)    }

    /**
     * True only when this run fetched and stored a fresh auth token, not when a cached one was
     * found; handleSession logs the token event only in that case.
     */
    var tokenSaved = false

    /**
     * Final hook, called from handleSession with a fresh Intent, isToMain set to true and the
     * local session data.
     */
    abstract fun onAfterToken(intent: Intent, isToMain:Boolean, sessionBean: UUIDBean?)

    /**
     * Reports the token refresh and new-user events, logs the time since application start, then
     * calls the subclass hook.
     */
    private fun handleSession(sessionBean: UUIDBean?, intent: Intent, isToMain:Boolean) {
        if (tokenSaved) {
            val appToken = RemarkPrefs.getString2(RemarkPrefs.token)
            val authTokenX =  RemarkPrefs.getString2(RemarkPrefs.tokenAuth)
            // Tokens are masked: an empty or null value is printed as is, and any other value
            // prints as "***".
            val logMsg = "开机首次获取到authToken:${if (authTokenX.isNullOrEmpty()) authTokenX else "***"} appToken:${if (appToken.isNullOrEmpty()) appToken else "***"}"
            UpLogHelper.logIndexUpLog("app_refresh_token", "通过后台token", UpPropertyBean().apply {
                this.appToken = appToken
                createTime = System.currentTimeMillis().toString()
                moreMsg = "开机首次获取到authToken"
            })
            Log.e("SplashActivity", logMsg)
        }
        if (sessionBean?.isNewUser.toBooleanNonNull()) {
            UpLogHelper.upLog("app_newUser", "app_新用户", "app_launch")
        }
        sessionBean?.code?.length

        Log.e("SplashActivity", "从applaction 到 doAfterToken 的初始化时间=${System.currentTimeMillis()-BaseApplication.getApplication().appStartTime.toLongOrZero()} isNext=$isNext}")
        onAfterToken(intent, isToMain, sessionBean)
    }

    /**
     * Shows the privacy dialog when it is still needed. Otherwise it goes straight on.
     */
    private fun onWin() {
        Log.e("SplashActivity", "从applaction 到 onWindowFocusChanged 的初始化时间=${System.currentTimeMillis() - BaseApplication.getApplication().appStartTime.toLongOrZero()} }")
        isNext = true
        if (isShow) {
            privacyDialog = PrivacyDialog(this) { agree, type ->
                if (type < 0) {
                    privacyDialog = null
                    if (agree) {
                        // commit() writes synchronously, so the agreement is stored before the
                        // flow continues.
                        spf.putBoolean("spf_agree", false).commit()
                        proceedAfterPrivacy()
                    } else {
                        // Declining closes the splash without reaching onAfterToken.
                        finish()
                    }
                }
            }
            privacyDialog?.show(supportFragmentManager)
        } else {
            proceedAfterPrivacy()
        }
    }

    private fun proceedNext() {
        // findOrSetLocalData supplies the session data that handleSession reads for the new-user
        // flag.
        handleSession(findOrSetLocalData(this), Intent(), true)
    }

    private fun proceedAfterPrivacy() {
        proceedNext()
    }
    /**
     * Counts failed token fetches in the current round. It is reset on success and when the user
     * taps to retry.
     */
    var retryCount = 0

    private val disposables = CompositeDisposable()

    /**
     * Fetches the token again and again until it gets one or runs out of attempts. An empty token,
     * a null result or a request error (all of which reach here as null) count as failures.
     * Example: failures raise retryCount to 1, 2 and 3, and at 3 the check below fails, so three
     * attempts run before the tap-to-retry state appears.
     */
    private fun retry(onCallback:(value: AuthTokenBean?)->Unit) {
        getAuthToken {
            Log.e("SplashActivity", "BaseMainActivity getAuthToken 1 ${if (it?.authToken.isNullOrEmpty()) it?.authToken else "***"} ")

            if (it?.authToken.isNullOrEmpty()) {
                retryCount++
                // Up to 3 attempts, then let the user retry by tapping
                if (retryCount < 3) {
                    retry(onCallback)
                } else {
                    // Gives the load text a rounded solid background in the main color, so it
                    // looks tappable.
                    binding?.splashLoadText?.run {
                        toSolidColor(colorRes(this@BaseSplashActivity, R.color.color_main), dip(this@BaseSplashActivity, 4))
                    }

                    binding?.loadingLayout?.viewVisible()

                    binding?.splashLoadText?.setOnClickListener {
                        // The listener removes itself before restarting, so repeated taps cannot
                        // start parallel retry chains.
                        it.setOnClickListener(null)
                        retryCount = 0
                        retry(onCallback)
                    }
                }
            } else {
                retryCount = 0
                binding?.loadingLayout?.viewGone()
                // The token is stored before onCallback, so later steps can read it from
                // RemarkPrefs.
                RemarkPrefs.putString2(it?.authToken, RemarkPrefs.tokenAuth)
                tokenSaved = true
                onCallback(it)
            }
        }
    }

    /**
     * When the privacy dialog is needed, onWin is posted to the loading layout's message queue
     * rather than run at once.
     */
    private fun toNext() {
        Log.e("SplashActivity", "getAuthToken 2 toShowNext ")
        if (isShow) {
            binding?.loadingLayout?.post {
                Log.e("SplashActivity", "getAuthToken 3 linError ")
                onWin()
            }
        } else {
            Log.e("SplashActivity", "getAuthToken 3 toNext ")
            isNext = true
            proceedNext()
        }
    }


    override fun getLayout(): Int = R.layout.activity_splash
    override var isInjectARouter: Boolean = true
    var binding: ActivitySplashBinding? = null

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySplashBinding.bind(view)
    }

    override fun initStatusBar() {
        // The navigation bar is hidden, and with isFullTranBar true the status bar is made
        // transparent.
        val immersionBar = ImmersionBar.with(this, false)!!
        immersionBar.statusBarDarkFont(isDarkFont)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.navigationBarColorInt(colorRes(this, navigationBarColor), 0, 0f)
        immersionBar.statusBarColor(statusBarColor)
        if (isFullTranBar) {
            immersionBar.transparentStatusBar()
        }
        immersionBar.fitsSystemWindows(isFitSystem)
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        immersionBar.init()
    }

    /**
     * Runs the preference migration first and then starts the token step, either fetching a token
     * or going straight on with the cached one.
     */
    override fun initViewAndData() {
        // Defaults to "{}", which, like an empty string, skips the migration.
        val userInfoStr = spf.getString(UserInfoCache.getUserInfoKey(), "{}")

        // Move user info cached in preferences into the box store
        if (!userInfoStr.isNullOrEmpty() && userInfoStr != "{}") {
            try {
                val userInfoBean = Gson().fromJson(userInfoStr, UserInfoBean::class.java)
                // Only records with a userKey are moved. The preference entry is then blanked so
                // the migration does not repeat. Parse failures leave the preference untouched.
                if (!userInfoBean?.userKey.isNullOrEmpty()) {
                    BoxManager.getUserInfoBox()?.put(userInfoBean)
                    spf.putString(UserInfoCache.getUserInfoKey(), "").commit()
                }
            } catch (e: Exception) {
            }
        }

        val authTokenX =  RemarkPrefs.getString2(RemarkPrefs.tokenAuth)
        // With no cached token the flow waits for retry, which may never call back until the user
        // taps to retry.
        if (authTokenX.isNullOrEmpty()) {
            retry {
                toNext()
            }
        } else {
            Log.e("SplashActivity", "开机获取缓存的authToken:*** ")
            toNext()
        }

    }

    /**
     * Reports the back press as intercepted only while the privacy dialog reference is set.
     */
    override fun onBackIntercept(): Boolean {
        super.onBackIntercept()
        return (privacyDialog != null)
    }

    override fun hasTitleBar() = false
    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Consumes every touch while the privacy dialog is open, so the splash views underneath
        // cannot be used.
        if(privacyDialog!=null){
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Calls refreshToken with an empty parameter map. The raw string is parsed on the io scheduler
     * and the result is delivered on the main thread. The callback gets the AuthTokenBean, or null
     * when the data is missing, not an object, or the request fails.
     */
    fun getAuthToken(onCallback: (AuthTokenBean?) -> Unit) {
        disposables.add(createUserApi
            .refreshToken(HashMap<String, String>())
            .subscribeOn(Schedulers.io())
            // Parse the raw response into an untyped result
            .map {
                try {
                    var result = BaseResult<Any>()
                    // Anything that is not a JSON object leaves an empty result, so the callback
                    // gets null data.
                    if (it.isNotEmpty() && it.startsWith("{")) {
                        val json = JSONObject(it)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            // getString returns the JSON text of a nested object or array, which
                            // is then parsed below.
                            val data = json.getString("data")

                            if (AuthTokenBean::class.java == String::class.java) {
                                result.data = data
                            } else {
                                // Example: data "[{...}]" becomes a list, which the next map
                                // drops, so the result is null. Data "{...}" becomes an
                                // AuthTokenBean, and if that parse fails the raw text is kept,
                                // which is also dropped later.
                                if (data.startsWith("[") && data.endsWith("]")) {
                                    val arrayList = jsonToArrayList(data, AuthTokenBean::class.java)
                                    if (!arrayList.isNullOrEmpty()) {
                                        result.data = arrayList
                                    } else {
                                        result.data = ArrayList<AuthTokenBean>()
                                    }

                                } else {
                                    val model = fromJson(data, AuthTokenBean::class.java)
                                    if (model != null) {
                                        result.data = model
                                    } else {
                                        result.data = data
                                    }
                                }
                            }

                        }
                    }
                    Pair(it.getEmpty(), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    Pair(it.getEmpty(), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PresenterUtils.asyncError2(null))
            // Keep the data only when it parsed to an AuthTokenBean
            .map {
                // Keeps code and message, but sets data only when it is an AuthTokenBean.
                var result = BaseResult<AuthTokenBean>()

                result.code = it.second.code
                result.message = it.second.message
                val data = it.second.data
                if (data is AuthTokenBean) {
                    result.data = data
                }
                result
            }
            .doOnError(PresenterUtils.asyncError4())
            .subscribe({
                onCallback(it.data)
            }, {
                // Request errors are turned into a null callback so that retry counts them like an
                // empty token.
                onCallback(null)
            }))
    }

    override fun onDestroy() {
        // Disposes any pending refresh, so its callbacks do not run after the activity is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The fade transition is applied right after finishing, on every exit path, including
        // declining the privacy dialog.
        overridePendingTransition(AnimationIds.fade_in, AnimationIds.fade_out_spalsh)

    }
}

package com.brivonia.wzhxl.basemain

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.ui.main.ComposeMainActivity
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.brivonia.wzhxl.ui.splash.SplashActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.RouterConfig
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.jumpUrlWeb
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * This app's answers to the routing questions of the shared modules (route /main/UConfig): how
 * it starts, its H5 pages, its version, its customer service and sign-in.
 */
@Route(path = "/main/UConfig")
class URouterConfig : RouterConfig {

    override fun init(context: Context?) {
    }

    override fun getLaunchIntent(): Intent = Intent(BaseApplication.getApplication(), SplashActivity::class.java)

    /** The pop that ranked highest, shown over the screen that is back in front. */
    override fun showPopPriority(activity: FragmentActivity, popPriority: PopPriorityBean) {
        popPriority.pop?.show()
    }

    /** The bottom tab an H5 url belongs to (see the tabs of the main screen), -1 for none. */
    override fun parseUrlType(url: String): Int = when {
        url.contains("#/platformKnowledge") -> 1
        url.contains("#/learnIndex") -> 2
        url.contains("zixun/index.html") -> 3
        else -> -1
    }

    override fun getCurrentVersionCode(): Int? = getVersion().first

    override fun getCurrentUrl(): String? = null

    /** The app icon, which shares use when their own picture can't be had. */
    override fun getStatusCode(): Int? = R.mipmap.ic_launcher

    /** Dark mode calls of H5 pages are left to the page. */
    override fun handleDarkModeCall(type: Int, event: JsCallBean, activity: FragmentActivity): Boolean = false

    override fun createH5Fragment(params: H5ParamBean): BaseH5Fragment2<*> = H5Fragment.create(params)

    override fun getServerTime(): Long = System.currentTimeMillis()

    override fun updateUserKey(accessToken: String, refreshToken: Boolean) {
        RemarkPrefs.putString2(accessToken, RemarkPrefs.token)
    }

    /** Item 1 is customer service: its H5 link comes from the server. */
    override fun openItem(activity: FragmentActivity, item: Any) {
        if (item != 1) return
        userService.getH5Link(HashMap())
            .subscribeOn(Schedulers.io())
            .map { JSONObject(it).optString("data") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ link -> if (link.isNotEmpty()) link.jumpUrlWeb(activity, "客服中心", 1120) }, { e -> Log.w("URouterConfig", "customer service link failed", e) })
    }

    override fun loginAgain(activity: FragmentActivity, isFinsh: Int) {
        ARouterUtil.openLogin(activity, isFinsh)
    }

    override fun clearRoute() {
    }

    override fun isMsgValid(msg: MsgInfoBean): Boolean = true

    /** No crash-report app id is set for this app, so crash reporting stays off. */
    override fun getBuglyAppId(): String? = null

    /** Back in front, the main screen ranks its pops again, with the route the clipboard carries. */
    override fun checkClip(activity: FragmentActivity, popPriority: PopPriorityBean) {
        (activity as? ComposeMainActivity)?.presenter?.getPop()
    }

    override fun getVersion(): Pair<Int, String> {
        val app = BaseApplication.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        return Pair(PackageInfoCompat.getLongVersionCode(info).toInt(), info.versionName ?: "")
    }
}

package com.brivonia.meditation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.meditation.business.splash.MeSplashActivity
import com.brivonia.meditation.h5.MH5Fragment
import com.brivonia.meditation.util.getMainTabIndex
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.RouterConfig
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.PopPriorityBean
import app.box.BoxManager
import java.io.File

/**
 * The meditation app's answers to the routing questions of the shared modules (route
 * /meditation/MConfig, app type 3): how it starts, its H5 pages, its version and sign-in.
 */
@Route(path = "/meditation/MConfig")
class MRouterConfig : RouterConfig {

    override fun init(context: Context?) {
    }

    override fun getLaunchIntent(): Intent = Intent(BaseApplication.getApplication(), MeSplashActivity::class.java)

    /** The pop that ranked highest, shown over the screen that is back in front. */
    override fun showPopPriority(activity: FragmentActivity, popPriority: PopPriorityBean) {
        popPriority.pop?.show()
    }

    /** The main tab an H5 url belongs to, -1 for none. */
    override fun parseUrlType(url: String): Int = url.getMainTabIndex()

    override fun getCurrentVersionCode(): Int? = getVersion().first

    override fun getCurrentUrl(): String? = null

    /** The app icon, which shares use when their own picture can't be had. */
    override fun getStatusCode(): Int? = R.mipmap.ic_launcher_m

    override fun handleDarkModeCall(type: Int, event: JsCallBean, activity: FragmentActivity): Boolean = false

    override fun createH5Fragment(params: H5ParamBean): BaseH5Fragment2<*> = MH5Fragment.newInstance(params)

    /** The bytes the downloaded periods take, which settings shows as the cache size. */
    override fun getServerTime(): Long =
        BoxManager.getPeriodMeditionBox()?.all?.sumOf { p -> p.filePath?.let { File(it).length() } ?: 0L } ?: 0L

    override fun updateUserKey(accessToken: String, refreshToken: Boolean) {
        RemarkPrefs.putString2(accessToken, RemarkPrefs.token)
    }

    override fun openItem(activity: FragmentActivity, item: Any) {
    }

    override fun loginAgain(activity: FragmentActivity, isFinsh: Int) {
        ARouterUtil.openLogin(activity, isFinsh)
    }

    override fun clearRoute() {
    }

    override fun isMsgValid(msg: MsgInfoBean): Boolean = true

    override fun getBuglyAppId(): String? = null

    /** Back in front, the main screen offers the pop of the route the clipboard carries. */
    override fun checkClip(activity: FragmentActivity, popPriority: PopPriorityBean) {
        (activity as? MeMainActivity)?.let { it.mPresenter.checkClipboardPop(it) }
    }

    /** The version settings shows and reports. */
    override fun getVersion(): Pair<Int, String> = Pair(6850, "6.8.5")
}

/*
 * Routed web screen. It sets up the system bars from the inherited flags, hosts an MH5Fragment
 * built from h5ParamBean in fly_web, and releases FloatWindowManager when destroyed.
 */
package com.brivonia.meditation

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.meditation.h5.MH5Fragment
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.web.BaseWebActivity
import com.melrenia.des.utils.colorRes

/**
 * 通用网页载体Activity
 */
@Route(path = "/meditation/webview")
class WebActivity : BaseWebActivity() {
    /**
     * Backing fields let the inherited color properties be both read and reassigned; both start as
     * the transparent color resource.
     */
    private var navigationBarColor2: Int = R.color.transparent
    override var navigationBarColor: Int
        get() = navigationBarColor2
        set(value) {
            navigationBarColor2 = value
        }
    private var statusBarColor2: Int = R.color.transparent
    override var statusBarColor: Int
        get() = statusBarColor2
        set(value) {
            statusBarColor2 = value
        }

    override fun initStatusBar() {
        val bar = ImmersionBar.with(this,false)
        bar.statusBarDarkFont(isDarkFont)
        bar.autoDarkModeEnable(true)
        // The navigation color is resolved from its resource id with colorRes, while the status
        // color is passed to statusBarColor as the resource id itself.
        bar.navigationBarColorInt(colorRes(this, navigationBarColor),0,0f)
        bar.statusBarColor(statusBarColor)
        if (isFullTranBar) {
            bar.transparentStatusBar()
        }
        bar.fitsSystemWindows(isFitSystem)
        // The navigation bar is hidden on every call, whatever the flags.
        bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        bar.init()
    }

    override fun initViewAndData() {
        super.initViewAndData()

        fragment =MH5Fragment.newInstance(h5ParamBean)
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved.
        supportFragmentManager.beginTransaction().add(R.id.fly_web, fragment!!).commitAllowingStateLoss()
    }
    override fun loginAgain() {
        // Does nothing when getRouterConfig returns null.
        ARouterUtil.getRouterConfig()?.loginAgain(this,20)
    }

    override fun onDestroy() {
        super.onDestroy()
        //浮窗权限关闭
        FloatWindowManager.getInstance().release()
    }
}

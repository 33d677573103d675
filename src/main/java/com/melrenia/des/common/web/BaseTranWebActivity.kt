/*
 * Hosts an H5 fragment in a plain FragmentActivity with transparent system bars, and forwards
 * touches, activity results, window focus and back presses to that fragment. The activity never
 * creates the fragment itself. A subclass assigns fragment after onCreate, and until then the
 * null-safe calls skip every forward. The back key asks the fragment first; if the fragment leaves
 * it unhandled on pages with source 4, the exit prompt is shown.
 */
package com.melrenia.des.common.web

import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.evnevel.kcr.baselibs.R

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.ShutdownUtil
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.ToastDialog

open class BaseTranWebActivity : FragmentActivity() {

    /**
     * Lazy, so the intent is read on first access. A missing extra and an extra of another type
     * both yield a default H5ParamBean rather than null.
     */
    open val h5ParamBean: H5ParamBean by lazy {
        if (intent.hasExtra("intent_param")) {
            (intent.getSerializableExtra("intent_param") as? H5ParamBean)
                ?: H5ParamBean()
        } else {
            H5ParamBean()
        }
    }

    var fragment: BaseH5Fragment2<*>? = null

    /**
     * 显示exit提示
     */
    fun leave() {
        // Hands ShutdownUtil this activity and a block that shows the exit toast; ShutdownUtil
        // decides when that block runs.
        ShutdownUtil.now(this) {
            ToastDialog.show(getString(R.string.toast_exit))
        }
    }

    /**
     * The fragment sees every touch before normal dispatch, but its result is ignored, so it
     * cannot consume the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        fragment?.dispatchTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 处理返回逻辑
     */
    fun onBackIntercept(): Boolean {
        var handle = fragment?.handleBackPressed().toBooleanNonNull()
        // Example: the fragment returns false and source is 4, so leave() runs and true is
        // returned. With source 2 the false goes back to onKeyDown, which runs the default back
        // handling.
        if (!handle && h5ParamBean.source == 4) {
            leave()
            handle = true
        }
        return handle
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // 处理屏幕方向变更
        when (config.orientation) {
            // Landscape drops the force-not-fullscreen flag and adds fullscreen. Portrait does the
            // reverse. Any other orientation value leaves the window flags as they were.
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 横屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // 竖屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        KeyboardUtil.setViewVisiableListener(
            findViewById(R.id.fly_web),
            findViewById(R.id.lin_web_root)
        )
        // ImmersionBar.with must not return null, or the assertion throws. The settings below take
        // effect only through the init() call at the end.
        val immersionBar = ImmersionBar.with(this, false)!!
        immersionBar.statusBarDarkFont(false)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.navigationBarColorInt(0)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.fitsSystemWindows(false)
        immersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
        immersionBar.init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is intercepted. When onBackIntercept returns true, the super call is
        // skipped and the default back handling does not run.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBackIntercept()) true else super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        fragment?.handleWindowFocus(hasFocus)
    }
}

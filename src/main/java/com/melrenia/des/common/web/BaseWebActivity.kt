/*
 * Base activity for H5 pages built on WanActivity. It supplies the web layout, a SamplePresenter
 * and bar settings through overridden members, and forwards touches, activity results and window
 * focus to the fragment a subclass assigns. Back handling has two separate paths. onKeyDown
 * swallows the back key only when the fragment's call params set enable to false. onBackIntercept
 * asks the fragment first and falls back to the exit prompt for source 4.
 */
package com.melrenia.des.common.web

import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager

import com.evnevel.kcr.baselibs.R

import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.H5ActivityView
import com.melrenia.des.base.SamplePresenter
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.ShutdownUtil
import com.melrenia.des.utils.toBooleanNonNull

/**
 * WebActivity基类
 */
open class BaseWebActivity : WanActivity<SamplePresenter>(), H5ActivityView {

    /**
     * Lazy, so the intent is read on first access. A missing extra or one that is not an
     * H5ParamBean gives a default instance instead of null.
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

    override var isFitSystem = false

    private val layoutId = R.layout.activity_web

    override var statusBarColor = R.color.transparent

    override var isInjectARouter = true

    override fun initPresenter(): SamplePresenter {
        return SamplePresenter(this)
    }

    /**
     * 显示exit提示
     */
    fun leave() {
        ShutdownUtil.now(this) {
            toast(getString(R.string.toast_exit))
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The fragment is shown each touch first, but the return value comes only from the
        // superclass dispatch.
        fragment?.dispatchTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun getLayout(): Int {
        return layoutId
    }


    override fun initViewAndData() {
        KeyboardUtil.setViewVisiableListener(
            findViewById(R.id.fly_web),
            findViewById(R.id.lin_web_root)
        )
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 处理返回逻辑
     */
    override fun onBackIntercept(): Boolean {
        // A null fragment gives null here, which goes through toBooleanNonNull like a real answer
        // before the source check. For example, no fragment and source 4 still show the exit
        // prompt.
        var handle = fragment?.handleBackPressed().toBooleanNonNull()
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

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Example: call params with enable == false return true and the key is consumed. Enable
        // true, enable null or no call params at all fall through to super.onKeyDown.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 页面明确禁用返回时拦截返回键
            if (fragment?.getCallParams() != null && fragment?.getCallParams()?.enable != null && !fragment?.getCallParams()?.enable.toBooleanNonNull()) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Source 800 skips the superclass focus handling. The fragment is still told about focus
        // changes for every source.
        if (h5ParamBean.source != 800) {
            super.onWindowFocusChanged(hasFocus)
        }

        fragment?.handleWindowFocus(hasFocus)
    }



}

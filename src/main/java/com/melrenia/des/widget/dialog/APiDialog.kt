/*
 * Popup that switches the app between fixed pairs of API and H5 hosts. A click stores the API host
 * and clears cookies in the selected WebView engine. After that, it logs out. The logout callback
 * stores the H5 host and dismisses the popup, and when isExit holds it also closes every activity
 * and kills the process.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.evnevel.kcr.baselibs.databinding.DialogApiBinding
import com.tencent.smtt.sdk.CookieManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.logout
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.spf
import com.evnevel.kcr.baselibs.R

class APiDialog(context: Activity, var isExit: Boolean = true) : BasePopupWindow(context) {
    var context = context

    /**
     * Runs from the cookie-clearing callback, so logout starts only after cookie removal reports
     * back.
     */
    private fun exitByLogout(hostH5: String) {
        logout {
            // The H5 host is written only here, after logout, and only when it differs from the
            // stored one.
            if (spf.getString("spf_api_h5") != hostH5) {
                spf.putString("spf_api_h5", hostH5).commit()
            }
            dismiss()
            if (isExit) {
                AppManager.finishAllActivity()
                (contentView?.context as? Activity)?.let { with(SystemUtil) { it.killAppProcess() } } //完全退出
            }
        }
    }

    fun exit(host: String, hostH5: String) {
        // Picking the API and H5 hosts already stored does nothing, and the dialog stays open.
        if (spf.getString("spf_api") != host || spf.getString("spf_api_h5") != hostH5) {
            // The API host is saved before cookie clearing starts, since the chain may end by
            // killing the process.
            spf.putString("spf_api", host).commit()
            // The flag defaults to true, which selects the com.tencent.smtt CookieManager. False
            // selects the system WebView one.
            if (spf.getBoolean("spf_webview_type", true)) {
                CookieManager.getInstance().removeAllCookies { exitByLogout(hostH5) }
            } else {
                android.webkit.CookieManager.getInstance().removeAllCookies{exitByLogout(hostH5)}
            }
        }
    }

    // 返回View
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_api, null)
    }

    // 初始化事件
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        this.isFocusable = true
        if (contentView != null) {
            DialogApiBinding.bind(contentView).apply {
                // Each option passes its own API host and H5 host to exit.
                onlineText.setOnClickListener {
                    exit("https://api.example/","https://web.example/")
                }
                test3Text.setOnClickListener {
                    exit("https://api.example/","https://web-pretest.example/")
                }
                test2Text.setOnClickListener {
                    exit("http://api-test.example/","http://web-test.example/")
                }
                test1Text.setOnClickListener {
                    exit("http://api-dev.example/","http://web-dev.example/")
                }
                test1Dev2Text.setOnClickListener {
                    exit("http://api-dev2.example/","http://web-dev2.example/")
                }
                apiLayout.solidColor(-1,contentView.context.dip(20))
            }
        }
    }
}

/*
 * Routed activity that fills the inherited fragment slot with an H5 fragment built from the intent
 * params, and releases FloatWindowManager on destroy.
 */
package com.melrenia.des.common.web

import android.os.Bundle

import com.evnevel.kcr.baselibs.R

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.permission.FloatWindowManager

@Route(path = "/mylib/tran_web")
class TranWebActivity : BaseTranWebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate has set the layout that contains fly_web. A null router config
        // or fragment makes the !! below throw.
        fragment = ARouterUtil.getRouterConfig()?.createH5Fragment(h5ParamBean)
        supportFragmentManager.beginTransaction().replace(R.id.fly_web, fragment!!)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        FloatWindowManager.getInstance().release()
    }
}

/*
 * Routed web screen that puts an H5Fragment built from h5ParamBean into fly_web and releases
 * FloatWindowManager in onDestroy.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.R
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.web.BaseWebActivity

@Route(path = "/main/Web")
class WebActivity : BaseWebActivity() {

    override fun initViewAndData() {
        super.initViewAndData()
        val fragment = H5Fragment.FACTORY.create(h5ParamBean)
        this.fragment = fragment
        // commitAllowingStateLoss lets the fragment be added even after state has been saved.
        supportFragmentManager.beginTransaction().add(R.id.fly_web, fragment).commitAllowingStateLoss()

        val isXianxia = h5ParamBean.source == 500
        // With source 500, the activity finishes straight after adding the fragment.
        if (isXianxia) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FloatWindowManager.getInstance().release()
    }
}

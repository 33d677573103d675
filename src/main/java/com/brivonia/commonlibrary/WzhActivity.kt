/*
 * Base title-bar activity whose onDestroy also calls the Wzh provider's onDestroy, skipped when no
 * provider is found.
 */
package com.brivonia.commonlibrary

import com.melrenia.des.base.TitleActivity
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.arouter.ARouterUtil

/**
 * desc: Wzh 抽象类
 */
abstract class WzhActivity<P : WanPresenter<*>> : TitleActivity<P>() {

    override fun onDestroy() {
        super.onDestroy()
        ARouterUtil.getWzhProvider()?.onDestroy()
    }
}

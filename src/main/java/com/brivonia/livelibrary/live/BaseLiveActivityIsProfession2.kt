/*
 * Reports whether ARouterUtil's app type equals 2.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.arouter.ARouterUtil

object BaseLiveActivityIsProfession2:() -> Boolean{
    override fun invoke(): Boolean {
        // 2专业
       return ARouterUtil.getAppType() == 2
    }
}

/*
 * Returns true when the app type from ARouterUtil equals 2.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.arouter.ARouterUtil

internal object IsProfessionLazy : () -> Boolean {
    override fun invoke(): Boolean = ARouterUtil.getAppType() == 2
}

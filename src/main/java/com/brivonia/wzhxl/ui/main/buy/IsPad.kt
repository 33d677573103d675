/*
 * A no-argument function object that reports whether the application instance is on a tablet.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.DensityUtil

object IsPad : () -> Boolean {
    /**
     * 是否是平板
     */
    override operator fun invoke(): Boolean {
        return DensityUtil.isTabletDevice(BaseApplication.instance)
    }
}

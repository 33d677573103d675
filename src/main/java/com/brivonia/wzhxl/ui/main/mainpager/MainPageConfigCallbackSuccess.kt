/*
 * Success counterpart of MainPageConfigCallbackError. It hands the typed result straight to the
 * same nullable callback, so a non-null argument means the request succeeded.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult

internal class MainPageConfigCallbackSuccess(
    private val callback: (BaseResult<HomePageConfigBean>?) -> Unit
) : (BaseResult<HomePageConfigBean>) -> Unit {
    override fun invoke(result: BaseResult<HomePageConfigBean>) {
        callback(result)
    }
}

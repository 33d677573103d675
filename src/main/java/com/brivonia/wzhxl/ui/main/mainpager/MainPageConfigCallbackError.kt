/*
 * Handles errors for a home-page config request. It discards the throwable and reports the failure
 * by passing null to the caller's callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult

internal class MainPageConfigCallbackError(
    private val callback: (BaseResult<HomePageConfigBean>?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback(null)
    }
}

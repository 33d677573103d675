/*
 * Hands the whole BaseResult, not just its data, to the optional callback; a null callback does
 * nothing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

class CollectOnSuccess(private val onSuccess: ((Any?) -> Unit)?)
    : (BaseResult<String>) -> Unit {

    override fun invoke(result: BaseResult<String>) {
        onSuccess?.invoke(result)
    }
}

/*
 * Hands the result to onSuccess if one was given; otherwise nothing happens.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

private class LikeSuccessCallback(private val onSuccess: ((Any) -> Unit)?) : Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {
        onSuccess?.invoke(result)
    }
}

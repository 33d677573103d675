/*
 * Wraps a success callback so that any result calls it with null.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult

private fun RecommendPresenterRefundLiveOrderResultCallback(onSuccess: (Any?) -> Unit): (BaseResult<*>) -> Unit =
    { result ->
        onSuccess.invoke(null)
    }

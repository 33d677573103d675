/*
 * Adapts an optional success callback into a plain function: each PeriodBean, null included, is
 * forwarded, and nothing happens when no callback was given.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.common.model.PeriodBean

internal class PeriodPlayUrlForward(
    private val onSuccess: ((PeriodBean?) -> Unit)?
) : (PeriodBean?) -> Unit {
    override fun invoke(it: PeriodBean?) {
        onSuccess?.invoke(it)
    }
}

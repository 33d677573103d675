/*
 * Callback that accepts a BaseResult<String> and does nothing with it.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult

internal object FinishTaskResultNoOp : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {}
}

package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult

/** No-op result handler for the play record request. */
internal object PlayRecordNoOp : (BaseResult<String>) -> Unit {
    /**
     * Used when the result needs no handling.
     */
    override fun invoke(result: BaseResult<String>) {
    }
}

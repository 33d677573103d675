package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult

/** No-op listener for the finish-period result. */
internal object FinishPeriodNoOp : Function1<BaseResult<String>, Unit> {
    /**
     * Ignores the result on purpose.
     */
    override fun invoke(it: BaseResult<String>) { }
}

/*
 * A singleton no-op consumer of period-list results, for callers that need a result callback but
 * do nothing.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean

object EmptyPeriodResultConsumer : (BaseResult<MutableList<PeriodMeditionBean>>) -> Unit {
    override fun invoke(it: BaseResult<MutableList<PeriodMeditionBean>>) {
    }

}

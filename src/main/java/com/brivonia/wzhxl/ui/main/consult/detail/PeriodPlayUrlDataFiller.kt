package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean

/** Fills missing data with an empty PeriodBean and returns it. */
internal object PeriodPlayUrlDataFiller : (BaseResult<PeriodBean>) -> PeriodBean {
    override fun invoke(it: BaseResult<PeriodBean>): PeriodBean {
        // Mutates the incoming result, so the returned bean is never null.
        if (it.data == null) it.data = PeriodBean()
        return it.data!!
    }
}

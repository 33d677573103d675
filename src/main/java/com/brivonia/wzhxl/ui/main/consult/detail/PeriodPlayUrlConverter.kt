package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean

/** Copies code and message, and keeps data only when it is a PeriodBean. */
internal object PeriodPlayUrlConverter : (Pair<String, BaseResult<Any>>) -> BaseResult<PeriodBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<PeriodBean> {
        val playBean = BaseResult<PeriodBean>()
        playBean.code = it.second.code
        playBean.message = it.second.message
        // A list or raw-string data leaves playBean.data null, and code and message are still
        // copied.
        if (it.second.data is PeriodBean) {
            playBean.data = (it.second.data as PeriodBean)
        }
        return playBean
    }
}

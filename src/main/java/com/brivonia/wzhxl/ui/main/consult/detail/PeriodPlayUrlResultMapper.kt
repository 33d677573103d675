/*
 * Turns a parsed pair into a PeriodBean-typed result by keeping code and message and keeping data
 * only when it is a PeriodBean. It then hands the pair's string and the new result to the optional
 * actionString before returning that result.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean

class PeriodPlayUrlResultMapper(
    private val actionString: ((String, BaseResult<PeriodBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<PeriodBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<PeriodBean> {
        val mResult = BaseResult<PeriodBean>()
        mResult.code = it.second.code
        mResult.message = it.second.message
        val data = it.second.data
        if (data is PeriodBean) {
            mResult.data = data
        }
        // The callback gets the mapped result even when data was dropped, and before any later
        // stage sees it.
        actionString?.invoke(it.first, mResult)
        return mResult
    }
}

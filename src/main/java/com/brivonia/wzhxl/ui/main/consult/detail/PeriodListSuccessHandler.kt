/*
 * Delivers the finished detail and period-list pair to the optional success callback; with no
 * callback the pair is dropped and nothing else happens.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import kotlin.Pair

class PeriodListSuccessHandler(
    private val onSuccess: ((Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>) -> Unit)?
) : (Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>) -> Unit {
    
    override fun invoke(pair: Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>) {
        onSuccess?.invoke(pair)
    }
}

/*
 * Pairs a course detail result with its period list result, both unchanged, so they travel as one
 * item; the detail always comes first and the list second, which later steps read by position.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import kotlin.Pair

object PairCombiner : (BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>) -> Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>> {
    
    override fun invoke(
        detail: BaseResult<CourseDetailBean>,
        list: BaseResult<List<PeriodBean>>
    ): Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>> {
        return detail to list
    }
}

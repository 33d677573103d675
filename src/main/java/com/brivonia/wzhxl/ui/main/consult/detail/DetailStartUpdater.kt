/*
 * Writes the Boolean result of the stage check onto the held course detail's isStart, then passes
 * that same pair downstream so the course and period results continue together.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.functions.Function1

internal class DetailStartUpdater(private val pairDetail: Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>) :
    Function1<BaseResult<Boolean>, Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>> {
    override fun invoke(it: BaseResult<Boolean>): Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>> {
        // The pair is changed in place, and a null course result or null data skips the write.
        pairDetail.first?.data?.isStart = it.data.toBooleanNonNull()
        return pairDetail
    }
}

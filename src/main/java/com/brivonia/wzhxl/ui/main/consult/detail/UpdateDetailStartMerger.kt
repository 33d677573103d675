/*
 * Merges a Boolean result into an earlier course detail result: the Boolean data, passed through
 * toBooleanNonNull, is written into the detail bean's isStart. The same pairDetail object is
 * returned, changed in place rather than copied.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.toBooleanNonNull

internal class UpdateDetailStartMerger(
    private val pairDetail: BaseResult<CourseDetailBean>?
) : (BaseResult<Boolean>) -> BaseResult<CourseDetailBean>? {
    override fun invoke(it: BaseResult<Boolean>): BaseResult<CourseDetailBean>? {
        // When pairDetail or its bean is null nothing is written, and the same possibly null
        // pairDetail is returned.
        pairDetail?.data.let { courseDetailBean ->
            courseDetailBean?.let { detailBean ->
                detailBean.isStart = toBooleanNonNull(it.data)
            }
        }
        return pairDetail
    }
}

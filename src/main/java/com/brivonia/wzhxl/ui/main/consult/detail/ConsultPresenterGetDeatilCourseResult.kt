/*
 * Narrows a parsed pair to a typed BaseResult<CourseDetailBean>, copying code and message from it.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean

internal object ConsultPresenterGetDeatilCourseResult:
    (Pair<String, com.melrenia.des.base.BaseResult<Any>>) -> com.melrenia.des.base.BaseResult<CourseDetailBean> {
    override fun invoke(it: Pair<String, com.melrenia.des.base.BaseResult<Any>>): com.melrenia.des.base.BaseResult<CourseDetailBean> {
        val result = BaseResult<CourseDetailBean>()
        result.code = it.second.code
        result.message = it.second.message
        val _data = it.second.data
        // A list or raw string from the parser leaves data null, so the combiner sees no course
        // detail.
        if (_data is CourseDetailBean) {
            result.data = _data
        }
        return result
    }
}

/*
 * Narrows a parsed (string, BaseResult<Any>) pair to a BaseResult<CourseDetailBean> by copying
 * code and message and keeping data only when it is a single bean.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean

/**
 * Maps a parsed (string, BaseResult<Any>) pair to a BaseResult<CourseDetailBean>.
 */
internal object DetailResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<CourseDetailBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<CourseDetailBean> {
        val result = BaseResult<CourseDetailBean>()
        result.code = it.second.code
        result.message = it.second.message
        // A list from a JSON array or raw text leaves data unset.
        if (it.second.data is CourseDetailBean) {
            result.data = it.second.data as CourseDetailBean
        }
        return result
    }
}

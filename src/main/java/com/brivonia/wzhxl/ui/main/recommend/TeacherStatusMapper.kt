/*
 * Builds a typed teacher-status result from a parsed pair: code and message are copied, and data
 * is kept only when it already is a TeacherStatusBean; apply delegates here.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.TeacherStatusBean
import io.reactivex.functions.Function

// Mapper: 将 Pair<String, BaseResult<Any?>> 转换为 BaseResult<TeacherStatusBean>
object TeacherStatusMapper : Function<Pair<String, BaseResult<Any?>>, BaseResult<TeacherStatusBean>> {
    fun toTeacherStatusResult(result: Pair<String, BaseResult<Any?>>): BaseResult<TeacherStatusBean> {
        val baseResult = BaseResult<TeacherStatusBean>()
        baseResult.code = result.second.code
        baseResult.message = result.second.message
        // When a parser left raw text or a list in data, the new result's data stays unset.
        if (result.second.data is TeacherStatusBean) {
            baseResult.data = result.second.data as TeacherStatusBean
        }
        return baseResult
    }

    override fun apply(t: Pair<String, BaseResult<Any?>>): BaseResult<TeacherStatusBean> {
        return toTeacherStatusResult(t)
    }
}

/*
 * Narrows a parsed pair to BaseResult<RecommendVideoTeacherBean>. Code and message are always
 * copied, and data is copied only when it is a RecommendVideoTeacherBean, so a list or raw string
 * leaves data unset.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.melrenia.des.base.BaseResult

internal object VideoListResultMapper :
    (Pair<String, BaseResult<Any>>) -> BaseResult<RecommendVideoTeacherBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<RecommendVideoTeacherBean> {
        return BaseResult<RecommendVideoTeacherBean>().also { result ->
            result.code = it.second.code
            result.message = it.second.message
            (it.second.data as? RecommendVideoTeacherBean)?.let { result.data = it }
        }
    }
}

/*
 * Narrows a parsed BaseResult<Any> to BaseResult<RecommendVideoTeacherBean>. Code and message are
 * always copied, but data is copied only when it is that bean, so a list or raw-string fallback
 * from the parser leaves data unset.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.melrenia.des.base.BaseResult

private object VideoListResultMapper : Function1<Pair<String, BaseResult<Any>>, BaseResult<RecommendVideoTeacherBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<RecommendVideoTeacherBean> {
        val bean = BaseResult<RecommendVideoTeacherBean>()
        bean.code = it.second.code
        bean.message = it.second.message
        if (it.second.data is RecommendVideoTeacherBean) {
            bean.data = it.second.data as RecommendVideoTeacherBean
        }
        return bean
    }
}

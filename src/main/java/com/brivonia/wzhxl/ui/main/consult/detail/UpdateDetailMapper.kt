/*
 * Turns a parsed pair into a CourseDetailBean-typed result by copying code and message and keeping
 * data only when it is a CourseDetailBean.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean

object UpdateDetailMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<CourseDetailBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<CourseDetailBean> {
        val mResult = BaseResult<CourseDetailBean>()
        mResult.code = it.second.code
        mResult.message = it.second.message
        val data = it.second.data
        // An array or raw string left by UpdateDetailParser fails this check, so data stays unset.
        if (data is CourseDetailBean) {
            mResult.data = data
        }
        return mResult
    }

}

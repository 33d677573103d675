/*
 * Narrows a parsed pair to BaseResult<APPVersionBean> by copying code and message. It keeps data
 * only when it is an APPVersionBean, so lists or raw strings leave data unset, and the pair's
 * first value is dropped.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean

internal object ShowUpdateResultMapper :
    Function1<Pair<String, BaseResult<Any?>>, BaseResult<APPVersionBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<APPVersionBean> {
        val resultBean: BaseResult<APPVersionBean> = BaseResult()
        resultBean.code = it.second.code
        resultBean.message = it.second.message
        if (it.second.data is APPVersionBean)
            resultBean.data = it.second.data as APPVersionBean?
        return resultBean
    }


}

/*
 * Narrows a parsed pair to BaseResult<AuthTokenBean> by copying code and message. It keeps data
 * only when it is an AuthTokenBean, so lists or raw strings leave data unset, and the pair's first
 * value is dropped.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AuthTokenBean

internal object RefreshTokenResultMapper : (Pair<String, BaseResult<Any?>>) -> BaseResult<AuthTokenBean> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<AuthTokenBean> {
        val resultBean: BaseResult<AuthTokenBean> = BaseResult()
        resultBean.code = it.second.code
        resultBean.message = it.second.message
        if (it.second.data is AuthTokenBean)
            resultBean.data = it.second.data as AuthTokenBean
        return resultBean
    }


}

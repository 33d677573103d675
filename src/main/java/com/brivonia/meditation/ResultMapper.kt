/*
 * Narrows a loose result to BaseResult<VipUserBean>, and data survives only as a single
 * VipUserBean, so a list or raw string leaves it unset. actionString, if given, receives the raw
 * text and the result before return.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean

class ResultMapper(private val actionString: Function2<String, BaseResult<VipUserBean>, Unit>?) :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<VipUserBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<VipUserBean> {
        val result = BaseResult<VipUserBean>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        if (data is VipUserBean) {
            result.data = data
        }
        actionString?.invoke(it.first, result)
        return result
    }

}

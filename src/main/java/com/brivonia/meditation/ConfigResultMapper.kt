/*
 * Narrows the parsed pair to BaseResult<ConfigBean>: the key is dropped, code and message are
 * copied, and data is kept only if it is a ConfigBean, so list or raw-string data is not carried
 * over.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean

internal object ConfigResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<ConfigBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<ConfigBean> {
        val objectBaseResult = BaseResult<ConfigBean>()
        objectBaseResult.code = it.second.code
        objectBaseResult.message = it.second.message
        val data = it.second.data
        if (data is ConfigBean) {
            objectBaseResult.data = data
        }
        return objectBaseResult
    }
}

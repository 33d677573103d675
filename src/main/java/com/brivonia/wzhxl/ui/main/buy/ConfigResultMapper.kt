/*
 * Narrows a parsed (string, result) pair into a config-typed result by copying code and message.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean

class ConfigResultMapper(private val actionString: ((String, BaseResult<ConfigBean>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<ConfigBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<ConfigBean> {
        val baseResult = BaseResult<ConfigBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val data = it.second.data
        // A payload of any other type leaves data unset instead of failing on a cast.
        if (data is ConfigBean) {
            baseResult.data = data
        }
        // The optional callback gets the pair's first element and the narrowed result before it is
        // returned.
        actionString?.invoke(it.first, baseResult)

        return baseResult
    }
}

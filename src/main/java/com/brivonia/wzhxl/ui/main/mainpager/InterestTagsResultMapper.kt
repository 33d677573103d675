/*
 * Converts the parser's pair into a typed interest-tags result. Code and message are copied, and
 * data is kept only if it is an InteretTagidsBean, so a list or a raw string leaves it null. The
 * optional actionString receives the pair's string and the typed result before the result is
 * returned.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.InteretTagidsBean
import com.melrenia.des.base.BaseResult

internal class InterestTagsResultMapper(private val actionString: ((String, BaseResult<InteretTagidsBean>) -> Unit)?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<InteretTagidsBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<InteretTagidsBean> {

        val result = BaseResult<InteretTagidsBean>()
        result.code = it.second.code
        result.message = it.second.message
        val value = it.second.data
        if (value is InteretTagidsBean) {
            result.data = value
        }
        actionString?.invoke(it.first,result)
        return result
    }
}

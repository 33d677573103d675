/*
 * Converts an untyped parsed pair into a typed BaseResult, copying code and message and passing
 * the raw string and the new result to the optional callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ParentInteretingBean
import com.melrenia.des.base.BaseResult

class FindBusinessTagMapper(
    private val actionString: ((String, BaseResult<ParentInteretingBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<ParentInteretingBean> {
    override fun invoke(response: Pair<String, BaseResult<Any>>): BaseResult<ParentInteretingBean> {
        val bean = BaseResult<ParentInteretingBean>()
        bean.code = response.second.code
        bean.message = response.second.message
        // Only a single bean is copied; any other data, such as a list, is left out of the typed
        // result.
        if (response.second.data is ParentInteretingBean) {
            bean.data = response.second.data as ParentInteretingBean
        }
        // The callback runs before the result is returned, so it sees the finished code, message
        // and data.
        actionString?.invoke(response.first, bean)
        return bean
    }
}

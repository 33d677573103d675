/*
 * Narrows a parsed (string, result) pair into a typed page-config result by copying code and
 * message. Data is kept only if it is a single HomePageConfigBean.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult

internal object ToMinePageConfigResult : (Pair<String, BaseResult<Any>>) -> BaseResult<HomePageConfigBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<HomePageConfigBean> {
        val configBeanObj = BaseResult<HomePageConfigBean>()
        configBeanObj.code = it.second.code
        configBeanObj.message = it.second.message
        // A list from a bracketed payload, or the raw-text fallback, fails this check and leaves
        // data unset.
        if (it.second.data is HomePageConfigBean) {
            configBeanObj.data = it.second.data as HomePageConfigBean
        }
        return configBeanObj
    }
}

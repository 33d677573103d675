/*
 * Narrows an untyped parsed result into a home-page config result by copying its code and message.
 * Data is kept only when the payload is a HomePageConfigBean, so a list or raw-string payload
 * leaves data unassigned.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult

object MainPageConfigAsyncMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<HomePageConfigBean> {
    override fun invoke(result: Pair<String, BaseResult<Any>>): BaseResult<HomePageConfigBean> =
        BaseResult<HomePageConfigBean>().apply {
            code = result.second.code
            message = result.second.message
            (result.second.data as? HomePageConfigBean)?.let { data = it }
        }
}

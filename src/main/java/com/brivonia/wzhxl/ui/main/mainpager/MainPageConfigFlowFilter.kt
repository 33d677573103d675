/*
 * Post-processes a home-page config result by parsing its embedded custom_config JSON strings into
 * CustomConfigBean objects. It parses the page-level string and then the string on each page
 * block, changing the result in place.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.CustomConfigBean
import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson

internal object MainPageConfigFlowFilter : (BaseResult<HomePageConfigBean>) -> BaseResult<HomePageConfigBean> {
    override fun invoke(result: BaseResult<HomePageConfigBean>): BaseResult<HomePageConfigBean> {
        // custom_config 内容
        result.run {
            data?.flow = fromJson(data?.customConfig, CustomConfigBean::class.java)
            // This list is the value of run, so forEach is skipped when either data or the block
            // list is null.
            data?.pageBlockList
        }
            ?.forEach {
                it.customConfigBean = fromJson(it.customConfig, CustomConfigBean::class.java)
            }
        // Returns the instance it received, now with the parsed config fields filled in.
        return result
    }
}

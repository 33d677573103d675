/*
 * Narrows a loosely parsed result to BaseResult<PraticeConfigBean>, copying code and message
 * unchanged.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.brivonia.wzhxl.model.PraticeConfigBean
import com.melrenia.des.base.BaseResult

object MainDpResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<PraticeConfigBean> {

    override fun invoke(entity: Pair<String, BaseResult<Any>>): BaseResult<PraticeConfigBean> {
        val result = BaseResult<PraticeConfigBean>()
        result.code = entity.second.code
        result.message = entity.second.message
        // Only a single bean is kept; a parsed list or raw string leaves data at BaseResult's
        // default.
        if (entity.second.data is PraticeConfigBean) {
            result.data = entity.second.data as PraticeConfigBean
        }
        return result
    }

}

/*
 * Retypes a parsed (raw text, result) pair into a stage-detail result, copying code and message as
 * they are.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.StageDetailBean
import com.melrenia.des.base.BaseResult
import kotlin.Pair

object PairToStageDetail : (Pair<String, BaseResult<Any>>) -> BaseResult<StageDetailBean> {
    
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<StageDetailBean> {
        return BaseResult<StageDetailBean>().apply {
            code = it.second.code
            message = it.second.message
            // Data of any other type, such as a raw string or a list, is not copied.
            if (it.second.data is StageDetailBean) {
                data = it.second.data as StageDetailBean
            }
        }
    }
}

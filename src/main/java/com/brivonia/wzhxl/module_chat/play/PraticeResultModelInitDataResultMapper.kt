/*
 * Narrows a parsed pair to a typed result by copying code and message. Data is set only when it is
 * a single PracticeRecordDetailBean, so list or raw-string data leaves it unset.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PracticeRecordDetailBean

object PraticeResultModelInitDataResultMapper :
    (Pair<String, BaseResult<Any>>) -> BaseResult<PracticeRecordDetailBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<PracticeRecordDetailBean> {
        val result = BaseResult<PracticeRecordDetailBean>().apply {
            code = it.second.code
            message = it.second.message
            (it.second.data as? PracticeRecordDetailBean)?.also {
                data = it
            }
        }
        return result
    }
}

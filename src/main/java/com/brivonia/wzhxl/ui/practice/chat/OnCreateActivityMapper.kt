/*
 * Converts the untyped result in a pair's second element into a NotifySettingBean result, copying
 * code and message; the pair's string is ignored.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.NotifySettingBean

internal object OnCreateActivityMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<NotifySettingBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<NotifySettingBean> {
        val result = BaseResult<NotifySettingBean>()
        result.code = it.second.code
        result.message = it.second.message
        // If data is null or another type, nothing is copied into data.
        if (it.second.data is NotifySettingBean) {
            result.data = it.second.data as NotifySettingBean
        }
        return result
    }
}

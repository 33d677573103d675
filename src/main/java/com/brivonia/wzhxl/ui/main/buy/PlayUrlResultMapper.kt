/*
 * Narrows a parsed pair to BaseResult<VideoDetailBean>. Code and message are always copied, and
 * data is copied only when it is a VideoDetailBean, so a list or raw string leaves data unset.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean

internal object PlayUrlResultMapper :
    (Pair<String, BaseResult<Any>>) -> BaseResult<VideoDetailBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<VideoDetailBean> {
        return BaseResult<VideoDetailBean>().also { result ->
            result.code = it.second.code
            result.message = it.second.message
            (it.second.data as? VideoDetailBean)?.let { result.data = it }
        }
    }
}

/*
 * Narrows the parser's untyped pair into a BaseResult<ChannelFocuBean> by copying code and
 * message, then passes the raw string and the new result to actionString before returning it.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelFocuBean
import kotlin.jvm.functions.Function1

class ClearCouponMapper(
    private val actionString: ((String, BaseResult<ChannelFocuBean>) -> Unit)?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<ChannelFocuBean>> {
    override fun invoke(stringBaseResultPair: Pair<String, BaseResult<Any>>): BaseResult<ChannelFocuBean> {
        val result = BaseResult<ChannelFocuBean>()
        result.code = stringBaseResultPair.second.code
        result.message = stringBaseResultPair.second.message
        // A list or plain string in data fails this check, so data is not copied, e.g. for a JSON
        // array response.
        if (stringBaseResultPair.second.data is ChannelFocuBean) {
            result.data = stringBaseResultPair.second.data as ChannelFocuBean
        }
        actionString?.invoke(stringBaseResultPair.first, result)
        return result
    }
}

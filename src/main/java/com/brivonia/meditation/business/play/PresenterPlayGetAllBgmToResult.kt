/*
 * Converts an untyped response pair into a BgmBean-typed BaseResult by copying code and message,
 * then passes the raw string and the new result to actionString before returning it.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean

/**
 * 结果处理逻辑
 *
 * @return 返回解析的结果
 * */
class PresenterPlayGetAllBgmToResult(
        private val actionString: ((String, BaseResult<List<BgmBean>?>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<List<BgmBean>?> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<BgmBean>?> {
        val baseResult = BaseResult<List<BgmBean>?>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val data = it.second.data
        // Data that is not a MutableList, such as a plain string, leaves data at its default.
        if (data is MutableList<*>) {
            baseResult.data = data as MutableList<BgmBean>
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }

}

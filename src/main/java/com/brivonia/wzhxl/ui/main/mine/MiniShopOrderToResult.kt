/*
 * Builds a BaseResult typed as a WechatOrderBean list by copying code and message, then passes the
 * raw string and the new result to actionString before returning it.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.WechatOrderBean
import com.melrenia.des.base.BaseResult

/**
 * 将其中的 Pair<String,BaseResult<Any>> 转换成  BaseResult<List<WechatOrderBean>> 类型
 */
class MiniShopOrderToResult(private val actionString: ((String, BaseResult<List<WechatOrderBean>>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<List<WechatOrderBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<WechatOrderBean>> {
        val result = BaseResult<List<WechatOrderBean>>()   //返回结果类
        result.code = it.second.code
        result.message = it.second.message
        val datas = it.second.data
        // Only list data is copied; string data left by the parser is dropped, so data keeps its
        // BaseResult default.
        if (datas is MutableList<*>) {
            result.data = datas as MutableList<WechatOrderBean>
        }
        actionString?.invoke(it.first, result)
        return result
    }
}

/*
 * Builds a BaseResult typed as a LiveinfoBean list by copying code and message, then passes the
 * raw string and the new result to actionString before returning it.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean

/**
 * 将其中的 Pair<String,BaseResult<Any>> 转换成  BaseResult<List<LiveinfoBean>> 类型
 */
class OngoingLiveToResult(private val actionString: ((String, BaseResult<List<LiveinfoBean>>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<List<LiveinfoBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<LiveinfoBean>> {
        val result = BaseResult<List<LiveinfoBean>>()   //返回结果类
        result.code = it.second.code
        result.message = it.second.message
        val datas = it.second.data
        // Only list data is copied; string data left by the parser is dropped, so data keeps its
        // BaseResult default.
        if (datas is MutableList<*>) {
            result.data = datas as MutableList<LiveinfoBean>
        }
        actionString?.invoke(it.first, result)
        return result
    }
}

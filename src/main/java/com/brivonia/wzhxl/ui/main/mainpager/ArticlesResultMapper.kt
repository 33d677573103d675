/*
 * Builds a new article-typed result from the parsed pair by copying its code and message. Data is
 * kept only when it is a MutableList. The raw text and the new result go to the optional callback
 * before the result is returned downstream.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ArtcleBean
import com.melrenia.des.base.BaseResult

private class ArticlesResultMapper(
    private val actionString: ((String, BaseResult<List<ArtcleBean>>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<List<ArtcleBean>> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<List<ArtcleBean>> {
        val result = BaseResult<List<ArtcleBean>>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        if (data is MutableList<*>) {
            result.data = data as MutableList<ArtcleBean>
        }
        actionString?.invoke(it.first, result)
        return result
    }
}

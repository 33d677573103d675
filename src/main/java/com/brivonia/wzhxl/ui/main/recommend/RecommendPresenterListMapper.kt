/*
 * Creates a mapper that copies code and message into a list-typed result and carries the data over
 * only when it is a MutableList, so a bean or raw text is left unset.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

private fun RecommendPresenterListMapper(): Function<Pair<String, BaseResult<Any?>>, BaseResult<List<Any?>>> =
    Function {
        val result = BaseResult<List<Any?>>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is MutableList<*>)
            result.data = it.second.data as MutableList<Any?>

        result
    }

/*
 * Copies the code and message of a parsed pair's result into a new result and keeps the data only
 * when it is a VideoPlayDetailBean, leaving other data unset.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import io.reactivex.functions.Function

private val RecommendPresenterVideoDetailMapper: Function<Pair<String, BaseResult<Any?>>, BaseResult<Any?>> =
    Function {
        val result = BaseResult<Any?>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is VideoPlayDetailBean)
            result.data = it.second.data

        result
    }

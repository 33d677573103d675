/*
 * Copies the code and message of a parsed pair's result into a new result and keeps the data only
 * if it is a DailyAudioDetailBean, so list or raw-text data is dropped.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.DailyAudioDetailBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Function

private val RecommendPresenterDailyAudioMapper: Function<Pair<String, BaseResult<Any?>>, BaseResult<Any?>> =
    Function {
        val result = BaseResult<Any?>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is DailyAudioDetailBean)
            result.data = it.second.data

        result
    }

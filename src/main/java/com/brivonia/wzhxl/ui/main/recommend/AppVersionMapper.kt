/*
 * Converts a parsed pair into a typed version result: code and message are copied, and data is
 * kept only when it already holds an APPVersionBean; apply delegates to toAppVersionResult.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import io.reactivex.functions.Function

// Mapper: 将 Pair<String, BaseResult<Any?>> 转换为 BaseResult<APPVersionBean>
object AppVersionMapper : Function<Pair<String, BaseResult<Any?>>, BaseResult<APPVersionBean>> {
    fun toAppVersionResult(result: Pair<String, BaseResult<Any?>>): BaseResult<APPVersionBean> {
        val baseResult = BaseResult<APPVersionBean>()
        baseResult.code = result.second.code
        baseResult.message = result.second.message
        // Any other data, such as raw text or a list left by a parser, leaves data unset on the
        // new result.
        if (result.second.data is APPVersionBean) {
            baseResult.data = result.second.data as APPVersionBean
        }
        return baseResult
    }

    override fun apply(t: Pair<String, BaseResult<Any?>>): BaseResult<APPVersionBean> {
        return toAppVersionResult(t)
    }
}

/*
 * Converts the parser's untyped Pair into a BaseResult of ConsultantDetailBean, and the pair's
 * first element is ignored.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConsultantDetailBean

/**
 * 将解析结果转换为【咨询师详情】类型的 BaseResult
 */
val ConsultantDetailConverter: (Pair<String, BaseResult<Any>>) -> BaseResult<ConsultantDetailBean> =
    {
        BaseResult<ConsultantDetailBean>().apply {
            code = it.second.code
            message = it.second.message
            // A list or raw string left in data by the parser fails the as? cast and becomes null.
            data = it.second.data as? ConsultantDetailBean
        }
    }

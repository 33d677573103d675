package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult

/**
 * 把解析结果转成 BaseResult<String>
 */
val AsyncErrorInlinedConverter: (kotlin.Pair<String, BaseResult<Any>>) -> BaseResult<String> = {

    //创建结果
    val result = BaseResult<String>()
    result.code = it.second.code
    result.message = it.second.message
    //如果是字符串
    if (it.second.data is String) {
        //拷贝
        result.data = it.second.data as String
    }
    //返回
    result
}

package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult

/**
 * 把解析结果转成目标类型的 BaseResult
 */
val AsyncErrorConverter: (kotlin.Pair<String, BaseResult<Any>>) -> BaseResult<Any?> = {

    //创建结果
    val result = BaseResult<Any?>()
    result.code = it.second.code
    result.message = it.second.message
    //如果是目标类型
    if (it.second.data is Any) {
        //拷贝
        result.data = it.second.data as Any
    }
    //返回
    result
}

package com.melrenia.des.utils

import com.melrenia.des.base.BaseResult

/**
 * 把解析结果转成列表类型的 BaseResult
 */
val AsyncListErrorConverter: (kotlin.Pair<String, BaseResult<Any>>) -> BaseResult<Any?> = {

    //创建结果
    val result = BaseResult<Any?>()
    result.code = it.second.code
    result.message = it.second.message
    //如果是列表
    if (it.second.data is MutableList<*>) {
        //拷贝
        result.data = it.second.data as MutableList<Any?>
    }
    //返回
    result
}

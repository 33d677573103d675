/*
 * Result handler that does nothing, for callers that need no apply result.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

/**
 * 用户申请忽略结果
 */
object UserApplyIgnore : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {}
}

/*
 * Singleton whose invoke does nothing, so a BaseResult of any type is dropped.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

/**
 * 结果忽略，不返回结果
 */
internal object FingerOrFaceDeleteResultIgnorer : (BaseResult<*>) -> kotlin.Unit {

    override fun invoke(baseResult: BaseResult<*>) {

    }
}

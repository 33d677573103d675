/*
 * Singleton whose invoke has an empty body, discarding each delete result.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

internal object FingerOrFaceDeleteEmptyResultHandler : (BaseResult<String>) -> kotlin.Unit {

    override fun invoke(baseResult: BaseResult<String>) {

    }
}

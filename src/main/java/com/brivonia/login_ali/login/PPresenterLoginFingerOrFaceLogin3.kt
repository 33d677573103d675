/*
 * Accepts any BaseResult and discards it, so invoking it has no effect.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

/** 成功回调，不做处理 */
internal object PPresenterLoginFingerOrFaceLogin3 : (BaseResult<*>) -> Unit {
    override fun invoke(result: BaseResult<*>) {
    }
}

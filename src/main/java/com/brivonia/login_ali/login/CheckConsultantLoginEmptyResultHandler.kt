/*
 * Stateless singleton whose invoke has an empty body, so any BaseResult passed to it is discarded.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PUserInfoCheckBean

internal object CheckConsultantLoginEmptyResultHandler :
    (BaseResult<PUserInfoCheckBean>) -> kotlin.Unit {

    override fun invoke(baseResult: BaseResult<PUserInfoCheckBean>) {

    }
}

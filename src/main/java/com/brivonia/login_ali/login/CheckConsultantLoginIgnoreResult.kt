/*
 * Result consumer for a PUserInfoCheckBean result that does nothing with what it receives.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PUserInfoCheckBean

internal object CheckConsultantLoginIgnoreResult : (BaseResult<PUserInfoCheckBean>) -> Unit {
    override fun invoke(result: BaseResult<PUserInfoCheckBean>) {
    }
}

/*
 * Singleton that ignores a userinfo BaseResult, for places that require a result handler but take
 * no action.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

/** No-op result handler for PresenterMain.userinfo. */
internal object UserInfoNoOp : Function1<BaseResult<UserInfoBean>, Unit> {
    override fun invoke(result: BaseResult<UserInfoBean>) = Unit
}

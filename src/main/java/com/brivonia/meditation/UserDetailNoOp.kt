/*
 * Singleton that discards a userDetail BaseResult with no side effects, for use wherever a result
 * handler is required.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean

/** No-op result handler for PresenterMain.userDetail. */
internal object UserDetailNoOp : Function1<BaseResult<VipUserBean>, Unit> {
    override fun invoke(result: BaseResult<VipUserBean>) = Unit
}

/*
 * A result callback that ignores its argument, for places where no handling is needed.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

object PPresenterLoginUserinfoNoop : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(p1: BaseResult<UserInfoBean>) {
    }
}

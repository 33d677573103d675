/*
 * A shared callback that accepts a user-info result and does nothing with it.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

internal object UserinfoNoopAction : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(it: BaseResult<UserInfoBean>) {}
}

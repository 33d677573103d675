/*
 * No-op consumer: any user-info result passed to it is ignored.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

object  UserinfoExecute8: Function1<BaseResult<UserInfoBean>, Unit> {
    override fun invoke(result: BaseResult<UserInfoBean>) {
    }
}
